/*
 * Implements BottomNavBarBinding for a layout with no binding variables or expressions. The
 * constructor maps the view tree into a seven-slot array, passes those slots to the parent's
 * fields, and starts the dirty-flag cycle. invalidateAll marks the binding dirty and schedules a
 * rebind, executeBindings only clears the flag, and hasPendingBindings reports whether the flag is
 * still set. Every method that reads or writes mDirtyFlags does so inside synchronized(this).
 */
package com.fenvovel.osv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvovel.osv.R;

public class BottomNavBarBindingImpl extends BottomNavBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_nav_activity_bar, 1);
        sViewsWithIds.put(R.id.bottom_nav_activity_view, 2);
        sViewsWithIds.put(R.id.layout_bottom_nav_bar_community, 3);
        sViewsWithIds.put(R.id.floating_button_activity_main_recording, 4);
        sViewsWithIds.put(R.id.layout_bottom_nav_bar_multi_recording, 5);
        sViewsWithIds.put(R.id.floating_button_activity_multi_recording, 6);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public BottomNavBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots are the root plus the six mapped views; sIncludes is null because nothing is
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BottomNavBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not the slot numbers, so slots 4
        // and 6 come before slot 0, the CoordinatorLayout root.
        super(bindingComponent, root, 0
                , (com.google.android.material.bottomappbar.BottomAppBar) bindings[1]
                , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[5]
        );
        // Clears the tag that the root carried from the layout; setRootTag then stores this
        // binding on the root so the view can lead back to it.
        this.layoutBottomNavBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the rebind instead of running executeBindings at once.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0 there are no observed fields, so nothing can
        // mark the binding dirty here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, because no expressions need evaluating.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
