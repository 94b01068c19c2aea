/*
 * Gives typed access to the horizontally scrolling menu layout: its HorizontalScrollView root and
 * the LinearLayout inside it. Both inflate overloads hand the inflated root to bind, which fails
 * if the inner layout is not found.
 */
package com.taltenia.gun_sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gun.simulator.shot.sounds.R;

/**
 * Binds R.layout.layout_weapons_type_menu: the row that holds one item per weapon type.
 */
public final class LayoutWeaponsTypeMenuBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout lnParent;

  private LayoutWeaponsTypeMenuBinding(@NonNull HorizontalScrollView rootView, @NonNull LinearLayout lnParent) {
    this.rootView = rootView;
    this.lnParent = lnParent;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeaponsTypeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeaponsTypeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the scroll view itself, not the parent, reaches bind and
    // can be cast. The parent only supplies layout params, and addView attaches the view when
    // asked.
    View root = inflater.inflate(R.layout.layout_weapons_type_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeaponsTypeMenuBinding bind(@NonNull View rootView) {
    int id;
    // A missing ln_parent breaks out of the labeled block to the throw below. The throw turns the
    // id into its resource name, in package:type/entry form, for the message.
    missingId: {
      id = R.id.ln_parent;
      LinearLayout lnParent = ViewBindings.findChildViewById(rootView, id);
      if (lnParent == null) {
        break missingId;
      }

      // bind needs the given view to be the HorizontalScrollView itself, or this cast fails.
      return new LayoutWeaponsTypeMenuBinding((HorizontalScrollView) rootView, lnParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
