/*
 * Declares the binding for layout_kartacam_stats_expanded. It holds the distance, images and data
 * text views with their labels, a delimiter view, a Group named dataGroup and the included status
 * binding, all assigned once in the constructor. Six @Bindable values have getters here and
 * abstract setters for a subclass to implement. The static inflate and bind overloads resolve to
 * ViewDataBinding with R.layout.layout_kartacam_stats_expanded, using the default component when
 * none is passed.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvovel.osv.R;
import com.fenvovel.osv.kartacam.model.KartaCamStats;

public abstract class LayoutKartacamStatsExpandedBinding extends ViewDataBinding {
  @NonNull
  public final TextView data;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references.
   */
  @NonNull
  public final Group dataGroup;

  @NonNull
  public final TextView dataLabel;

  @NonNull
  public final View delimiter;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final TextView images;

  @NonNull
  public final TextView imagesLabel;

  /**
   * Binding of the included status layout. Its views are reached through this binding, not through
   * fields of this class.
   */
  @NonNull
  public final KartacamStatusBinding kartacamStats;

  /**
   * The getters read these protected backing values, and they change through the subclass setters.
   */
  @Bindable
  protected Boolean mIsGPSAvailable;

  @Bindable
  protected Boolean mIsRecording;

  @Bindable
  protected View.OnClickListener mClickListenerKartaCamInfo;

  @Bindable
  protected View.OnClickListener mClickListenerKartaCamSettings;

  @Bindable
  protected Boolean mIsKartaCamConnected;

  @Bindable
  protected KartaCamStats mKartaCamStats;

  protected LayoutKartacamStatsExpandedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView data, Group dataGroup, TextView dataLabel, View delimiter,
      TextView distance, TextView distanceLabel, TextView images, TextView imagesLabel,
      KartacamStatusBinding kartacamStats) {
    // Every view field is final and non-null, so the subclass passes views taken from the mapped
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.data = data;
    this.dataGroup = dataGroup;
    this.dataLabel = dataLabel;
    this.delimiter = delimiter;
    this.distance = distance;
    this.distanceLabel = distanceLabel;
    this.images = images;
    this.imagesLabel = imagesLabel;
    this.kartacamStats = kartacamStats;
  }

  /**
   * Left abstract so that the implementation can mark the value dirty and schedule a rebind when
   * it is set.
   */
  public abstract void setIsGPSAvailable(@Nullable Boolean isGPSAvailable);

  @Nullable
  public Boolean getIsGPSAvailable() {
    return mIsGPSAvailable;
  }

  public abstract void setIsRecording(@Nullable Boolean isRecording);

  @Nullable
  public Boolean getIsRecording() {
    return mIsRecording;
  }

  public abstract void setClickListenerKartaCamInfo(@Nullable View.OnClickListener clickListenerKartaCamInfo);

  @Nullable
  public View.OnClickListener getClickListenerKartaCamInfo() {
    return mClickListenerKartaCamInfo;
  }

  public abstract void setClickListenerKartaCamSettings(@Nullable View.OnClickListener clickListenerKartaCamSettings);

  @Nullable
  public View.OnClickListener getClickListenerKartaCamSettings() {
    return mClickListenerKartaCamSettings;
  }

  public abstract void setIsKartaCamConnected(@Nullable Boolean isKartaCamConnected);

  @Nullable
  public Boolean getIsKartaCamConnected() {
    return mIsKartaCamConnected;
  }

  public abstract void setKartaCamStats(@Nullable KartaCamStats kartaCamStats);

  @Nullable
  public KartaCamStats getKartaCamStats() {
    return mKartaCamStats;
  }

  @NonNull
  public static LayoutKartacamStatsExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutKartacamStatsExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the expanded layout, attaching it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutKartacamStatsExpandedBinding>inflateInternal(inflater, R.layout.layout_kartacam_stats_expanded, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutKartacamStatsExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutKartacamStatsExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached here, so the caller adds the returned root view to a parent.
    return ViewDataBinding.<LayoutKartacamStatsExpandedBinding>inflateInternal(inflater, R.layout.layout_kartacam_stats_expanded, null, false, component);
  }

  public static LayoutKartacamStatsExpandedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutKartacamStatsExpandedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view is the root of layout_kartacam_stats_expanded.
    return (LayoutKartacamStatsExpandedBinding)bind(component, view, R.layout.layout_kartacam_stats_expanded);
  }
}
