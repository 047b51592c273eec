/*
 * Binds the settings_item_radio layout, whose root is a single RadioButton that serves as both the
 * root and the radioButton field. The inflate overloads inflate the layout, optionally attach it,
 * then hand the root to bind, which only null-checks and casts.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.osv.R;

public final class SettingsItemRadioBinding implements ViewBinding {

  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton radioButton;

  private SettingsItemRadioBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens here, not in the inflater, so bind gets the same root either way; a true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.settings_item_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemRadioBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RadioButton throws ClassCastException; no id lookup is made.
    RadioButton radioButton = (RadioButton) rootView;

    return new SettingsItemRadioBinding((RadioButton) rootView, radioButton);
  }
}
