/*
 * Abstract binding for the camera statistics layout. It holds the bindable CameraStatsViewModel
 * and provides static factories that inflate or bind that layout. The overloads without a
 * component delegate to the ones that take DataBindingUtil's default component. Those in turn call
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_camera_stats. Subclasses supply
 * setCameraStatsVM.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.ui.R;
import com.pridatro.karta.cam.ui.viewmodel.stats.CameraStatsViewModel;

public abstract class ActivityCameraStatsBinding extends ViewDataBinding {
    @Bindable
    protected CameraStatsViewModel mCameraStatsVM;

    /**
     * _localFieldCount is how many observable fields the concrete binding tracks.
     */
    protected ActivityCameraStatsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCameraStatsVM(@Nullable CameraStatsViewModel cameraStatsVM);

    @Nullable
    public CameraStatsViewModel getCameraStatsVM() {
        return mCameraStatsVM;
    }

    @NonNull
    public static ActivityCameraStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCameraStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCameraStatsBinding>inflateInternal(inflater, R.layout.activity_camera_stats, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCameraStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCameraStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout is inflated detached.
        return ViewDataBinding.<ActivityCameraStatsBinding>inflateInternal(inflater, R.layout.activity_camera_stats, null, false, component);
    }

    /**
     * Wraps an existing view hierarchy instead of inflating a new one.
     */
    public static ActivityCameraStatsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCameraStatsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCameraStatsBinding)bind(component, view, R.layout.activity_camera_stats);
    }
}
