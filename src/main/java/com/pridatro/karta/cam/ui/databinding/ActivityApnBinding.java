package com.pridatro.karta.cam.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.ui.R;
import com.pridatro.karta.cam.ui.viewmodel.ApnViewModel;

/**
 * Binding for the activity_apn layout; one field per view with an id, plus the bindable APN view
 * model, bound by a concrete subclass.
 */
public abstract class ActivityApnBinding extends ViewDataBinding {
  @NonNull
  public final EditText apnName;

  @NonNull
  public final TextView apnNameTitle;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final EditText mcc;

  @NonNull
  public final TextView mccTitle;

  @NonNull
  public final EditText mnc;

  @NonNull
  public final TextView mncTitle;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final EditText username;

  @NonNull
  public final TextView usernameTitle;

  /**
   * May be null; the concrete binding is expected to skip view-model reads and calls while it is.
   */
  @Bindable
  protected ApnViewModel mApnVm;

  protected ActivityApnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText apnName, TextView apnNameTitle, AppCompatButton buttonSave, EditText mcc,
      TextView mccTitle, EditText mnc, TextView mncTitle, EditText password,
      TextView passwordTitle, EditText username, TextView usernameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apnName = apnName;
    this.apnNameTitle = apnNameTitle;
    this.buttonSave = buttonSave;
    this.mcc = mcc;
    this.mccTitle = mccTitle;
    this.mnc = mnc;
    this.mncTitle = mncTitle;
    this.password = password;
    this.passwordTitle = passwordTitle;
    this.username = username;
    this.usernameTitle = usernameTitle;
  }

  /**
   * Implementations must mark the binding dirty and request a rebind so the fields show the new
   * view model's values.
   */
  public abstract void setApnVm(@Nullable ApnViewModel apnVm);

  @Nullable
  public ApnViewModel getApnVm() {
    return mApnVm;
  }

  @NonNull
  public static ActivityApnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; set it first if custom adapters in the layout
    // need one.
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
  public static ActivityApnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApnBinding>inflateInternal(inflater, R.layout.activity_apn, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from the root element are applied only once it
    // is attached.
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
  public static ActivityApnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApnBinding>inflateInternal(inflater, R.layout.activity_apn, null, false, component);
  }

  @NonNull
  public static ActivityApnBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_apn layout, otherwise the layout id check
    // in bind fails.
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
  public static ActivityApnBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityApnBinding)bind(component, view, R.layout.activity_apn);
  }
}
