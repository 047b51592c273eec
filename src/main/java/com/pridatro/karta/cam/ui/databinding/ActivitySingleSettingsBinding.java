/*
 * Holds typed references to every view in the activity_single_settings layout and to the seven
 * variables its binding expressions read, and builds instances of itself from that layout. Callers
 * get an instance from inflate or bind. Those pass the layout id to ViewDataBinding, which creates
 * the concrete subclass, and that subclass hands each view to the protected constructor. The
 * variables sit in protected @Bindable fields. Their setters are abstract so the subclass decides
 * what a new value triggers, while the getters here only read the fields back.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.KartaCamManagerKt;
import com.pridatro.karta.cam.model.WorkStatusDataKt;
import com.pridatro.karta.cam.ui.R;
import com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding;
import com.pridatro.karta.cam.ui.utils.UiAdaptersKt;
import com.pridatro.karta.cam.ui.view.CenterDrawableButton;
import com.pridatro.karta.cam.ui.viewmodel.BindAccountViewModel;
import com.pridatro.karta.cam.ui.viewmodel.UploadViewModel;
import com.pridatro.karta.cam.ui.viewmodel.UploadViewModelKt;
import com.pridatro.karta.cam.ui.viewmodel.settings.SingleSettingsVM;

public abstract class ActivitySingleSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final TextView batteryTitle;

  /**
   * Guidelines are ConstraintLayout anchors that draw nothing; they are kept here like any other
   * view, so they can be repositioned in code.
   */
  @NonNull
  public final Guideline cellularGuideline;

  @NonNull
  public final ImageView cellularIcon;

  @NonNull
  public final TextView cellularText;

  @NonNull
  public final TextView cellularTitle;

  @NonNull
  public final TextView cmtUploadTips;

  @NonNull
  public final Guideline gpsGuideline;

  @NonNull
  public final ImageView gpsIcon;

  @NonNull
  public final TextView gpsText;

  @NonNull
  public final TextView gpsTitle;

  @NonNull
  public final Button liveViewButton;

  @NonNull
  public final EditText settingBindAccount;

  @NonNull
  public final Button settingBindAccountBtn;

  /**
   * Typed as plain View, so only View methods are available on this field without a cast.
   */
  @NonNull
  public final View settingBindAccountCard;

  @NonNull
  public final Space settingBindAccountSpace;

  @NonNull
  public final ImageView settingCameraStats;

  @NonNull
  public final TextView settingCameraStatsContent;

  @NonNull
  public final TextView settingCameraStatsTitle;

  @NonNull
  public final TextView settingDebug;

  @NonNull
  public final TextView settingDisconnect;

  /**
   * A nested binding object for an included layout rather than a single view; the error bar's own
   * views are reached through this object's fields.
   */
  @NonNull
  public final ErrorBarBinding settingErrorBar;

  @NonNull
  public final ImageView settingStorage;

  @NonNull
  public final TextView settingStorageContent;

  @NonNull
  public final TextView settingStorageTitle;

  @NonNull
  public final TextView settingUnlink;

  /**
   * settingsApn and settingsWifi are also nested bindings, of types in this same package, for the
   * two included settings sections.
   */
  @NonNull
  public final SettingsApnBinding settingsApn;

  @NonNull
  public final SettingsWifiBinding settingsWifi;

  @NonNull
  public final Button startUploadAllBtn;

  @NonNull
  public final View startUploadCard;

  /**
   * Declared with the project's own button type, so callers need no cast to use its extra methods.
   */
  @NonNull
  public final CenterDrawableButton startUploadCustomBtn;

  @NonNull
  public final TextView startUploadDesc;

  @NonNull
  public final Space startUploadSpace;

  @NonNull
  public final TextView startUploadTitle;

  @NonNull
  public final View stateBar;

  @NonNull
  public final Button uploadStateBtn;

  @NonNull
  public final View uploadStateCard;

  @NonNull
  public final Space uploadStateCardSpace;

  @NonNull
  public final TextView uploadStateDesc;

  @NonNull
  public final TextView uploadStateNumber;

  @NonNull
  public final TextView uploadStateProgress;

  @NonNull
  public final ImageView uploadStateTips;

  @NonNull
  public final TextView uploadStateTitle;

  @NonNull
  public final Button uploadWaitingBtn;

  @NonNull
  public final View uploadWaitingCard;

  @NonNull
  public final TextView uploadWaitingDesc;

  @NonNull
  public final Space uploadWaitingSpace;

  @NonNull
  public final TextView uploadWaitingTitle;

  @Bindable
  protected SingleSettingsVM mSettingVM;

  @Bindable
  protected UploadViewModel mUploadVM;

  /**
   * mUploadConstants, mStateDataConstants, mUiAdapters and mVersion are layout variables like the
   * view models; they are set and read the same way.
   */
  @Bindable
  protected UploadViewModelKt mUploadConstants;

  @Bindable
  protected WorkStatusDataKt mStateDataConstants;

  @Bindable
  protected UiAdaptersKt mUiAdapters;

  @Bindable
  protected KartaCamManagerKt mVersion;

  @Bindable
  protected BindAccountViewModel mBindAccountVM;

  /**
   * The constructor stores the views in exactly the order the parameters are given. A subclass
   * must pass them in this order, because neighbours of the same type, such as the many TextViews,
   * would be swapped silently with no compile error.
   */
  protected ActivitySingleSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView batteryIcon, TextView batteryText, TextView batteryTitle, Guideline cellularGuideline,
      ImageView cellularIcon, TextView cellularText, TextView cellularTitle, TextView cmtUploadTips,
      Guideline gpsGuideline, ImageView gpsIcon, TextView gpsText, TextView gpsTitle, Button liveViewButton,
      EditText settingBindAccount, Button settingBindAccountBtn, View settingBindAccountCard,
      Space settingBindAccountSpace, ImageView settingCameraStats, TextView settingCameraStatsContent,
      TextView settingCameraStatsTitle, TextView settingDebug, TextView settingDisconnect,
      ErrorBarBinding settingErrorBar, ImageView settingStorage, TextView settingStorageContent,
      TextView settingStorageTitle, TextView settingUnlink, SettingsApnBinding settingsApn,
      SettingsWifiBinding settingsWifi, Button startUploadAllBtn, View startUploadCard,
      CenterDrawableButton startUploadCustomBtn, TextView startUploadDesc, Space startUploadSpace,
      TextView startUploadTitle, View stateBar, Button uploadStateBtn, View uploadStateCard,
      Space uploadStateCardSpace, TextView uploadStateDesc, TextView uploadStateNumber,
      TextView uploadStateProgress, ImageView uploadStateTips, TextView uploadStateTitle, Button uploadWaitingBtn,
      View uploadWaitingCard, TextView uploadWaitingDesc, Space uploadWaitingSpace, TextView uploadWaitingTitle) {
    // The binding component, root view and count of observed local fields go unchanged to
    // ViewDataBinding, which uses the count to size its listener slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryIcon = batteryIcon;
    this.batteryText = batteryText;
    this.batteryTitle = batteryTitle;
    this.cellularGuideline = cellularGuideline;
    this.cellularIcon = cellularIcon;
    this.cellularText = cellularText;
    this.cellularTitle = cellularTitle;
    this.cmtUploadTips = cmtUploadTips;
    this.gpsGuideline = gpsGuideline;
    this.gpsIcon = gpsIcon;
    this.gpsText = gpsText;
    this.gpsTitle = gpsTitle;
    this.liveViewButton = liveViewButton;
    this.settingBindAccount = settingBindAccount;
    this.settingBindAccountBtn = settingBindAccountBtn;
    this.settingBindAccountCard = settingBindAccountCard;
    this.settingBindAccountSpace = settingBindAccountSpace;
    this.settingCameraStats = settingCameraStats;
    this.settingCameraStatsContent = settingCameraStatsContent;
    this.settingCameraStatsTitle = settingCameraStatsTitle;
    this.settingDebug = settingDebug;
    this.settingDisconnect = settingDisconnect;
    this.settingErrorBar = settingErrorBar;
    this.settingStorage = settingStorage;
    this.settingStorageContent = settingStorageContent;
    this.settingStorageTitle = settingStorageTitle;
    this.settingUnlink = settingUnlink;
    this.settingsApn = settingsApn;
    this.settingsWifi = settingsWifi;
    this.startUploadAllBtn = startUploadAllBtn;
    this.startUploadCard = startUploadCard;
    this.startUploadCustomBtn = startUploadCustomBtn;
    this.startUploadDesc = startUploadDesc;
    this.startUploadSpace = startUploadSpace;
    this.startUploadTitle = startUploadTitle;
    this.stateBar = stateBar;
    this.uploadStateBtn = uploadStateBtn;
    this.uploadStateCard = uploadStateCard;
    this.uploadStateCardSpace = uploadStateCardSpace;
    this.uploadStateDesc = uploadStateDesc;
    this.uploadStateNumber = uploadStateNumber;
    this.uploadStateProgress = uploadStateProgress;
    this.uploadStateTips = uploadStateTips;
    this.uploadStateTitle = uploadStateTitle;
    this.uploadWaitingBtn = uploadWaitingBtn;
    this.uploadWaitingCard = uploadWaitingCard;
    this.uploadWaitingDesc = uploadWaitingDesc;
    this.uploadWaitingSpace = uploadWaitingSpace;
    this.uploadWaitingTitle = uploadWaitingTitle;
  }

  public abstract void setSettingVM(@Nullable SingleSettingsVM settingVM);

  /**
   * Returns whatever was stored last, or null if setSettingVM has never run; the other getters
   * follow the same rule.
   */
  public SingleSettingsVM getSettingVM() {
    return mSettingVM;
  }

  public abstract void setUploadVM(@Nullable UploadViewModel uploadVM);

  public UploadViewModel getUploadVM() {
    return mUploadVM;
  }

  public abstract void setUploadConstants(@Nullable UploadViewModelKt uploadConstants);

  public UploadViewModelKt getUploadConstants() {
    return mUploadConstants;
  }

  public abstract void setStateDataConstants(@Nullable WorkStatusDataKt stateDataConstants);

  public WorkStatusDataKt getStateDataConstants() {
    return mStateDataConstants;
  }

  public abstract void setUiAdapters(@Nullable UiAdaptersKt uiAdapters);

  public UiAdaptersKt getUiAdapters() {
    return mUiAdapters;
  }

  public abstract void setVersion(@Nullable KartaCamManagerKt version);

  public KartaCamManagerKt getVersion() {
    return mVersion;
  }

  public abstract void setBindAccountVM(@Nullable BindAccountViewModel bindAccountVM);

  public BindAccountViewModel getBindAccountVM() {
    return mBindAccountVM;
  }

  /**
   * Uses the app-wide default component. With attachToRoot true, the inflated root is added to
   * root. With false, root only supplies layout params, as with LayoutInflater.
   */
  @NonNull
  public static ActivitySingleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated form takes an explicit component. inflateInternal inflates
   * R.layout.activity_single_settings, and the generic type argument gives the result its static
   * type.
   */
  @NonNull
  @Deprecated
  public static ActivitySingleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySingleSettingsBinding>inflateInternal(inflater, R.layout.activity_single_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the layout root's own layout_ params are not
   * applied until some parent adds the view.
   */
  @NonNull
  public static ActivitySingleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySingleSettingsBinding>inflateInternal(inflater, R.layout.activity_single_settings, null, false, component);
  }

  /**
   * For a view already inflated from activity_single_settings. It passes the default component on
   * to the overload that names the layout id.
   */
  public static ActivitySingleSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySingleSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding chosen for this layout id, and the cast narrows it
    // to this type for the caller.
    return (ActivitySingleSettingsBinding)bind(component, view, R.layout.activity_single_settings);
  }
}
