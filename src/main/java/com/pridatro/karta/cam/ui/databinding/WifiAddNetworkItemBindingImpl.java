/*
 * Binds the add-network row's root ConstraintLayout to a WifiAddManuallyViewModel, so that tapping
 * the row runs the model's click action. mapBindings fills three view slots: the root at index 0,
 * plus the add icon and the manual-add text, which are found by id through sViewsWithIds and
 * passed to the superclass. setVm sets bit 0x1 of mDirtyFlags and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock, then reapplies the click action when
 * either bit is set. The model is read only during a rebind, because no observable fields are
 * watched.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.ui.BR;
import com.pridatro.karta.cam.ui.R;

public class WifiAddNetworkItemBindingImpl extends WifiAddNetworkItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, which needs no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_icon, 1);
        sViewsWithIds.put(R.id.add_manually, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WifiAddNetworkItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WifiAddNetworkItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that the layout mapping used to find this view, now that the view
        // is held in a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first bind to apply the click action even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because executeBindings tests mask 0x3, which
                // covers both bits.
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
        // Only the vm variable is accepted; any other id returns false so the caller can tell it
        // was not handled.
        if (BR.vm == variableId) {
            setVm((com.pridatro.karta.cam.ui.viewmodel.WifiAddManuallyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pridatro.karta.cam.ui.viewmodel.WifiAddManuallyViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setVm call made during this
            // pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Vm
        com.pridatro.karta.cam.ui.viewmodel.WifiAddManuallyViewModel vm = mVm;
        // Vm.clickAction
        kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> vmClickAction = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, vmClickAction stays null and that null is still passed to the
            // root view.
            if (vm != null) {
                vmClickAction = vm.getClickAction();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setClickAction(this.mboundView0, vmClickAction);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
