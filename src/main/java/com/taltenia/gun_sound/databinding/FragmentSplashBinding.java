/*
 * Holds typed references to the views of the fragment_splash layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind. bind finds thirteen required children by
 * id (three ConstraintLayouts, a Guideline and nine ImageViews) and only then calls the private
 * constructor. Every field is final and checked non-null before construction, so code holding a
 * binding can read the fields without null checks. A layout lacking any of these ids fails in bind
 * with an exception naming the first missing id.
 */
package com.taltenia.gun_sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gun.simulator.shot.sounds.R;

public final class FragmentSplashBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintDoorLeft;

  @NonNull
  public final ConstraintLayout constraintDoorRight;

  @NonNull
  public final ConstraintLayout constraintProgress;

  /**
   * Looked up and checked like the image views, so the layout must declare this Guideline's id too
   * or bind throws.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgDoorBoundLeft;

  @NonNull
  public final ImageView imgDoorBoundRight;

  @NonNull
  public final ImageView imgDoorBoundShadow;

  @NonNull
  public final ImageView imgDoorBoundShadowRight;

  @NonNull
  public final ImageView imgDoorLeft;

  @NonNull
  public final ImageView imgDoorRight;

  @NonNull
  public final ImageView imgLockPad;

  @NonNull
  public final ImageView imgProgressOverlay;

  @NonNull
  public final ImageView imgText;

  /**
   * Private so that each instance comes from bind, after all thirteen views have been found.
   */
  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintDoorLeft,
      @NonNull ConstraintLayout constraintDoorRight, @NonNull ConstraintLayout constraintProgress,
      @NonNull Guideline guideline, @NonNull ImageView imgDoorBoundLeft,
      @NonNull ImageView imgDoorBoundRight, @NonNull ImageView imgDoorBoundShadow,
      @NonNull ImageView imgDoorBoundShadowRight, @NonNull ImageView imgDoorLeft,
      @NonNull ImageView imgDoorRight, @NonNull ImageView imgLockPad,
      @NonNull ImageView imgProgressOverlay, @NonNull ImageView imgText) {
    this.rootView = rootView;
    this.constraintDoorLeft = constraintDoorLeft;
    this.constraintDoorRight = constraintDoorRight;
    this.constraintProgress = constraintProgress;
    this.guideline = guideline;
    this.imgDoorBoundLeft = imgDoorBoundLeft;
    this.imgDoorBoundRight = imgDoorBoundRight;
    this.imgDoorBoundShadow = imgDoorBoundShadow;
    this.imgDoorBoundShadowRight = imgDoorBoundShadowRight;
    this.imgDoorLeft = imgDoorLeft;
    this.imgDoorRight = imgDoorRight;
    this.imgLockPad = imgLockPad;
    this.imgProgressOverlay = imgProgressOverlay;
    this.imgText = imgText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only supplies layout params. The
    // method can then bind and return the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The search covers views below rootView, not rootView itself. Lookups go in this order and
    // stop at the first null, so if both img_lock_pad and img_text are missing, only img_lock_pad
    // is reported.
    missingId: {
      id = R.id.constraint_door_left;
      ConstraintLayout constraintDoorLeft = ViewBindings.findChildViewById(rootView, id);
      if (constraintDoorLeft == null) {
        break missingId;
      }

      id = R.id.constraint_door_right;
      ConstraintLayout constraintDoorRight = ViewBindings.findChildViewById(rootView, id);
      if (constraintDoorRight == null) {
        break missingId;
      }

      // This id is written in camel case while the others use underscores. The lookup uses the
      // name exactly as the layout declares it, so renaming it on one side only makes bind throw.
      id = R.id.constraintProgress;
      ConstraintLayout constraintProgress = ViewBindings.findChildViewById(rootView, id);
      if (constraintProgress == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_door_bound_left;
      ImageView imgDoorBoundLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgDoorBoundLeft == null) {
        break missingId;
      }

      id = R.id.img_door_bound_right;
      ImageView imgDoorBoundRight = ViewBindings.findChildViewById(rootView, id);
      if (imgDoorBoundRight == null) {
        break missingId;
      }

      id = R.id.img_door_bound_shadow;
      ImageView imgDoorBoundShadow = ViewBindings.findChildViewById(rootView, id);
      if (imgDoorBoundShadow == null) {
        break missingId;
      }

      id = R.id.img_door_bound_shadow_right;
      ImageView imgDoorBoundShadowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgDoorBoundShadowRight == null) {
        break missingId;
      }

      id = R.id.img_door_left;
      ImageView imgDoorLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgDoorLeft == null) {
        break missingId;
      }

      id = R.id.img_door_right;
      ImageView imgDoorRight = ViewBindings.findChildViewById(rootView, id);
      if (imgDoorRight == null) {
        break missingId;
      }

      id = R.id.img_lock_pad;
      ImageView imgLockPad = ViewBindings.findChildViewById(rootView, id);
      if (imgLockPad == null) {
        break missingId;
      }

      id = R.id.img_progress_overlay;
      ImageView imgProgressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressOverlay == null) {
        break missingId;
      }

      id = R.id.img_text;
      ImageView imgText = ViewBindings.findChildViewById(rootView, id);
      if (imgText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another view type fails this cast with
      // ClassCastException after all the lookups succeeded.
      return new FragmentSplashBinding((ConstraintLayout) rootView, constraintDoorLeft,
          constraintDoorRight, constraintProgress, guideline, imgDoorBoundLeft, imgDoorBoundRight,
          imgDoorBoundShadow, imgDoorBoundShadowRight, imgDoorLeft, imgDoorRight, imgLockPad,
          imgProgressOverlay, imgText);
    }
    // Only reached by a break, so id is the one lookup that returned null. getResourceName gives
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
