/*
 * Concrete leaderboard binding that keeps two click listeners in step with the left and right
 * image views. Each setter stores its listener, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags under the object lock and re-applies only
 * listeners whose bit, or the refresh-all bit 0x4, is set. The constructor resolves the view
 * array, clears binding tags and calls invalidateAll, so the first pass sets both listeners even
 * if no setter was called.
 */
package com.fenvovel.osv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvovel.osv.R;

public class FragmentLeaderboardBindingImpl extends FragmentLeaderboardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the views found by id to their slots in the bindings array. Slots 0 to 2 hold the
        // tagged root and the two image views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_fragment_leaderboard_tab, 3);
        sViewsWithIds.put(R.id.layoutFragmentLeaderboardHeader, 4);
        sViewsWithIds.put(R.id.pager_fragment_leaderboard, 5);
        sViewsWithIds.put(R.id.layout_fragment_leaderboard_swipe, 6);
        sViewsWithIds.put(R.id.recycler_fragment_leaderboard, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the tree into an array of 8 slots, one per referenced view, so the highest
     * index used below is 7.
     */
    public FragmentLeaderboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base constructor expects. Passing 0 local fields means no
     * observables are watched.
     */
    private FragmentLeaderboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Clears the binding tags on the tagged views once their references are held.
        this.imageFragmentLeaderboardLeft.setTag(null);
        this.imageFragmentLeaderboardRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4 rather than OR-ing it in. Both masks in executeBindings
     * include that bit, so the next pass re-applies both listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Dispatches by variable id; 26 and 32 are the same ids the two setters pass to
     * notifyPropertyChanged. Any other id returns false and changes nothing. A value that is not a
     * View.OnClickListener throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setLeftPagerClickListener((android.view.View.OnClickListener) variable);
        }
        else if (32 == variableId) {
            setRightPagerClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, sets 0x1 under the lock, notifies id 26 and requests a rebind. The
     * listener therefore reaches the image view on the next pass, not immediately.
     */
    @Override
    public void setLeftPagerClickListener(@Nullable android.view.View.OnClickListener LeftPagerClickListener) {
        this.mLeftPagerClickListener = LeftPagerClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setRightPagerClickListener(@Nullable android.view.View.OnClickListener RightPagerClickListener) {
        this.mRightPagerClickListener = RightPagerClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * No local fields are observed, so this always returns false and never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags in one locked step. A setter that runs after this point
        // sets its bit again and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener leftPagerClickListener = mLeftPagerClickListener;
        android.view.View.OnClickListener rightPagerClickListener = mRightPagerClickListener;

        // After only setLeftPagerClickListener the flags are 0x1: 0x1 & 0x5 is non-zero and 0x1 &
        // 0x6 is zero, so only the left image is updated. After invalidateAll, 0x4 passes both
        // tests.
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageFragmentLeaderboardLeft.setOnClickListener(leftPagerClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageFragmentLeaderboardRight.setOnClickListener(rightPagerClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leftPagerClickListener
        flag 1 (0x2L): rightPagerClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
