/*
 * Declares the typed binding for the add-manually activity layout: it exposes the layout's frame
 * container and title bar, and holds a nullable status-bar model that subclasses apply to the
 * views. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * activity_kartacam_add_manually layout, and the bind overloads wrap an already inflated view with
 * the same layout, so the concrete subclass does the per-view setup in both cases.
 */
package com.pridatro.karta.cam.qrscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.qrscan.R;
import com.pridatro.karta.cam.qrscan.manual.StatusBarViewModel;

public abstract class ActivityKartacamAddManuallyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerAddManually;

  @NonNull
  public final LinearLayout llTitleBar;

  /**
   * Read by the subclass when it binds; it stays null until setStatusBar is called.
   */
  @Bindable
  protected StatusBarViewModel mStatusBar;

  protected ActivityKartacamAddManuallyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerAddManually, LinearLayout llTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAddManually = containerAddManually;
    this.llTitleBar = llTitleBar;
  }

  /**
   * Subclasses store the model, mark it dirty and schedule a rebind, so the views do not change
   * during this call.
   */
  public abstract void setStatusBar(@Nullable StatusBarViewModel statusBar);

  @Nullable
  public StatusBarViewModel getStatusBar() {
    return mStatusBar;
  }

  @NonNull
  public static ActivityKartacamAddManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; root is only a parent for layout parameters
    // unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKartacamAddManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityKartacamAddManuallyBinding>inflateInternal(inflater, R.layout.activity_kartacam_add_manually, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKartacamAddManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKartacamAddManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityKartacamAddManuallyBinding>inflateInternal(inflater, R.layout.activity_kartacam_add_manually, null, false, component);
  }

  public static ActivityKartacamAddManuallyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKartacamAddManuallyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_kartacam_add_manually; the cast assumes the binding found
    // for that layout is this type.
    return (ActivityKartacamAddManuallyBinding)bind(component, view, R.layout.activity_kartacam_add_manually);
  }
}
