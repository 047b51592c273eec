/*
 * Declares the binding for the wifi_add_network_item layout, exposing its icon and label views
 * along with the WifiAddManuallyViewModel variable. Static factories inflate that layout or bind
 * an existing view, and the overloads without a component use DataBindingUtil's default component
 * and delegate to the overloads that take one. A concrete subclass provides setVm, which stores
 * mVm and is expected to schedule a rebind; getVm returns the stored value.
 */
package com.pridatro.karta.cam.ui.databinding;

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

import com.pridatro.karta.cam.ui.R;
import com.pridatro.karta.cam.ui.viewmodel.WifiAddManuallyViewModel;

public abstract class WifiAddNetworkItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final TextView addManually;

  /**
   * Remains null until setVm is called, so code reading it has to allow for null.
   */
  @Bindable
  protected WifiAddManuallyViewModel mVm;

  /**
   * The subclass finds addIcon and addManually in the inflated hierarchy and passes them in,
   * together with the number of observable slots it tracks.
   */
  protected WifiAddNetworkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addIcon, TextView addManually) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIcon = addIcon;
    this.addManually = addManually;
  }

  public abstract void setVm(@Nullable WifiAddManuallyViewModel vm);

  @Nullable
  public WifiAddManuallyViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static WifiAddNetworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WifiAddNetworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses whether the inflated item is added to root or only takes layout
    // parameters from it.
    return ViewDataBinding.<WifiAddNetworkItemBinding>inflateInternal(inflater, R.layout.wifi_add_network_item, root, attachToRoot, component);
  }

  @NonNull
  public static WifiAddNetworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WifiAddNetworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to place the view in a container.
    return ViewDataBinding.<WifiAddNetworkItemBinding>inflateInternal(inflater, R.layout.wifi_add_network_item, null, false, component);
  }

  public static WifiAddNetworkItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WifiAddNetworkItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on wifi_add_network_item resolving to this binding class.
    return (WifiAddNetworkItemBinding)bind(component, view, R.layout.wifi_add_network_item);
  }
}
