/*
 * Wraps the settings_item_radio_group layout, a lone RadioGroup that is both the root and the
 * radioGroup field. Callers inflate through either overload or bind an existing view. bind does no
 * child search, only a null check and a cast, so the two fields always refer to one object.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.osv.R;

public final class SettingsItemRadioGroupBinding implements ViewBinding {

  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioGroup radioGroup;

  private SettingsItemRadioGroupBinding(@NonNull RadioGroup rootView,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated group gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_item_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemRadioGroupBinding bind(@NonNull View rootView) {
    // Guards against a null root despite the annotation, so the failure names rootView instead of
    // arising inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RadioGroup radioGroup = (RadioGroup) rootView;

    return new SettingsItemRadioGroupBinding((RadioGroup) rootView, radioGroup);
  }
}
