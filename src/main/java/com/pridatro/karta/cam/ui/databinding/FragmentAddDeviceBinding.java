/*
 * Exposes the four views of the fragment_add_device layout as final fields and offers inflate and
 * bind entry points shaped like those of ActivitySettingBinding. The layout declares no bindable
 * variables, so this binding only gives typed access to views, which the subclass locates and
 * passes to the constructor.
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

public abstract class FragmentAddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button addDeviceBtn;

  @NonNull
  public final TextView addDeviceDesc;

  @NonNull
  public final TextView addDeviceTitle;

  @NonNull
  public final ImageView imageDevice;

  /**
   * The caller finds the views and passes them in this order: button, description, title, image.
   */
  protected FragmentAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addDeviceBtn, TextView addDeviceDesc, TextView addDeviceTitle, ImageView imageDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDeviceBtn = addDeviceBtn;
    this.addDeviceDesc = addDeviceDesc;
    this.addDeviceTitle = addDeviceTitle;
    this.imageDevice = imageDevice;
  }

  /**
   * Passing root with attachToRoot false gives the fragment's view correct layout parameters
   * without adding it to the container, which is what a fragment's view-creation callback needs.
   */
  @NonNull
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_add_device with the given component and returns
    // it typed as this class.
    return ViewDataBinding.<FragmentAddDeviceBinding>inflateInternal(inflater, R.layout.fragment_add_device, root, attachToRoot, component);
  }

  /**
   * Inflates a detached tree using the default component.
   */
  @NonNull
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned root view has no parent.
    return ViewDataBinding.<FragmentAddDeviceBinding>inflateInternal(inflater, R.layout.fragment_add_device, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static FragmentAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class's ViewDataBinding result to this type.
    return (FragmentAddDeviceBinding)bind(component, view, R.layout.fragment_add_device);
  }
}
