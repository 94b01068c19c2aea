/*
 * Binds the item_gun layout: a ConstraintLayout root with four ImageViews and one TextView, found
 * by id and kept in final fields. The inflate overloads inflate the layout, optionally add it to a
 * parent, then hand the root to bind. bind checks all five children and constructs the binding
 * only if none is missing. Otherwise it throws an exception whose message holds the first missing
 * id's resource name.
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

public final class ItemGunBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as the ConstraintLayout that bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgGun;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgOverlay;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that instances come only from bind, with every view already checked non-null.
   */
  private ItemGunBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBackground,
      @NonNull ImageView imgGun, @NonNull ImageView imgLock, @NonNull ImageView imgOverlay,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgGun = imgGun;
    this.imgLock = imgLock;
    this.imgOverlay = imgOverlay;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGunBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, not the parent. A given parent
    // is only used for the root's layout params.
    View root = inflater.inflate(R.layout.item_gun, parent, false);
    // parent must be non-null if attachToParent is true; addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGunBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only views below rootView are searched. Lookups stop at the first miss in this order, so if
    // img_gun and tv_name are both missing, the message names img_gun.
    missingId: {
      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_gun;
      ImageView imgGun = ViewBindings.findChildViewById(rootView, id);
      if (imgGun == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.img_overlay;
      ImageView imgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgOverlay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after every lookup
      // succeeded.
      return new ItemGunBinding((ConstraintLayout) rootView, imgBackground, imgGun, imgLock,
          imgOverlay, tvName);
    }
    // Reached only by break; id names the failed lookup, turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
