/*
 * Connects the fragment_map_jarvis layout to Java code. The constructor stores two floating action
 * buttons and three nested layout bindings in final fields. Bindable fields hold a map view model,
 * single and group camera view models, and four click listeners. Getters read those fields
 * directly, but the setters are abstract, so a concrete subclass decides how each value reaches
 * the views. Static inflate and bind methods create an instance or attach one to an existing view,
 * using the default binding component when none is given.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenvovel.osv.R;
import com.fenvovel.osv.map.viewmodel.MapViewModel;
import com.fenvovel.osv.map.viewmodel.kartaCam.GroupKartaCamViewModel;
import com.fenvovel.osv.map.viewmodel.kartaCam.SingleKartaCamViewModel;

public abstract class FragmentMapJarvisBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton buttonConnectKartacam;

  @NonNull
  public final FloatingActionButton buttonFragmentMapJarvisPoi;

  /**
   * Nested binding for an included layout, so its own views are reached through this field rather
   * than through this class.
   */
  @NonNull
  public final PartialMapFragmentCommonBinding layoutFragmentMapCommon;

  @NonNull
  public final LayoutKartacamStatsBinding layoutKartacam;

  @NonNull
  public final LayoutKartacam360StatsBinding layoutKartacamThreesixty;

  /**
   * Bindable fields are protected so that subclass setters can assign them, and each getter
   * returns null until its setter has run.
   */
  @Bindable
  protected MapViewModel mViewModelMap;

  @Bindable
  protected OnClickListener mClickListenerCenter;

  @Bindable
  protected OnClickListener mClickListenerKartaPoi;

  @Bindable
  protected OnClickListener mClickListenerScanQr;

  @Bindable
  protected OnClickListener mClickListenerKartaCamSettings;

  @Bindable
  protected SingleKartaCamViewModel mSingleKartaCamViewModel;

  @Bindable
  protected GroupKartaCamViewModel mGroupKartaCamViewModel;

  protected FragmentMapJarvisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton buttonConnectKartacam, FloatingActionButton buttonFragmentMapJarvisPoi,
      PartialMapFragmentCommonBinding layoutFragmentMapCommon, LayoutKartacamStatsBinding layoutKartacam,
      LayoutKartacam360StatsBinding layoutKartacamThreesixty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConnectKartacam = buttonConnectKartacam;
    this.buttonFragmentMapJarvisPoi = buttonFragmentMapJarvisPoi;
    this.layoutFragmentMapCommon = layoutFragmentMapCommon;
    this.layoutKartacam = layoutKartacam;
    this.layoutKartacamThreesixty = layoutKartacamThreesixty;
  }

  public MapViewModel getViewModelMap() {
    return mViewModelMap;
  }

  /**
   * Null is accepted here and by every other setter, which lets a caller clear a binding.
   */
  public abstract void setViewModelMap(@Nullable MapViewModel viewModelMap);

  public OnClickListener getClickListenerCenter() {
    return mClickListenerCenter;
  }

  public abstract void setClickListenerCenter(@Nullable OnClickListener clickListenerCenter);

  public OnClickListener getClickListenerKartaPoi() {
    return mClickListenerKartaPoi;
  }

  public abstract void setClickListenerKartaPoi(@Nullable OnClickListener clickListenerKartaPoi);

  public OnClickListener getClickListenerScanQr() {
    return mClickListenerScanQr;
  }

  public abstract void setClickListenerScanQr(@Nullable OnClickListener clickListenerScanQr);

  public OnClickListener getClickListenerKartaCamSettings() {
    return mClickListenerKartaCamSettings;
  }

  public abstract void setClickListenerKartaCamSettings(
      @Nullable OnClickListener clickListenerKartaCamSettings);

  public SingleKartaCamViewModel getSingleKartaCamViewModel() {
    return mSingleKartaCamViewModel;
  }

  public abstract void setSingleKartaCamViewModel(
      @Nullable SingleKartaCamViewModel singleKartaCamViewModel);

  public GroupKartaCamViewModel getGroupKartaCamViewModel() {
    return mGroupKartaCamViewModel;
  }

  public abstract void setGroupKartaCamViewModel(
      @Nullable GroupKartaCamViewModel groupKartaCamViewModel);

  /**
   * When root is given, the layout takes its layout parameters from root, and attachToRoot decides
   * whether the new view is added to root right away.
   */
  @NonNull
  public static FragmentMapJarvisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapJarvisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this method can only build the fragment_map_jarvis layout. A null
    // component is allowed by the signature.
    return ViewDataBinding.<FragmentMapJarvisBinding>inflateInternal(inflater, R.layout.fragment_map_jarvis, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the inflated view is left unattached and gets no layout parameters
   * from a container.
   */
  @NonNull
  public static FragmentMapJarvisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapJarvisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMapJarvisBinding>inflateInternal(inflater, R.layout.fragment_map_jarvis, null, false, component);
  }

  /**
   * The view passed in should be the root of an already inflated fragment_map_jarvis layout.
   */
  public static FragmentMapJarvisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapJarvisBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the result is cast to this type.
    return (FragmentMapJarvisBinding)bind(component, view, R.layout.fragment_map_jarvis);
  }
}
