/*
 * Binds the settings_item_switch layout, whose only view is a SwitchCompat used as both the root
 * and switchWidget. Every inflate path funnels into bind, which checks for null and then casts, so
 * the layout's root must be a SwitchCompat.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.osv.R;

public final class SettingsItemSwitchBinding implements ViewBinding {

  @NonNull
  private final SwitchCompat rootView;

  @NonNull
  public final SwitchCompat switchWidget;

  private SettingsItemSwitchBinding(@NonNull SwitchCompat rootView,
      @NonNull SwitchCompat switchWidget) {
    this.rootView = rootView;
    this.switchWidget = switchWidget;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; the root is added to it next only when asked, and a true
    // flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.settings_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemSwitchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast once; rootView and switchWidget end up as the same instance.
    SwitchCompat switchWidget = (SwitchCompat) rootView;

    return new SettingsItemSwitchBinding((SwitchCompat) rootView, switchWidget);
  }
}
