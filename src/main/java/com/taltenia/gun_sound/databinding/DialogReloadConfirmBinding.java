/*
 * Binds the reload confirmation layout. bind looks up img_close, then tv_reload, and builds the
 * binding only when both exist; otherwise it throws with the resource name of the first one
 * missing. inflate builds the layout unattached and passes its root to bind.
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
 * Binds R.layout.dialog_reload_confirm: the close button and the reload button under a
 * ConstraintLayout root. All are required.
 */
public final class DialogReloadConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvReload;

  /**
   * Private, so a binding exists only once bind has found both views.
   */
  private DialogReloadConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReloadConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReloadConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation. When attachToParent is true, the addView that follows does
    // the attaching.
    View root = inflater.inflate(R.layout.dialog_reload_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReloadConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters for the error: if both views are absent, the message names img_close.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogReloadConfirmBinding((ConstraintLayout) rootView, imgClose, tvReload);
    }
    // id holds whichever lookup failed just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
