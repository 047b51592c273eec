/*
 * Holds the views of a landscape list screen with an empty-state panel, with a refresh cycle that
 * binds nothing. mapBindings walks the root into six slots: 0 the root ConstraintLayout, 1 the
 * RecyclerView, 2 the empty-state ConstraintLayout, 3 its image, 4 the title and 5 the
 * description. The private constructor casts these into the shared base fields, so the slot layout
 * matches the portrait implementation exactly. The root is kept only as
 * layoutFragmentKartaSequence, and the one dirty flag is set by invalidateAll and cleared by
 * executeBindings.
 */
package com.fenvovel.osv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvovel.osv.R;

/**
 * Generated implementation of layout-land/fragment_karta_cam_sequence: maps the sequence list and
 * its empty state; the layout binds no variables.
 */
public class FragmentKartaCamSequenceBindingLandImpl extends FragmentKartaCamSequenceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must agree with the indexes cast in the private constructor.
        sViewsWithIds.put(R.id.recycler_view_fragment_karta_sequence, 1);
        sViewsWithIds.put(R.id.layout_fragment_karta_sequence_empty, 2);
        sViewsWithIds.put(R.id.image_fragment_karta_sequence_empty, 3);
        sViewsWithIds.put(R.id.text_fragment_karta_sequence_empty_title, 4);
        sViewsWithIds.put(R.id.text_fragment_karta_sequence_empty_description, 5);
    }
    // views

    public FragmentKartaCamSequenceBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, numbered 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentKartaCamSequenceBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the base constructor's: image from slot 3, root 0, empty panel 2, list 1,
        // description 5, title 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 reaches this base field, and its layout tag is removed before setRootTag ties the
        // binding to the root.
        this.layoutFragmentKartaSequence.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves exactly the 0x1 bit set, so hasPendingBindings turns true until the next
                // pass.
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
        // No variables are declared, so every id returns true and is ignored.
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
            // Taking and clearing the flags in one locked step lets a later invalidateAll set them
            // again; nothing else is done.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
