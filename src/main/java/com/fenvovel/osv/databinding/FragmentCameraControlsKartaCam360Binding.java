/*
 * Declares the typed handle to the views of the fragment_camera_controls_karta_cam_360 layout.
 * These are a banner, a vertical guideline, a progress bar, the parent constraint layout and two
 * included bindings, one for the shared camera controls and one for expanded 360 stats. Two
 * bindable variables, a click listener and a group recording view model, get their values through
 * abstract setters that a subclass implements and are read back through getters. Instances come
 * from the inflate and bind factories, which pass this layout id to the data binding library and
 * cast the binding it returns.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.GroupKartaCamRecordingViewModel;

public abstract class FragmentCameraControlsKartaCam360Binding extends ViewDataBinding {
    @NonNull
    public final BannerView banner;

    @NonNull
    public final Guideline guidelineFragmentCameraControlsKartaCamVertical;

    /**
     * Included binding for the expanded 360 stats layout, through which its views are reached.
     */
    @NonNull
    public final LayoutKartacam360StatsExpandedBinding kartaCam360Stats;

    /**
     * Same included binding type as the common controls in FragmentCameraControlsBinding, so code
     * written against that type works with either screen.
     */
    @NonNull
    public final PartialCameraControlsBinding layoutFragmentCameraControlsKartaCamCommon;

    @NonNull
    public final ConstraintLayout layoutFragmentCameraControlsKartaCamParent;

    /**
     * Backing field for the listener variable, null until a subclass setter stores one.
     */
    @Bindable
    protected OnClickListener mClickListenerKartaCamSettings;

    /**
     * Backing field for the view model variable, null by default.
     */
    @Bindable
    protected GroupKartaCamRecordingViewModel mViewModel;

    @NonNull
    public final ProgressBar progressBarFragmentCameraControlsKartaCamStats;

    /**
     * Each final field is assigned once here from the views the subclass mapped and is never
     * reassigned.
     */
    protected FragmentCameraControlsKartaCam360Binding(Object _bindingComponent,
                                                       View _root, int _localFieldCount, BannerView banner,
                                                       Guideline guidelineFragmentCameraControlsKartaCamVertical,
                                                       LayoutKartacam360StatsExpandedBinding kartaCam360Stats,
                                                       PartialCameraControlsBinding layoutFragmentCameraControlsKartaCamCommon,
                                                       ConstraintLayout layoutFragmentCameraControlsKartaCamParent,
                                                       ProgressBar progressBarFragmentCameraControlsKartaCamStats) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.guidelineFragmentCameraControlsKartaCamVertical = guidelineFragmentCameraControlsKartaCamVertical;
        this.kartaCam360Stats = kartaCam360Stats;
        this.layoutFragmentCameraControlsKartaCamCommon = layoutFragmentCameraControlsKartaCamCommon;
        this.layoutFragmentCameraControlsKartaCamParent = layoutFragmentCameraControlsKartaCamParent;
        this.progressBarFragmentCameraControlsKartaCamStats = progressBarFragmentCameraControlsKartaCamStats;
    }

    /**
     * The getter below reads mClickListenerKartaCamSettings directly, so it reflects this setter
     * only if the subclass writes that field.
     */
    public abstract void setClickListenerKartaCamSettings(@Nullable OnClickListener ClickListenerKartaCamSettings);

    /**
     * Likewise, getViewModel returns mViewModel, which only a subclass implementation of this
     * setter can fill.
     */
    public abstract void setViewModel(@Nullable GroupKartaCamRecordingViewModel ViewModel);

    @Nullable
    public OnClickListener getClickListenerKartaCamSettings() {
        return mClickListenerKartaCamSettings;
    }

    @Nullable
    public GroupKartaCamRecordingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCameraControlsKartaCam360Binding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCameraControlsKartaCam360Binding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                                   @Nullable Object component) {
        // Inflates R.layout.fragment_camera_controls_karta_cam_360; with attachToRoot false, root
        // only provides layout parameters.
        return (FragmentCameraControlsKartaCam360Binding)ViewDataBinding.<FragmentCameraControlsKartaCam360Binding>inflateInternal(inflater, R.layout.fragment_camera_controls_karta_cam_360, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCameraControlsKartaCam360Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCameraControlsKartaCam360Binding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable Object component) {
        // Inflates with no parent, so the root view has no parent layout parameters until it is
        // added to a container.
        return (FragmentCameraControlsKartaCam360Binding)ViewDataBinding.<FragmentCameraControlsKartaCam360Binding>inflateInternal(inflater, R.layout.fragment_camera_controls_karta_cam_360, null, false, component);
    }

    public static FragmentCameraControlsKartaCam360Binding bind(@NonNull View view) {
        // Binds a view that was already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCameraControlsKartaCam360Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from this layout.
        return (FragmentCameraControlsKartaCam360Binding)bind(component, view, R.layout.fragment_camera_controls_karta_cam_360);
    }
}
