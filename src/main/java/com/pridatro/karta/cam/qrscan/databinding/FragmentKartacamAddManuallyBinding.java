/*
 * Abstract binding for the manual-add fragment layout. It exposes that layout's views as final
 * fields and holds two bindable variables, a KartaAddManuallyViewModel and an ErrorBarViewModel,
 * whose setters a subclass implements. The static inflate and bind factories all target the
 * fragment_kartacam_add_manually layout. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.pridatro.karta.cam.qrscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.qrscan.R;
import com.pridatro.karta.cam.qrscan.manual.KartaAddManuallyViewModel;
import com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding;
import com.pridatro.karta.cam.ui.base.vm.ErrorBarViewModel;

public abstract class FragmentKartacamAddManuallyBinding extends ViewDataBinding {
  /**
   * This holds the included error bar's binding rather than a plain view.
   */
  @NonNull
  public final ErrorBarBinding errorBar;

  @NonNull
  public final EditText etCameraId;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final TextView tvCameraId;

  @NonNull
  public final TextView tvWaiting;

  @NonNull
  public final View vUnderscore;

  /**
   * Getters return these fields; the abstract setters are expected to store into them.
   */
  @Bindable
  protected KartaAddManuallyViewModel mVm;

  @Bindable
  protected ErrorBarViewModel mError;

  /**
   * The views arrive in the order the subclass mapped them. _localFieldCount tells the base class
   * how many observables the subclass may register.
   */
  protected FragmentKartacamAddManuallyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorBarBinding errorBar, EditText etCameraId, ImageView ivGo, TextView tvCameraId,
      TextView tvWaiting, View vUnderscore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorBar = errorBar;
    this.etCameraId = etCameraId;
    this.ivGo = ivGo;
    this.tvCameraId = tvCameraId;
    this.tvWaiting = tvWaiting;
    this.vUnderscore = vUnderscore;
  }

  public abstract void setVm(@Nullable KartaAddManuallyViewModel vm);

  @Nullable
  public KartaAddManuallyViewModel getVm() {
    return mVm;
  }

  public abstract void setError(@Nullable ErrorBarViewModel error);

  @Nullable
  public ErrorBarViewModel getError() {
    return mError;
  }

  @NonNull
  public static FragmentKartacamAddManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKartacamAddManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is true, the
    // inflated view is added to root.
    return ViewDataBinding.<FragmentKartacamAddManuallyBinding>inflateInternal(inflater, R.layout.fragment_kartacam_add_manually, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKartacamAddManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKartacamAddManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentKartacamAddManuallyBinding>inflateInternal(inflater, R.layout.fragment_kartacam_add_manually, null, false, component);
  }

  public static FragmentKartacamAddManuallyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKartacamAddManuallyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for the view under this layout id, and the result is cast
    // to this type.
    return (FragmentKartacamAddManuallyBinding)bind(component, view, R.layout.fragment_kartacam_add_manually);
  }
}
