/*
 * Keeps one Wi-Fi list row in step with its WifiRegularItemViewModel. setWifiItemVM stores the
 * model, sets bit 0x4 and asks for a rebind. executeBindings then reads the model and registers
 * its status and saved observables as local fields 0 and 1; their later changes come back through
 * onFieldChange as bits 0x1 and 0x2. Each pass takes and clears the bits under the lock and reruns
 * only the adapters that depend on them. Any bit refreshes the lock, gear, status and name-status
 * adapters, while the name text, signal icon and click actions wait for 0x4 or 0x8.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridatro.karta.cam.ui.BR;

/**
 * Binds one scanned Wi-Fi row to its WifiRegularItemViewModel: name, signal icon, status text,
 * lock and gear visibility, and the row and gear click actions. Dirty flags: 0x1
 * wifiItemVM.statusObservable, 0x2 wifiItemVM.savedObservable, 0x4 wifiItemVM, 0x8 full rebind.
 */
public class WifiScanItemBindingImpl extends WifiScanItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the spacer is found by id, at index 6. The root is index 0, and the five other
        // views at indexes 1 to 5 are found through their tags.
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.setting_lock_space, 6);
    }
    // views
    // listeners
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WifiScanItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WifiScanItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields, the status and saved observables. bindings[0] is the root itself,
        // passed as wifiItem.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Space) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that were used to find these views.
        this.iconLock.setTag(null);
        this.iconSetting.setTag(null);
        this.wifiIcon.setTag(null);
        this.wifiItem.setTag(null);
        this.wifiName.setTag(null);
        this.wifiStatus.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks, 0xf and 0xc, so the next pass rewrites every view.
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
        // Any other id returns false, telling the caller the variable is not in this layout. A
        // value of another type makes the cast throw ClassCastException.
        if (BR.wifiItemVM == variableId) {
            setWifiItemVM((com.pridatro.karta.cam.ui.viewmodel.WifiRegularItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWifiItemVM(@Nullable com.pridatro.karta.cam.ui.viewmodel.WifiRegularItemViewModel WifiItemVM) {
        // The model is stored before the bit is set and the rebind requested, so the pass that
        // sees 0x4 reads the new model.
        this.mWifiItemVM = WifiItemVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the wifiItemVM property changed.
        notifyPropertyChanged(BR.wifiItemVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each handler marks its bit and returns true only for BR._all, the id that
                // ObservableField.set reports, so any set of the field counts as a change.
                return onChangeWifiItemVMStatusObservable((androidx.databinding.ObservableField<java.lang.Byte>) object, fieldId);
            case 1 :
                return onChangeWifiItemVMSavedObservable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWifiItemVMStatusObservable(androidx.databinding.ObservableField<java.lang.Byte> WifiItemVMStatusObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWifiItemVMSavedObservable(androidx.databinding.ObservableField<java.lang.Boolean> WifiItemVMSavedObservable, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model even if the setter runs meanwhile.
        com.pridatro.karta.cam.ui.viewmodel.WifiRegularItemViewModel wifiItemVM = mWifiItemVM;
        androidx.databinding.ObservableField<java.lang.Byte> wifiItemVMStatusObservable = null;
        androidx.databinding.ObservableField<java.lang.Boolean> wifiItemVMSavedObservable = null;
        java.lang.Byte wifiItemVMStatusObservableGet = null;
        java.lang.Boolean wifiItemVMSavedObservableGet = null;
        byte wifiItemVMStatusObservableSafeUnbox = 0;
        boolean wifiItemVMSavedObservableSafeUnbox = false;
        java.lang.String wifiItemVMSsid = null;
        int wifiItemVMLevel = 0;
        java.lang.String wifiItemVMCapabilities = null;
        boolean wifiItemVMIs5G = false;
        kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> wifiItemVMClickAction = null;
        kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> wifiItemVMSettingAction = null;

        // True for every bit. When the model is null, the defaults above stand: the observables
        // and their values are null, the unboxed status is 0 and saved is false.
        if ((dirtyFlags & 0xfL) != 0) {

                if (wifiItemVM != null) {
                    // read wifiItemVM.statusObservable
                    wifiItemVMStatusObservable = wifiItemVM.getStatusObservable();
                    // read wifiItemVM.savedObservable
                    wifiItemVMSavedObservable = wifiItemVM.getSavedObservable();
                    // read wifiItemVM.is5G
                    wifiItemVMIs5G = wifiItemVM.is5G();
                    // read wifiItemVM.capabilities
                    wifiItemVMCapabilities = wifiItemVM.getCapabilities();
                }
                // Replacing a watched observable drops the listener on the previous model's one,
                // so a row given a new model stops reacting to the old model's changes. Passing
                // null just drops it.
                updateRegistration(0, wifiItemVMStatusObservable);
                updateRegistration(1, wifiItemVMSavedObservable);

                if (wifiItemVMStatusObservable != null) {
                    // read wifiItemVM.statusObservable.get()
                    wifiItemVMStatusObservableGet = wifiItemVMStatusObservable.get();
                }
                if (wifiItemVMSavedObservable != null) {
                    // read wifiItemVM.savedObservable.get()
                    wifiItemVMSavedObservableGet = wifiItemVMSavedObservable.get();
                }
                // read safeUnbox(wifiItemVM.statusObservable.get())
                wifiItemVMStatusObservableSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(wifiItemVMStatusObservableGet);
                // read safeUnbox(wifiItemVM.savedObservable.get())
                wifiItemVMSavedObservableSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(wifiItemVMSavedObservableGet);
        }
        // Only 0x4 and 0x8 reach this block. A status or saved change alone (0x1 or 0x2) leaves
        // ssid, level and the actions unread.
        if ((dirtyFlags & 0xcL) != 0) {

                if (wifiItemVM != null) {
                    // read wifiItemVM.ssid
                    wifiItemVMSsid = wifiItemVM.getSsid();
                    // read wifiItemVM.level
                    wifiItemVMLevel = wifiItemVM.getLevel();
                    // read wifiItemVM.clickAction
                    wifiItemVMClickAction = wifiItemVM.getClickAction();
                    // read wifiItemVM.settingAction
                    wifiItemVMSettingAction = wifiItemVM.getSettingAction();
                }
        }
        // Worked case: the status field is set, so dirtyFlags is 0x1. 0x1 & 0xf is 0x1, so the
        // four adapters below run. 0x1 & 0xc is 0, so the name text, signal icon and listeners
        // stay as they were.
        if ((dirtyFlags & 0xfL) != 0) {

            // Receives the boxed values, which are null when the model or its observables are
            // null. The other three adapters get the unboxed 0 and false instead.
            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setLockVisibility(this.iconLock, wifiItemVMCapabilities, wifiItemVMStatusObservableGet, wifiItemVMIs5G, wifiItemVMSavedObservableGet);
            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setGearVisibility(this.iconSetting, wifiItemVMStatusObservableSafeUnbox, wifiItemVMSavedObservableSafeUnbox);
            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setWifiItemStatus(this.wifiStatus, wifiItemVMStatusObservableSafeUnbox, wifiItemVMIs5G, wifiItemVMSavedObservableSafeUnbox);
            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.set5GWifiStatus(this.wifiName, wifiItemVMStatusObservableSafeUnbox, wifiItemVMIs5G, wifiItemVMSavedObservableSafeUnbox);
        }
        // A new model or a full rebind sets the row's text, signal level and click listeners from
        // the model.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wifiName, wifiItemVMSsid);
            // level is 0 when the model is null.
            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setSignalStrength(this.wifiIcon, wifiItemVMLevel);
            if (wifiItemVMClickAction != null) {
                com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setClickAction(this.wifiItem, wifiItemVMClickAction);
            }
            if (wifiItemVMSettingAction != null) {
                com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setClickAction(this.iconSetting, wifiItemVMSettingAction);
            }
        }
    }
    // flag mapping
        // flag 0 (0x1L): wifiItemVM.statusObservable
        // flag 1 (0x2L): wifiItemVM.savedObservable
        // flag 2 (0x4L): wifiItemVM
        // flag 3 (0x8L): null
}
