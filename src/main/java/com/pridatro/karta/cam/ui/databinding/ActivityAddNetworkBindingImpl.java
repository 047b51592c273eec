/*
 * Keeps the add-network screen's views and its WifiAddNetworkViewModel in sync: the view model's
 * observable fields flow into the views, typed text flows back into the view model, and clicks are
 * passed to it. Changes are recorded as bits in mDirtyFlags (0x1 to 0x8 for the four observed
 * fields, 0x10 for a new view model, 0x20 for a full refresh), and executeBindings later applies
 * only the view updates whose masks overlap those bits. The save button is enabled only when the
 * ssid is non-empty and the password is at least the view model's minimum length.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt;
import com.pridatro.karta.cam.ui.BR;
import com.pridatro.karta.cam.ui.R;
import com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt;
import com.pridatro.karta.cam.ui.utils.UiAdaptersKt;
import com.pridatro.karta.cam.ui.viewmodel.WifiAddNetworkViewModel;

/**
 * Implements the generated click Listener so that every wrapped click lands in
 * _internalCallbackOnClick with the numeric source id it was created with.
 */
public class ActivityAddNetworkBindingImpl extends ActivityAddNetworkBinding implements com.pridatro.karta.cam.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding tags are found by resource id and stored at the given slots of the
        // bindings array, which is why the title views arrive as bindings[8] and bindings[9].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_network_name, 8);
        sViewsWithIds.put(R.id.title_security, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback8;
    /**
     * The suffixes are not the source ids: mCallback8 carries id 1 (forget), mCallback9 id 2
     * (save) and mCallback10 id 3 (cancel).
     */
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback9;
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change of the password field; if the view model or its password field
        // is null, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // writes the typed text back into vm.password
            String passwordText = TextViewBindingAdapter.getTextString(password);
            WifiAddNetworkViewModel vm = mVm;
            if (vm != null) {
                ObservableField<String> vmPassword = vm.getPassword();
                if (vmPassword != null) {
                    vmPassword.set(passwordText);
                }
            }
        }
    };
    /**
     * Same write-back for the ssid field; storing the text raises onChangeVmSsid, so the save
     * button's enabled state is recomputed on each keystroke.
     */
    private InverseBindingListener ssidandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed text back into vm.ssid
            String ssidText = TextViewBindingAdapter.getTextString(ssid);
            WifiAddNetworkViewModel vm = mVm;
            if (vm != null) {
                ObservableField<String> vmSsid = vm.getSsid();
                if (vmSsid != null) {
                    vmSsid.set(ssidText);
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 10-slot array: slots 0 to 7 come from the
     * layout's binding tags and slots 8 and 9 from sViewsWithIds.
     */
    public ActivityAddNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAddNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching cases 0 to 3 of onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // The tagged views have their binding tags cleared once they are mapped; titleNetworkName
        // and titleSecurity were found by id, so they are left alone.
        this.buttonCancel.setTag(null);
        this.buttonSave.setTag(null);
        this.forgetNetwork.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.securityList.setTag(null);
        this.ssid.setTag(null);
        this.titlePassword.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 2);
        // Schedules the first executeBindings; without it no listener or value would reach the
        // views until some field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x20 alone overlaps every mask in
                // executeBindings, so the next pass rebinds everything, including the click and
                // text listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a full-refresh or a new-view-model bit, counts as pending
            // work.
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
            setVm((com.pridatro.karta.cam.ui.viewmodel.WifiAddNetworkViewModel) variable);
        }
        else {
            // Unknown variable ids are not applied, and false tells the caller the variable does
            // not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pridatro.karta.cam.ui.viewmodel.WifiAddNetworkViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is part of every view-model-dependent mask, so a new view model (or null)
            // refreshes all bound values but not the listeners, which only need the 0x20 bit.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to dirty bit 1 << n: 0 visibility (0x1), 1 password (0x2), 2 ssid (0x4), 3
        // minimum length (0x8); an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPasswordFieldVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmSsid((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmPasswordMinLength((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPasswordFieldVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmPasswordFieldVisibility, int fieldId) {
        // Only whole-field notifications count; a change reported with any other property id is
        // ignored and no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassword(androidx.databinding.ObservableField<java.lang.String> VmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSsid(androidx.databinding.ObservableField<java.lang.String> VmSsid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPasswordMinLength(androidx.databinding.ObservableField<java.lang.Integer> VmPasswordMinLength, int fieldId) {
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
        // Taking and clearing the flags under the lock means a change arriving while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmPasswordFieldVisibilityVmPasswordFieldVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> vmPasswordFieldVisibility = null;
        boolean vmNeedForget = false;
        boolean vmSsidEmpty = false;
        java.lang.String vmDefaultSsid = null;
        androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
        java.lang.String vmSsidGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmSsid = null;
        java.lang.String vmPasswordGet = null;
        boolean vmPasswordLengthOk = false;
        com.pridatro.karta.cam.ui.viewmodel.WifiAddNetworkViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Integer> vmPasswordMinLength = null;
        java.lang.Integer vmPasswordMinLengthGet = null;
        boolean vmSsidNotEmpty = false;
        java.lang.Integer vmPasswordFieldVisibilityGet = null;
        boolean vmSaveEnabled = false;

        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x31 = visibility field, new view model, or full refresh.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (vm != null) {
                            // read vm.passwordFieldVisibility
                            vmPasswordFieldVisibility = vm.getPasswordFieldVisibility();
                        }
                        // Moves observation slot 0 onto the current field; with a null view model
                        // the field stays null and that slot stops observing.
                        updateRegistration(0, vmPasswordFieldVisibility);


                        if (vmPasswordFieldVisibility != null) {
                            // read vm.passwordFieldVisibility.get()
                            vmPasswordFieldVisibilityGet = vmPasswordFieldVisibility.get();
                        }
                        // When the field or its value is null the visibility stays at its default
                        // of 0.
                        if (vmPasswordFieldVisibilityGet != null) {
                            // read safeUnbox(vm.passwordFieldVisibility.get())
                            vmPasswordFieldVisibilityVmPasswordFieldVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(vmPasswordFieldVisibilityGet);
                        }
                }
                // needForget and defaultSsid are plain getters, not observed, so they are re-read
                // only for a new view model or a full refresh.
                if ((dirtyFlags & 0x30L) != 0) {



                        if (vm != null) {
                            // read vm.needForget
                            vmNeedForget = vm.getNeedForget();
                            // read vm.defaultSsid
                            vmDefaultSsid = vm.getDefaultSsid();
                        }


                        // the ssid stays editable only when no default ssid is given
                        vmSsidEmpty = (vmDefaultSsid != null ? vmDefaultSsid.length() : 0) == 0;
                }
                // 0x32 = password field, new view model, or full refresh.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (vm != null) {
                            // read vm.password
                            vmPassword = vm.getPassword();
                        }
                        updateRegistration(1, vmPassword);


                        if (vmPassword != null) {
                            // read vm.password.get()
                            vmPasswordGet = vmPassword.get();
                        }
                }
                // 0x3e includes the password and minimum-length bits because the save state
                // depends on the ssid too, so the ssid is re-read whenever any of these change.
                if ((dirtyFlags & 0x3eL) != 0) {

                        if (vm != null) {
                            // read vm.ssid
                            vmSsid = vm.getSsid();
                        }
                        updateRegistration(2, vmSsid);


                        if (vmSsid != null) {
                            // read vm.ssid.get()
                            vmSsidGet = vmSsid.get();
                        }
                        // read (vm.ssid.get().length()) > (0)
                        vmSsidNotEmpty = (vmSsidGet != null ? vmSsidGet.length() : 0) > 0;
                        // The 0x80 bit routes control into the password-length check below; with
                        // an empty ssid that check, and the reads of the password and minimum
                        // length inside it, are skipped.
                        if((dirtyFlags & 0x3eL) != 0) {
                            if(vmSsidNotEmpty) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                }
        }
        // Reached only with a non-empty ssid, so the minimum length is read and observed only
        // while an ssid is present.
        if ((dirtyFlags & 0x80L) != 0) {

                if (vm != null) {
                    // read vm.password
                    vmPassword = vm.getPassword();
                    // read vm.passwordMinLength
                    vmPasswordMinLength = vm.getPasswordMinLength();
                }
                updateRegistration(1, vmPassword);
                updateRegistration(3, vmPasswordMinLength);


                if (vmPassword != null) {
                    // read vm.password.get()
                    vmPasswordGet = vmPassword.get();
                }
                if (vmPasswordMinLength != null) {
                    // read vm.passwordMinLength.get()
                    vmPasswordMinLengthGet = vmPasswordMinLength.get();
                }
                // read safeUnbox(vm.passwordMinLength.get())
                int vmPasswordMinLengthUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmPasswordMinLengthGet);

                // read (vm.password.get().length()) >= (safeUnbox(vm.passwordMinLength.get()))
                vmPasswordLengthOk = (vmPasswordGet != null ? vmPasswordGet.length() : 0) >= vmPasswordMinLengthUnboxed;
        }

        if ((dirtyFlags & 0x3eL) != 0) {
                // saving needs a non-empty ssid and a long enough password
                vmSaveEnabled = vmSsidNotEmpty ? vmPasswordLengthOk : false;
        }
        // Listeners depend on no view-model value, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            this.buttonCancel.setOnClickListener(mCallback10);
            this.buttonSave.setOnClickListener(mCallback9);
            this.forgetNetwork.setOnClickListener(mCallback8);
            // Passing the inverse listeners installs text watchers, which is what carries typed
            // text back through the two handlers above.
            TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, passwordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.ssid, null, null, null, ssidandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3eL) != 0) {
            this.buttonSave.setEnabled(vmSaveEnabled);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ErrorBarBindingsKt.setBooleanVisibility(this.forgetNetwork, vmNeedForget);
            // Receives the whole view model, which may be null after setVm(null).
            UiAdaptersKt.setSecurityList(this.securityList, vm);
            // Example: defaultSsid "Office" gives vmSsidEmpty false, so the ssid field cannot be
            // focused or edited.
            this.ssid.setFocusable(vmSsidEmpty);
            this.ssid.setEnabled(vmSsidEmpty);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Updated when the password field changes, when a new view model is set, or on a full
            // refresh.
            TextViewBindingAdapter.setText(this.password, vmPasswordGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Both the password input and its title take the same value, so they are shown or
            // hidden together.
            KartaQrScanBindingsKt.visibility(this.password, vmPasswordFieldVisibilityVmPasswordFieldVisibilityGet);
            KartaQrScanBindingsKt.visibility(this.titlePassword, vmPasswordFieldVisibilityVmPasswordFieldVisibilityGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // 0x34 leaves out the password and minimum-length bits, so the ssid text is rewritten
            // only for ssid, view-model or full-refresh changes.
            TextViewBindingAdapter.setText(this.ssid, vmSsidGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Source ids match those given when the listeners were built; with a null view model a
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // vm.forgetNetwork(view)
                WifiAddNetworkViewModel vm = mVm;
                if (vm != null) {
                    vm.forgetNetwork(view);
                }
                break;
            }
            case 2: {
                // vm.save(view)
                WifiAddNetworkViewModel vm = mVm;
                if (vm != null) {
                    vm.save(view);
                }
                break;
            }
            case 3: {
                // vm.cancel(view)
                WifiAddNetworkViewModel vm = mVm;
                if (vm != null) {
                    vm.cancel(view);
                }
                break;
            }
        }
    }
}
