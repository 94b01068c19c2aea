/*
 * Binds the bottom menu item layout by wrapping its ConstraintLayout root with its image, Lottie
 * animation and title children, found by id. Both inflate overloads end in bind, which either
 * returns a holder with every field set or throws when any child is absent.
 */
package common.hoangdz.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import res.R;

/**
 * Contains information of a view binding.
 */
public final class LayoutItemBottomMenuBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imgMenuItem;

  public final LottieAnimationView lottieMenuView;

  public final TextView tvMenuTitle;

  private LayoutItemBottomMenuBinding(ConstraintLayout rootView, ImageView imgMenuItem,
      LottieAnimationView lottieMenuView, TextView tvMenuTitle) {
    this.rootView = rootView;
    this.imgMenuItem = imgMenuItem;
    this.lottieMenuView = lottieMenuView;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutItemBottomMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutItemBottomMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching, then added by hand if asked, so
    // parent must be non-null whenever attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.layout_item_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutItemBottomMenuBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing one can be reported.
    int id;
    // Each lookup sets id before searching and the chain stops at the first miss, so after a break
    // id names the first child not found; for example, if the Lottie view is absent, id is still
    // lottie_menu_view and the title is never searched.
    missingId: {
      id = R.id.img_menu_item;
      ImageView imgMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuItem == null) {
        break missingId;
      }

      id = R.id.lottie_menu_view;
      LottieAnimationView lottieMenuView = ViewBindings.findChildViewById(rootView, id);
      if (lottieMenuView == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // A root view that is not a ConstraintLayout throws ClassCastException here, after all three
      // children were found.
      return new LayoutItemBottomMenuBinding((ConstraintLayout) rootView, imgMenuItem,
          lottieMenuView, tvMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
