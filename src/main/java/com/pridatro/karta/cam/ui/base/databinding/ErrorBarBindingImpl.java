/*
 * Keeps the error bar's TextView in step with an ErrorOutput. setVm and changes to the observed
 * vm.errorMsg field only set dirty flags and ask for a rebind; executeBindings later takes the
 * flags, re-reads vm.errorMsg and writes text and visibility. Every read and write of the flags
 * holds this binding's lock.
 */
package com.pridatro.karta.cam.ui.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridatro.karta.cam.ui.base.BR;

/**
 * Binds the error bar: the text is vm.errorMsg, and the bar is gone while that text is empty.
 * Dirty flags: 0x1 vm.errorMsg, 0x2 vm, 0x4 full rebind.
 */
public class ErrorBarBindingImpl extends ErrorBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ErrorBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ErrorBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: vm.errorMsg in slot 0.
        super(bindingComponent, root, 1
            );
        // bindings[0] is the bar's single TextView; its tag is cleared after mapping, and
        // setRootTag records this binding on the root.
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending flag is replaced by the full-rebind flag,
                // which executeBindings treats like the others through its 0x7 mask.
                mDirtyFlags = 0x4L;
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
            setVm((com.pridatro.karta.cam.ui.base.vm.ErrorOutput) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pridatro.karta.cam.ui.base.vm.ErrorOutput Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORed so a pending errorMsg change is kept; notifyPropertyChanged then tells this
            // binding's own listeners that vm changed, and requestRebind schedules
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmErrorMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmErrorMsg(androidx.databinding.ObservableField<java.lang.String> VmErrorMsg, int fieldId) {
        // An ObservableField reports a new value with BR._all, so only that id marks flag 0x1;
        // returning true lets the base class schedule the rebind.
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
        synchronized(this) {
            // Flags are taken and cleared in one locked step, so a change arriving during the pass
            // sets fresh flags and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pridatro.karta.cam.ui.base.vm.ErrorOutput vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmErrorMsg = null;
        java.lang.String vmErrorMsgGet = null;
        boolean vmErrorMsgEmpty = true;

        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.errorMsg
                    vmErrorMsg = vm.getErrorMsg();
                }
                // Called even with null, so replacing or clearing vm moves or drops the
                // observation of the old errorMsg field in slot 0.
                updateRegistration(0, vmErrorMsg);


                if (vmErrorMsg != null) {
                    // read vm.errorMsg.get()
                    vmErrorMsgGet = vmErrorMsg.get();
                }
                // read TextUtils.isEmpty(vm.errorMsg.get())
                vmErrorMsgEmpty = android.text.TextUtils.isEmpty(vmErrorMsgGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, vmErrorMsgGet);
            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.mboundView0, !vmErrorMsgEmpty);
        }
    }
    // flag mapping
        // flag 0 (0x1L): vm.errorMsg
        // flag 1 (0x2L): vm
        // flag 2 (0x4L): null
}
