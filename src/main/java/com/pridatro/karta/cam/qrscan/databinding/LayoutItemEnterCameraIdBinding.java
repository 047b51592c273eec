/*
 * Declares the typed binding for `layout_item_enter_camera_id`, carrying one bindable
 * `DevicesViewModel` that the concrete subclass stores and reacts to. Every `inflate` overload
 * ends in `ViewDataBinding.inflateInternal` with this layout ID. The overloads without a component
 * pass `DataBindingUtil.getDefaultComponent()`. `bind` works the same way for a view that has
 * already been inflated.
 */
package com.pridatro.karta.cam.qrscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.qrscan.R;
import com.pridatro.karta.cam.qrscan.scan.DevicesViewModel;

public abstract class LayoutItemEnterCameraIdBinding extends ViewDataBinding {
  /**
   * Protected so the subclass can write it in `setVm`; `getVm` only reads it back.
   */
  @Bindable
  protected DevicesViewModel mVm;

  protected LayoutItemEnterCameraIdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the model in `mVm`, marks it dirty and requests a rebind.
   */
  public abstract void setVm(@Nullable DevicesViewModel vm);

  @Nullable
  public DevicesViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutItemEnterCameraIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemEnterCameraIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `attachToRoot` decides whether the inflated view is added to root or root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutItemEnterCameraIdBinding>inflateInternal(inflater, R.layout.layout_item_enter_camera_id, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemEnterCameraIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemEnterCameraIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the inflated view gets no layout parameters from a
    // parent.
    return ViewDataBinding.<LayoutItemEnterCameraIdBinding>inflateInternal(inflater, R.layout.layout_item_enter_camera_id, null, false, component);
  }

  public static LayoutItemEnterCameraIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemEnterCameraIdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // `bind` picks the binding class from the layout ID, so the cast holds only for a view
    // inflated from `layout_item_enter_camera_id`.
    return (LayoutItemEnterCameraIdBinding)bind(component, view, R.layout.layout_item_enter_camera_id);
  }
}
