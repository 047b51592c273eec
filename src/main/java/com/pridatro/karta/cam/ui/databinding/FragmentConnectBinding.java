/*
 * Gives typed access to the connect layout's views and to its two bound models. The models live in
 * protected fields that the concrete subclass's setter overrides assign. The getters return those
 * fields as they are, which is null before a setter runs. Every inflate and bind overload ends
 * with R.layout.fragment_connect, and the ones without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.ui.R;
import com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding;
import com.pridatro.karta.cam.ui.base.vm.ErrorBarViewModel;
import com.pridatro.karta.cam.ui.viewmodel.ConnectViewModel;

/**
 * Binding for R.layout.fragment_connect: connect, connect-new and unlink controls, the loading
 * views and the included error bar. Variables: "connectVM" and "errorVM".
 */
public abstract class FragmentConnectBinding extends ViewDataBinding {
  @NonNull
  public final Button connectBtn;

  @NonNull
  public final TextView connectDesc;

  /**
   * This is a binding of its own for the included error bar layout, not a view. Its root is the
   * bar's view.
   */
  @NonNull
  public final ErrorBarBinding connectErrorBar;

  @NonNull
  public final TextView connectNew;

  @NonNull
  public final TextView connectTitle;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View connectingLoading;

  @NonNull
  public final ImageView imageDevice;

  @NonNull
  public final TextView loadingTips;

  @NonNull
  public final TextView unlink;

  @Bindable
  protected ConnectViewModel mConnectVM;

  @Bindable
  protected ErrorBarViewModel mErrorVM;

  /**
   * The views arrive already looked up by the subclass, in this parameter order; _localFieldCount
   * is how many observables the subclass watches.
   */
  protected FragmentConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button connectBtn, TextView connectDesc, ErrorBarBinding connectErrorBar, TextView connectNew,
      TextView connectTitle, View connectingLoading, ImageView imageDevice, TextView loadingTips,
      TextView unlink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectBtn = connectBtn;
    this.connectDesc = connectDesc;
    this.connectErrorBar = connectErrorBar;
    this.connectNew = connectNew;
    this.connectTitle = connectTitle;
    this.connectingLoading = connectingLoading;
    this.imageDevice = imageDevice;
    this.loadingTips = loadingTips;
    this.unlink = unlink;
  }

  public abstract void setConnectVM(@Nullable ConnectViewModel connectVM);

  @Nullable
  public ConnectViewModel getConnectVM() {
    return mConnectVM;
  }

  public abstract void setErrorVM(@Nullable ErrorBarViewModel errorVM);

  @Nullable
  public ErrorBarViewModel getErrorVM() {
    return mErrorVM;
  }

  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root at once; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectBinding>inflateInternal(inflater, R.layout.fragment_connect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectBinding>inflateInternal(inflater, R.layout.fragment_connect, null, false, component);
  }

  public static FragmentConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the layout id, so the view must come from fragment_connect.
    return (FragmentConnectBinding)bind(component, view, R.layout.fragment_connect);
  }
}
