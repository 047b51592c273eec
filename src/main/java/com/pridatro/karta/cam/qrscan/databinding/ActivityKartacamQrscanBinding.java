/*
 * Declares the typed binding for the QR-scan activity layout, exposing its loading animation, the
 * two status texts, the add-manually button, the back image, the title and the decorated barcode
 * scanner view, and holding a nullable KartaQrScanViewModel for subclasses to bind. The inflate
 * overloads all route to ViewDataBinding.inflateInternal with the activity_kartacam_qrscan layout,
 * and the bind overloads wrap an already inflated view of that same layout, so the concrete
 * subclass does the view setup and wiring in both paths.
 */
package com.pridatro.karta.cam.qrscan.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.pridatro.karta.cam.qrscan.KartaQrScanViewModel;
import com.pridatro.karta.cam.qrscan.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class ActivityKartacamQrscanBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animLoading;

  @NonNull
  public final TextView bottomStatusView;

  @NonNull
  public final Button btnAddManually;

  @NonNull
  public final ImageView qrscanBtnBack;

  @NonNull
  public final TextView qrscanTitle;

  @NonNull
  public final DecoratedBarcodeView qrscanZxingBarcodeScanner;

  @NonNull
  public final TextView topStatusView;

  /**
   * Stays null until setVm is called, and getVm returns it unchanged.
   */
  @Bindable
  protected KartaQrScanViewModel mVm;

  protected ActivityKartacamQrscanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animLoading, TextView bottomStatusView,
      Button btnAddManually, ImageView qrscanBtnBack, TextView qrscanTitle,
      DecoratedBarcodeView qrscanZxingBarcodeScanner, TextView topStatusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animLoading = animLoading;
    this.bottomStatusView = bottomStatusView;
    this.btnAddManually = btnAddManually;
    this.qrscanBtnBack = qrscanBtnBack;
    this.qrscanTitle = qrscanTitle;
    this.qrscanZxingBarcodeScanner = qrscanZxingBarcodeScanner;
    this.topStatusView = topStatusView;
  }

  /**
   * Subclasses store the model and schedule a rebind, so the views do not change during this call.
   */
  public abstract void setVm(@Nullable KartaQrScanViewModel vm);

  @Nullable
  public KartaQrScanViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityKartacamQrscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; without attachToRoot the root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKartacamQrscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityKartacamQrscanBinding>inflateInternal(inflater, R.layout.activity_kartacam_qrscan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKartacamQrscanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the caller must add the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKartacamQrscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityKartacamQrscanBinding>inflateInternal(inflater, R.layout.activity_kartacam_qrscan, null, false, component);
  }

  public static ActivityKartacamQrscanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKartacamQrscanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_kartacam_qrscan, so a view from another
    // layout does not give this binding type.
    return (ActivityKartacamQrscanBinding)bind(component, view, R.layout.activity_kartacam_qrscan);
  }
}
