/*
 * Concrete binding for the sequence container layout. Its constructor collects the layout's views
 * into an array, hands the typed ones to the superclass and marks the binding dirty.
 * executeBindings then only clears the dirty flags, because no expressions are bound here.
 */
package com.fenvovel.osv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.fenvovel.osv.R;

public class FragmentSequenceContainerBindingImpl extends FragmentSequenceContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view ID to its slot in the array built by mapBindings. Slot 0 is the root, and
     * slots 1 to 4 hold the four views listed.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so a binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayoutFragmentSequenceContainer, 1);
        sViewsWithIds.put(R.id.tabFragmentSequenceContainerLocal, 2);
        sViewsWithIds.put(R.id.tabFragmentSequenceContainerKarta, 3);
        sViewsWithIds.put(R.id.viewPagerFragmentSequenceContainer, 4);
    }

    public FragmentSequenceContainerBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // mapBindings fills an array of 5 slots: one for the root plus the four mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSequenceContainerBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Indices follow sViewsWithIds: slot 3 is the Karta tab, 2 the local tab, 1 the TabLayout
        // and 4 the pager. These must stay in step with the map, or the casts receive the wrong
        // views.
        super(bindingComponent, root, 0
                , (TabItem) bindings[3]
                , (TabItem) bindings[2]
                , (TabLayout) bindings[1]
                , (ViewPager2) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // setRootTag then tags the root with this binding, so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only while holding this lock, and any new access must
        // hold it too.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable ID and stores nothing.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, executing only clears the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
}
