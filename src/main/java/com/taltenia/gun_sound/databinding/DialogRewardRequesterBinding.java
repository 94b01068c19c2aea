/*
 * Binds the reward request layout's four required views, looked up in the order constraint_reward,
 * img_close, img_gun, tv_ad_require. inflate creates the layout unattached and passes it to bind.
 * bind stops at the first absent view and throws with its resource name; otherwise it wraps all
 * four with the ConstraintLayout root.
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

/**
 * Binds R.layout.dialog_reward_requester: close, the gun's thumb and the reward button with its
 * count.
 */
public final class DialogRewardRequesterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintReward;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgGun;

  @NonNull
  public final TextView tvAdRequire;

  /**
   * Private, so only bind constructs it, once all four lookups succeed.
   */
  private DialogRewardRequesterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintReward, @NonNull ImageView imgClose, @NonNull ImageView imgGun, @NonNull TextView tvAdRequire) {
    this.rootView = rootView;
    this.constraintReward = constraintReward;
    this.imgClose = imgClose;
    this.imgGun = imgGun;
    this.tvAdRequire = tvAdRequire;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardRequesterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardRequesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true; addView below does the attaching
    // instead.
    View root = inflater.inflate(R.layout.dialog_reward_requester, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardRequesterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view. If img_gun and tv_ad_require are
    // both missing, the message names img_gun.
    missingId: {
      id = R.id.constraint_reward;
      ConstraintLayout constraintReward = ViewBindings.findChildViewById(rootView, id);
      if (constraintReward == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_gun;
      ImageView imgGun = ViewBindings.findChildViewById(rootView, id);
      if (imgGun == null) {
        break missingId;
      }

      id = R.id.tv_ad_require;
      TextView tvAdRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvAdRequire == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new DialogRewardRequesterBinding((ConstraintLayout) rootView, constraintReward, imgClose, imgGun, tvAdRequire);
    }
    // Reached only after a break, since the success path has already returned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
