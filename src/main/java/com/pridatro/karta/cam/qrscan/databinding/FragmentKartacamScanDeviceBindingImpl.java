/*
 * Binds the device scan screen to a DevicesViewModel: a list of found devices, a searching
 * animation and a button for entering an ID by hand. vm.scanning and vm.noFound are observed, and
 * their changes, along with setVm and invalidateAll, set bits in mDirtyFlags that executeBindings
 * reads to decide which views to refresh. The two flags together decide which of four views are
 * shown, while the adapter, device type and error output are read only when the view model is
 * replaced. One click callback forwards button presses to the view model.
 */
package com.pridatro.karta.cam.qrscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridatro.karta.cam.qrscan.BR;

public class FragmentKartacamScanDeviceBindingImpl extends FragmentKartacamScanDeviceBinding implements com.pridatro.karta.cam.qrscan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 binding slots, where the root (slot 0) includes error_bar and its binding is placed in
        // slot 7; sViewsWithIds is null because every view that matters already has a slot.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"error_bar"},
            new int[] {7},
            new int[] {com.pridatro.karta.cam.ui.base.R.layout.error_bar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Dirty flag value
    private long mDirtyFlags = -1L;
    public FragmentKartacamScanDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentKartacamScanDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field slots 0 to 2 hold the error bar, vm.noFound and vm.scanning, as
        // onFieldChange maps them.
        super(bindingComponent, root, 3
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.animSearching.setTag(null);
        this.btnEnterId.setTag(null);
        // Links the included error bar so that its changes arrive as local field 0.
        setContainedBinding(this.errorBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.txtSelectDevice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.pridatro.karta.cam.qrscan.generated.callback.OnClickListener(this, 1);
        // Bit 0x10 is set so that the first pass fills every view and installs the button
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings, so it forces a full
                // refresh.
                mDirtyFlags = 0x10L;
        }
        errorBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included error bar's pending work also counts, because it is run at the end of
        // executeBindings.
        if (errorBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false.
        if (BR.vm == variableId) {
            setVm((com.pridatro.karta.cam.qrscan.scan.DevicesViewModel) variable);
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
            // Bit 0x8 makes the next pass read every property of the new view model again,
            // including the ones that are not observable.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBar((com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding) object, fieldId);
            case 1 :
                // Slot ids here must match the updateRegistration calls: 1 for noFound and 2 for
                // scanning.
                return onChangeVmNoFound((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmScanning((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBar(com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding ErrorBar, int fieldId) {
        // Only BR._all, which a set() on an observable field reports, marks a change; other ids
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is not in any mask below, so an error bar change leads only to
                    // executeBindingsOn(errorBar).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNoFound(androidx.databinding.ObservableBoolean vmNoFound, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmScanning(androidx.databinding.ObservableBoolean vmScanning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // The flags are copied and cleared under the lock, so a change during this pass
            // schedules a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pridatro.karta.cam.ui.base.vm.ErrorOutput vmErrorOutput = null;
        int vmDeviceType = 0;
        androidx.databinding.ObservableBoolean vmNoFound = null;
        androidx.databinding.ObservableBoolean vmScanning = null;
        boolean vmNoFoundGet = false;
        boolean vmScanningGet = false;
        com.pridatro.karta.cam.qrscan.scan.DevicesViewModel vm = mVm;
        boolean vmScanningGetNot = false;
        boolean vmNoFoundGetNot = false;
        com.pridatro.karta.cam.qrscan.scan.IotDeviceAdapter vmAdapter = null;
        boolean vmScanningGetVmNoFoundGetBooleanFalse = false;
        boolean vmScanningGetNotVmNoFoundGetBooleanFalse = false;

        // 0x1e covers noFound (0x2), scanning (0x4), a new vm (0x8) and a full refresh (0x10).
        if ((dirtyFlags & 0x1eL) != 0) {



                // Error output, device type and adapter are plain getters, so they are read only
                // when the view model is replaced or on a full refresh.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (vm != null) {
                            // read vm.errorOutput
                            vmErrorOutput = vm.getErrorOutput();
                            // read vm.deviceType
                            vmDeviceType = vm.getDeviceType();
                            // read vm.adapter
                            vmAdapter = vm.getAdapter();
                        }
                }
                // When only scanning changed (0x4), this block is skipped and noFound is not read
                // here.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (vm != null) {
                            // read vm.noFound
                            vmNoFound = vm.getNoFound();
                        }
                        updateRegistration(1, vmNoFound);


                        if (vmNoFound != null) {
                            // read vm.noFound.get()
                            vmNoFoundGet = vmNoFound.get();
                        }
                        // read !vm.noFound.get()
                        vmNoFoundGetNot = !(vmNoFoundGet);
                }

                // scanning is read whenever any bit in 0x1e is set, because all four combined
                // visibilities depend on it.
                if (vm != null) {
                    // read vm.scanning
                    vmScanning = vm.getScanning();
                }
                updateRegistration(2, vmScanning);


                if (vmScanning != null) {
                    // read vm.scanning.get()
                    vmScanningGet = vmScanning.get();
                }
                // Bits 0x20 to 0x100 record which branch was chosen; they exist only in the local
                // copy and drive the noFound read below.
                if((dirtyFlags & 0x1eL) != 0) {
                    if(vmScanningGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read !vm.scanning.get()
                vmScanningGetNot = !(vmScanningGet);
                if((dirtyFlags & 0x1eL) != 0) {
                    if(vmScanningGetNot) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        // vm.noFound is needed by both scanning branches
        if ((dirtyFlags & 0x140L) != 0) {

                // Exactly one of 0x40 (scanning) and 0x100 (not scanning) is set whenever the
                // block above ran, so noFound is always current here, even when only scanning
                // changed.
                if (vm != null) {
                    // read vm.noFound
                    vmNoFound = vm.getNoFound();
                }
                updateRegistration(1, vmNoFound);


                if (vmNoFound != null) {
                    // read vm.noFound.get()
                    vmNoFoundGet = vmNoFound.get();
                }
        }

        // Example: scanning true and noFound true make the animation and mboundView6 true but the
        // button and mboundView4 false; scanning false and noFound true give the reverse; noFound
        // false gives false for all four.
        if ((dirtyFlags & 0x1eL) != 0) {

                // read vm.scanning.get() ? vm.noFound.get() : false
                vmScanningGetVmNoFoundGetBooleanFalse = ((vmScanningGet) ? (vmNoFoundGet) : (false));
                // read !vm.scanning.get() ? vm.noFound.get() : false
                vmScanningGetNotVmNoFoundGetBooleanFalse = ((vmScanningGetNot) ? (vmNoFoundGet) : (false));
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.animSearching, vmScanningGetVmNoFoundGetBooleanFalse);
            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.btnEnterId, vmScanningGetNotVmNoFoundGetBooleanFalse);
            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.mboundView4, vmScanningGetNotVmNoFoundGetBooleanFalse);
            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.mboundView6, vmScanningGetVmNoFoundGetBooleanFalse);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnEnterId.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.errorBar.setVm(vmErrorOutput);
            // The adapter and device type are handed to helpers that take the list and the title
            // view; neither is observed, so they do not change until setVm is called again.
            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.listAdapter(this.mboundView2, vmAdapter);
            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.selectCameraId(this.txtSelectDevice, vmDeviceType);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The device list and its title are shown only while noFound is false, which is the
            // opposite of the empty-state views above.
            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.mboundView2, vmNoFoundGetNot);
            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.txtSelectDevice, vmNoFoundGetNot);
        }
        // Runs the included error bar's pending bindings at the end of this pass.
        executeBindingsOn(errorBar);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.pridatro.karta.cam.qrscan.scan.DevicesViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // There is one clickable view, the enter-ID button, so the source id is ignored; when vm
        // is null, the click is dropped.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onAddManuallyClicked(callbackArg_0);
        }
    }
}
