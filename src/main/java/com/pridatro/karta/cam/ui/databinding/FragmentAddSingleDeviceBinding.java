/*
 * Exposes the four views of the fragment_add_single_device layout and builds instances from that
 * layout or from an already inflated view. inflate and bind pass
 * R.layout.fragment_add_single_device to ViewDataBinding, which creates the concrete subclass.
 * That subclass hands each view to the protected constructor. There are no layout variables, so
 * the class has no setters or getters.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.ui.R;

public abstract class FragmentAddSingleDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button addDeviceBtn;

  @NonNull
  public final TextView addDeviceDesc;

  @NonNull
  public final TextView addDeviceTitle;

  @NonNull
  public final ImageView imageDevice;

  /**
   * The views are stored in parameter order, so a subclass must pass the two TextViews as
   * description, then title, or they swap silently.
   */
  protected FragmentAddSingleDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addDeviceBtn, TextView addDeviceDesc, TextView addDeviceTitle,
      ImageView imageDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDeviceBtn = addDeviceBtn;
    this.addDeviceDesc = addDeviceDesc;
    this.addDeviceTitle = addDeviceTitle;
    this.imageDevice = imageDevice;
  }

  /**
   * With attachToRoot false, root only supplies layout params, as with LayoutInflater.
   */
  @NonNull
  public static FragmentAddSingleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated form takes an explicit component; the generic argument on inflateInternal gives
   * the result its type.
   */
  @NonNull
  @Deprecated
  public static FragmentAddSingleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddSingleDeviceBinding>inflateInternal(inflater, R.layout.fragment_add_single_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ params are not applied yet.
   */
  @NonNull
  public static FragmentAddSingleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddSingleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddSingleDeviceBinding>inflateInternal(inflater, R.layout.fragment_add_single_device, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_add_single_device, using the default component.
   */
  public static FragmentAddSingleDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddSingleDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id, and the cast narrows it to this
    // type for the caller.
    return (FragmentAddSingleDeviceBinding)bind(component, view, R.layout.fragment_add_single_device);
  }
}
