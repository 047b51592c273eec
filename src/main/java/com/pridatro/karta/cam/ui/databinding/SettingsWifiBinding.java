/*
 * Exposes the views of the settings_wifi layout and the settings view model that drives them, and
 * builds a binding by inflating that layout or attaching to a view already inflated from it. The
 * inflate and bind overloads that take no component pass DataBindingUtil's default component to
 * the overloads that do, and those hand R.layout.settings_wifi to the ViewDataBinding internals. A
 * concrete subclass supplies setSettingsVM, which stores mSettingsVM and schedules a rebind;
 * getSettingsVM only reads that field back.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.ui.R;
import com.pridatro.karta.cam.ui.viewmodel.settings.BaseSettingsViewModel;

public abstract class SettingsWifiBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat openWifiSwitch;

  @NonNull
  public final ImageView settingWifi;

  @NonNull
  public final TextView settingWifiContent;

  @NonNull
  public final TextView settingWifiTitle;

  /**
   * Stays null until setSettingsVM runs, so code that reads it must handle null.
   */
  @Bindable
  protected BaseSettingsViewModel mSettingsVM;

  /**
   * The subclass resolves the four views from the inflated hierarchy before calling this;
   * _localFieldCount is the number of observable slots the subclass can register.
   */
  protected SettingsWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat openWifiSwitch, ImageView settingWifi, TextView settingWifiContent,
      TextView settingWifiTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openWifiSwitch = openWifiSwitch;
    this.settingWifi = settingWifi;
    this.settingWifiContent = settingWifiContent;
    this.settingWifiTitle = settingWifiTitle;
  }

  public abstract void setSettingsVM(@Nullable BaseSettingsViewModel settingsVM);

  @Nullable
  public BaseSettingsViewModel getSettingsVM() {
    return mSettingsVM;
  }

  @NonNull
  public static SettingsWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsWifiBinding>inflateInternal(inflater, R.layout.settings_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false leaves the inflated view without a parent, so
    // the caller must add it somewhere.
    return ViewDataBinding.<SettingsWifiBinding>inflateInternal(inflater, R.layout.settings_wifi, null, false, component);
  }

  public static SettingsWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id settings_wifi resolving to this binding class.
    return (SettingsWifiBinding)bind(component, view, R.layout.settings_wifi);
  }
}
