/*
 * Declares the typed binding for `layout_item_iot_devcie`. It exposes the `tvCameraId` text view
 * and holds two bindable variables, a `KartaIotDevice` and a `DevicesViewModel`. Their setters are
 * left to the concrete subclass, which stores the values and schedules a rebind. The `inflate` and
 * `bind` overloads all go through `ViewDataBinding` with this layout ID, using the default
 * component when none is given.
 */
package com.pridatro.karta.cam.qrscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.qrscan.R;
import com.pridatro.karta.cam.qrscan.scan.DevicesViewModel;
import com.pridatro.karta.iot.KartaIotDevice;

public abstract class LayoutItemIotDevcieBinding extends ViewDataBinding {
  /**
   * Supplied by the subclass constructor from index 1 of the mapped views.
   */
  @NonNull
  public final TextView tvCameraId;

  @Bindable
  protected KartaIotDevice mDevice;

  @Bindable
  protected DevicesViewModel mVm;

  /**
   * `_localFieldCount` is the number of observable slots the binding can watch; the subclass
   * passes 1.
   */
  protected LayoutItemIotDevcieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCameraId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCameraId = tvCameraId;
  }

  /**
   * The subclass stores the device and requests a rebind that refreshes the serial number text.
   */
  public abstract void setDevice(@Nullable KartaIotDevice device);

  @Nullable
  public KartaIotDevice getDevice() {
    return mDevice;
  }

  /**
   * The subclass stores the model, which both the click handler and the connecting check read.
   */
  public abstract void setVm(@Nullable DevicesViewModel vm);

  @Nullable
  public DevicesViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutItemIotDevcieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemIotDevcieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `attachToRoot` decides whether the item is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutItemIotDevcieBinding>inflateInternal(inflater, R.layout.layout_item_iot_devcie, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemIotDevcieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemIotDevcieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attaching leaves the inflated view without parent layout parameters.
    return ViewDataBinding.<LayoutItemIotDevcieBinding>inflateInternal(inflater, R.layout.layout_item_iot_devcie, null, false, component);
  }

  public static LayoutItemIotDevcieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemIotDevcieBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from `layout_item_iot_devcie`, because `bind` picks
    // the binding class from the layout ID.
    return (LayoutItemIotDevcieBinding)bind(component, view, R.layout.layout_item_iot_devcie);
  }
}
