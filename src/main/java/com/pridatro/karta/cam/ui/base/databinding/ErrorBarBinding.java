/*
 * Typed entry points to the error_bar binding: the inflate overloads and bind create it through
 * the data binding library, and the concrete ErrorBarBindingImpl stores the vm and updates the
 * view from it.
 */
package com.pridatro.karta.cam.ui.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.ui.base.R;
import com.pridatro.karta.cam.ui.base.vm.ErrorOutput;

/**
 * Binding for the error bar layout, included by the connect, settings and QR scan screens. Its
 * one variable "vm" is the error output whose message the bar shows.
 */
public abstract class ErrorBarBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setVm and read back by getVm.
   */
  @Bindable
  protected ErrorOutput mVm;

  protected ErrorBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable ErrorOutput vm);

  @Nullable
  public ErrorOutput getVm() {
    return mVm;
  }

  @NonNull
  public static ErrorBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters, and the caller adds the
    // returned binding's root view itself.
    return ViewDataBinding.<ErrorBarBinding>inflateInternal(inflater, R.layout.error_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view has no layout parameters from one until the caller adds
    // it.
    return ViewDataBinding.<ErrorBarBinding>inflateInternal(inflater, R.layout.error_bar, null, false, component);
  }

  public static ErrorBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because DataBinderMapperImpl builds an ErrorBarBindingImpl for this layout
    // id, and it throws if the view lacks the layout/error_bar_0 tag.
    return (ErrorBarBinding)bind(component, view, R.layout.error_bar);
  }
}
