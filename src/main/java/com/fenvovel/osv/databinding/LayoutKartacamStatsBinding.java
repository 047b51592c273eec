/*
 * Declares the bindable state of the layout_kartacam_stats layout and the entry points that
 * inflate or bind it. It holds the included status binding and six @Bindable fields with getters,
 * plus abstract setters that a subclass implements to mark values dirty and forward them. The
 * static inflate and bind overloads resolve to ViewDataBinding with
 * R.layout.layout_kartacam_stats, using the default component when none is given. setViewModel
 * copies the view model's connection and GPS values into the setters.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvovel.osv.R;
import com.fenvovel.osv.kartacam.model.KartaCamStats;
import com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.KartaCamRecordingViewModel;

public abstract class LayoutKartacamStatsBinding extends ViewDataBinding {
  @NonNull
  public final KartacamStatusBinding layoutFragmentCameraControlsKartaCamStats;

  @Bindable
  protected KartaCamStats mKartaCamStats;

  @Bindable
  protected Boolean mIsGPSAvailable;

  @Bindable
  protected View.OnClickListener mClickListenerKartaCamInfo;

  @Bindable
  protected Boolean mIsKartaCamConnected;

  @Bindable
  protected View.OnClickListener mClickListenerKartaCamSettings;

  @Bindable
  protected Boolean mIsRecording;

  protected LayoutKartacamStatsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, KartacamStatusBinding layoutFragmentCameraControlsKartaCamStats) {
    // _localFieldCount reserves the observed-field slots that the subclass's onFieldChange
    // switches on.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFragmentCameraControlsKartaCamStats = layoutFragmentCameraControlsKartaCamStats;
  }

  public abstract void setKartaCamStats(@Nullable KartaCamStats kartaCamStats);

  @Nullable
  public KartaCamStats getKartaCamStats() {
    return mKartaCamStats;
  }

  public abstract void setIsGPSAvailable(@Nullable Boolean isGPSAvailable);

  @Nullable
  public Boolean getIsGPSAvailable() {
    return mIsGPSAvailable;
  }

  public abstract void setClickListenerKartaCamInfo(@Nullable View.OnClickListener clickListenerKartaCamInfo);

  @Nullable
  public View.OnClickListener getClickListenerKartaCamInfo() {
    return mClickListenerKartaCamInfo;
  }

  public abstract void setIsKartaCamConnected(@Nullable Boolean isKartaCamConnected);

  @Nullable
  public Boolean getIsKartaCamConnected() {
    return mIsKartaCamConnected;
  }

  public abstract void setClickListenerKartaCamSettings(@Nullable View.OnClickListener clickListenerKartaCamSettings);

  @Nullable
  public View.OnClickListener getClickListenerKartaCamSettings() {
    return mClickListenerKartaCamSettings;
  }

  public abstract void setIsRecording(@Nullable Boolean isRecording);

  @Nullable
  public Boolean getIsRecording() {
    return mIsRecording;
  }

  @NonNull
  public static LayoutKartacamStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutKartacamStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_kartacam_stats, attaching it to root only when attachToRoot
    // is true, and returns the binding created for it.
    return ViewDataBinding.<LayoutKartacamStatsBinding>inflateInternal(inflater, R.layout.layout_kartacam_stats, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutKartacamStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutKartacamStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached, and the caller
    // must add it to a parent.
    return ViewDataBinding.<LayoutKartacamStatsBinding>inflateInternal(inflater, R.layout.layout_kartacam_stats, null, false, component);
  }

  public static LayoutKartacamStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutKartacamStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of layout_kartacam_stats.
    return (LayoutKartacamStatsBinding)bind(component, view, R.layout.layout_kartacam_stats);
  }

  /**
   * The main screen hands its recording view model on: the strip shows its connection and GPS.
   */
  public void setViewModel(@Nullable KartaCamRecordingViewModel viewModel) {
    // A null view model leaves every value and every observer as it was.
    if (viewModel == null) {
      return;
    }
    // getValue returns null while a LiveData holds no value, and that null is passed straight to
    // the setter.
    setIsKartaCamConnected(viewModel.isKartaCamConnected().getValue());
    setIsGPSAvailable(viewModel.isGPSAvailable().getValue());
    // With a lifecycle owner, later changes of the connection and of GPS reach the strip too.
    if (getLifecycleOwner() != null) {
      // setLifecycleOwner has to be called before this method. Otherwise this branch is skipped
      // and only the current values are copied.
      viewModel.isKartaCamConnected().observe(getLifecycleOwner(), this::setIsKartaCamConnected);
      viewModel.isGPSAvailable().observe(getLifecycleOwner(), this::setIsGPSAvailable);
    }
  }
}
