/*
 * Declares the typed views and the single bindable variable for the settings_apn row: an
 * ImageView, two TextViews and a BaseSettingsViewModel. setSettingsVM is abstract, so a concrete
 * subclass defines how a new view model updates the row. The inflate and bind overloads forward to
 * the library with R.layout.settings_apn and fall back to DataBindingUtil's default component when
 * none is given.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.ui.R;
import com.pridatro.karta.cam.ui.viewmodel.settings.BaseSettingsViewModel;

public abstract class SettingsApnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView settingApn;

  @NonNull
  public final TextView settingApnContent;

  @NonNull
  public final TextView settingApnTitle;

  /**
   * Read back through getSettingsVM. It is only written through the abstract setter.
   */
  @Bindable
  protected BaseSettingsViewModel mSettingsVM;

  /**
   * _localFieldCount tells the base class how many observable-field slots the subclass may
   * register.
   */
  protected SettingsApnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView settingApn, TextView settingApnContent, TextView settingApnTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingApn = settingApn;
    this.settingApnContent = settingApnContent;
    this.settingApnTitle = settingApnTitle;
  }

  /**
   * Implementations are expected to store the view model and schedule a rebind.
   */
  public abstract void setSettingsVM(BaseSettingsViewModel settingsVM);

  public BaseSettingsViewModel getSettingsVM() {
    return mSettingsVM;
  }

  @NonNull
  public static SettingsApnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component argument, the default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.settings_apn, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SettingsApnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.settings_apn and returns the binding the library has
    // registered for that layout, typed as this class.
    return ViewDataBinding.<SettingsApnBinding>inflateInternal(inflater, R.layout.settings_apn, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsApnBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.settings_apn, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SettingsApnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the root itself.
    return ViewDataBinding.<SettingsApnBinding>inflateInternal(inflater, R.layout.settings_apn, null, false, component);
  }

  public static SettingsApnBinding bind(@NonNull View view) {
    // Binds an existing view hierarchy with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SettingsApnBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library bind for R.layout.settings_apn is cast to this class.
    return (SettingsApnBinding)bind(component, view, R.layout.settings_apn);
  }
}
