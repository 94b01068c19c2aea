/*
 * Gives typed access to the weather control's layout: the button container and the row of weather
 * items under a ConstraintLayout root. Both inflate overloads finish in bind. bind finds each
 * child by id, in order, and refuses to build a binding if any child is missing.
 */
package com.taltenia.gun_sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gun.simulator.shot.sounds.R;

/**
 * Binds R.layout.layout_weather_view: the weather button and the row of weather items under a
 * ConstraintLayout root. All are required.
 */
public final class LayoutWeatherViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintWeatherBtn;

  @NonNull
  public final LinearLayout lnWeather;

  private LayoutWeatherViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintWeatherBtn, @NonNull LinearLayout lnWeather) {
    this.rootView = rootView;
    this.constraintWeatherBtn = constraintWeatherBtn;
    this.lnWeather = lnWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. When asked,
    // attaching happens through addView, so bind still gets that root.
    View root = inflater.inflate(R.layout.layout_weather_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherViewBinding bind(@NonNull View rootView) {
    int id;
    // The children are checked button first, then the row. id keeps the one just tried, so the
    // exception names the first missing child.
    missingId: {
      id = R.id.constraint_weather_btn;
      ConstraintLayout constraintWeatherBtn = ViewBindings.findChildViewById(rootView, id);
      if (constraintWeatherBtn == null) {
        break missingId;
      }

      id = R.id.ln_weather;
      LinearLayout lnWeather = ViewBindings.findChildViewById(rootView, id);
      if (lnWeather == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the view handed to bind is a ConstraintLayout.
      return new LayoutWeatherViewBinding((ConstraintLayout) rootView, constraintWeatherBtn, lnWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
