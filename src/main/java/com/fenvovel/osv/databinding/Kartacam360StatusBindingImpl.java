/*
 * Implements the 360 status binding with a bit set of pending changes. Each setter stores its
 * value, sets one dirty bit, notifies property observers and requests a rebind. executeBindings
 * then takes and clears the bits under a lock and updates only the views whose inputs changed.
 * Bits 0x1 to 0x20 stand for the six variables in setter order, and 0x40 marks a full refresh. The
 * constructor calls invalidateAll, so the first pass binds every view. No observable fields are
 * tracked, so updates arrive only through the setters.
 */
package com.fenvovel.osv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.device.GroupPosition;
import com.fenvovel.osv.R;
import com.fenvovel.osv.kartacam.model.KartaCamStats;
import com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.KartaCamBindingAdaptersKt;

import java.util.HashMap;

public class Kartacam360StatusBindingImpl extends Kartacam360StatusBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with
     * 0x40.
     */
    private long mDirtyFlags = -1L;

    public Kartacam360StatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks the root views and collects 9 tagged views into the bindings array.
        // Null sIncludes and sViewsWithIds mean there are no included layouts and no views found
        // by id alone.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }

    private Kartacam360StatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The array indices follow the tags given to the views in the layout, so index 0 is the
        // connection label and index 8 is the tappable view.
        super(bindingComponent, roots[0], 0
                , (com.fenvovel.osv.ui.custom.KartaCamView) bindings[4]
                , (com.fenvovel.osv.ui.custom.KartaCamView) bindings[2]
                , (android.widget.TextView) bindings[0]
                , (android.widget.ImageView) bindings[6]
                , (com.fenvovel.osv.ui.custom.KartaCamView) bindings[5]
                , (com.fenvovel.osv.ui.custom.KartaCamView) bindings[3]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[7]
        );
        // mapBindings found the views by their binding tags. Clearing the tags afterwards frees
        // each view's tag for other uses.
        this.backKartaCam.setTag(null);
        this.frontKartaCam.setTag(null);
        this.kartacamConnectionStatus.setTag(null);
        this.kartacamInfoButton.setTag(null);
        this.leftKartaCam.setTag(null);
        this.rightKartaCam.setTag(null);
        this.tappableView.setTag(null);
        this.view.setTag(null);
        this.warningLabel.setTag(null);
        // Stores this binding on the root so it can later be found from the view tree.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the full-refresh bit. Every mask tested in executeBindings
            // includes 0x40, so every binding block runs on the next pass.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the setters write under, since setters can run while a pass
            // is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The variable ids match the ones each setter passes to notifyPropertyChanged. An unknown
        // id returns false, which tells the caller that the variable does not belong to this
        // layout.
        if (18 == variableId) {
            setGroupConnection((java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, java.lang.Boolean>) variable);
        } else if (23 == variableId) {
            setIsKartaCamConnected((java.lang.Boolean) variable);
        } else if (24 == variableId) {
            setIsRecording((java.lang.Boolean) variable);
        } else if (20 == variableId) {
            setGroupStats((java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, com.fenvovel.osv.kartacam.model.KartaCamStats>) variable);
        } else if (9 == variableId) {
            setClickListenerKartaCamSettings((android.view.View.OnClickListener) variable);
        } else if (8 == variableId) {
            setClickListenerKartaCamInfo((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGroupConnection(@Nullable java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, java.lang.Boolean> GroupConnection) {
        // Bits from several setter calls before a pass are merged. For example, setIsRecording
        // followed by setGroupStats leaves 0x4 | 0x8 = 0xC, and both changes are then handled in
        // one pass.
        this.mGroupConnection = GroupConnection;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setIsKartaCamConnected(@Nullable java.lang.Boolean IsKartaCamConnected) {
        this.mIsKartaCamConnected = IsKartaCamConnected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setIsRecording(@Nullable java.lang.Boolean IsRecording) {
        this.mIsRecording = IsRecording;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setGroupStats(@Nullable java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, com.fenvovel.osv.kartacam.model.KartaCamStats> GroupStats) {
        this.mGroupStats = GroupStats;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setClickListenerKartaCamSettings(@Nullable android.view.View.OnClickListener ClickListenerKartaCamSettings) {
        this.mClickListenerKartaCamSettings = ClickListenerKartaCamSettings;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setClickListenerKartaCamInfo(@Nullable android.view.View.OnClickListener ClickListenerKartaCamInfo) {
        this.mClickListenerKartaCamInfo = ClickListenerKartaCamInfo;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the bits and clears them under the lock. A setter called during
            // the pass then sets new bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so the whole pass uses one consistent set of values.
        HashMap<GroupPosition, Boolean> groupConnection = mGroupConnection;
        Boolean isKartaCamConnected = mIsKartaCamConnected;
        Boolean isRecording = mIsRecording;
        HashMap<GroupPosition, KartaCamStats> groupStats = mGroupStats;
        View.OnClickListener clickListenerKartaCamSettings = mClickListenerKartaCamSettings;
        View.OnClickListener clickListenerKartaCamInfo = mClickListenerKartaCamInfo;

        int recordingKartacamLabel = 0;
        KartaCamStats groupStatsBack = null;
        KartaCamStats groupStatsRight = null;
        KartaCamStats groupStatsLeft = null;
        KartaCamStats groupStatsFront = null;
        Boolean connectionStatusLeftBoxed = null;
        Boolean connectionStatusRightBoxed = null;
        Boolean connectionStatusFrontBoxed = null;
        Boolean connectionStatusBackBoxed = null;
        boolean isKartaCamConnectedUnboxIsKartaCamConnected = false;
        boolean isRecordingUnboxIsRecording = false;
        boolean connectionStatusLeft = false;
        boolean connectionStatusRight = false;
        boolean connectionStatusFront = false;
        boolean connectionStatusBack = false;

        // 0x4f is the four data variables plus full refresh. A change to a listener alone, such as
        // 0x10, gives 0x10 & 0x4f = 0 and skips the lookups.
        if ((dirtyFlags & 0x4fL) != 0) {
            // When the map is null the boxed values stay null, and safeUnbox turns them into false
            // below.
            if (groupConnection != null) {
                connectionStatusLeftBoxed = groupConnection.get(GroupPosition.LEFT);
                connectionStatusRightBoxed = groupConnection.get(GroupPosition.RIGHT);
                connectionStatusFrontBoxed = groupConnection.get(GroupPosition.FRONT);
                connectionStatusBackBoxed = groupConnection.get(GroupPosition.BACK);
            }

            // safeUnbox returns false for null, so an unset flag counts as not connected and not
            // recording.
            isKartaCamConnectedUnboxIsKartaCamConnected = ViewDataBinding.safeUnbox(isKartaCamConnected);
            isRecordingUnboxIsRecording = ViewDataBinding.safeUnbox(isRecording);

            if ((dirtyFlags & 0x44L) != 0) {
                // Records the recording branch as bit 0x100 for true or 0x80 for false; none of
                // the later tests checks these bits.
                dirtyFlags |= isRecordingUnboxIsRecording ? 0x100L : 0x80L;
            }

            if (groupStats != null) {
                groupStatsBack = groupStats.get(GroupPosition.BACK);
                groupStatsRight = groupStats.get(GroupPosition.RIGHT);
                groupStatsLeft = groupStats.get(GroupPosition.LEFT);
                groupStatsFront = groupStats.get(GroupPosition.FRONT);
            }

            connectionStatusLeft = ViewDataBinding.safeUnbox(connectionStatusLeftBoxed);
            connectionStatusRight = ViewDataBinding.safeUnbox(connectionStatusRightBoxed);
            connectionStatusFront = ViewDataBinding.safeUnbox(connectionStatusFrontBoxed);
            connectionStatusBack = ViewDataBinding.safeUnbox(connectionStatusBackBoxed);

            if ((dirtyFlags & 0x44L) != 0) {
                // true selects settings_category_recording; false or null selects kartacam_label.
                recordingKartacamLabel = isRecordingUnboxIsRecording ? R.string.settings_category_recording : R.string.kartacam_label;
            }
        }

        if ((dirtyFlags & 0x4fL) != 0) {
            // All four views and the warning label are refreshed whenever any data input changes,
            // even if only one position's entry changed.
            KartaCamBindingAdaptersKt.setKartaCamViewStatus(this.backKartaCam, groupStatsBack, connectionStatusBack, isKartaCamConnectedUnboxIsKartaCamConnected, isRecordingUnboxIsRecording);
            KartaCamBindingAdaptersKt.setKartaCamViewStatus(this.frontKartaCam, groupStatsFront, connectionStatusFront, isKartaCamConnectedUnboxIsKartaCamConnected, isRecordingUnboxIsRecording);
            KartaCamBindingAdaptersKt.setKartaCamViewStatus(this.leftKartaCam, groupStatsLeft, connectionStatusLeft, isKartaCamConnectedUnboxIsKartaCamConnected, isRecordingUnboxIsRecording);
            KartaCamBindingAdaptersKt.setKartaCamViewStatus(this.rightKartaCam, groupStatsRight, connectionStatusRight, isKartaCamConnectedUnboxIsKartaCamConnected, isRecordingUnboxIsRecording);
            KartaCamBindingAdaptersKt.setKartaCam360WarningsVisibility(this.warningLabel, groupStats, groupConnection, isRecordingUnboxIsRecording, isKartaCamConnectedUnboxIsKartaCamConnected);
        }
        // 0x60 is the info-listener bit plus full refresh. The listener goes on the
        // connection-status text, and the info button gets nothing here.
        if ((dirtyFlags & 0x60L) != 0) {
            this.kartacamConnectionStatus.setOnClickListener(clickListenerKartaCamInfo);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // 0x44 is a subset of 0x4f, so whenever this runs the label id was computed above and
            // is never 0.
            this.kartacamConnectionStatus.setText(recordingKartacamLabel);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // 0x50 is the settings-listener bit plus full refresh.
            this.tappableView.setOnClickListener(clickListenerKartaCamSettings);
        }
    }
}
