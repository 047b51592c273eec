/*
 * Binds a CameraStatsViewModel's settingListData to the root RecyclerView through
 * UiAdaptersKt.setRvAdapter. Setting the model sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings takes both bits under the lock. If either is set, it
 * reads the list, or uses null when no model is bound, and hands it to the adapter helper. No
 * observable fields are registered, so the list is re-read only when the model is set again or the
 * binding is invalidated.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatro.karta.cam.ui.BR;
import com.pridatro.karta.cam.ui.utils.UiAdaptersKt;
import com.pridatro.karta.cam.ui.viewmodel.stats.CameraStatsViewModel;

import java.util.ArrayList;

public class ActivityCameraStatsBindingImpl extends ActivityCameraStatsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root RecyclerView is the only mapped view, so no id table or includes are needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RecyclerView mboundView0;

    // General
    private long mDirtyFlags = -1;

    public ActivityCameraStatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root RecyclerView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityCameraStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because this binding watches no observable fields.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RecyclerView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which the 0x3 mask in executeBindings picks
                // up.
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
        // Only BR.cameraStatsVM is accepted. Any other id returns false.
        if (BR.cameraStatsVM == variableId) {
            setCameraStatsVM((CameraStatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCameraStatsVM(@Nullable CameraStatsViewModel CameraStatsVM) {
        // Assigns the field before setting 0x1, so the scheduled pass reads the new model.
        this.mCameraStatsVM = CameraStatsVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cameraStatsVM);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // cameraStatsVM.settingListData
        ArrayList cameraStatsVmSettingListData = null;
        // cameraStatsVM
        CameraStatsViewModel cameraStatsVM = mCameraStatsVM;

        // 0x3 means model changed or full invalidate. With no model, the list stays null and null
        // is passed on.
        if ((dirtyFlags & 0x3L) != 0) {

                if (cameraStatsVM != null) {
                    // read cameraStatsVM.settingListData
                    cameraStatsVmSettingListData = cameraStatsVM.getSettingListData();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            UiAdaptersKt.setRvAdapter(this.mboundView0, cameraStatsVmSettingListData);
        }
    }
}
