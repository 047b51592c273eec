/*
 * Wraps the settings_item_details layout, whose root is itself the only bound widget, an
 * AppCompatImageView. Both inflate overloads end in bind, which casts the root once and stores it
 * as both getRoot's result and detailsWidget, so the two fields name the same object.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.osv.R;

public final class SettingsItemDetailsBinding implements ViewBinding {

  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView detailsWidget;

  private SettingsItemDetailsBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView detailsWidget) {
    this.rootView = rootView;
    this.detailsWidget = detailsWidget;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.settings_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemDetailsBinding bind(@NonNull View rootView) {
    // Checks explicitly for callers that ignore the NonNull hint, so a null root fails with a
    // named exception before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the layout's root is the widget; a root of any other type
    // throws ClassCastException here.
    AppCompatImageView detailsWidget = (AppCompatImageView) rootView;

    return new SettingsItemDetailsBinding((AppCompatImageView) rootView, detailsWidget);
  }
}
