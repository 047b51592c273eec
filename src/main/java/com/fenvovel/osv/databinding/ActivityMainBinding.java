/*
 * Binds the views of R.layout.activity_main to typed fields and holds the recording view model for
 * its binding expressions. Each field is set once in the constructor from views the binding
 * machinery has found, and stays non-null. inflate builds the layout and its binding together,
 * while bind attaches a binding to a view already inflated. setViewModel is left to the concrete
 * subclass, and getViewModel reads what it stored.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.fenvovel.osv.R;
import com.fenvovel.osv.ui.custom.AppToolbar;
import com.fenvovel.osv.ui.custom.CustomDrawerLayout;
import com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.KartaCamRecordingViewModel;

/**
 * Data-binding base for R.layout.activity_main: the drawer, the toolbar, the content frames and the
 * included dashcam stats strip, bound to the recording view model.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final CustomDrawerLayout activityMainRoot;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final FrameLayout contentFrameCamera;

  @NonNull
  public final FrameLayout contentFrameControls;

  @NonNull
  public final FrameLayout contentFrameLarge;

  @NonNull
  public final FrameLayout contentFrameMap;

  @NonNull
  public final ImageView issueReportSendButton;

  /**
   * The included stats strip comes as its own binding, so its views are reached through this
   * field.
   */
  @NonNull
  public final LayoutKartacamStatsBinding layoutKartacam;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View recordingFeedbackLayout;

  @NonNull
  public final TextView signatureActionBarText;

  @NonNull
  public final View viewCameraPreviewBackground;

  /**
   * Null until setViewModel is called; kept protected so the subclass can store it.
   */
  @Bindable
  protected KartaCamRecordingViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable values its expressions track.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomDrawerLayout activityMainRoot,
      AppBarLayout appBar,
      AppToolbar appToolbar,
      FrameLayout contentFrameCamera,
      FrameLayout contentFrameControls,
      FrameLayout contentFrameLarge,
      FrameLayout contentFrameMap,
      ImageView issueReportSendButton,
      LayoutKartacamStatsBinding layoutKartacam,
      FrameLayout main,
      NavigationView navigationView,
      ProgressBar progressbar,
      View recordingFeedbackLayout,
      TextView signatureActionBarText,
      View viewCameraPreviewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainRoot = activityMainRoot;
    this.appBar = appBar;
    this.appToolbar = appToolbar;
    this.contentFrameCamera = contentFrameCamera;
    this.contentFrameControls = contentFrameControls;
    this.contentFrameLarge = contentFrameLarge;
    this.contentFrameMap = contentFrameMap;
    this.issueReportSendButton = issueReportSendButton;
    this.layoutKartacam = layoutKartacam;
    this.main = main;
    this.navigationView = navigationView;
    this.progressbar = progressbar;
    this.recordingFeedbackLayout = recordingFeedbackLayout;
    this.signatureActionBarText = signatureActionBarText;
    this.viewCameraPreviewBackground = viewCameraPreviewBackground;
  }

  /**
   * A null view model is allowed, as the annotation shows.
   */
  public abstract void setViewModel(@Nullable KartaCamRecordingViewModel viewModel);

  /**
   * Returns the view model last stored, or null when none was set.
   */
  @Nullable
  public KartaCamRecordingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false attach flag mean the root gets no layout params from a parent and
    // must be added by the caller.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the same default binding component as inflate.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    // The view must come from R.layout.activity_main or the cast fails.
    return (ActivityMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
  }
}
