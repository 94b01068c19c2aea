/*
 * Binds the placeholder list layout by exposing its action and placeholder text views with the
 * ConstraintLayout root. inflate delegates to bind, which looks up both children by id and throws
 * a NullPointerException naming the first one missing, so a returned binding never holds a null
 * field.
 */
package common.hoangdz.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

/**
 * Contains information of a view binding.
 */
public final class LayoutPlaceholderRecyclerviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvAction;

  public final TextView tvPlaceHolder;

  private LayoutPlaceholderRecyclerviewBinding(ConstraintLayout rootView, TextView tvAction,
      TextView tvPlaceHolder) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvPlaceHolder = tvPlaceHolder;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutPlaceholderRecyclerviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPlaceholderRecyclerviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching, then adding manually, means parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_placeholder_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPlaceholderRecyclerviewBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing one can be reported.
    int id;
    // If tv_action is missing, id still holds its value at the break and the error names it;
    // tv_place_holder is searched only after tv_action is found.
    missingId: {
      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_place_holder;
      TextView tvPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceHolder == null) {
        break missingId;
      }

      return new LayoutPlaceholderRecyclerviewBinding((ConstraintLayout) rootView, tvAction,
          tvPlaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
