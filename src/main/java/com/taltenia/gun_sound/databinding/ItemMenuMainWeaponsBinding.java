/*
 * Binds the item_menu_main_weapons layout: a ConstraintLayout root with two ImageViews and one
 * TextView, held in final fields. The inflate overloads inflate the layout, optionally attach it,
 * then call bind. bind finds each child by id in a fixed order and throws on the first one
 * missing, so a returned binding never has a null field.
 */
package com.taltenia.gun_sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gun.simulator.shot.sounds.R;

public final class ItemMenuMainWeaponsBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgTriangleSelector;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so only bind creates instances, after all three views are found.
   */
  private ItemMenuMainWeaponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBackground, @NonNull ImageView imgTriangleSelector,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgTriangleSelector = imgTriangleSelector;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuMainWeaponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuMainWeaponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the root itself comes back for binding. A parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_menu_main_weapons, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuMainWeaponsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Searches only below rootView and stops at the first miss. If img_background and tv_content
    // are both absent, the message names img_background.
    missingId: {
      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_triangle_selector;
      ImageView imgTriangleSelector = ViewBindings.findChildViewById(rootView, id);
      if (imgTriangleSelector == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemMenuMainWeaponsBinding((ConstraintLayout) rootView, imgBackground,
          imgTriangleSelector, tvContent);
    }
    // id is the failed lookup; getResourceName gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
