/*
 * Holds typed references to the main layout's six required child views. inflate builds the layout
 * unattached and hands the root to bind. bind resolves each ID in a fixed order and either builds
 * the binding or throws naming the first ID not found, so a binding never holds a null view.
 */
package com.taltenia.gun_sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gun.simulator.shot.sounds.R;
import com.taltenia.gun_sound.component.main.view.WeaponsTypeMenuView;

/**
 * Binds R.layout.activity_main: the main content (weapon types, divider, gun list, banner
 * container) under the container that holds the splash and the gun detail.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final RecyclerView rvGuns;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final WeaponsTypeMenuView weaponTypeMenu;

  /**
   * Private, so every instance comes from bind after all six views were found.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout constraintContent, @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout layoutAds, @NonNull RecyclerView rvGuns, @NonNull View viewDivider, @NonNull WeaponsTypeMenuView weaponTypeMenu) {
    this.rootView = rootView;
    this.constraintContent = constraintContent;
    this.fragmentContainer = fragmentContainer;
    this.layoutAds = layoutAds;
    this.rvGuns = rvGuns;
    this.viewDivider = viewDivider;
    this.weaponTypeMenu = weaponTypeMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true. The parent only supplies layout
    // params here, and addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break id names the view that was missing.
    int id;
    // Labeled block: any break skips the constructor and falls through to the throw after it.
    missingId: {
      id = R.id.constraint_content;
      ConstraintLayout constraintContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintContent == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.rv_guns;
      RecyclerView rvGuns = ViewBindings.findChildViewById(rootView, id);
      if (rvGuns == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.weapon_type_menu;
      WeaponsTypeMenuView weaponTypeMenu = ViewBindings.findChildViewById(rootView, id);
      if (weaponTypeMenu == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((FrameLayout) rootView, constraintContent, fragmentContainer, layoutAds, rvGuns, viewDivider, weaponTypeMenu);
    }
    // getResourceName gives the package:type/entry form. For example, if only the list is absent,
    // the message names R.id.rv_guns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
