/*
 * Connects a popup layout to a GroupSettingsVM. Clicks on the disconnect button and the
 * start-single button are forwarded to the view model, and the start-single button's visibility
 * follows the view model's isDebug value. The constructor and invalidateAll set dirty bit 0x2,
 * which wires the click listeners once, and setVm sets bit 0x1. executeBindings takes the pending
 * bits, re-reads isDebug whenever either bit is set, and attaches listeners only for 0x2. Clicks
 * come back through _internalCallbackOnClick with source id 1 for disconnect and 2 for
 * start-single.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridatro.karta.cam.ui.BR;
import com.pridatro.karta.cam.ui.R;

public class PopupSlaveConnectionBindingImpl extends PopupSlaveConnectionBinding implements com.pridatro.karta.cam.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get fixed slots in the bindings array:
        // wrong_camera_connected at 3 and slave_desc at 4. These slots match the casts in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wrong_camera_connected, 3);
        sViewsWithIds.put(R.id.slave_desc, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public PopupSlaveConnectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the view tree: slot 0 is the root layout, 1 and
        // 2 are the two buttons, and 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopupSlaveConnectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are passed, so nothing is registered for change callbacks
        // and onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to find these views while mapping are cleared once the references are
        // held.
        this.mboundView0.setTag(null);
        this.slaveDisconnect.setTag(null);
        this.slaveStartSingle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 1);
        // Starting with bit 0x2 makes the first executeBindings attach both listeners and also
        // evaluate isDebug, because 0x2 falls inside the 0x3 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x2. That still covers every
                // output, since 0x2 is part of both masks used in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only BR.vm is recognised. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (BR.vm == variableId) {
            setVm((com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 re-evaluates isDebug and the button visibility but does not re-attach
            // listeners. The listeners read mVm at click time, so they need no rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsDebug = false;
        com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVM vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null vm, vmIsDebug stays false and false is passed to
                // setBooleanVisibility.
                if (vm != null) {
                    // read vm.isDebug()
                    vmIsDebug = vm.isDebug();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.slaveDisconnect.setOnClickListener(mCallback6);
            this.slaveStartSingle.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.slaveStartSingle, vmIsDebug);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time. If it is null, both cases do nothing and the click
        // is dropped.
        com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        vmJavaLangObjectNull = (vm) != (null);


        switch(sourceId) {
            case 1: {

                if (vmJavaLangObjectNull) {


                    vm.disconnect(callbackArg_0);
                }
                break;
            }
            case 2: {

                if (vmJavaLangObjectNull) {


                    vm.openSingleSettingsActivity(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
