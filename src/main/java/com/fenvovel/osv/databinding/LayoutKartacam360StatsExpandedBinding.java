/*
 * Declares the views and bindable values of the layout_kartacam360_stats_expanded layout and the
 * factory methods that inflate or bind it. Besides the included Kartacam360StatusBinding, it
 * exposes eight views: label and value text views for data, distance and images, a
 * ConstraintLayout Group named dataGroup, and a delimiter view. The seven @Bindable fields match
 * those of LayoutKartacam360StatsBinding except for GPS availability. The setters are abstract,
 * and the getters return the fields as an implementing subclass last stored them.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.device.GroupPosition;
import com.fenvovel.osv.R;
import com.fenvovel.osv.kartacam.model.KartaCamStats;

import java.util.HashMap;

public abstract class LayoutKartacam360StatsExpandedBinding extends ViewDataBinding {

    @NonNull
    public final TextView data;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so the views it
     * lists can be shown or hidden together.
     */
    @NonNull
    public final Group dataGroup;
    @NonNull
    public final TextView dataLabel;
    @NonNull
    public final View delimiter;
    @NonNull
    public final TextView distance;
    @NonNull
    public final TextView distanceLabel;
    @NonNull
    public final TextView images;
    @NonNull
    public final TextView imagesLabel;

    @NonNull
    public final Kartacam360StatusBinding kartacamStats;
    @Bindable
    protected Boolean mIsRecording;
    @Bindable
    protected HashMap<GroupPosition, KartaCamStats> mGroupStats;
    @Bindable
    protected HashMap<GroupPosition, Boolean> mGroupConnection;
    @Bindable
    protected Boolean mIsKartaCamConnected;
    @Bindable
    protected View.OnClickListener mClickListenerKartaCamSettings;

    @Bindable
    protected KartaCamStats mKartaCamStats;

    @Bindable
    protected View.OnClickListener mClickListenerKartaCamInfo;


    /**
     * The views arrive already found by the implementing subclass, and the constructor only stores
     * them; _localFieldCount is passed on so the base class can size its observed-field slots.
     */
    protected LayoutKartacam360StatsExpandedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView data, Group dataGroup, TextView dataLabel, View delimiter, TextView distance,
        TextView distanceLabel, TextView images, TextView imagesLabel,
        Kartacam360StatusBinding kartacamStats) {
        super(_bindingComponent, _root, _localFieldCount);
        this.data = data;
        this.dataGroup = dataGroup;
        this.dataLabel = dataLabel;
        this.delimiter = delimiter;
        this.distance = distance;
        this.distanceLabel = distanceLabel;
        this.images = images;
        this.imagesLabel = imagesLabel;
        this.kartacamStats = kartacamStats;
    }

    public abstract void setIsRecording(@Nullable Boolean IsRecording);

    @Nullable
    public Boolean getIsRecording() {
        return mIsRecording;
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

    public abstract void setIsKartaCamConnected(@Nullable Boolean IsKartaCamConnected);

    @Nullable
    public Boolean getIsKartaCamConnected() {
        return mIsKartaCamConnected;
    }

    public abstract void setClickListenerKartaCamSettings(@Nullable View.OnClickListener ClickListenerKartaCamSettings);

    @Nullable
    public View.OnClickListener getClickListenerKartaCamSettings() {
        return mClickListenerKartaCamSettings;
    }

    public abstract void setKartaCamStats(@Nullable KartaCamStats KartaCamStats);

    @Nullable
    public KartaCamStats getKartaCamStats() {
        return mKartaCamStats;
    }

    public abstract void setClickListenerKartaCamInfo(@Nullable View.OnClickListener ClickListenerKartaCamInfo);

    @Nullable
    public View.OnClickListener getClickListenerKartaCamInfo() {
        return mClickListenerKartaCamInfo;
    }


    @NonNull
    public static LayoutKartacam360StatsExpandedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutKartacam360StatsExpandedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the expanded layout and builds its binding; the cast assumes
        // that resource yields this binding type.
        return (LayoutKartacam360StatsExpandedBinding)inflateInternal(inflater, R.layout.layout_kartacam360_stats_expanded, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutKartacam360StatsExpandedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutKartacam360StatsExpandedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, leaving the caller to add the root
        // view.
        return (LayoutKartacam360StatsExpandedBinding)inflateInternal(inflater, R.layout.layout_kartacam360_stats_expanded, null, false, component);
    }

    /**
     * Wraps a view already inflated from layout_kartacam360_stats_expanded; the view must come
     * from that layout for the cast in the overload below to hold.
     */
    public static LayoutKartacam360StatsExpandedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutKartacam360StatsExpandedBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutKartacam360StatsExpandedBinding)bind(component, view, R.layout.layout_kartacam360_stats_expanded);
    }
}
