/*
 * Keeps the APN settings screen's five text fields and its save button in two-way sync with an
 * ApnViewModel. Text typed into a field goes through one of the five InverseBindingListener fields
 * into the matching ObservableField. Changes to those fields, or to the view model itself, set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the object lock and pushes only the affected values back into the views. The save button is
 * enabled only while name, mcc and mnc all have text, and its clicks reach the view model's save
 * through a reused OnClickListenerImpl.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pridatro.karta.cam.ui.BR;
import com.pridatro.karta.cam.ui.R;
import com.pridatro.karta.cam.ui.viewmodel.ApnViewModel;

public class ActivityApnBindingImpl extends ActivityApnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views that have an id but no binding expression, each paired with its slot in
        // the bindings array. The five title TextViews take slots 7 to 11, after the seven
        // expression-bound views in slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apn_name_title, 7);
        sViewsWithIds.put(R.id.mcc_title, 8);
        sViewsWithIds.put(R.id.mnc_title, 9);
        sViewsWithIds.put(R.id.username_title, 10);
        sViewsWithIds.put(R.id.password_title, 11);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mApnVmSaveAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    private InverseBindingListener apnNameandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the apnName EditText's current text into the view model's name field. This is the
        // reverse direction of the setText call in executeBindings.
        @Override
        public void onChange() {
            // Inverse of apnVm.name.get()
            //         is apnVm.name.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(apnName);
            // localize variables for thread safety
            // apnVm.name
            ObservableField<java.lang.String> apnVmName = null;
            // apnVm != null
            boolean apnVmJavaLangObjectNull = false;
            // apnVm.name != null
            boolean apnVmNameJavaLangObjectNull = false;
            // apnVm
            ApnViewModel apnVm = mApnVm;

            // If no view model is bound, or its name field is null, the typed text is dropped and
            // nothing is written.
            apnVmJavaLangObjectNull = (apnVm) != (null);
            if (apnVmJavaLangObjectNull) {

                apnVmName = apnVm.getName();

                apnVmNameJavaLangObjectNull = (apnVmName) != (null);
                if (apnVmNameJavaLangObjectNull) {

                    // Writing the field marks bit 0x4 through onChangeApnVmName. The next pass
                    // then copies the same text back into apnName and recomputes whether the save
                    // button is enabled.
                    apnVmName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mccandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern as the name listener, but for the mcc EditText. The write marks bit 0x8, so
        // it can change whether the save button is enabled.
        @Override
        public void onChange() {
            // Inverse of apnVm.mcc.get()
            //         is apnVm.mcc.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mcc);
            // localize variables for thread safety
            // apnVm.mcc != null
            boolean apnVmMccJavaLangObjectNull = false;
            // apnVm
            ApnViewModel apnVm = mApnVm;
            // apnVm.mcc
            ObservableField<java.lang.String> apnVmMcc = null;
            // apnVm != null
            boolean apnVmJavaLangObjectNull = false;

            apnVmJavaLangObjectNull = (apnVm) != (null);
            if (apnVmJavaLangObjectNull) {

                apnVmMcc = apnVm.getMcc();

                apnVmMccJavaLangObjectNull = (apnVmMcc) != (null);
                if (apnVmMccJavaLangObjectNull) {

                    apnVmMcc.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mncandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the mnc EditText. The write marks bit 0x2, which also takes part in the
        // save button's enabled check.
        @Override
        public void onChange() {
            // Inverse of apnVm.mnc.get()
            //         is apnVm.mnc.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mnc);
            // localize variables for thread safety
            // apnVm != null
            boolean apnVmJavaLangObjectNull = false;
            // apnVm.mnc != null
            boolean apnVmMncJavaLangObjectNull = false;
            // apnVm.mnc
            ObservableField<java.lang.String> apnVmMnc = null;
            // apnVm
            ApnViewModel apnVm = mApnVm;

            apnVmJavaLangObjectNull = (apnVm) != (null);
            if (apnVmJavaLangObjectNull) {

                apnVmMnc = apnVm.getMnc();

                apnVmMncJavaLangObjectNull = (apnVmMnc) != (null);
                if (apnVmMncJavaLangObjectNull) {

                    apnVmMnc.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the password EditText. The write marks bit 0x10, which refreshes only
        // the password text and not the button state.
        @Override
        public void onChange() {
            // Inverse of apnVm.password.get()
            //         is apnVm.password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // apnVm.password
            ObservableField<java.lang.String> apnVmPassword = null;
            // apnVm
            ApnViewModel apnVm = mApnVm;
            // apnVm.password != null
            boolean apnVmPasswordJavaLangObjectNull = false;
            // apnVm != null
            boolean apnVmJavaLangObjectNull = false;

            apnVmJavaLangObjectNull = (apnVm) != (null);
            if (apnVmJavaLangObjectNull) {

                apnVmPassword = apnVm.getPassword();

                apnVmPasswordJavaLangObjectNull = (apnVmPassword) != (null);
                if (apnVmPasswordJavaLangObjectNull) {

                    apnVmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener usernameandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the username EditText. The write marks bit 0x1, which refreshes only
        // the username text.
        @Override
        public void onChange() {
            // Inverse of apnVm.userName.get()
            //         is apnVm.userName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(username);
            // localize variables for thread safety
            // apnVm.userName != null
            boolean apnVmUserNameJavaLangObjectNull = false;
            // apnVm.userName
            ObservableField<java.lang.String> apnVmUserName = null;
            // apnVm != null
            boolean apnVmJavaLangObjectNull = false;
            // apnVm
            ApnViewModel apnVm = mApnVm;

            apnVmJavaLangObjectNull = (apnVm) != (null);
            if (apnVmJavaLangObjectNull) {

                apnVmUserName = apnVm.getUserName();

                apnVmUserNameJavaLangObjectNull = (apnVmUserName) != (null);
                if (apnVmUserNameJavaLangObjectNull) {

                    apnVmUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // General
    private long mDirtyFlags = -1;

    /**
     * Maps the inflated hierarchy into a 12-slot array, holding the seven bound views plus the
     * five titles listed in sViewsWithIds, and passes it to the private constructor.
     */
    public ActivityApnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityApnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding watches, local ids 0 to 4. Slot 0
        // is the root ScrollView. By the pairing with the titles, slots 1 to 5 are the name, mcc,
        // mnc, username and password EditTexts, and slot 6 is the save button.
        super(bindingComponent, root, 5
            , (EditText) bindings[1]
            , (TextView) bindings[7]
            , (AppCompatButton) bindings[6]
            , (EditText) bindings[2]
            , (TextView) bindings[8]
            , (EditText) bindings[3]
            , (TextView) bindings[9]
            , (EditText) bindings[5]
            , (TextView) bindings[11]
            , (EditText) bindings[4]
            , (TextView) bindings[10]
            );
        // Clears each bound view's tag once the view has been located, and then tags the root with
        // this binding.
        this.apnName.setTag(null);
        this.buttonSave.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mcc.setTag(null);
        this.mnc.setTag(null);
        this.password.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1, but this call replaces it with 0x40. The first pass therefore
        // binds every value and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        if (BR.apnVm == variableId) {
            setApnVm((ApnViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApnVm(@Nullable ApnViewModel ApnVm) {
        this.mApnVm = ApnVm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.apnVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeApnVmUserName((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeApnVmMnc((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeApnVmName((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeApnVmMcc((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeApnVmPassword((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the five handlers sets its own field's bit (userName 0x1, mnc 0x2, name 0x4, mcc
     * 0x8, password 0x10), but only for a whole-object notification, BR._all. Any other field id
     * leaves the flags alone and returns false.
     */
    private boolean onChangeApnVmUserName(ObservableField<java.lang.String> ApnVmUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApnVmMnc(ObservableField<java.lang.String> ApnVmMnc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApnVmName(ObservableField<java.lang.String> ApnVmName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApnVmMcc(ObservableField<java.lang.String> ApnVmMcc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApnVmPassword(ObservableField<java.lang.String> ApnVmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and requests another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // apnVm
        ApnViewModel apnVm = mApnVm;
        // apnVm.userName
        ObservableField<java.lang.String> apnVmUserName = null;
        // apnVm.userName.get()
        java.lang.String apnVmUserName1Get = null;
        // apnVm.mnc
        ObservableField<java.lang.String> apnVmMnc1 = null;
        // apnVm.mnc.get()
        java.lang.String apnVmMnc1Get = null;
        // apnVm.mnc.get().length()
        int apnVmMnc1GetJavaLangObjectNullLength = 0;
        // apnVm.mnc.get().length() > 0
        boolean apnVmMnc1GetNotEmpty = false;
        // apnVm.name
        ObservableField<java.lang.String> apnVmName = null;
        // apnVm.name.get()
        java.lang.String apnVmName1Get = null;
        // apnVm.name.get().length()
        int apnVmName1GetJavaLangObjectNullLength = 0;
        // apnVm.name.get().length() > 0
        boolean apnVmName1GetNotEmpty = false;
        // apnVm.mcc
        ObservableField<java.lang.String> apnVmMcc1 = null;
        // apnVm.mcc.get()
        java.lang.String apnVmMccGet = null;
        // apnVm.mcc.get().length()
        int apnVmMccGetJavaLangObjectNullLength = 0;
        // apnVm.mcc.get().length() > 0
        boolean apnVmMccGetNotEmpty = false;
        // name and mcc are both non-empty
        boolean nameAndMccNotEmpty = false;
        // name, mcc and mnc are all non-empty
        boolean buttonSaveEnabled = false;
        // apnVm.password
        ObservableField<java.lang.String> apnVmPassword = null;
        // apnVm.password.get()
        java.lang.String apnVmPassword4Get = null;
        // apnVm::save
        View.OnClickListener apnVmSaveAndroidViewViewOnClickListener = null;

        // 0x7f covers every bit that can be set from outside this method. When none is set, no
        // view model value is read here.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 means username, view model or full. updateRegistration moves local id 0's
            // change listener onto whichever userName field is now current, so later set calls on
            // it reach onFieldChange.
            if ((dirtyFlags & 0x61L) != 0) {

                if (apnVm != null) {
                    // read apnVm.userName
                    apnVmUserName = apnVm.getUserName();
                }
                updateRegistration(0, apnVmUserName);

                if (apnVmUserName != null) {
                    // read apnVm.userName.get()
                    apnVmUserName1Get = apnVmUserName.get();
                }
            }
            // 0x62 means mnc, view model or full. This read serves the mnc text; the button's mnc
            // length check is read separately in the 0x400 branch.
            if ((dirtyFlags & 0x62L) != 0) {

                if (apnVm != null) {
                    // read apnVm.mnc
                    apnVmMnc1 = apnVm.getMnc();
                }
                updateRegistration(1, apnVmMnc1);

                if (apnVmMnc1 != null) {
                    // read apnVm.mnc.get()
                    apnVmMnc1Get = apnVmMnc1.get();
                }
            }
            // 0x6e means name, mcc, mnc, view model or full. The name is re-read even when only
            // mcc or mnc changed, because the button's enabled state starts from the name check.
            if ((dirtyFlags & 0x6eL) != 0) {

                if (apnVm != null) {
                    // read apnVm.name
                    apnVmName = apnVm.getName();
                }
                updateRegistration(2, apnVmName);

                if (apnVmName != null) {
                    // read apnVm.name.get()
                    apnVmName1Get = apnVmName.get();
                }

                if (apnVmName1Get != null) {
                    // read apnVm.name.get().length()
                    apnVmName1GetJavaLangObjectNullLength = apnVmName1Get.length();
                }

                // read (apnVm.name.get().length()) > (0)
                apnVmName1GetNotEmpty = (apnVmName1GetJavaLangObjectNullLength) > (0);
                // Records the result as a branch bit: 0x100 when the name has text, and 0x80 when
                // it is empty or null, since null is treated as length 0.
                if((dirtyFlags & 0x6eL) != 0) {
                    if(apnVmName1GetNotEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // Reuses one cached OnClickListenerImpl, pointed at the current view model. With no
            // model, this local stays null and the button gets a null listener.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (apnVm != null) {
                        // read apnVm::save
                        apnVmSaveAndroidViewViewOnClickListener = (((mApnVmSaveAndroidViewViewOnClickListener == null) ? (mApnVmSaveAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mApnVmSaveAndroidViewViewOnClickListener).setValue(apnVm));
                    }
            }
            // 0x68 means mcc, view model or full, and supplies the mcc text.
            if ((dirtyFlags & 0x68L) != 0) {

                if (apnVm != null) {
                    // read apnVm.mcc
                    apnVmMcc1 = apnVm.getMcc();
                }
                updateRegistration(3, apnVmMcc1);

                if (apnVmMcc1 != null) {
                    // read apnVm.mcc.get()
                    apnVmMccGet = apnVmMcc1.get();
                }
            }
            // 0x70 means password, view model or full. The password does not take part in the
            // button rule.
            if ((dirtyFlags & 0x70L) != 0) {

                if (apnVm != null) {
                    // read apnVm.password
                    apnVmPassword = apnVm.getPassword();
                }
                updateRegistration(4, apnVmPassword);

                if (apnVmPassword != null) {
                    // read apnVm.password.get()
                    apnVmPassword4Get = apnVmPassword.get();
                }
            }
        }
        // The mcc length is needed only when the name has text. For example, name "abc" sets
        // 0x100; mcc "" then gives apnVmMccGetNotEmpty false.
        if ((dirtyFlags & 0x100L) != 0) {

            if (apnVm != null) {
                // read apnVm.mcc
                apnVmMcc1 = apnVm.getMcc();
            }
            updateRegistration(3, apnVmMcc1);

            if (apnVmMcc1 != null) {
                // read apnVm.mcc.get()
                apnVmMccGet = apnVmMcc1.get();
            }

            if (apnVmMccGet != null) {
                // read apnVm.mcc.get().length()
                apnVmMccGetJavaLangObjectNullLength = apnVmMccGet.length();
            }

            // read (apnVm.mcc.get().length()) > (0)
            apnVmMccGetNotEmpty = (apnVmMccGetJavaLangObjectNullLength) > (0);
        }
        // Example: name "abc" and mcc "123" give true and set 0x400. An empty name short-circuits
        // to false and sets 0x200 without looking at mcc.
        if ((dirtyFlags & 0x6eL) != 0) {

            // read ((apnVm.name.get().length()) > (0)) ? ((apnVm.mcc.get().length()) > (0)) : (false)
            nameAndMccNotEmpty = ((apnVmName1GetNotEmpty) ? (apnVmMccGetNotEmpty) : (false));
            if((dirtyFlags & 0x6eL) != 0) {
                if(nameAndMccNotEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // The mnc is read here only for the 0x400 branch, that is, when name and mcc both have
        // text.
        if ((dirtyFlags & 0x400L) != 0) {

            if (apnVm != null) {
                // read apnVm.mnc
                apnVmMnc1 = apnVm.getMnc();
            }
            updateRegistration(1, apnVmMnc1);

            if (apnVmMnc1 != null) {
                // read apnVm.mnc.get()
                apnVmMnc1Get = apnVmMnc1.get();
            }

            if (apnVmMnc1Get != null) {
                // read apnVm.mnc.get().length()
                apnVmMnc1GetJavaLangObjectNullLength = apnVmMnc1Get.length();
            }

            // read (apnVm.mnc.get().length()) > (0)
            apnVmMnc1GetNotEmpty = (apnVmMnc1GetJavaLangObjectNullLength) > (0);
        }
        // Final rule: the button is enabled only if name, mcc and mnc all have length above zero.
        // For example, name "a", mcc "1" and mnc "" set 0x100, then 0x400, and the result is
        // false.
        if (((dirtyFlags & 0x6eL) != 0)) {

            // read (name and mcc non-empty) ? ((apnVm.mnc.get().length()) > (0)) : (false)
            buttonSaveEnabled = ((nameAndMccNotEmpty) ? (apnVmMnc1GetNotEmpty) : (false));
        }
        // 0x64 refreshes the name text only on its own bit, the view model bit or a full pass, and
        // not when only mcc or mnc changed.
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.apnName, apnVmName1Get);
        }
        // Watchers are installed only on full-invalidate passes. Each one sends edits back through
        // its matching inverse listener.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.apnName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, apnNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mcc, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mccandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mnc, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mncandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.password, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.username, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, usernameandroidTextAttrChanged);
        }
        // Uses the same 0x6e mask as the computation, so the button state is written whenever any
        // input to the rule may have changed.
        if ((dirtyFlags & 0x6eL) != 0) {

            this.buttonSave.setEnabled(buttonSaveEnabled);
        }
        // Passes null when no view model is bound, which leaves the button with no click handler.
        if ((dirtyFlags & 0x60L) != 0) {

            this.buttonSave.setOnClickListener(apnVmSaveAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.mcc, apnVmMccGet);
        }
        // apnVmMnc1Get may have been filled by either the 0x62 read or the 0x400 read; both read
        // the same field.
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.mnc, apnVmMnc1Get);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.password, apnVmPassword4Get);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.username, apnVmUserName1Get);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The view model that clicks are forwarded to. executeBindings re-points it whenever the
         * model bit or the full bit is set.
         */
        private ApnViewModel value;
        /**
         * Returning null for a null model lets the caller pass the result straight to
         * setOnClickListener, so the button then has no listener.
         */
        public OnClickListenerImpl setValue(ApnViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the model's save.
            this.value.save(arg0);
        }
    }
}
