/*
 * Declares the views and bindable values of layout_kartacam360_stats and the factory methods that
 * inflate or bind it. The layout's only named child is an included Kartacam360StatusBinding. Its
 * eight @Bindable fields hold connection, recording and GPS flags, single-camera stats, two click
 * listeners, and per-GroupPosition maps of stats and connection state. The setters are abstract
 * and are implemented in LayoutKartacam360StatsBindingImpl, which forwards most values to the
 * included binding; the getters return the stored fields.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.device.GroupPosition;
import com.fenvovel.osv.R;
import com.fenvovel.osv.kartacam.model.KartaCamStats;

import java.util.HashMap;

public abstract class LayoutKartacam360StatsBinding extends ViewDataBinding {

    /**
     * Binding of the included status layout, created together with this one.
     */
    @NonNull
    public final Kartacam360StatusBinding kartacamStats;

    @Bindable
    protected Boolean mIsKartaCamConnected;
    @Bindable
    protected KartaCamStats mKartaCamStats;
    @Bindable
    protected Boolean mIsGPSAvailable;
    @Bindable
    protected Boolean mIsRecording;
    @Bindable
    protected View.OnClickListener mClickListenerKartaCamInfo;
    @Bindable
    protected View.OnClickListener mClickListenerKartaCamSettings;
    @Bindable
    protected HashMap<GroupPosition, KartaCamStats> mGroupStats;
    @Bindable
    protected HashMap<GroupPosition, Boolean> mGroupConnection;

    /**
     * _localFieldCount tells the base class how many observed slots to reserve; the implementation
     * passes 1, a slot for the included binding.
     */
    protected LayoutKartacam360StatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Kartacam360StatusBinding kartacamStats) {
        super(_bindingComponent, _root, _localFieldCount);
        this.kartacamStats = kartacamStats;
    }

    public abstract void setIsKartaCamConnected(@Nullable Boolean IsKartaCamConnected);

    @Nullable
    public Boolean getIsKartaCamConnected() {
        return mIsKartaCamConnected;
    }

    public abstract void setKartaCamStats(@Nullable KartaCamStats KartaCamStats);

    @Nullable
    public KartaCamStats getKartaCamStats() {
        return mKartaCamStats;
    }

    public abstract void setIsGPSAvailable(@Nullable Boolean IsGPSAvailable);

    @Nullable
    public Boolean getIsGPSAvailable() {
        return mIsGPSAvailable;
    }

    public abstract void setIsRecording(@Nullable Boolean IsRecording);

    @Nullable
    public Boolean getIsRecording() {
        return mIsRecording;
    }

    public abstract void setClickListenerKartaCamInfo(@Nullable View.OnClickListener ClickListenerKartaCamInfo);

    @Nullable
    public View.OnClickListener getClickListenerKartaCamInfo() {
        return mClickListenerKartaCamInfo;
    }

    public abstract void setClickListenerKartaCamSettings(@Nullable View.OnClickListener ClickListenerKartaCamSettings);

    @Nullable
    public View.OnClickListener getClickListenerKartaCamSettings() {
        return mClickListenerKartaCamSettings;
    }

    public abstract void setGroupStats(@Nullable HashMap<GroupPosition, KartaCamStats> GroupStats);

    @Nullable
    public HashMap<GroupPosition, KartaCamStats> getGroupStats() {
        return mGroupStats;
    }

    public abstract void setGroupConnection(@Nullable HashMap<GroupPosition, Boolean> GroupConnection);

    @Nullable
    public HashMap<GroupPosition, Boolean> getGroupConnection() {
        return mGroupConnection;
    }

    /**
     * Uses the default DataBindingComponent; attachToRoot follows LayoutInflater rules and adds
     * the new root view to root when true.
     */
    @NonNull
    public static LayoutKartacam360StatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutKartacam360StatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds its binding; the cast assumes the layout
        // resource produces this binding type.
        return (LayoutKartacam360StatsBinding)inflateInternal(inflater, R.layout.layout_kartacam360_stats, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutKartacam360StatsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutKartacam360StatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutKartacam360StatsBinding)inflateInternal(inflater, R.layout.layout_kartacam360_stats, null, false, component);
    }

    /**
     * Binds a view that is already inflated from this layout, instead of inflating a new one.
     */
    public static LayoutKartacam360StatsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutKartacam360StatsBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutKartacam360StatsBinding)bind(component, view, R.layout.layout_kartacam360_stats);
    }
}
