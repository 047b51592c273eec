/*
 * Holds typed references to the views and nested bindings of the activity_group_settings layout,
 * plus two bindable variables: a settings view model and a constants object. The concrete subclass
 * fills every final field through the protected constructor and implements both setters. Callers
 * get an instance from the static inflate or bind factories and then set the view model, which the
 * subclass reads when it refreshes the views.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.ui.R;
import com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding;
import com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVM;
import com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVMKt;

@SuppressWarnings("unchecked")
public abstract class ActivityGroupSettingsBinding extends ViewDataBinding {
  /**
   * The four camera fields are separate bindings of the same included item layout, and each
   * receives its own status from the subclass.
   */
  @NonNull
  public final ItemCameraStatusBinding cameraBack;

  @NonNull
  public final ItemCameraStatusBinding cameraFront;

  @NonNull
  public final ItemCameraStatusBinding cameraLeft;

  @NonNull
  public final ItemCameraStatusBinding cameraRight;

  @NonNull
  public final Button cancelUpload;

  @NonNull
  public final TextView kartacamSettings;

  @NonNull
  public final TextView settingDebug;

  @NonNull
  public final TextView settingDisconnect;

  /**
   * Nested binding of the error bar layout from the base module; the subclass hands it the view
   * model's error output.
   */
  @NonNull
  public final ErrorBarBinding settingErrorBar;

  @NonNull
  public final Button startUploadAll;

  @NonNull
  public final Button startUploadCustom;

  @NonNull
  public final View statusCard;

  @NonNull
  public final TextView statusCardLiveView;

  @NonNull
  public final Space statusCardSpace;

  @NonNull
  public final TextView statusCardTitle;

  @NonNull
  public final TextView uploadImageCount;

  @NonNull
  public final ImageView uploadRefresh;

  @NonNull
  public final TextView uploadTime;

  /**
   * Read by the subclass on each binding pass and by click handling; with null, views receive null
   * or default values and clicks do nothing.
   */
  @Bindable
  protected GroupSettingsVM mSettingsVm;

  /**
   * The subclass setter only stores this value and requests no refresh, so changing it alone
   * updates no view.
   */
  @Bindable
  protected GroupSettingsVMKt mConstants;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 8, one per case it handles in onFieldChange.
   */
  protected ActivityGroupSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemCameraStatusBinding cameraBack, ItemCameraStatusBinding cameraFront,
      ItemCameraStatusBinding cameraLeft, ItemCameraStatusBinding cameraRight, Button cancelUpload,
      TextView kartacamSettings, TextView settingDebug, TextView settingDisconnect,
      ErrorBarBinding settingErrorBar, Button startUploadAll, Button startUploadCustom,
      View statusCard, TextView statusCardLiveView, Space statusCardSpace, TextView statusCardTitle,
      TextView uploadImageCount, ImageView uploadRefresh, TextView uploadTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraBack = cameraBack;
    this.cameraFront = cameraFront;
    this.cameraLeft = cameraLeft;
    this.cameraRight = cameraRight;
    this.cancelUpload = cancelUpload;
    this.kartacamSettings = kartacamSettings;
    this.settingDebug = settingDebug;
    this.settingDisconnect = settingDisconnect;
    this.settingErrorBar = settingErrorBar;
    this.startUploadAll = startUploadAll;
    this.startUploadCustom = startUploadCustom;
    this.statusCard = statusCard;
    this.statusCardLiveView = statusCardLiveView;
    this.statusCardSpace = statusCardSpace;
    this.statusCardTitle = statusCardTitle;
    this.uploadImageCount = uploadImageCount;
    this.uploadRefresh = uploadRefresh;
    this.uploadTime = uploadTime;
  }

  public abstract void setSettingsVm(@Nullable GroupSettingsVM settingsVm);

  @Nullable
  public GroupSettingsVM getSettingsVm() {
    return mSettingsVm;
  }

  public abstract void setConstants(@Nullable GroupSettingsVMKt constants);

  @Nullable
  public GroupSettingsVMKt getConstants() {
    return mConstants;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated layout is added to
   * root.
   */
  @NonNull
  public static ActivityGroupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply its own binding component; every inflate overload ends in inflateInternal
   * with the activity_group_settings layout.
   */
  @NonNull
  @Deprecated
  public static ActivityGroupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupSettingsBinding>inflateInternal(inflater, R.layout.activity_group_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated view is not attached and takes no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityGroupSettingsBinding>inflateInternal(inflater, R.layout.activity_group_settings, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static ActivityGroupSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupSettingsBinding)bind(component, view, R.layout.activity_group_settings);
  }
}
