/*
 * Binds the enter-camera-ID item, whose root is a `TextView`. A click on it reaches
 * `_internalCallbackOnClick` through an `OnClickListener` built with source ID 1, and from there
 * `vm.onAddManuallyClicked` when a model is set. Dirty bits record pending work: `setVm` sets
 * `0x1` and `invalidateAll` sets `0x2`. `executeBindings` takes and clears the bits under the
 * object's lock and attaches the click listener only when `0x2` is set. No view content is bound
 * from `vm`, so `setVm` changes nothing visible.
 */
package com.pridatro.karta.cam.qrscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.qrscan.BR;

public class LayoutItemEnterCameraIdBindingImpl extends LayoutItemEnterCameraIdBinding implements com.pridatro.karta.cam.qrscan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views bound only by ID, so `mapBindings` collects
        // just the tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mOnClickCallback;

    public LayoutItemEnterCameraIdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is collected: index 0, the root `TextView`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutItemEnterCameraIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is watched, which matches the empty `onFieldChange`.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // The tag only served to locate the view during mapping; `setRootTag` then marks the root
        // with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source ID 1 comes back as `sourceId` on each click; with a single callback in this
        // layout it is not examined.
        mOnClickCallback = new com.pridatro.karta.cam.qrscan.generated.callback.OnClickListener(this, 1);
        // This sets bit `0x2`, so the first `executeBindings` attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the whole mask with `0x2`, the only bit `executeBindings` tests.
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
        // Any other variable ID returns false, telling the caller the variable does not belong to
        // this layout.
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
            // OR-ing keeps any bits already pending from earlier calls.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a setter that runs during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pridatro.karta.cam.qrscan.scan.DevicesViewModel vm = mVm;

        // Only full invalidation reattaches the listener; `setVm` does not need to, because the
        // callback reads `mVm` at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mOnClickCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.pridatro.karta.cam.qrscan.scan.DevicesViewModel vm = mVm;



        // `mVm` is read once into a local, so the null check and the call use the same object;
        // with no model set, a click does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.onAddManuallyClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
