/*
 * Binds the fragment_map_recording_karta_cam layout through the data-binding library and exposes
 * two Material buttons and a map view as final fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). Because the class is
 * abstract, callers get instances only through these static methods.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.pridatro.mapsdk.maps.MapView;
import com.fenvovel.osv.R;

public abstract class FragmentMapRecordingKartaCamBinding extends ViewDataBinding {

    @NonNull

    public final MaterialButton imageFragmentRecordingKartaCcpCenter;

    @NonNull

    public final MaterialButton imageFragmentRecordingKartaOverview;

    @NonNull

    public final MapView mapFragmentRecordingKartaCam;

    /**
     * The views arrive already resolved, and the constructor only stores them; the binding
     * component, root view and local field count go to ViewDataBinding.
     */
    protected FragmentMapRecordingKartaCamBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton imageFragmentRecordingKartaCcpCenter, MaterialButton imageFragmentRecordingKartaOverview,
            MapView mapFragmentRecordingKartaCam) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFragmentRecordingKartaCcpCenter = imageFragmentRecordingKartaCcpCenter;
        this.imageFragmentRecordingKartaOverview = imageFragmentRecordingKartaOverview;
        this.mapFragmentRecordingKartaCam = mapFragmentRecordingKartaCam;
    }

    @NonNull
    public static FragmentMapRecordingKartaCamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, but supplies the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMapRecordingKartaCamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMapRecordingKartaCamBinding>inflateInternal(inflater, R.layout.fragment_map_recording_karta_cam, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMapRecordingKartaCamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMapRecordingKartaCamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the inflater does not apply the root's layout_ attributes
        // and the root stays detached, so the caller must add getRoot() to a hierarchy itself.
        return ViewDataBinding.<FragmentMapRecordingKartaCamBinding>inflateInternal(inflater, R.layout.fragment_map_recording_karta_cam, null, false, component);
    }

    public static FragmentMapRecordingKartaCamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMapRecordingKartaCamBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is narrowed by a cast, so a binding of any other
        // class coming back here throws ClassCastException.
        return (FragmentMapRecordingKartaCamBinding)bind(component, view, R.layout.fragment_map_recording_karta_cam);
    }
}
