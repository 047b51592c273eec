/*
 * Declares the binding for the stats_hardware_item layout, holding the HardwareItemViewModel
 * variable and providing static factories that inflate the layout or bind an existing view. The
 * overloads that take no component use DataBindingUtil's default component and delegate to the
 * overloads that take one. The concrete subclass stores the view model in setHardware; this class
 * exposes no view fields, so callers reach the views only through the root.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.ui.R;
import com.pridatro.karta.cam.ui.viewmodel.HardwareItemViewModel;

public abstract class StatsHardwareItemBinding extends ViewDataBinding {
  /**
   * Stays null until setHardware runs; the subclass treats null as having no values to show.
   */
  @Bindable
  protected HardwareItemViewModel mHardware;

  /**
   * Without public view fields, only the observable slot count reaches the superclass.
   */
  protected StatsHardwareItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHardware(@Nullable HardwareItemViewModel hardware);

  @Nullable
  public HardwareItemViewModel getHardware() {
    return mHardware;
  }

  @NonNull
  public static StatsHardwareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatsHardwareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root, which matters when this is used as a list
    // item.
    return ViewDataBinding.<StatsHardwareItemBinding>inflateInternal(inflater, R.layout.stats_hardware_item, root, attachToRoot, component);
  }

  @NonNull
  public static StatsHardwareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatsHardwareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller is responsible for adding the view.
    return ViewDataBinding.<StatsHardwareItemBinding>inflateInternal(inflater, R.layout.stats_hardware_item, null, false, component);
  }

  public static StatsHardwareItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatsHardwareItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id stats_hardware_item resolving to this binding class.
    return (StatsHardwareItemBinding)bind(component, view, R.layout.stats_hardware_item);
  }
}
