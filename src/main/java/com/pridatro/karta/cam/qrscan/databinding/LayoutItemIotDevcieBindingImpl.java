/*
 * Binds a device list item. `tvCameraId` shows the device's serial number and forwards clicks to
 * `vm.onDeviceItemClicked` with the bound device. The Lottie view's visibility follows a
 * comparison between the model's `connectingSerialNumber` observable and that serial. Bits in
 * `mDirtyFlags` mark pending work: `setVm` sets `0x2`, `setDevice` sets `0x4`, a change to the
 * observable sets `0x1` and `invalidateAll` sets `0x8`. `executeBindings` takes and clears them
 * under the lock and refreshes only the views whose masks match. `updateRegistration` keeps slot 0
 * watching the observable of whichever model is current.
 */
package com.pridatro.karta.cam.qrscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.qrscan.BR;

public class LayoutItemIotDevcieBindingImpl extends LayoutItemIotDevcieBinding implements com.pridatro.karta.cam.qrscan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mOnClickCallback;

    public LayoutItemIotDevcieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root `ConstraintLayout`, 1 is `tvCameraId` and 2
        // is the Lottie view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutItemIotDevcieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, holds `vm.connectingSerialNumber`.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.airbnb.lottie.LottieAnimationView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCameraId.setTag(null);
        setRootTag(root);
        // Source ID 1 returns as `sourceId` on clicks; with only one callback it is not examined.
        mOnClickCallback = new com.pridatro.karta.cam.qrscan.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // `0x8` falls inside all three masks `executeBindings` tests (`0xf`, `0xc` and
                // `0x8`), so a full invalidation refreshes visibility, text and the listener
                // together.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.pridatro.karta.cam.qrscan.scan.DevicesViewModel) variable);
        }
        else if (BR.device == variableId) {
            setDevice((com.pridatro.karta.iot.KartaIotDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pridatro.karta.cam.qrscan.scan.DevicesViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR-ing keeps bits already pending, so setting vm and device before one pass gives
            // `0x6` and both are handled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setDevice(@Nullable com.pridatro.karta.iot.KartaIotDevice Device) {
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the observable that `executeBindings` registered with
                // `updateRegistration(0, ...)`.
                return onChangeVmConnectingSerialNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmConnectingSerialNumber(androidx.databinding.ObservableField<java.lang.String> VmConnectingSerialNumber, int fieldId) {
        // Only `BR._all`, which `ObservableField` reports when its value is set, marks the field
        // dirty; other field IDs return false and schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock leaves bits set by a concurrent setter for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmConnectingSerialNumber = null;
        java.lang.String vmConnectingSerialNumberSerialNumber = null;
        com.pridatro.karta.cam.qrscan.scan.DevicesViewModel vm = mVm;
        com.pridatro.karta.iot.KartaIotDevice device = mDevice;
        java.lang.String deviceSerialNumber = null;
        boolean isConnecting = false;

        // Any one of the four bits recomputes both the connecting flag and the serial number.
        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.connectingSerialNumber
                    vmConnectingSerialNumber = vm.getConnectingSerialNumber();
                }
                // Re-registering slot 0 replaces the previously watched observable; when vm is
                // null, null is passed and nothing is watched.
                updateRegistration(0, vmConnectingSerialNumber);
                if (device != null) {
                    // read device.serialNumber
                    deviceSerialNumber = device.getSerialNumber();
                }


                if (vmConnectingSerialNumber != null) {
                    // read vm.connectingSerialNumber.get()
                    vmConnectingSerialNumberSerialNumber = vmConnectingSerialNumber.get();
                }


                // vm.connectingSerialNumber == device.serialNumber
                isConnecting = vmConnectingSerialNumberSerialNumber == deviceSerialNumber;
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The animation view's visibility is set from `isConnecting`, so it follows changes to
            // vm, the device or the observable.
            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.mboundView2, isConnecting);
        }
        // `0xc` is `0x4` (device) or `0x8` (full invalidation); a vm-only change gives `0x2 & 0xc
        // = 0` and leaves the text untouched.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCameraId, deviceSerialNumber);
        }
        // The listener is attached only on full invalidation, since the click handler reads `mVm`
        // and `mDevice` at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvCameraId.setOnClickListener(mOnClickCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.pridatro.karta.cam.qrscan.scan.DevicesViewModel vm = mVm;
        // device
        com.pridatro.karta.iot.KartaIotDevice device = mDevice;



        // `mVm` and `mDevice` are read into locals, so the check and the call see the same
        // objects; with no vm, a click does nothing, and a null device is passed on as is.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.onDeviceItemClicked(callbackArg_0, device);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.connectingSerialNumber
        flag 1 (0x2L): vm
        flag 2 (0x4L): device
        flag 3 (0x8L): null
    flag mapping end*/
}
