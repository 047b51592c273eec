/*
 * Binds the QR scan screen's views to a KartaQrScanViewModel and routes clicks and scan results
 * back to it. Setting the view model, or a change in its isConnecting or torchEnabled
 * ObservableBoolean, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * recomputes and applies only the view properties those bits cover: visibilities, paddings,
 * scanner framing and the torch icon. An included error bar binding is kept in step with this one:
 * it is invalidated with it, gets the same lifecycle owner, receives the view model's error
 * output, and is executed after this binding's own views. The listeners are built once in the
 * constructor and forward by numeric source id to the view model, doing nothing while it is null.
 */
package com.pridatro.karta.cam.qrscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridatro.karta.cam.qrscan.BR;

public class ActivityKartacamQrscanBindingImpl extends ActivityKartacamQrscanBinding implements com.pridatro.karta.cam.qrscan.generated.callback.OnClickListener.Listener, com.pridatro.karta.cam.qrscan.generated.callback.QrscanResultListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Binding slots total 13; slot 5, the ConstraintLayout, hosts the error_bar layout, and
        // that layout's binding is stored in slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(5, 
            new String[] {"error_bar"},
            new int[] {11},
            new int[] {com.pridatro.karta.cam.ui.base.R.layout.error_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The title has an id but no bound expressions, so it gets slot 12 only so the parent
        // class can expose it.
        sViewsWithIds.put(com.pridatro.karta.cam.qrscan.R.id.qrscan_title, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    /**
     * Child binding for the included error bar; this class forwards invalidation, pending checks,
     * lifecycle owner and execution to it.
     */
    @NonNull
    private final com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding mboundView51;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Each callback carries a source id: 1 is the scan result, 2 back, 3 flashlight and 4 add
     * manually. _internalCallbackOnSuccess or the switch in _internalCallbackOnClick dispatches on
     * that id.
     */
    @Nullable
    private final com.pridatro.karta.cam.qrscan.QrscanResultListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view tree and fills the 13 slots with the views and the included
     * binding. The private constructor then splits those slots between the parent's named fields
     * and the local mboundView fields.
     */
    public ActivityKartacamQrscanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityKartacamQrscanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can register: local id 0 for
        // isConnecting and 1 for torchEnabled, the same ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each view's tag removes the marker used to locate it while mapping.
        this.animLoading.setTag(null);
        this.bottomStatusView.setTag(null);
        this.btnAddManually.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding) bindings[11];
        // Registers the error bar as a child binding of this one.
        setContainedBinding(this.mboundView51);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.qrscanBtnBack.setTag(null);
        this.qrscanZxingBarcodeScanner.setTag(null);
        this.topStatusView.setTag(null);
        // Stores this binding on the root so a later bind of the same view finds it.
        setRootTag(root);
        // listeners
        mCallback8 = new com.pridatro.karta.cam.qrscan.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.pridatro.karta.cam.qrscan.generated.callback.QrscanResultListener(this, 1);
        mCallback9 = new com.pridatro.karta.cam.qrscan.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.pridatro.karta.cam.qrscan.generated.callback.OnClickListener(this, 2);
        // Runs last, after the listeners exist, so the first bind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, setting only bit 0x8, the one-time listener setup.
                // Every mask tested in executeBindings (0xc, 0xd, 0xe, 0x8) includes 0x8, so the
                // next pass recomputes and applies everything.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so it also fully rebinds on the next pass.
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any own dirty bit is set or if the error bar child still has
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable belongs to this layout; any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.pridatro.karta.cam.qrscan.KartaQrScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pridatro.karta.cam.qrscan.KartaQrScanViewModel Vm) {
        // mVm is stored before bit 0x4 is set so the rebind reads the new model. Bit 0x4 falls in
        // masks 0xc, 0xd and 0xe, so framing, isConnecting and torch values are all re-read.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included error bar gets the same lifecycle owner as this binding.
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateRegistration in executeBindings; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsConnecting((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmTorchEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsConnecting(androidx.databinding.ObservableBoolean VmIsConnecting, int fieldId) {
        // Only a BR._all notification marks bit 0x1. Returning true tells the base class that the
        // change affects bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTorchEnabled(androidx.databinding.ObservableBoolean VmTorchEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int VmIsConnectingViewVisibilityVisibleViewVisibilityGone = 0;
        int VmIsConnectingViewVisibilityGoneViewVisibilityVisible = 0;
        int VmTorchEnabledIcKartaLightOnIcKartaLightOff = 0;
        int VmFramingOffset = 0;
        com.pridatro.karta.cam.qrscan.KartaQrScanViewModel Vm = mVm;
        com.journeyapps.barcodescanner.Size VmFramingRect = null;
        androidx.databinding.ObservableBoolean VmIsConnecting = null;
        boolean VmIsConnecting1 = false;
        androidx.databinding.ObservableBoolean VmTorchEnabled = null;
        boolean VmTorchEnabled1 = false;
        com.pridatro.karta.cam.ui.base.vm.ErrorOutput VmErrorOutput = null;
        int VmFramingRectHeight = 0;
        int VmDp2px27 = 0;
        int VmDp2px150 = 0;
        int VmFramingRectHeightVmFramingOffsetVmDp2px27 = 0;
        int VmFramingRectHeightVmFramingOffsetVmDp2px150 = 0;

        // 0xf covers bits 0 to 3, which are all the inputs; if none is set, no value is re-read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is vm (0x4) or full invalidation (0x8); the framing values depend only on the
            // view model itself, not on its observables.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (Vm != null) {
                        // read Vm.framingOffset
                        VmFramingOffset = Vm.framingOffset();
                        // read Vm.errorOutput
                        VmErrorOutput = Vm.getErrorOutput();
                        // read Vm.dp2px(27)
                        VmDp2px27 = Vm.dp2px(27);
                        // read Vm.framingRect()
                        VmFramingRect = Vm.framingRect();
                        // read Vm.dp2px(150)
                        VmDp2px150 = Vm.dp2px(150);
                    }


                    // read Vm.framingRect().height
                    if (VmFramingRect != null) {
                        // A null framingRect leaves height at 0. Example: with height 600, offset
                        // 40, and dp2px results of 81 and 450, bottomStatusView gets top padding
                        // 600+40+81 = 721 and topStatusView gets bottom padding 600-40+450 = 1010.
                        VmFramingRectHeight = VmFramingRect.height;
                    }


                    // read Vm.framingRect().height + Vm.framingOffset + Vm.dp2px(27)
                    VmFramingRectHeightVmFramingOffsetVmDp2px27 = (VmFramingRectHeight) + (VmFramingOffset) + (VmDp2px27);
                    // read Vm.framingRect().height - Vm.framingOffset + Vm.dp2px(150)
                    VmFramingRectHeightVmFramingOffsetVmDp2px150 = (VmFramingRectHeight) - (VmFramingOffset) + (VmDp2px150);
            }
            // 0xd is an isConnecting change (0x1), a new vm (0x4) or full invalidation (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                        if (Vm != null) {
                            // read Vm.isConnecting
                            VmIsConnecting = Vm.isConnecting();
                        }
                        // Re-points local field 0 to the current observable, so a new view model's
                        // isConnecting is watched in place of the old one.
                        updateRegistration(0, VmIsConnecting);


                        // A missing observable leaves the flag false, which is treated as not
                        // connecting.
                        if (VmIsConnecting != null) {
                            // read Vm.isConnecting.get()
                            VmIsConnecting1 = VmIsConnecting.get();
                        }
                    if ((dirtyFlags & 0xdL) != 0) {
                        if (VmIsConnecting1) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read Vm.isConnecting.get() ? View.VISIBLE : View.GONE
                        VmIsConnectingViewVisibilityVisibleViewVisibilityGone = ((VmIsConnecting1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read Vm.isConnecting.get() ? View.GONE : View.VISIBLE
                        VmIsConnectingViewVisibilityGoneViewVisibilityVisible = ((VmIsConnecting1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xe is a torchEnabled change (0x2), a new vm (0x4) or full invalidation (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                        if (Vm != null) {
                            // read Vm.torchEnabled
                            VmTorchEnabled = Vm.getTorchEnabled();
                        }
                        // Re-points local field 1 to the current torchEnabled observable.
                        updateRegistration(1, VmTorchEnabled);


                        if (VmTorchEnabled != null) {
                            // read Vm.torchEnabled.get()
                            VmTorchEnabled1 = VmTorchEnabled.get();
                        }
                    // Exactly one of 0x80 or 0x40 gets set, so the icon below is always computed
                    // whenever this section ran.
                    if ((dirtyFlags & 0xeL) != 0) {
                        if (VmTorchEnabled1) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
            }
        }
        // Both branches pick ic_karta_light_on when the torch is enabled and ic_karta_light_off
        // otherwise. The id stays 0 only when neither bit is set, and then the src apply under
        // mask 0xe does not run either.
        if ((dirtyFlags & 0x80L) != 0) {

                // read Vm.torchEnabled.get() ? @drawable/ic_karta_light_on : @drawable/ic_karta_light_off
                VmTorchEnabledIcKartaLightOnIcKartaLightOff = ((VmTorchEnabled1) ? (com.pridatro.karta.cam.qrscan.R.drawable.ic_karta_light_on) : (com.pridatro.karta.cam.qrscan.R.drawable.ic_karta_light_off));
        }
        else if ((dirtyFlags & 0x40L) != 0) {

                // read Vm.torchEnabled.get() ? @drawable/ic_karta_light_on : @drawable/ic_karta_light_off
                VmTorchEnabledIcKartaLightOnIcKartaLightOff = ((VmTorchEnabled1) ? (com.pridatro.karta.cam.qrscan.R.drawable.ic_karta_light_on) : (com.pridatro.karta.cam.qrscan.R.drawable.ic_karta_light_off));
        }
        // While connecting, the loading animation, view 10 and view 4 are shown. The status views,
        // the add-manually button and the scanner's status and viewfinder are hidden. When not
        // connecting, each of these is reversed.
        if ((dirtyFlags & 0xdL) != 0) {

            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.visibility(this.animLoading, VmIsConnectingViewVisibilityVisibleViewVisibilityGone);
            this.bottomStatusView.setVisibility(VmIsConnectingViewVisibilityGoneViewVisibilityVisible);
            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.visibility(this.btnAddManually, VmIsConnectingViewVisibilityGoneViewVisibilityVisible);
            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.visibility(this.mboundView10, VmIsConnectingViewVisibilityVisibleViewVisibilityGone);
            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.visibility(this.mboundView4, VmIsConnectingViewVisibilityVisibleViewVisibilityGone);
            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.statusVisibility(this.qrscanZxingBarcodeScanner, VmIsConnectingViewVisibilityGoneViewVisibilityVisible);
            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.viewFinderVisibility(this.qrscanZxingBarcodeScanner, VmIsConnectingViewVisibilityGoneViewVisibilityVisible);
            this.topStatusView.setVisibility(VmIsConnectingViewVisibilityGoneViewVisibilityVisible);
        }
        // Framing changes only with the view model, so paddings, the error bar's input and the
        // scanner frame are applied together.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.bottomStatusView, VmFramingRectHeightVmFramingOffsetVmDp2px27);
            // A null view model passes null error output to the error bar.
            this.mboundView51.setVm(VmErrorOutput);
            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.setFramingOffset(this.qrscanZxingBarcodeScanner, VmFramingOffset);
            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.setFramingRect(this.qrscanZxingBarcodeScanner, VmFramingRect);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.topStatusView, VmFramingRectHeightVmFramingOffsetVmDp2px150);
        }
        // The callbacks never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnAddManually.setOnClickListener(mCallback9);
            this.mboundView7.setOnClickListener(mCallback8);
            this.qrscanBtnBack.setOnClickListener(mCallback7);
            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.onSuccess(this.qrscanZxingBarcodeScanner, mCallback6);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.src(this.mboundView7, VmTorchEnabledIcKartaLightOnIcKartaLightOff);
            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.torchEnabled(this.qrscanZxingBarcodeScanner, VmTorchEnabled1);
        }
        // The child runs after this binding's own views, so the error output set above is used in
        // the same pass.
        executeBindingsOn(mboundView51);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pridatro.karta.cam.qrscan.KartaQrScanViewModel Vm = mVm;
        // Vm != null
        boolean VmJavaLangObjectNull = false;



        // Clicks arriving before a view model is set are dropped. mVm is read into a local once,
        // so a concurrent setVm cannot null it between the check and the call.
        switch(sourceId) {
            case 3: {
                // Vm != null
                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {
                    // Vm::onFlashlightClick
                    Vm.onFlashlightClick();
                }
                break;
            }
            case 2: {
                // Vm != null
                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {
                    // Vm::onBackClick
                    Vm.onBackClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // Vm != null
                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {
                    // Vm::onAddManuallyClick
                    Vm.onAddManuallyClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Forwards the scanning view and the decoded string to the view model's onSuccess; the result
     * is dropped while no view model is set.
     */
    @Override
    public final void _internalCallbackOnSuccess(int sourceId , android.view.View callbackArg_0, java.lang.String callbackArg_1) {
        // localize variables for thread safety
        com.pridatro.karta.cam.qrscan.KartaQrScanViewModel Vm = mVm;
        // Vm != null
        boolean VmJavaLangObjectNull = false;



        // Vm != null
        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {
            // Vm::onSuccess
            Vm.onSuccess(callbackArg_0, callbackArg_1);
        }
    }
    // flag mapping
        // flag 0 (0x1L): vm.isConnecting
        // flag 1 (0x2L): vm.torchEnabled
        // flag 2 (0x4L): vm
        // flag 3 (0x8L): null
        // flag 6 (0x40L): vm.torchEnabled.get() ? @drawable/ic_karta_light_on : @drawable/ic_karta_light_off
        // flag 7 (0x80L): vm.torchEnabled.get() ? @drawable/ic_karta_light_on : @drawable/ic_karta_light_off
}
