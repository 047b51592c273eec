/*
 * Keeps the Wi-Fi dialog views and a WifiInfoDialogViewModel in sync in both directions. Five bits
 * in mDirtyFlags drive the work. Bit 0x10 comes from invalidateAll and 0x8 from setVm. Bits 0x1,
 * 0x2 and 0x4 are set when the observed passwordVisible, password and isHiddenNetwork fields
 * change. executeBindings reads only the model values whose masks match the taken flags,
 * re-registers the observed fields, then pushes the results into the views. Going the other way,
 * the two inverse listeners write the checkbox state and the typed text back into the model's
 * fields, and the three click callbacks route to connect, cancel and forgetNetwork by their id.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.ui.BR;
import com.pridatro.karta.cam.ui.generated.callback.OnClickListener;

public class WifiInputDialogBindingImpl extends WifiInputDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all nine slots are filled from the layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkboxIsHiddenandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the checkbox state into vm.isHiddenNetwork. If the model or its field is null,
        // the change is dropped. A successful set fires onChangeVmIsHiddenNetwork, which marks
        // 0x4, so the next rebind writes the same value back to the checkbox.
        @Override
        public void onChange() {
            // Inverse of Vm.isHiddenNetwork.get()
            //         is checkboxIsHidden.setChecked((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = checkboxIsHidden.isChecked();
            // localize variables for thread safety
            // Vm.isHiddenNetwork
            androidx.databinding.ObservableField<java.lang.Boolean> vmIsHiddenNetwork = null;
            // Vm
            com.pridatro.karta.cam.ui.viewmodel.WifiInfoDialogViewModel vm = mVm;

            if ((vm) != (null)) {



                vmIsHiddenNetwork = vm.isHiddenNetwork();

                if ((vmIsHiddenNetwork) != (null)) {
                    vmIsHiddenNetwork.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the EditText text into vm.password. That write marks 0x2, so the next rebind
        // recomputes whether the connect button is enabled.
        @Override
        public void onChange() {
            // Inverse of Vm.password.get()
            //         is password.setText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // Vm.password
            androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
            // Vm
            com.pridatro.karta.cam.ui.viewmodel.WifiInfoDialogViewModel vm = mVm;

            if ((vm) != (null)) {



                vmPassword = vm.getPassword();

                if ((vmPassword) != (null)) {
                    vmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public WifiInputDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WifiInputDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observable fields map to registration slots 0 passwordVisible, 1 password and 2
        // isHiddenNetwork. The casts rely on the layout's tag order, for example slot 8 is cancel
        // and slot 7 is connect.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears each view's marker tag now that it is held in a field.
        this.buttonCancel.setTag(null);
        this.buttonConnect.setTag(null);
        this.checkboxIsHidden.setTag(null);
        this.checkboxShowPassword.setTag(null);
        this.forgetNetwork.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.passwordTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // These ids are what _internalCallbackOnClick switches on: 1 forget, 2 connect, 3 cancel.
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is set only here, and every mask in executeBindings includes it, so this
                // pass refreshes every value and also installs the view listeners.
                mDirtyFlags = 0x10L;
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
            setVm((com.pridatro.karta.cam.ui.viewmodel.WifiInfoDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pridatro.karta.cam.ui.viewmodel.WifiInfoDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Every value mask contains 0x8, so a new model refreshes all values. The listener
            // block tests only 0x10, so listeners are not reinstalled.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration for that field.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPasswordVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIsHiddenNetwork((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPasswordVisible(androidx.databinding.ObservableField<java.lang.Boolean> Vm, int fieldId) {
        // Only a whole-field change (BR._all), which ObservableField.set sends, marks the field
        // dirty; returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassword(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsHiddenNetwork(androidx.databinding.ObservableField<java.lang.Boolean> Vm, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Vm
        com.pridatro.karta.cam.ui.viewmodel.WifiInfoDialogViewModel vm = mVm;
        // Vm.password.get()
        java.lang.String vmPasswordGet = null;
        // Vm.listener
        kotlin.jvm.functions.Function2<android.widget.CompoundButton, java.lang.Boolean, kotlin.Unit> vmListener = null;
        // Vm.encryptedWifi
        boolean vmEncryptedWifi = false;
        // Vm.needForget
        boolean vmNeedForget = false;
        // Vm.password.get() != null
        boolean vmPasswordGetJavaLangObjectNull = false;
        // Vm.password
        androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
        // Vm.passwordVisible
        androidx.databinding.ObservableField<java.lang.Boolean> vmPasswordVisible = null;
        // Vm.ssid
        java.lang.String vmSsid = null;
        // Vm.passwordMinLength
        int vmPasswordMinLength = 0;
        // Vm.passwordVisible.get()
        boolean vmPasswordVisibleGet = false;
        // Vm.isHiddenNetwork.get()
        boolean vmIsHiddenNetworkGet = false;
        // Vm.password.get().length(), 0 when there is no text
        int vmPasswordGetLength = 0;
        // Vm.password.get().length() >= Vm.passwordMinLength
        boolean vmPasswordGetLengthVmPasswordMinLength = false;
        // Vm.isHiddenNetwork
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsHiddenNetwork = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Each mask is the field's own bit plus 0x8 and 0x10: 0x19 for passwordVisible, 0x18
            // for plain model properties, 0x1a for password and 0x1c for isHiddenNetwork.
            if ((dirtyFlags & 0x19L) != 0) {

                if (vm != null) {
                    // read Vm.passwordVisible
                    vmPasswordVisible = vm.getPasswordVisible();
                }
                // Registering on every matching pass moves the listener to the new model's field
                // when the model is replaced; a null field unregisters the slot.
                updateRegistration(0, vmPasswordVisible);

                if ((vmPasswordVisible) != (null)) {
                    // read Vm.passwordVisible.get()
                    vmPasswordVisibleGet = ViewDataBinding.safeUnbox(vmPasswordVisible.get());
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {



                // These are plain getters, not observables, so they are reread only when the model
                // is replaced or after invalidateAll.
                if (vm != null) {
                    // read Vm.listener
                    vmListener = vm.getListener();
                    // read Vm.encryptedWifi
                    vmEncryptedWifi = vm.isEncryptedWifi();
                    // read Vm.needForget
                    vmNeedForget = vm.getNeedForget();
                    // read Vm.ssid
                    vmSsid = vm.getSsid();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {





                if (vm != null) {
                    // read Vm.password
                    vmPassword = vm.getPassword();
                    // read Vm.passwordMinLength
                    vmPasswordMinLength = vm.getPasswordMinLength();
                }
                updateRegistration(1, vmPassword);


                if ((vmPassword) != (null)) {
                    // read Vm.password.get()
                    vmPasswordGet = vmPassword.get();
                }


                // A null password counts as length 0. With a minimum of 8, "abc" gives 3 >= 8,
                // which is false, so connect is disabled. A null password with a minimum of 0
                // gives 0 >= 0, which is true.
                vmPasswordGetJavaLangObjectNull = ((vmPasswordGet) != (null));
                if (vmPasswordGetJavaLangObjectNull) {


                    // read Vm.password.get().length()
                    vmPasswordGetLength = vmPasswordGet.length();
                }


                vmPasswordGetLengthVmPasswordMinLength = ((vmPasswordGetLength)>=(vmPasswordMinLength));
            }
            if ((dirtyFlags & 0x1cL) != 0) {






                if (vm != null) {
                    // read Vm.isHiddenNetwork
                    vmIsHiddenNetwork = vm.isHiddenNetwork();
                }
                updateRegistration(2, vmIsHiddenNetwork);


                if ((vmIsHiddenNetwork) != (null)) {
                    // read Vm.isHiddenNetwork.get()
                    vmIsHiddenNetworkGet = ViewDataBinding.safeUnbox(vmIsHiddenNetwork.get());
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on the 0x10 pass; the callbacks read mVm when clicked, so they need
            // no refresh when the model changes.
            this.buttonCancel.setOnClickListener(mCallback3);
            this.buttonConnect.setOnClickListener(mCallback2);
            // Passes no user listener, only the inverse listener that writes the checked state
            // back to the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkboxIsHidden, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkboxIsHiddenandroidCheckedAttrChanged);
            this.forgetNetwork.setOnClickListener(mCallback1);
            // Only the after-change inverse listener is attached; the three user text hooks are
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Connect is enabled only when the password length meets passwordMinLength, as
            // computed above.
            this.buttonConnect.setEnabled(vmPasswordGetLengthVmPasswordMinLength);
            // The adapter leaves the text alone when it already matches, so echoing a user edit
            // back does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, vmPasswordGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxIsHidden, vmIsHiddenNetworkGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The show-password checkbox, the password field and its title all follow
            // encryptedWifi, while the forget link follows needForget.
            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.checkboxShowPassword, vmEncryptedWifi);
            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setOnCheckedChange(this.checkboxShowPassword, vmListener);
            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.forgetNetwork, vmNeedForget);
            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.password, vmEncryptedWifi);
            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.passwordTitle, vmEncryptedWifi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, vmSsid);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs on 0x19, so it reapplies when passwordVisible changes or the model is replaced.
            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setPasswordVisible(this.password, vmPasswordVisibleGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mVm at click time and does nothing when no model is set.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // Vm
                com.pridatro.karta.cam.ui.viewmodel.WifiInfoDialogViewModel vm = mVm;
                // Vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.connect(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Vm
                com.pridatro.karta.cam.ui.viewmodel.WifiInfoDialogViewModel vm = mVm;
                // Vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.cancel();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // Vm
                com.pridatro.karta.cam.ui.viewmodel.WifiInfoDialogViewModel vm = mVm;
                // Vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.forgetNetwork(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.passwordVisible
        flag 1 (0x2L): vm.password
        flag 2 (0x4L): vm.isHiddenNetwork
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
