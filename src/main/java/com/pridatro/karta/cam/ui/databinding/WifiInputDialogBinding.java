/*
 * Declares the typed binding for the Wi-Fi input dialog layout. It exposes its title, password
 * field and label, two checkboxes, forget-network text, and cancel and connect buttons as public
 * final fields, plus a bindable WifiInfoDialogViewModel. Callers get an instance through the
 * static inflate and bind methods, which all resolve through ViewDataBinding with the
 * wifi_input_dialog layout id. A subclass supplies setVm and the logic that copies model values
 * into these views.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.ui.R;
import com.pridatro.karta.cam.ui.viewmodel.WifiInfoDialogViewModel;

public abstract class WifiInputDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonConnect;

  @NonNull
  public final CheckBox checkboxIsHidden;

  @NonNull
  public final CheckBox checkboxShowPassword;

  @NonNull
  public final TextView forgetNetwork;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final TextView title;

  @Bindable
  protected WifiInfoDialogViewModel mVm;

  /**
   * _localFieldCount is how many observable fields the subclass watches. The view arguments come
   * from its layout mapping in this fixed order.
   */
  protected WifiInputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonCancel, AppCompatButton buttonConnect, CheckBox checkboxIsHidden,
      CheckBox checkboxShowPassword, TextView forgetNetwork, EditText password,
      TextView passwordTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonConnect = buttonConnect;
    this.checkboxIsHidden = checkboxIsHidden;
    this.checkboxShowPassword = checkboxShowPassword;
    this.forgetNetwork = forgetNetwork;
    this.password = password;
    this.passwordTitle = passwordTitle;
    this.title = title;
  }

  /**
   * Abstract so the subclass can mark its own dirty bits and request a rebind.
   */
  public abstract void setVm(@Nullable WifiInfoDialogViewModel vm);

  @Nullable
  public WifiInfoDialogViewModel getVm() {
    // Returns whatever setVm last stored, or null before any call.
    return mVm;
  }

  @NonNull
  public static WifiInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; root and attachToRoot mean the same as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WifiInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<WifiInputDialogBinding>inflateInternal(inflater, R.layout.wifi_input_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static WifiInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WifiInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WifiInputDialogBinding>inflateInternal(inflater, R.layout.wifi_input_dialog, null, false, component);
  }

  @NonNull
  public static WifiInputDialogBinding bind(@NonNull View view) {
    // The view must come from the wifi_input_dialog layout, because the overload below casts the
    // looked-up binding to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WifiInputDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for the view by layout id, then casts it.
    return (WifiInputDialogBinding)bind(component, view, R.layout.wifi_input_dialog);
  }
}
