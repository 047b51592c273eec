/*
 * Declares the typed view references and bindable variables for setting_list_item: three text
 * views plus a View and a SettingsItemViewModel. The setters are abstract, so a concrete subclass
 * decides how each variable affects binding. The static inflate and bind overloads all pass
 * through to the library's inflateInternal or bind with this layout id. When the caller gives no
 * component, they use DataBindingUtil's default component.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.ui.R;
import com.pridatro.karta.cam.ui.viewmodel.SettingsItemViewModel;

public abstract class SettingListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView settingContent;

  @NonNull
  public final TextView settingDesc;

  @NonNull
  public final TextView settingTitle;

  /**
   * Returned as-is by getView. It is only changed through the abstract setView.
   */
  @Bindable
  protected View mView;

  /**
   * Returned as-is by getSettingListItemVM. It is only changed through the abstract
   * setSettingListItemVM.
   */
  @Bindable
  protected SettingsItemViewModel mSettingListItemVM;

  /**
   * _localFieldCount is the number of observable-field slots the subclass may register. The three
   * text views are the layout's title, description and content.
   */
  protected SettingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView settingContent, TextView settingDesc, TextView settingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingContent = settingContent;
    this.settingDesc = settingDesc;
    this.settingTitle = settingTitle;
  }

  public abstract void setSettingListItemVM(SettingsItemViewModel settingListItemVM);

  public abstract void setView(View view);

  /**
   * getView returns the stored variable, not the binding's root view.
   */
  public View getView() {
    return mView;
  }

  public SettingsItemViewModel getSettingListItemVM() {
    return mSettingListItemVM;
  }

  @NonNull
  public static SettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default one from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.setting_list_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.setting_list_item through the library and returns the
    // binding registered for it, typed as this class.
    return ViewDataBinding.<SettingListItemBinding>inflateInternal(inflater, R.layout.setting_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SettingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The same default-component shortcut, for inflation with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.setting_list_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the root itself.
    return ViewDataBinding.<SettingListItemBinding>inflateInternal(inflater, R.layout.setting_list_item, null, false, component);
  }

  public static SettingListItemBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SettingListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library binds the view against R.layout.setting_list_item, and the result is cast to
    // this class.
    return (SettingListItemBinding)bind(component, view, R.layout.setting_list_item);
  }
}
