/*
 * Binding for item_picture_size_radio_button, whose whole layout is one RadioButton. There are no
 * children to look up, and getRoot returns that button.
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

public final class ItemPictureSizeRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ItemPictureSizeRadioButtonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureSizeRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureSizeRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_picture_size_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureSizeRadioButtonBinding bind(@NonNull View rootView) {
    // This is the only check bind makes: null gives a NullPointerException with message rootView,
    // and a root that is not a RadioButton fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPictureSizeRadioButtonBinding((RadioButton) rootView);
  }
}
