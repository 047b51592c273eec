/*
 * Holds the three views of the Bluetooth-off layout and offers the ways to get the binding. Every
 * inflate overload ends in inflateInternal with R.layout.fragment_ble_off, and bind attaches to a
 * view already inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.ui.R;

/**
 * Binding for R.layout.fragment_ble_off: the Bluetooth-off notice and the button that asks to turn Bluetooth on.
 */
public abstract class FragmentBleOffBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button bleOffBtn;

  @NonNull
  public final android.widget.TextView bleOffDesc;

  @NonNull
  public final android.widget.TextView bleOffTitle;

  /**
   * Receives the views already looked up by the concrete binding; _localFieldCount is how many
   * observables that binding watches.
   */
  protected FragmentBleOffBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button bleOffBtn, android.widget.TextView bleOffDesc, android.widget.TextView bleOffTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bleOffBtn = bleOffBtn;
    this.bleOffDesc = bleOffDesc;
    this.bleOffTitle = bleOffTitle;
  }

  /**
   * attachToRoot true adds the new view to root at once; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentBleOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBleOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBleOffBinding>inflateInternal(inflater, R.layout.fragment_ble_off, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view is not attached and the root's layout parameters from
   * the XML are not applied.
   */
  @NonNull
  public static FragmentBleOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBleOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBleOffBinding>inflateInternal(inflater, R.layout.fragment_ble_off, null, false, component);
  }

  /**
   * Use for a view already inflated from fragment_ble_off.
   */
  public static FragmentBleOffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBleOffBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBleOffBinding)bind(component, view, R.layout.fragment_ble_off);
  }
}
