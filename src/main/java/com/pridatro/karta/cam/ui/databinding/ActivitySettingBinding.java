/*
 * Holds typed references to every view in the activity_setting layout, plus three bindable
 * variables that the layout's expressions read. The static inflate methods build the view tree
 * from R.layout.activity_setting through ViewDataBinding.inflateInternal, and bind wraps a tree
 * that already exists; both return an object typed as this class. Callers then hand in the view
 * models through the abstract setters, and the getters read back the protected fields. The view
 * fields are final and assigned once in the constructor, so each stays tied to the same view for
 * the life of the binding.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.ui.R;
import com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding;
import com.pridatro.karta.cam.ui.view.CenterDrawableButton;
import com.pridatro.karta.cam.ui.viewmodel.SettingViewModel;
import com.pridatro.karta.cam.ui.viewmodel.UploadViewModel;
import com.pridatro.karta.cam.ui.viewmodel.UploadViewModelKt;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final TextView batteryTitle;

  /**
   * A ConstraintLayout guideline positions other views and shows no content of its own, so it is
   * exposed mainly for code that moves it at run time.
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
  public final Guideline gpsGuideline;

  @NonNull
  public final ImageView gpsIcon;

  @NonNull
  public final TextView gpsText;

  @NonNull
  public final TextView gpsTitle;

  @NonNull
  public final SwitchCompat openWifiSwitch;

  @NonNull
  public final ImageView settingApn;

  @NonNull
  public final TextView settingApnContent;

  @NonNull
  public final TextView settingApnTitle;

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
   * This is the binding of an included layout, not a single view, so the error bar's own views are
   * reached through this object's fields.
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

  @NonNull
  public final ImageView settingWifi;

  @NonNull
  public final TextView settingWifiContent;

  @NonNull
  public final TextView settingWifiTitle;

  @NonNull
  public final Button startUploadAllBtn;

  /**
   * Typed only as View, so callers get the plain View methods unless they cast it.
   */
  @NonNull
  public final View startUploadCard;

  /**
   * A button type from this app's view package rather than a platform widget.
   */
  @NonNull
  public final CenterDrawableButton startUploadCustomBtn;

  @NonNull
  public final TextView startUploadDesc;

  @NonNull
  public final Space startUploadSpace;

  @NonNull
  public final TextView startUploadTitle;

  /**
   * Typed only as View, like the card fields, so only View methods are available without a cast.
   */
  @NonNull
  public final View stateBar;

  @NonNull
  public final Button uploadStateOfflineBtn;

  @NonNull
  public final View uploadStateOfflineCard;

  @NonNull
  public final TextView uploadStateOfflineDesc;

  @NonNull
  public final Space uploadStateOfflineSpace;

  @NonNull
  public final TextView uploadStateOfflineTitle;

  @NonNull
  public final Button uploadStateOnlineCancel;

  @NonNull
  public final View uploadStateOnlineCard;

  @NonNull
  public final TextView uploadStateOnlineDate;

  @NonNull
  public final TextView uploadStateOnlineNumber;

  @NonNull
  public final TextView uploadStateOnlineProgress;

  @NonNull
  public final Space uploadStateOnlineSpace;

  @NonNull
  public final TextView uploadStateOnlineTitle;

  @NonNull
  public final ImageView uploadStateTips;

  @Bindable
  protected SettingViewModel mSettingVM;

  @Bindable
  protected UploadViewModel mUploadVM;

  /**
   * A third bindable variable, held, set and read the same way as the two view models above.
   */
  @Bindable
  protected UploadViewModelKt mUploadConstants;

  /**
   * The caller supplies every view already located in the inflated tree, in this fixed parameter
   * order; _localFieldCount tells the base class how many observable fields it must track.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView batteryIcon, TextView batteryText, TextView batteryTitle, Guideline cellularGuideline,
      ImageView cellularIcon, TextView cellularText, TextView cellularTitle,
      Guideline gpsGuideline, ImageView gpsIcon, TextView gpsText, TextView gpsTitle,
      SwitchCompat openWifiSwitch, ImageView settingApn, TextView settingApnContent,
      TextView settingApnTitle, ImageView settingCameraStats, TextView settingCameraStatsContent,
      TextView settingCameraStatsTitle, TextView settingDebug, TextView settingDisconnect,
      ErrorBarBinding settingErrorBar, ImageView settingStorage, TextView settingStorageContent,
      TextView settingStorageTitle, TextView settingUnlink, ImageView settingWifi,
      TextView settingWifiContent, TextView settingWifiTitle, Button startUploadAllBtn,
      View startUploadCard, CenterDrawableButton startUploadCustomBtn, TextView startUploadDesc,
      Space startUploadSpace, TextView startUploadTitle, View stateBar, Button uploadStateOfflineBtn,
      View uploadStateOfflineCard, TextView uploadStateOfflineDesc, Space uploadStateOfflineSpace,
      TextView uploadStateOfflineTitle, Button uploadStateOnlineCancel, View uploadStateOnlineCard,
      TextView uploadStateOnlineDate, TextView uploadStateOnlineNumber,
      TextView uploadStateOnlineProgress, Space uploadStateOnlineSpace,
      TextView uploadStateOnlineTitle, ImageView uploadStateTips) {
    // The base constructor runs first and records the binding component and root view before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryIcon = batteryIcon;
    this.batteryText = batteryText;
    this.batteryTitle = batteryTitle;
    this.cellularGuideline = cellularGuideline;
    this.cellularIcon = cellularIcon;
    this.cellularText = cellularText;
    this.cellularTitle = cellularTitle;
    this.gpsGuideline = gpsGuideline;
    this.gpsIcon = gpsIcon;
    this.gpsText = gpsText;
    this.gpsTitle = gpsTitle;
    this.openWifiSwitch = openWifiSwitch;
    this.settingApn = settingApn;
    this.settingApnContent = settingApnContent;
    this.settingApnTitle = settingApnTitle;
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
    this.settingWifi = settingWifi;
    this.settingWifiContent = settingWifiContent;
    this.settingWifiTitle = settingWifiTitle;
    this.startUploadAllBtn = startUploadAllBtn;
    this.startUploadCard = startUploadCard;
    this.startUploadCustomBtn = startUploadCustomBtn;
    this.startUploadDesc = startUploadDesc;
    this.startUploadSpace = startUploadSpace;
    this.startUploadTitle = startUploadTitle;
    this.stateBar = stateBar;
    this.uploadStateOfflineBtn = uploadStateOfflineBtn;
    this.uploadStateOfflineCard = uploadStateOfflineCard;
    this.uploadStateOfflineDesc = uploadStateOfflineDesc;
    this.uploadStateOfflineSpace = uploadStateOfflineSpace;
    this.uploadStateOfflineTitle = uploadStateOfflineTitle;
    this.uploadStateOnlineCancel = uploadStateOnlineCancel;
    this.uploadStateOnlineCard = uploadStateOnlineCard;
    this.uploadStateOnlineDate = uploadStateOnlineDate;
    this.uploadStateOnlineNumber = uploadStateOnlineNumber;
    this.uploadStateOnlineProgress = uploadStateOnlineProgress;
    this.uploadStateOnlineSpace = uploadStateOnlineSpace;
    this.uploadStateOnlineTitle = uploadStateOnlineTitle;
    this.uploadStateTips = uploadStateTips;
  }

  /**
   * Abstract, so the concrete subclass decides how the value is stored and when the views refresh;
   * the annotation allows null.
   */
  public abstract void setSettingVM(@Nullable SettingViewModel settingVM);

  /**
   * Returns mSettingVM as it stands now, which is null if nothing has set it.
   */
  @Nullable
  public SettingViewModel getSettingVM() {
    return mSettingVM;
  }

  /**
   * Same contract as setSettingVM, for the upload model; null is allowed.
   */
  public abstract void setUploadVM(@Nullable UploadViewModel uploadVM);

  @Nullable
  public UploadViewModel getUploadVM() {
    return mUploadVM;
  }

  /**
   * Same contract as the other two setters; null is allowed.
   */
  public abstract void setUploadConstants(@Nullable UploadViewModelKt uploadConstants);

  @Nullable
  public UploadViewModelKt getUploadConstants() {
    return mUploadConstants;
  }

  /**
   * Delegates to the four-argument form, passing DataBindingUtil's default component. If
   * attachToRoot is false, root only supplies layout parameters and the new tree is not added to
   * it.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and wraps it; the explicit type argument fixes the
    // return type so that no cast is needed.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  /**
   * For a tree with no parent, for example one passed straight to setContentView.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives the new root view no parent and no layout
    // parameters from one.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_setting instead of creating new views.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding; the layout id tells it
    // which binding to build for the view.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
