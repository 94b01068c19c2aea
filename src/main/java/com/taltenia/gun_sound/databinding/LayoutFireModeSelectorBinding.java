/*
 * Binds the layout_fire_mode_selector layout, whose root is a HorizontalScrollView holding the
 * LinearLayout ln_parent. Both inflate overloads end in bind, which requires that child and throws
 * with its resource name when it is absent.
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

public final class LayoutFireModeSelectorBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as HorizontalScrollView, matching the cast in bind.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout lnParent;

  private LayoutFireModeSelectorBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout lnParent) {
    this.rootView = rootView;
    this.lnParent = lnParent;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFireModeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFireModeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated root; a parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_fire_mode_selector, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFireModeSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup searches below the root, so ln_parent must be a descendant of the
      // HorizontalScrollView, not the root itself.
      id = R.id.ln_parent;
      LinearLayout lnParent = ViewBindings.findChildViewById(rootView, id);
      if (lnParent == null) {
        break missingId;
      }

      // A root of any type other than HorizontalScrollView throws ClassCastException here.
      return new LayoutFireModeSelectorBinding((HorizontalScrollView) rootView, lnParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
