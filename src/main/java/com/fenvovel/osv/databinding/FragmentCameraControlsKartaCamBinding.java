/*
 * Declares the binding for the single-camera controls layout: six view fields filled by the
 * constructor, a settings click listener and a SingleKartaCamRecordingViewModel as bindable
 * variables, and static inflate and bind entry points. The variable setters are abstract, so a
 * subclass decides how a new listener or view model gets applied; the getters only return the
 * stored fields. Each inflate and bind overload ends in inflateInternal or bind with layout
 * fragment_camera_controls_karta_cam. The overloads without a component use the default from
 * DataBindingUtil.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvovel.osv.R;
import com.fenvovel.osv.ui.custom.BannerView;
import com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.SingleKartaCamRecordingViewModel;

public abstract class FragmentCameraControlsKartaCamBinding extends ViewDataBinding {

    @NonNull
    public final BannerView banner;

    @NonNull
    public final Guideline guidelineFragmentCameraControlsKartaCamVertical;

    @NonNull
    public final PartialCameraControlsBinding layoutFragmentCameraControlsKartaCamCommon;

    @NonNull
    public final ConstraintLayout layoutFragmentCameraControlsKartaCamParent;

    @NonNull
    public final LayoutKartacamStatsExpandedBinding layoutFragmentCameraControlsKartaCamStats;

    @NonNull
    public final ProgressBar progressBarFragmentCameraControlsKartaCamStats;

    /**
     * Protected so a subclass setter can write it; getClickListenerKartaCamSettings returns the
     * same reference.
     */
    @Bindable
    protected View.OnClickListener mClickListenerKartaCamSettings;

    /**
     * Holds the view model last passed to the subclass setter; null until one is set.
     */
    @Bindable
    protected SingleKartaCamRecordingViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and sizes the observable slots a subclass may
     * register. The view arguments are stored as given, without null checks.
     */
    protected FragmentCameraControlsKartaCamBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerView banner, Guideline guidelineFragmentCameraControlsKartaCamVertical, PartialCameraControlsBinding layoutFragmentCameraControlsKartaCamCommon, ConstraintLayout layoutFragmentCameraControlsKartaCamParent, LayoutKartacamStatsExpandedBinding layoutFragmentCameraControlsKartaCamStats, ProgressBar progressBarFragmentCameraControlsKartaCamStats) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.guidelineFragmentCameraControlsKartaCamVertical = guidelineFragmentCameraControlsKartaCamVertical;
        this.layoutFragmentCameraControlsKartaCamCommon = layoutFragmentCameraControlsKartaCamCommon;
        this.layoutFragmentCameraControlsKartaCamParent = layoutFragmentCameraControlsKartaCamParent;
        this.layoutFragmentCameraControlsKartaCamStats = layoutFragmentCameraControlsKartaCamStats;
        this.progressBarFragmentCameraControlsKartaCamStats = progressBarFragmentCameraControlsKartaCamStats;
    }

    @NonNull
    public static FragmentCameraControlsKartaCamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCameraControlsKartaCamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentCameraControlsKartaCamBinding>inflateInternal(inflater, R.layout.fragment_camera_controls_karta_cam, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCameraControlsKartaCamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCameraControlsKartaCamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is inflated without parent layout parameters
        // and left detached.
        return ViewDataBinding.<FragmentCameraControlsKartaCamBinding>inflateInternal(inflater, R.layout.fragment_camera_controls_karta_cam, null, false, component);
    }

    public static FragmentCameraControlsKartaCamBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component, without inflating anything.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCameraControlsKartaCamBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCameraControlsKartaCamBinding)bind(component, view, R.layout.fragment_camera_controls_karta_cam);
    }

    @Nullable
    public View.OnClickListener getClickListenerKartaCamSettings() {
        return mClickListenerKartaCamSettings;
    }

    /**
     * A subclass stores the listener and schedules a rebind so it reaches the views.
     */
    public abstract void setClickListenerKartaCamSettings(@Nullable View.OnClickListener clickListenerKartaCamSettings);

    @Nullable
    public SingleKartaCamRecordingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * A subclass stores the view model and schedules a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable SingleKartaCamRecordingViewModel viewModel);
}
