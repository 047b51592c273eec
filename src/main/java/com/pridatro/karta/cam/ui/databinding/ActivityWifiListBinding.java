/*
 * Exposes the RecyclerView of the activity_wifi_list layout and the wifiViewModel variable its
 * binding reads, and builds instances from that layout or from an inflated view. inflate and bind
 * pass the layout id to ViewDataBinding, which creates the concrete subclass.
 * ActivityWifiListBindingImpl extends this class and implements setWifiViewModel.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatro.karta.cam.ui.R;
import com.pridatro.karta.cam.ui.viewmodel.WifiListViewModel;

public abstract class ActivityWifiListBinding extends ViewDataBinding {
  /**
   * The list view that the binding fills through an adapter set from the view model's item list.
   */
  @NonNull
  public final RecyclerView wifiList;

  /**
   * Null until setWifiViewModel runs; getWifiViewModel returns this field as stored.
   */
  @Bindable
  protected WifiListViewModel mWifiViewModel;

  /**
   * ActivityWifiListBindingImpl passes 1 as the local field count, for the single observed item
   * list.
   */
  protected ActivityWifiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView wifiList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wifiList = wifiList;
  }

  public abstract void setWifiViewModel(@Nullable WifiListViewModel wifiViewModel);

  public WifiListViewModel getWifiViewModel() {
    return mWifiViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout params, as with LayoutInflater.
   */
  @NonNull
  public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWifiListBinding>inflateInternal(inflater, R.layout.activity_wifi_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ params are not applied at this point.
   */
  @NonNull
  public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWifiListBinding>inflateInternal(inflater, R.layout.activity_wifi_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_wifi_list, using the default component.
   */
  public static ActivityWifiListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWifiListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWifiListBinding)bind(component, view, R.layout.activity_wifi_list);
  }
}
