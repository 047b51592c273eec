/*
 * Fills four text views of a hardware stats row from four string observables on a
 * HardwareItemViewModel: firmware version, recovery version, IMEI and IMSI. setHardware and the
 * field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits, rereads only the observables whose bits are set, and passes
 * each value to its own adapter method. Each observable is registered in its own slot, so a change
 * to one field refreshes only its text view.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.ui.BR;

public class StatsHardwareItemBindingImpl extends StatsHardwareItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views are needed, because all five views in the layout are found by their
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Bits: 0x1 recoveryVersion, 0x2 imei, 0x4 imsi, 0x8 firmwareVersion, 0x10 the hardware
     * variable, 0x20 full refresh.
     */
    private long mDirtyFlags = -1L;

    public StatsHardwareItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StatsHardwareItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, one per string field, with indices matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used to locate each view once the references are stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets 0x20 so the first executeBindings reads and applies all four fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (BR.hardware == variableId) {
            setHardware((com.pridatro.karta.cam.ui.viewmodel.HardwareItemViewModel) variable);
        }
        else {
            // Any other variable id is not part of this layout, which the caller learns from the
            // false result.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHardware(@Nullable com.pridatro.karta.cam.ui.viewmodel.HardwareItemViewModel Hardware) {
        this.mHardware = Hardware;
        synchronized(this) {
            // Bit 0x10 appears in each of the masks 0x31, 0x32, 0x34 and 0x38, so a new view model
            // refreshes all four texts.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.hardware);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change only marks the field dirty when fieldId is BR._all, meaning the whole value was
        // replaced.
        switch (localFieldId) {
            case 0 :
                return onChangeHardwareRecoveryVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHardwareImei((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHardwareImsi((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeHardwareFirmwareVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHardwareRecoveryVersion(androidx.databinding.ObservableField<java.lang.String> HardwareRecoveryVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHardwareImei(androidx.databinding.ObservableField<java.lang.String> HardwareImei, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHardwareImsi(androidx.databinding.ObservableField<java.lang.String> HardwareImsi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHardwareFirmwareVersion(androidx.databinding.ObservableField<java.lang.String> HardwareFirmwareVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets updates that arrive during the pass request another
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        // field references
        java.lang.String hardwareRecoveryVersionGet = null;
        java.lang.String hardwareImeiGet = null;
        java.lang.String hardwareImsiGet = null;
        java.lang.String hardwareFirmwareVersionGet = null;
        com.pridatro.karta.cam.ui.viewmodel.HardwareItemViewModel hardware = mHardware;
        androidx.databinding.ObservableField<java.lang.String> hardwareRecoveryVersion = null;
        androidx.databinding.ObservableField<java.lang.String> hardwareImei = null;
        androidx.databinding.ObservableField<java.lang.String> hardwareImsi = null;
        androidx.databinding.ObservableField<java.lang.String> hardwareFirmwareVersion = null;

        // 0x3f covers every bit; when none is set nothing is read or applied.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each mask is the field's own bit plus 0x10 and 0x20. For example, flags of 0x2 match
            // only 0x32, so only the IMEI is reread and only mboundView3 is updated.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (hardware != null) {
                        // read hardware.recoveryVersion
                        hardwareRecoveryVersion = hardware.getRecoveryVersion();
                    }
                    // With a null view model this registers null, which removes the listener from
                    // the previous view model's field.
                    updateRegistration(0, hardwareRecoveryVersion);


                    // A missing view model or observable leaves the value null, and the adapter
                    // receives null.
                    if (hardwareRecoveryVersion != null) {
                        // read hardware.recoveryVersion.get()
                        hardwareRecoveryVersionGet = hardwareRecoveryVersion.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (hardware != null) {
                        // read hardware.imei
                        hardwareImei = hardware.getImei();
                    }
                    updateRegistration(1, hardwareImei);


                    if (hardwareImei != null) {
                        // read hardware.imei.get()
                        hardwareImeiGet = hardwareImei.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (hardware != null) {
                        // read hardware.imsi
                        hardwareImsi = hardware.getImsi();
                    }
                    updateRegistration(2, hardwareImsi);


                    if (hardwareImsi != null) {
                        // read hardware.imsi.get()
                        hardwareImsiGet = hardwareImsi.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (hardware != null) {
                        // read hardware.firmwareVersion
                        hardwareFirmwareVersion = hardware.getFirmwareVersion();
                    }
                    updateRegistration(3, hardwareFirmwareVersion);


                    if (hardwareFirmwareVersion != null) {
                        // read hardware.firmwareVersion.get()
                        hardwareFirmwareVersionGet = hardwareFirmwareVersion.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // Display order in the row differs from slot order: firmware, recovery, IMEI, then
            // IMSI in views 1 to 4.
            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setFirmware(this.mboundView1, hardwareFirmwareVersionGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setRecovery(this.mboundView2, hardwareRecoveryVersionGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setImei(this.mboundView3, hardwareImeiGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setImsi(this.mboundView4, hardwareImsiGet);
        }
    }
}
