/*
 * Pushes battery, signal, GPS and connection state from a KartaCamStats object and two Boolean
 * flags into nine views mapped from one or more root views, and attaches two click listeners. Each
 * setter stores its value in a field inherited from KartacamStatusBinding, ORs a bit into
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views whose masks they hit. invalidateAll sets the
 * full-refresh bit that every mask includes, and the constructor calls it so the first pass fills
 * every view. The display logic itself lives in the KartaCamBindingAdaptersKt functions; this
 * class only decides when to call them and with what values.
 */
package com.fenvovel.osv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvovel.osv.kartacam.model.KartaCamGpsStatus;
import com.fenvovel.osv.kartacam.model.KartaCamSignalMode;
import com.fenvovel.osv.kartacam.model.KartaCamSignalStrength;
import com.fenvovel.osv.kartacam.model.KartaCamStats;
import com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.KartaCamBindingAdaptersKt;

public class KartacamStatusBindingImpl extends KartacamStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts as all ones, which intersects every mask; the constructor then narrows it to the
     * full-refresh bit 0x40 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the roots and collects the nine tagged views into an array, in the index
     * order the private constructor casts from; sIncludes and sViewsWithIds are null because this
     * layout has no included layouts and no id-only views.
     */
    public KartacamStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this (bindingComponent, roots,
                mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private KartacamStatusBindingImpl(DataBindingComponent bindingComponent, View[] roots,
            Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[0]
            , (ImageView) bindings[7]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[8]
            , (View) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to find each view, so no binding
        // tag is left on the views.
        this.kartacamBatteryPercentageTextView.setTag(null);
        this.kartacamBatteryView.setTag(null);
        this.kartacamConnectionStatus.setTag(null);
        this.kartacamInfoButton.setTag(null);
        this.kartacamNoGpsTextView.setTag(null);
        this.kartacamSignalStrengthView.setTag(null);
        this.kartacamSignalTextView.setTag(null);
        this.tappableView.setTag(null);
        this.view.setTag(null);
        // setRootTag links the roots to this binding; invalidateAll then schedules the first full
        // pass.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is part of every mask in executeBindings, so this
                // bit alone forces every view to refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; bits are cleared only when that
            // pass takes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setIsKartaCamConnected((Boolean) variable);
        }
        else if (24 == variableId) {
            setIsRecording((Boolean) variable);
        }
        else if (22 == variableId) {
            setIsGPSAvailable((Boolean) variable);
        }
        else if (9 == variableId) {
            setClickListenerKartaCamSettings((View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            setClickListenerKartaCamInfo((View.OnClickListener) variable);
        }
        else if (25 == variableId) {
            setKartaCamStats((KartaCamStats) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsKartaCamConnected(@Nullable Boolean IsKartaCamConnected) {
        this.mIsKartaCamConnected = IsKartaCamConnected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setIsRecording(@Nullable Boolean IsRecording) {
        this.mIsRecording = IsRecording;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setIsGPSAvailable(@Nullable Boolean IsGPSAvailable) {
        this.mIsGPSAvailable = IsGPSAvailable;
    }
    public void setClickListenerKartaCamSettings(@Nullable View.OnClickListener ClickListenerKartaCamSettings) {
        this.mClickListenerKartaCamSettings = ClickListenerKartaCamSettings;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setClickListenerKartaCamInfo(@Nullable View.OnClickListener ClickListenerKartaCamInfo) {
        this.mClickListenerKartaCamInfo = ClickListenerKartaCamInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setKartaCamStats(@Nullable KartaCamStats KartaCamStats) {
        this.mKartaCamStats = KartaCamStats;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a setter that runs during this pass marks
        // a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isKartaCamConnected = mIsKartaCamConnected;
        Boolean isRecording = mIsRecording;
        View.OnClickListener clickListenerKartaCamSettings = mClickListenerKartaCamSettings;
        View.OnClickListener clickListenerKartaCamInfo = mClickListenerKartaCamInfo;
        byte batteryLevel;
        KartaCamSignalStrength kartaCamStatsSignalStrength;
        int kartaCamStatsSignalStrengthStrength;
        boolean kartaCamStatsIsCharging;
        KartaCamStats kartaCamStats = mKartaCamStats;
        KartaCamGpsStatus kartaCamStatsGpsStatus;
        boolean isKartaCamConnectedField = false;
        KartaCamSignalMode kartaCamStatsSignalMode;
        boolean isRecordingField = false;

        // 0x43 covers connection, recording and full refresh. Example: after setIsRecording alone
        // dirtyFlags is 0x2; 0x2 & 0x43 is nonzero, so both flags are unboxed here (a null Boolean
        // becomes false through safeUnbox), while 0x2 & 0x60 is zero and the stats views are left
        // alone.
        if ((dirtyFlags & 0x43L) != 0) {
            // read isKartaCamConnected
            isKartaCamConnectedField = ViewDataBinding.safeUnbox(isKartaCamConnected);
            // read isRecording
            isRecordingField = ViewDataBinding.safeUnbox(isRecording);
        }
        if ((dirtyFlags & 0x60L) != 0) {



                // A null stats object yields defaults instead of an exception: battery 0, not
                // charging, and null signal strength, GPS status and signal mode; the adapters
                // below still run with these values.
                if (kartaCamStats != null) {
                    // read kartaCamStats.isCharging
                    kartaCamStatsIsCharging = kartaCamStats.isCharging();
                    // read kartaCamStats.batteryLevel
                    batteryLevel = kartaCamStats.getBatteryLevel();
                    // read kartaCamStats.signalStrength
                    kartaCamStatsSignalStrength = kartaCamStats.getSignalStrength();
                    // read kartaCamStats.gpsStatus
                    kartaCamStatsGpsStatus = kartaCamStats.getGpsStatus();
                    // read kartaCamStats.signalMode
                    kartaCamStatsSignalMode = kartaCamStats.getSignalMode();
                }
                else {
                    kartaCamStatsIsCharging = false;
                    batteryLevel = 0x0;
                    kartaCamStatsSignalStrength = null;
                    kartaCamStatsGpsStatus = null;
                    kartaCamStatsSignalMode = null;
                }


                // Strength is read in a second step because the signal strength object itself may
                // be null, in which case strength falls back to 0.
                if (kartaCamStatsSignalStrength != null) {
                    // read kartaCamStats.signalStrength.strength
                    kartaCamStatsSignalStrengthStrength = kartaCamStatsSignalStrength.getStrength();
                }
                else {
                    kartaCamStatsSignalStrengthStrength = 0;
                }
        }
        else {
            // These defaults never reach a view, because every call that uses them sits behind the
            // same 0x60 test.
            kartaCamStatsIsCharging = false;
            batteryLevel = 0x0;
            kartaCamStatsSignalStrength = null;
            kartaCamStatsGpsStatus = null;
            kartaCamStatsSignalMode = null;
            kartaCamStatsSignalStrengthStrength = 0;
        }
        // The same batteryLevel feeds both the percentage text and the battery image, and the
        // charging flag only affects the image.
        if ((dirtyFlags & 0x60L) != 0) {

            KartaCamBindingAdaptersKt.setBatteryPercentage(this.kartacamBatteryPercentageTextView, batteryLevel);
            KartaCamBindingAdaptersKt.loadBatteryLevelImage(this.kartacamBatteryView, batteryLevel, kartaCamStatsIsCharging);
            KartaCamBindingAdaptersKt.setGpsLabel(this.kartacamNoGpsTextView, kartaCamStatsGpsStatus);
            KartaCamBindingAdaptersKt.setVisibilityForSignalStrength(this.kartacamSignalStrengthView, kartaCamStatsSignalMode, kartaCamStatsSignalStrengthStrength);
            KartaCamBindingAdaptersKt.setSignalModeLabel(this.kartacamSignalTextView, kartaCamStatsSignalMode);
        }
        // The info listener is attached to the connection status view; kartacamInfoButton gets no
        // listener in this pass.
        if ((dirtyFlags & 0x50L) != 0) {

            this.kartacamConnectionStatus.setOnClickListener(clickListenerKartaCamInfo);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            KartaCamBindingAdaptersKt.setKartaCamConnectivityLabel(this.kartacamConnectionStatus, isKartaCamConnectedField, isRecordingField);
        }
        // The settings listener is attached to tappableView, refreshed when that listener changes
        // or on a full refresh.
        if ((dirtyFlags & 0x48L) != 0) {

            this.tappableView.setOnClickListener(clickListenerKartaCamSettings);
        }
    }
    // dirty flag mapping
    //   0x1L: isKartaCamConnected
    //   0x2L: isRecording
    //   0x8L: clickListenerKartaCamSettings
    //   0x10L: clickListenerKartaCamInfo
    //   0x20L: kartaCamStats
    //   0x40L: invalidate all

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

}
