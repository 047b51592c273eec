/*
 * Base type for the shared map layout binding. It holds the centering button and the MapView, plus
 * two bindable variables: whether location is enabled and the click listener for the centering
 * button. Setters are abstract so the concrete binding can mark itself dirty and schedule a
 * rebind; getters only return the stored fields. Instances come from the static inflate and bind
 * methods, which pass the partial_map_fragment_common layout id to the data-binding runtime, using
 * the default component when none is given.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pridatro.mapsdk.maps.MapView;
import com.fenvovel.osv.R;

public abstract class PartialMapFragmentCommonBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton buttonFragmentMapCenter;

  @NonNull
  public final MapView mapPartialMapFragment;

  /**
   * Nullable Boolean; the concrete binding unboxes null as false, which hides the centering
   * button.
   */
  @Bindable
  protected Boolean mLocationEnableCommon;

  /**
   * May be null; the concrete binding then sets a null listener on the centering button at the
   * next rebind.
   */
  @Bindable
  protected View.OnClickListener mClickListenerCenterCommon;

  protected PartialMapFragmentCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton buttonFragmentMapCenter, MapView mapPartialMapFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFragmentMapCenter = buttonFragmentMapCenter;
    this.mapPartialMapFragment = mapPartialMapFragment;
  }

  /**
   * The concrete binding records the value and requests a rebind here, leaving the views untouched
   * until executeBindings.
   */
  public abstract void setLocationEnableCommon(@Nullable Boolean locationEnableCommon);

  @Nullable
  public Boolean getLocationEnableCommon() {
    return mLocationEnableCommon;
  }

  public abstract void setClickListenerCenterCommon(@Nullable View.OnClickListener clickListenerCenterCommon);

  @Nullable
  public View.OnClickListener getClickListenerCenterCommon() {
    return mClickListenerCenterCommon;
  }

  @NonNull
  public static PartialMapFragmentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialMapFragmentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartialMapFragmentCommonBinding>inflateInternal(inflater, R.layout.partial_map_fragment_common, root, attachToRoot, component);
  }

  @NonNull
  public static PartialMapFragmentCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialMapFragmentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<PartialMapFragmentCommonBinding>inflateInternal(inflater, R.layout.partial_map_fragment_common, null, false, component);
  }

  @NonNull
  public static PartialMapFragmentCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialMapFragmentCommonBinding bind(@NonNull View view, @Nullable Object component) {
    return (PartialMapFragmentCommonBinding)bind(component, view, R.layout.partial_map_fragment_common);
  }
}
