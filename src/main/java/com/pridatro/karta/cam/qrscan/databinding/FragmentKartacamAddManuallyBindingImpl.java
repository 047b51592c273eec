/*
 * Binds the manual device-ID entry screen to a KartaAddManuallyViewModel and keeps the two in step
 * in both directions. Text typed into etCameraId is written back into vm.deviceId through an
 * inverse listener. Changes to vm.isConnecting and vm.deviceId, and calls to setVm or setError,
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes those bits and
 * refreshes only the views that depend on them. Clicks on the clear icon and the go icon are
 * routed by source id to the view model, and the included error bar is rebound on every pass.
 */
package com.pridatro.karta.cam.qrscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.pridatro.karta.cam.qrscan.BR;

/**
 * The Listener interface gives this binding _internalCallbackOnClick, which the two click
 * callbacks built in the constructor call with their source ids.
 */
public class FragmentKartacamAddManuallyBindingImpl extends FragmentKartacamAddManuallyBinding implements com.pridatro.karta.cam.qrscan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout holds 9 binding slots, and slot 0, the root, includes the error_bar layout,
        // whose binding is stored in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"error_bar"},
            new int[] {7},
            new int[] {com.pridatro.karta.cam.ui.base.R.layout.error_bar});
        // v_underscore has no binding expression; mapping it to slot 8 still puts it into the
        // bindings array so the base class can expose it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pridatro.karta.cam.qrscan.R.id.v_underscore, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView mboundView6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    private InverseBindingListener etCameraIdandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etCameraId's text changes and copies the new text into vm.deviceId, which in
        // turn fires onChangeVmDeviceId and schedules a rebind.
        @Override
        public void onChange() {
            // Inverse of vm.deviceId.get()
            //         is vm.deviceId.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCameraId);
            // localize variables for thread safety
            // vm.deviceId
            androidx.databinding.ObservableField<java.lang.String> vmDeviceId = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.deviceId != null
            boolean vmDeviceIdJavaLangObjectNull = false;
            // vm
            com.pridatro.karta.cam.qrscan.manual.KartaAddManuallyViewModel vm = mVm;



            // If either vm or vm.deviceId is null, the typed text is dropped and nothing is
            // written back.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmDeviceId = vm.getDeviceId();

                vmDeviceIdJavaLangObjectNull = (vmDeviceId) != (null);
                if (vmDeviceIdJavaLangObjectNull) {




                    vmDeviceId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // Dirty flags
    private  long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated view tree and fills a 9-element array by slot index, which
     * the private constructor then unpacks.
     */
    public FragmentKartacamAddManuallyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentKartacamAddManuallyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching local field ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Registers the included error bar so that its changes reach this binding through
        // onFieldChange, case 2.
        setContainedBinding(this.errorBar);
        // Clearing the tags removes the markers used to find these views while the bindings array
        // was built, so the views carry no stray tag.
        this.etCameraId.setTag(null);
        this.ivGo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (com.airbnb.lottie.LottieAnimationView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvCameraId.setTag(null);
        this.tvWaiting.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.pridatro.karta.cam.qrscan.generated.callback.OnClickListener(this, 1);
        // mCallback2 is built with id 1 and mCallback3 with id 2; these ids pick the case in
        // _internalCallbackOnClick.
        mCallback3 = new com.pridatro.karta.cam.qrscan.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so that the first executeBindings pass fills every view and
        // installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask tested in executeBindings, so this single bit forces a
                // full refresh; the assignment also replaces the initial -1.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        errorBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported while any local bit is set or while the error bar has work
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than vm or error, so the caller can tell that
        // the id does not belong to this layout.
        if (BR.vm == variableId) {
            setVm((com.pridatro.karta.cam.qrscan.manual.KartaAddManuallyViewModel) variable);
        }
        else if (BR.error == variableId) {
            setError((com.pridatro.karta.cam.ui.base.vm.ErrorBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pridatro.karta.cam.qrscan.manual.KartaAddManuallyViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 marks the view model as replaced, which makes executeBindings read its
            // device type, connecting state and device ID again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        // The views are not updated here; they change on the next executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setError(@Nullable com.pridatro.karta.cam.ui.base.vm.ErrorBarViewModel Error) {
        this.mError = Error;
        synchronized(this) {
            // Bit 0x10 marks a new error view model, which only the error bar's setVm consumes.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.error);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included error bar needs the same lifecycle owner, so it is passed on.
        errorBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are the slots given to updateRegistration in executeBindings: 0 for
        // isConnecting, 1 for deviceId and 2 for the error bar.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsConnecting((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmDeviceId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeErrorBar((com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsConnecting(androidx.databinding.ObservableBoolean vmIsConnecting, int fieldId) {
        // Observable fields report a set() as BR._all, so any value change marks bit 0x1; other
        // field ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeviceId(androidx.databinding.ObservableField<java.lang.String> vmDeviceId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorBar(com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding ErrorBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 is not in any mask in executeBindings, so it triggers a pass that
                    // changes no local view and ends in executeBindingsOn(errorBar).
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them under the lock means any change made during this
            // pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDeviceIdGet = null;
        androidx.databinding.ObservableBoolean vmIsConnecting = null;
        androidx.databinding.ObservableField<java.lang.String> vmDeviceId = null;
        com.pridatro.karta.cam.qrscan.manual.KartaAddManuallyViewModel vm = mVm;
        com.pridatro.karta.cam.ui.base.vm.ErrorBarViewModel error = mError;
        int vmDeviceType = 0;
        boolean vmIsConnectingGet = false;
        int vmIsConnectingViewVISIBLEViewGONE = 0;
        int vmIsConnectingViewINVISIBLEViewVISIBLE = 0;
        int vmIsConnectingViewVISIBLEViewINVISIBLE = 0;
        int vmDeviceIdLength = 0;
        java.lang.String vmDeviceIdTrim = null;
        boolean vmDeviceIdNotEmpty = false;
        int vmDeviceIdViewVISIBLEViewGONE = 0;
        boolean vmDeviceIdIvGoEnabled = false;

        // 0x2b covers isConnecting (0x1), deviceId (0x2), a new vm (0x8) and a full refresh
        // (0x20); the checks inside narrow this to each property.
        if ((dirtyFlags & 0x2bL) != 0) {


            if ((dirtyFlags & 0x28L) != 0) {

                    // When vm is null, vmDeviceType stays 0 and isConnecting and deviceId stay
                    // null, so the views get their default values.
                    if (vm != null) {
                        // read vm.deviceType
                        vmDeviceType = vm.getDeviceType();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.isConnecting
                        vmIsConnecting = vm.isConnecting();
                    }
                    // This points slot 0 at the current observable so that later set() calls on it
                    // reach onChangeVmIsConnecting; a null value leaves nothing observed in that
                    // slot.
                    updateRegistration(0, vmIsConnecting);


                    if (vmIsConnecting != null) {
                        // read vm.isConnecting.get()
                        vmIsConnectingGet = vmIsConnecting.get();
                    }
                    // The bits from 0x40 to 0x800 record which side of the ternaries below was
                    // chosen; they exist only in the local copy of the flags.
                    if((dirtyFlags & 0x29L) != 0) {
                        if(vmIsConnectingGet) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read vm.isConnecting.get() ? View.VISIBLE : View.GONE
                    vmIsConnectingViewVISIBLEViewGONE = ((vmIsConnectingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.isConnecting.get() ? View.INVISIBLE : View.VISIBLE
                    vmIsConnectingViewINVISIBLEViewVISIBLE = ((vmIsConnectingGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read vm.isConnecting.get() ? View.VISIBLE : View.INVISIBLE
                    vmIsConnectingViewVISIBLEViewINVISIBLE = ((vmIsConnectingGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.deviceId
                        vmDeviceId = vm.getDeviceId();
                    }
                    updateRegistration(1, vmDeviceId);


                    if (vmDeviceId != null) {
                        // read vm.deviceId.get()
                        vmDeviceIdGet = vmDeviceId.get();
                    }


                    // A null device ID counts as empty: the length stays 0 and the trimmed text
                    // stays null.
                    if (vmDeviceIdGet != null) {
                        // read vm.deviceId.get().length()
                        vmDeviceIdLength = vmDeviceIdGet.length();
                        // read vm.deviceId.get().trim()
                        vmDeviceIdTrim = vmDeviceIdGet.trim();
                    }
                    // read vm.deviceId.get().length() > 0
                    vmDeviceIdNotEmpty = (vmDeviceIdLength) > (0);
                    // Example: "  " has length 2, so the clear icon is VISIBLE, but it trims to
                    // "", so ivGo is disabled; "AB1" gives VISIBLE and enabled; "" gives GONE and
                    // disabled.
                    if((dirtyFlags & 0x2aL) != 0) {
                        if(vmDeviceIdNotEmpty) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read vm.deviceId.get().length() > 0 ? View.VISIBLE : View.GONE
                    vmDeviceIdViewVISIBLEViewGONE = ((vmDeviceIdNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.deviceId.get().trim().length() > 0
                    vmDeviceIdIvGoEnabled = ((vmDeviceIdTrim != null) ? (vmDeviceIdTrim.length()) : (0)) > (0);
            }
        }

        // The error view model is passed on only when setError was called or on a full refresh.
        if ((dirtyFlags & 0x30L) != 0) {

            this.errorBar.setVm(error);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Shows the device ID in the edit text, which completes the round trip from the
            // inverse listener when the text came from the user.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCameraId, vmDeviceIdGet);
            this.ivGo.setEnabled(vmDeviceIdIvGoEnabled);
            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.visibility(this.mboundView3, vmDeviceIdViewVISIBLEViewGONE);
        }
        // Bit 0x20 is set only by invalidateAll, so the text watcher and the click listeners are
        // installed once rather than on every change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCameraId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCameraIdandroidTextAttrChanged);
            this.ivGo.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        // While connecting, ivGo is INVISIBLE, the animation is VISIBLE and tvWaiting is VISIBLE;
        // otherwise they are VISIBLE, GONE and INVISIBLE.
        if ((dirtyFlags & 0x29L) != 0) {

            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.visibility(this.ivGo, vmIsConnectingViewINVISIBLEViewVISIBLE);
            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.visibility(this.mboundView6, vmIsConnectingViewVISIBLEViewGONE);
            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.visibility(this.tvWaiting, vmIsConnectingViewVISIBLEViewINVISIBLE);
        }
        // The device type is not observable, so tvCameraId is refreshed only when the view model
        // is replaced or everything is invalidated.
        if ((dirtyFlags & 0x28L) != 0) {

            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.enterCameraId(this.tvCameraId, vmDeviceType);
        }
        // Runs any pending bindings of the included error bar as part of this pass.
        executeBindingsOn(errorBar);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 is the clear icon's callback and case 2 is the go icon's; if vm is null, a click
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.pridatro.karta.cam.qrscan.manual.KartaAddManuallyViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClearClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.pridatro.karta.cam.qrscan.manual.KartaAddManuallyViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // The clicked view is passed on to onConfirmClick, unlike onClearClick, which
                    // takes no argument.
                    vm.onConfirmClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
