/*
 * Holds typed references to the views of the fragment_detail_gun layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind, and so does a caller that already has an
 * inflated root. bind looks up all eleven required children by id and calls the private
 * constructor only when every one is found. The fields are final and set once, so a binding always
 * refers to one fixed view tree. A missing view shows up as an exception at bind time, not as a
 * null field later.
 */
package com.taltenia.gun_sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gun.simulator.shot.sounds.R;
import com.taltenia.gun_sound.component.detail_gun.view.FireModeSelectorView;
import com.taltenia.gun_sound.component.detail_gun.view.WeatherView;

public final class FragmentDetailGunBinding implements ViewBinding {
  /**
   * Kept private. getRoot returns it typed as FrameLayout, the same type bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintBulletCount;

  @NonNull
  public final ConstraintLayout constraintDetailUi;

  @NonNull
  public final FireModeSelectorView fireModeView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imgBullet;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBulletCount;

  @NonNull
  public final TextView tvReloading;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final View viewCalculate;

  @NonNull
  public final WeatherView weatherView;

  /**
   * Private so that instances come only from bind, after each argument has been checked non-null.
   */
  private FragmentDetailGunBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintBulletCount,
      @NonNull ConstraintLayout constraintDetailUi, @NonNull FireModeSelectorView fireModeView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView imgBullet, @NonNull TextView tvBack,
      @NonNull TextView tvBulletCount, @NonNull TextView tvReloading, @NonNull TextView tvSetting,
      @NonNull View viewCalculate, @NonNull WeatherView weatherView) {
    this.rootView = rootView;
    this.constraintBulletCount = constraintBulletCount;
    this.constraintDetailUi = constraintDetailUi;
    this.fireModeView = fireModeView;
    this.fragmentContainer = fragmentContainer;
    this.imgBullet = imgBullet;
    this.tvBack = tvBack;
    this.tvBulletCount = tvBulletCount;
    this.tvReloading = tvReloading;
    this.tvSetting = tvSetting;
    this.viewCalculate = viewCalculate;
    this.weatherView = weatherView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailGunBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root gets no layout params from
    // a parent until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailGunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent is used only to build the root's layout
    // params, and attaching is done by hand below. That way the inflated root, not the parent, is
    // what gets bound and returned.
    View root = inflater.inflate(R.layout.fragment_detail_gun, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailGunBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // findChildViewById searches the views below rootView, not rootView itself. The lookups run in
    // this fixed order and stop at the first miss, so if several views are absent only the first
    // is reported. For example, if both tv_back and weather_view are missing, the message names
    // tv_back.
    missingId: {
      id = R.id.constraint_bullet_count;
      ConstraintLayout constraintBulletCount = ViewBindings.findChildViewById(rootView, id);
      if (constraintBulletCount == null) {
        break missingId;
      }

      id = R.id.constraint_detail_ui;
      ConstraintLayout constraintDetailUi = ViewBindings.findChildViewById(rootView, id);
      if (constraintDetailUi == null) {
        break missingId;
      }

      id = R.id.fire_mode_view;
      FireModeSelectorView fireModeView = ViewBindings.findChildViewById(rootView, id);
      if (fireModeView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.img_bullet;
      ImageView imgBullet = ViewBindings.findChildViewById(rootView, id);
      if (imgBullet == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_bullet_count;
      TextView tvBulletCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletCount == null) {
        break missingId;
      }

      id = R.id.tv_reloading;
      TextView tvReloading = ViewBindings.findChildViewById(rootView, id);
      if (tvReloading == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.view_calculate;
      View viewCalculate = ViewBindings.findChildViewById(rootView, id);
      if (viewCalculate == null) {
        break missingId;
      }

      id = R.id.weather_view;
      WeatherView weatherView = ViewBindings.findChildViewById(rootView, id);
      if (weatherView == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a FrameLayout. Any other view type throws
      // ClassCastException here, even when every child was found.
      return new FragmentDetailGunBinding((FrameLayout) rootView, constraintBulletCount,
          constraintDetailUi, fireModeView, fragmentContainer, imgBullet, tvBack, tvBulletCount,
          tvReloading, tvSetting, viewCalculate, weatherView);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // that int into the full resource name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
