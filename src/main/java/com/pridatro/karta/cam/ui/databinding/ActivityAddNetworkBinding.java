package com.pridatro.karta.cam.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.ui.R;
import com.pridatro.karta.cam.ui.viewmodel.WifiAddNetworkViewModel;

/**
 * Binding for the activity_add_network layout; holds one field per view with an id and the
 * bindable view model, while the concrete subclass does the actual binding work.
 */
public abstract class ActivityAddNetworkBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final TextView forgetNetwork;

  @NonNull
  public final EditText password;

  @NonNull
  public final AppCompatSpinner securityList;

  @NonNull
  public final EditText ssid;

  @NonNull
  public final TextView titleNetworkName;

  @NonNull
  public final TextView titlePassword;

  @NonNull
  public final TextView titleSecurity;

  /**
   * Read by the generated listeners and by executeBindings; may be null, in which case clicks and
   * text edits are dropped.
   */
  @Bindable
  protected WifiAddNetworkViewModel mVm;

  /**
   * The local field count passed up is the number of observables the subclass can register (four
   * in the add-network impl: visibility, password, ssid, minimum length).
   */
  protected ActivityAddNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonCancel, AppCompatButton buttonSave, TextView forgetNetwork,
      EditText password, AppCompatSpinner securityList, EditText ssid, TextView titleNetworkName,
      TextView titlePassword, TextView titleSecurity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.forgetNetwork = forgetNetwork;
    this.password = password;
    this.securityList = securityList;
    this.ssid = ssid;
    this.titleNetworkName = titleNetworkName;
    this.titlePassword = titlePassword;
    this.titleSecurity = titleSecurity;
  }

  /**
   * Implementations must mark the binding dirty and request a rebind, so views refresh on the next
   * frame rather than immediately.
   */
  public abstract void setVm(@Nullable WifiAddNetworkViewModel vm);

  @Nullable
  public WifiAddNetworkViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAddNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; set it with DataBindingUtil.setDefaultComponent
    // before inflating if custom adapters need one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. If you are calling this method directly and not through
   * the Binding class, you should use
   * {@link DataBindingUtil#setDefaultComponent(DataBindingComponent)}
   * and {@link #inflate(LayoutInflater, ViewGroup, boolean)} to avoid the cast.
   */
  @NonNull
  @Deprecated
  public static ActivityAddNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddNetworkBinding>inflateInternal(inflater, R.layout.activity_add_network, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from the root element are not applied until the
    // view is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. If you are calling this method directly and not through
   * the Binding class, you should use
   * {@link DataBindingUtil#setDefaultComponent(DataBindingComponent)}
   * and {@link #inflate(LayoutInflater)} to avoid the cast.
   */
  @NonNull
  @Deprecated
  public static ActivityAddNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddNetworkBinding>inflateInternal(inflater, R.layout.activity_add_network, null, false, component);
  }

  @NonNull
  public static ActivityAddNetworkBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_add_network layout, otherwise the layout
    // id check in bind fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. If you are calling this method directly and not through
   * the Binding class, you should use
   * {@link DataBindingUtil#setDefaultComponent(DataBindingComponent)}
   * and {@link #bind(View)} to avoid the cast.
   */
  @Deprecated
  @NonNull
  public static ActivityAddNetworkBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddNetworkBinding)bind(component, view, R.layout.activity_add_network);
  }
}
