/*
 * Concrete binding for the camera-type layout. All six child views are found through their ids.
 * The constructor passes them to the base class, clears the root's tag, registers the root and
 * calls invalidateAll. There are no variables or observed fields, so setVariable, onFieldChange
 * and executeBindings do no view work, and the views keep what the layout sets.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding with no variables; all views are found by id.
 */
public class FragmentChooseCameraTypeBindingImpl extends FragmentChooseCameraTypeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 1 to 3 are the single-camera card, icon and text, and 4 to 6 are the group ones.
        // Index 0 is left for the root.
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.single_device_card, 1);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.single_device_icon, 2);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.single_device_text, 3);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.group_device_card, 4);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.group_device_icon, 5);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.group_device_text, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentChooseCameraTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentChooseCameraTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor wants the group views first, so indexes 4 to 6 come before 1 to 3.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is no longer needed once mapping is done, so it is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit means everything is dirty. Because executeBindings applies
                // nothing, a pass only resets the bits to zero, and hasPendingBindings then
                // reports false.
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // flag mapping
        // flag 0 (0x1L): null
}
