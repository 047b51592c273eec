/*
 * Declares the typed binding for one Wi-Fi scan list row, built from the wifi_scan_item layout.
 * Its public final fields hold the lock and settings icons, the space between them, the Wi-Fi
 * icon, the row container, and the name and status texts. It also carries a bindable
 * WifiRegularItemViewModel under the WifiItemVM variable. The static inflate and bind methods all
 * resolve through ViewDataBinding with that layout id, and a subclass supplies setWifiItemVM and
 * the binding logic.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.ui.R;
import com.pridatro.karta.cam.ui.viewmodel.WifiRegularItemViewModel;

public abstract class WifiScanItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconLock;

  @NonNull
  public final ImageView iconSetting;

  /**
   * A layout Space that sits between the settings and lock icons.
   */
  @NonNull
  public final Space settingLockSpace;

  @NonNull
  public final ImageView wifiIcon;

  @NonNull
  public final ConstraintLayout wifiItem;

  @NonNull
  public final TextView wifiName;

  @NonNull
  public final TextView wifiStatus;

  @Bindable
  protected WifiRegularItemViewModel mWifiItemVM;

  /**
   * The view arguments arrive from the subclass's layout mapping in this fixed order;
   * _localFieldCount is how many observable fields it watches.
   */
  protected WifiScanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconLock, ImageView iconSetting, Space settingLockSpace, ImageView wifiIcon,
      ConstraintLayout wifiItem, TextView wifiName, TextView wifiStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLock = iconLock;
    this.iconSetting = iconSetting;
    this.settingLockSpace = settingLockSpace;
    this.wifiIcon = wifiIcon;
    this.wifiItem = wifiItem;
    this.wifiName = wifiName;
    this.wifiStatus = wifiStatus;
  }

  /**
   * Abstract so the subclass can mark its dirty bits and schedule a rebind after storing the
   * model.
   */
  public abstract void setWifiItemVM(@Nullable WifiRegularItemViewModel WifiItemVM);

  @Nullable
  public WifiRegularItemViewModel getWifiItemVM() {
    // Returns the last model stored by setWifiItemVM, or null before any call.
    return mWifiItemVM;
  }

  @NonNull
  public static WifiScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; root and attachToRoot mean the same as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WifiScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates wifi_scan_item and returns its binding cast to this type.
    return ViewDataBinding.<WifiScanItemBinding>inflateInternal(inflater, R.layout.wifi_scan_item, root, attachToRoot, component);
  }

  @NonNull
  public static WifiScanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WifiScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WifiScanItemBinding>inflateInternal(inflater, R.layout.wifi_scan_item, null, false, component);
  }

  @NonNull
  public static WifiScanItemBinding bind(@NonNull View view) {
    // The view must come from wifi_scan_item, because the overload below casts the looked-up
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WifiScanItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for the view by layout id, then casts it to this type.
    return (WifiScanItemBinding)bind(component, view, R.layout.wifi_scan_item);
  }
}
