/*
 * Binds the add-manually activity views to a StatusBarViewModel: it pads the title bar down by the
 * model's status-bar height and sends clicks on the back image to the model. Dirty bits record
 * what changed: setStatusBar and invalidateAll set bits and request a rebind, and executeBindings
 * later takes and clears those bits under the object lock, then updates only the views that depend
 * on them. The click listener is attached once, on the first binding, and reads the current model
 * on each click, so a later model swap needs no new listener.
 */
package com.pridatro.karta.cam.qrscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.pridatro.karta.cam.qrscan.BR;
import com.pridatro.karta.cam.qrscan.R;
import com.pridatro.karta.cam.qrscan.generated.callback.OnClickListener;
import com.pridatro.karta.cam.qrscan.manual.StatusBarViewModel;

public class ActivityKartacamAddManuallyBindingImpl extends ActivityKartacamAddManuallyBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the frame container is located by id here; indexes 0 to 2 are taken from the
        // layout's bound views, so mapBindings needs 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_add_manually, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    private final View.OnClickListener mCallback1;

    public ActivityKartacamAddManuallyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityKartacamAddManuallyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[1]
            );
        // Clearing the tags after mapping keeps the binding tags from staying on the views.
        this.llTitleBar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Id 1 comes back as sourceId in _internalCallbackOnClick; it is the only callback, so
        // that id is never checked there.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with the initial-binding bit alone, and 0x2 covers
                // both the padding and listener branches of executeBindings.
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
        if (BR.statusBar == variableId) {
            setStatusBar((StatusBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller the id does not belong to this layout.
            return variableSet;
    }

    @Override
    public void setStatusBar(@Nullable StatusBarViewModel statusBar) {
        this.mStatusBar = statusBar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.statusBar);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusBarStatusBarHeight = 0;
        StatusBarViewModel statusBar = mStatusBar;

        // Mask 0x3 means the model changed or this is the first binding; a null model sets the top
        // padding to 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (statusBar != null) {
                statusBarStatusBarHeight = statusBar.statusBarHeight();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.llTitleBar, statusBarStatusBarHeight);
        }
        // Example: a later setStatusBar leaves only 0x1 set, so 0x1 & 0x3 updates the padding
        // while 0x1 & 0x2 is zero and the listener is not attached again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // read once so a concurrent setStatusBar cannot null it between check and call
        StatusBarViewModel statusBar = mStatusBar;
        boolean statusBarJavaLangObjectNull = false;

        statusBarJavaLangObjectNull = (statusBar) != (null);
        if (statusBarJavaLangObjectNull) {
            statusBar.onBackClick(callbackArg_0);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x2 before the
     * first binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusBar
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
