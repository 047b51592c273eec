/*
 * Declares the binding type for the fragment_kartacam_scan_device layout: it exposes the layout's
 * bound views as final fields and holds the DevicesViewModel variable that subclasses apply. The
 * static inflate and bind methods build an instance for that layout, either from a LayoutInflater
 * or from a view that has already been inflated.
 */
package com.pridatro.karta.cam.qrscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Only the abstract setVm is left open, so each concrete subclass decides how a new view model
 * refreshes the views.
 */
public abstract class FragmentKartacamScanDeviceBinding extends ViewDataBinding {

    // variables
    @Nullable
    @Bindable
    protected com.pridatro.karta.cam.qrscan.scan.DevicesViewModel mVm;


    // views
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animSearching;
    @NonNull
    public final android.widget.Button btnEnterId;
    /**
     * The included error bar is exposed as its own binding, not as a plain view.
     */
    @NonNull
    public final com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding errorBar;
    @NonNull
    public final android.widget.TextView txtSelectDevice;

    /**
     * _localFieldCount tells the base class how many observables the subclass may register.
     */
    protected FragmentKartacamScanDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animSearching
        , android.widget.Button btnEnterId
        , com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding errorBar
        , android.widget.TextView txtSelectDevice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animSearching = animSearching;
        this.btnEnterId = btnEnterId;
        this.errorBar = errorBar;
        this.txtSelectDevice = txtSelectDevice;
    }
    //getters and abstract getters
    @Nullable
    public com.pridatro.karta.cam.qrscan.scan.DevicesViewModel getVm() {
        return mVm;
    }


    //setters and abstract setters
    public abstract void setVm(@Nullable com.pridatro.karta.cam.qrscan.scan.DevicesViewModel Vm);


    @NonNull
    public static FragmentKartacamScanDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below lets the caller supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentKartacamScanDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot follows the usual inflater rule: when it is true, the view is added to root
        // straight away.
        return (FragmentKartacamScanDeviceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.pridatro.karta.cam.qrscan.R.layout.fragment_kartacam_scan_device, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentKartacamScanDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentKartacamScanDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the view is left unattached.
        return (FragmentKartacamScanDeviceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.pridatro.karta.cam.qrscan.R.layout.fragment_kartacam_scan_device, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentKartacamScanDeviceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentKartacamScanDeviceBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view that was already inflated from fragment_kartacam_scan_device; the result is
        // cast to this type for that layout.
        return (FragmentKartacamScanDeviceBinding)bind(bindingComponent, view, com.pridatro.karta.cam.qrscan.R.layout.fragment_kartacam_scan_device);
    }
}
