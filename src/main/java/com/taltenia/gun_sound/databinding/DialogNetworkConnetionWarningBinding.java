/*
 * Binds the network warning layout. inflate builds it unattached, and bind finds its one required
 * child, tv_ok, and keeps it beside the FrameLayout root. If tv_ok is absent, bind throws.
 */
package com.taltenia.gun_sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gun.simulator.shot.sounds.R;

/**
 * Binds R.layout.dialog_network_connetion_warning: the button that opens the Wi-Fi settings.
 */
public final class DialogNetworkConnetionWarningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOk;

  /**
   * Private, so bind is the only way to build one, after tvOk is found.
   */
  private DialogNetworkConnetionWarningBinding(@NonNull FrameLayout rootView, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkConnetionWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkConnetionWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent only lends layout params here.
    View root = inflater.inflate(R.layout.dialog_network_connetion_warning, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkConnetionWarningBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id still naming tv_ok, the missing view.
    missingId: {
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new DialogNetworkConnetionWarningBinding((FrameLayout) rootView, tvOk);
    }
    // The message carries the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
