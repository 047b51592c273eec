/*
 * Declares the data-binding surface for the single-camera kartacam_status layout. The view fields
 * cover battery text and icon, connection-status text, info button, no-GPS text, signal icon and
 * text, and a tappable area. Six bindable variables hold the connection, stats, GPS and recording
 * state plus two click listeners. Its setters are abstract for a subclass to implement, and its
 * getters return the stored fields. inflate and bind build or wrap the view tree through
 * ViewDataBinding, using the default DataBindingComponent unless one is given.
 */
package com.fenvovel.osv.databinding;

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

import com.fenvovel.osv.R;
import com.fenvovel.osv.kartacam.model.KartaCamStats;

public abstract class KartacamStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView kartacamBatteryPercentageTextView;

  @NonNull
  public final ImageView kartacamBatteryView;

  @NonNull
  public final TextView kartacamConnectionStatus;

  @NonNull
  public final ImageView kartacamInfoButton;

  @NonNull
  public final TextView kartacamNoGpsTextView;

  @NonNull
  public final ImageView kartacamSignalStrengthView;

  @NonNull
  public final TextView kartacamSignalTextView;

  @NonNull
  public final View tappableView;

  @NonNull
  public final View view;

  /**
   * Boxed Boolean, so it reads as null until the first set.
   */
  @Bindable
  protected Boolean mIsKartaCamConnected;

  /**
   * A single stats object, unlike the per-position map in the 360 binding; null until set.
   */
  @Bindable
  protected KartaCamStats mKartaCamStats;

  /**
   * Nullable in the same way as the other flags, so null means it has not been set rather than
   * false.
   */
  @Bindable
  protected Boolean mIsGPSAvailable;

  @Bindable
  protected Boolean mIsRecording;

  /**
   * The info and settings listeners are separate variables, so either one can be replaced without
   * touching the other.
   */
  @Bindable
  protected View.OnClickListener mClickListenerKartaCamInfo;

  @Bindable
  protected View.OnClickListener mClickListenerKartaCamSettings;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The nine views
   * arrive already found from the inflated tree.
   */
  protected KartacamStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView kartacamBatteryPercentageTextView, ImageView kartacamBatteryView,
      TextView kartacamConnectionStatus, ImageView kartacamInfoButton,
      TextView kartacamNoGpsTextView, ImageView kartacamSignalStrengthView,
      TextView kartacamSignalTextView, View tappableView, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kartacamBatteryPercentageTextView = kartacamBatteryPercentageTextView;
    this.kartacamBatteryView = kartacamBatteryView;
    this.kartacamConnectionStatus = kartacamConnectionStatus;
    this.kartacamInfoButton = kartacamInfoButton;
    this.kartacamNoGpsTextView = kartacamNoGpsTextView;
    this.kartacamSignalStrengthView = kartacamSignalStrengthView;
    this.kartacamSignalTextView = kartacamSignalTextView;
    this.tappableView = tappableView;
    this.view = view;
  }

  /**
   * Setters are abstract, so how and when the views react is decided by the implementing subclass.
   */
  public abstract void setIsKartaCamConnected(@Nullable Boolean IsKartaCamConnected);

  @Nullable
  public Boolean getIsKartaCamConnected() {
    return mIsKartaCamConnected;
  }

  public abstract void setKartaCamStats(@Nullable KartaCamStats KartaCamStats);

  @Nullable
  public KartaCamStats getKartaCamStats() {
    return mKartaCamStats;
  }

  public abstract void setIsGPSAvailable(@Nullable Boolean IsGPSAvailable);

  @Nullable
  public Boolean getIsGPSAvailable() {
    return mIsGPSAvailable;
  }

  public abstract void setIsRecording(@Nullable Boolean IsRecording);

  @Nullable
  public Boolean getIsRecording() {
    return mIsRecording;
  }

  public abstract void setClickListenerKartaCamInfo(@Nullable View.OnClickListener ClickListenerKartaCamInfo);

  @Nullable
  public View.OnClickListener getClickListenerKartaCamInfo() {
    return mClickListenerKartaCamInfo;
  }

  public abstract void setClickListenerKartaCamSettings(
      @Nullable View.OnClickListener ClickListenerKartaCamSettings);

  @Nullable
  public View.OnClickListener getClickListenerKartaCamSettings() {
    return mClickListenerKartaCamSettings;
  }

  @NonNull
  public static KartacamStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently has registered, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KartacamStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates kartacam_status under the given root, honours attachToRoot, and
    // returns the generated binding.
    return ViewDataBinding.<KartacamStatusBinding>inflateInternal(inflater, R.layout.kartacam_status, root, attachToRoot, component);
  }

  @NonNull
  public static KartacamStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KartacamStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root to a view tree.
    return ViewDataBinding.<KartacamStatusBinding>inflateInternal(inflater, R.layout.kartacam_status, null, false, component);
  }

  public static KartacamStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KartacamStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree inflated from kartacam_status, because the layout id
    // picks the binding class that gets created.
    return (KartacamStatusBinding)bind(component, view, R.layout.kartacam_status);
  }
}
