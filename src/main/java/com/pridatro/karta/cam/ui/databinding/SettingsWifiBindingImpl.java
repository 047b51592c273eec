/*
 * Keeps the settings Wi-Fi row in step with a BaseSettingsViewModel: it reads the view model's
 * wifiStatusData, isWifiOpen and connectState observables, pushes them into the switch and the
 * content text, and writes the user's switch toggles back into isWifiOpen. Setters and
 * field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and refreshes just the views whose inputs changed. The two click
 * listeners, one on the root layout and one on the switch, route through _internalCallbackOnClick
 * to the view model.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.ui.BR;
import com.pridatro.karta.cam.ui.R;

public class SettingsWifiBindingImpl extends SettingsWifiBinding implements com.pridatro.karta.cam.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions get slots 3 and 4 in the five-slot bindings
        // array, after the three views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setting_wifi, 3);
        sViewsWithIds.put(R.id.setting_wifi_title, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each callback carries a source id (1 for the root layout, 2 for the switch) that
     * _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener openWifiSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the switch's checked state changes and copies it into settingsVM.isWifiOpen,
        // doing nothing when the view model or that field is null.
        @Override
        public void onChange() {
            // Inverse of settingsVM.isWifiOpen.isChecked
            //         is settingsVM.isWifiOpen.set((boolean) callbackArg_0)
            // is settingsVM.isWifiOpen != null
            boolean settingsVMIsWifiOpenJavaLangObjectNull = false;
            // settingsVM != null
            boolean settingsVMJavaLangObjectNull = false;
            // settingsVM.isWifiOpen
            androidx.databinding.ObservableField<java.lang.Boolean> settingsVMIsWifiOpen = null;
            // settingsVM
            com.pridatro.karta.cam.ui.viewmodel.settings.BaseSettingsViewModel settingsVM = mSettingsVM;
            // openWifiSwitch.isChecked
            boolean openWifiSwitchIsChecked = openWifiSwitch.isChecked();



            settingsVMJavaLangObjectNull = (settingsVM) != (null);
            if (settingsVMJavaLangObjectNull) {




                settingsVMIsWifiOpen = settingsVM.isWifiOpen();

                settingsVMIsWifiOpenJavaLangObjectNull = (settingsVMIsWifiOpen) != (null);
                if (settingsVMIsWifiOpenJavaLangObjectNull) {




                    settingsVMIsWifiOpen.set(((boolean) (openWifiSwitchIsChecked)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 wifiStatusData, 0x2 isWifiOpen, 0x4 connectState, 0x8 the settingsVM variable,
     * 0x10 full refresh; invalidateAll replaces the starting -1 with 0x10 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public SettingsWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingsWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots (wifiStatusData, isWifiOpen, connectState); array slots 2, 3, 1
        // and 4 fill the switch, icon, content text and title.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags mapBindings used to find these views, so only setRootTag below leaves a
        // tag.
        this.mboundView0.setTag(null);
        this.openWifiSwitch.setTag(null);
        this.settingWifiContent.setTag(null);
        // Tags the root with this binding so a later bind on the same view can look it up.
        setRootTag(root);
        // listeners
        mCallback1 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 2);
        // Forces the first executeBindings to run every branch, including the one-time listener
        // setup under 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x10 already implies every partial bit.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other variable ids are not handled here; returning false tells the caller the variable
        // did not belong to this layout.
        if (BR.settingsVM == variableId) {
            setSettingsVM((com.pridatro.karta.cam.ui.viewmodel.settings.BaseSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettingsVM(@Nullable com.pridatro.karta.cam.ui.viewmodel.settings.BaseSettingsViewModel SettingsVM) {
        this.mSettingsVM = SettingsVM;
        synchronized(this) {
            // Bit 0x8 lies in all three masks 0x1b, 0x1c and 0x1a, so a new view model rereads and
            // reapplies every observable.
            mDirtyFlags |= 0x8L;
        }
        // Notifies anyone observing the binding itself that settingsVM changed, separate from the
        // view refresh requested next.
        notifyPropertyChanged(BR.settingsVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // wifiStatusData, 1 isWifiOpen, 2 connectState.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsVMWifiStatusData((androidx.databinding.ObservableField<com.pridatro.karta.cam.model.WifiStatusData>) object, fieldId);
            case 1 :
                return onChangeSettingsVMIsWifiOpen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSettingsVMConnectState((androidx.databinding.ObservableField<com.pridatro.karta.cam.device.KartaCamState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsVMWifiStatusData(androidx.databinding.ObservableField<com.pridatro.karta.cam.model.WifiStatusData> SettingsVMWifiStatusData, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty; any other property id returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsVMIsWifiOpen(androidx.databinding.ObservableField<java.lang.Boolean> SettingsVMIsWifiOpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsVMConnectState(androidx.databinding.ObservableField<com.pridatro.karta.cam.device.KartaCamState> SettingsVMConnectState, int fieldId) {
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
            // Taking and clearing the bits under the lock means a change arriving while this
            // method runs sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field references
        com.pridatro.karta.cam.model.WifiStatusData settingsVMWifiStatusDataGet = null;
        java.lang.Boolean settingsVMIsWifiOpenGet = null;
        boolean settingsVMIsWifiOpenSafeUnbox = false;
        com.pridatro.karta.cam.device.KartaCamState settingsVMConnectStateGet = null;
        androidx.databinding.ObservableField<com.pridatro.karta.cam.model.WifiStatusData> settingsVMWifiStatusData = null;
        androidx.databinding.ObservableField<java.lang.Boolean> settingsVMIsWifiOpen = null;
        androidx.databinding.ObservableField<com.pridatro.karta.cam.device.KartaCamState> settingsVMConnectState = null;
        // variables
        com.pridatro.karta.cam.ui.viewmodel.settings.BaseSettingsViewModel settingsVM = mSettingsVM;


        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1b is 0x1, 0x2, 0x8 and 0x10. For example, a change to isWifiOpen alone leaves
            // flags at 0x2, which enters this branch but not the 0x1c one, so connectState is
            // neither reread nor reapplied.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (settingsVM != null) {
                        // read settingsVM.wifiStatusData
                        settingsVMWifiStatusData = settingsVM.getWifiStatusData();
                        // read settingsVM.isWifiOpen
                        settingsVMIsWifiOpen = settingsVM.isWifiOpen();
                    }
                    // Registers the current observables in their slots; when settingsVM is null
                    // they are null, which drops the listeners on fields of the previous view
                    // model.
                    updateRegistration(0, settingsVMWifiStatusData);
                    updateRegistration(1, settingsVMIsWifiOpen);


                    if (settingsVMWifiStatusData != null) {
                        // read settingsVM.wifiStatusData.get()
                        settingsVMWifiStatusDataGet = settingsVMWifiStatusData.get();
                    }
                    if (settingsVMIsWifiOpen != null) {
                        // read settingsVM.isWifiOpen.get()
                        settingsVMIsWifiOpenGet = settingsVMIsWifiOpen.get();
                    }


                    // a missing settingsVM.isWifiOpen.get() counts as false
                    settingsVMIsWifiOpenSafeUnbox = ViewDataBinding.safeUnbox(settingsVMIsWifiOpenGet);
            }
            // 0x1c is 0x4, 0x8 and 0x10, so connectState is reread only when it, the view model or
            // everything changed.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (settingsVM != null) {
                        // read settingsVM.connectState
                        settingsVMConnectState = settingsVM.getConnectState();
                    }
                    updateRegistration(2, settingsVMConnectState);


                    // If the view model or its connectState is null, setConnectEnabled below
                    // receives null.
                    if (settingsVMConnectState != null) {
                        // read settingsVM.connectState.get()
                        settingsVMConnectStateGet = settingsVMConnectState.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            this.openWifiSwitch.setOnClickListener(mCallback2);
            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setSwitchSwipe(this.openWifiSwitch, (false));
            // The null OnCheckedChangeListener leaves no plain listener; only the inverse listener
            // that writes back into isWifiOpen is attached.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.openWifiSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, openWifiSwitchandroidCheckedAttrChanged);
        }
        // 0x1a omits 0x1, so a wifiStatusData change alone leaves the switch's checked state
        // untouched.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.openWifiSwitch, settingsVMIsWifiOpenSafeUnbox);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setConnectEnabled(this.openWifiSwitch, settingsVMConnectStateGet);
        }
        // The content text depends on both wifiStatusData and isWifiOpen, so it uses the wider
        // mask 0x1b.
        if ((dirtyFlags & 0x1bL) != 0) {

            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setSettingWifiItem(this.settingWifiContent, settingsVMIsWifiOpenSafeUnbox, settingsVMWifiStatusDataGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch copies mSettingsVM into a local once, so the null check and the call see the
        // same reference even if setSettingsVM runs meanwhile; clicks made while no view model is
        // set are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // settingsVM != null
                boolean settingsVMJavaLangObjectNull = false;
                // settingsVM
                com.pridatro.karta.cam.ui.viewmodel.settings.BaseSettingsViewModel settingsVM = mSettingsVM;



                settingsVMJavaLangObjectNull = (settingsVM) != (null);
                if (settingsVMJavaLangObjectNull) {




                    // Source 1 is the root layout click and passes the clicked view on.
                    settingsVM.startWifiActivity(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // settingsVM != null
                boolean settingsVMJavaLangObjectNull = false;
                // settingsVM
                com.pridatro.karta.cam.ui.viewmodel.settings.BaseSettingsViewModel settingsVM = mSettingsVM;



                settingsVMJavaLangObjectNull = (settingsVM) != (null);
                if (settingsVMJavaLangObjectNull) {




                    // Source 2 is a click on the switch itself, while the checked state is written
                    // back separately by the inverse listener.
                    settingsVM.openWifi(callbackArg_0);
                }
                break;
            }
        }
    }
}
