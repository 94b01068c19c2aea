/*
 * Binds the item_setting_gun_detail layout: a ConstraintLayout root holding an ImageView, a
 * SwitchCompat and a TextView, exposed as final fields. Both inflate overloads end in bind, which
 * looks up the three children in order. bind builds the binding only when all three are present;
 * otherwise it throws naming the first missing id.
 */
package com.taltenia.gun_sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gun.simulator.shot.sounds.R;

public final class ItemSettingGunDetailBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as the ConstraintLayout cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final SwitchCompat switchSetting;

  @NonNull
  public final TextView tvSetting;

  /**
   * Private so instances come only from bind, with all three views checked.
   */
  private ItemSettingGunDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSetting, @NonNull SwitchCompat switchSetting,
      @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.imgSetting = imgSetting;
    this.switchSetting = switchSetting;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingGunDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingGunDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_setting_gun_detail, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingGunDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.switch_setting;
      SwitchCompat switchSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchSetting == null) {
        break missingId;
      }

      // The detail screen's binding also looks up tv_setting. Each search is limited to the views
      // below the root passed in, so the two lookups cannot find each other's view.
      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemSettingGunDetailBinding((ConstraintLayout) rootView, imgSetting, switchSetting,
          tvSetting);
    }
    // Reached only through a break, so id holds the failed lookup; its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
