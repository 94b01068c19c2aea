/*
 * Gives typed access to the views of the gun-setting dialog layout. Callers either inflate the
 * layout through one of the inflate overloads, which both end in bind, or call bind on a view
 * inflated elsewhere. bind looks up each required child by id and builds the binding only when
 * every child is found.
 */
package com.taltenia.gun_sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gun.simulator.shot.sounds.R;

/**
 * Binds R.layout.dialog_setting_gun_detail: the close button and the list of setting rows under a
 * ConstraintLayout root. All are required.
 */
public final class DialogSettingGunDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvSettings;

  private DialogSettingGunDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull RecyclerView rvSettings) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rvSettings = rvSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingGunDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingGunDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and bind needs that root. The parent still supplies layout params, and attaching
    // is done by addView below.
    View root = inflater.inflate(R.layout.dialog_setting_gun_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingGunDetailBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break out of the labeled block it names the
    // first missing child. For example, when img_close is found but rv_settings is not, the
    // message names rv_settings.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rv_settings;
      RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }

      // The view passed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new DialogSettingGunDetailBinding((ConstraintLayout) rootView, imgClose, rvSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
