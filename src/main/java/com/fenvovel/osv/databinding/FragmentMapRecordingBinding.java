/*
 * Abstract binding for the fragment_map_recording layout; it holds the layout's MapView in
 * mapFragmentRecording. The inflate overloads and bind overloads all reach the ViewDataBinding
 * helpers with R.layout.fragment_map_recording. The versions without a component use
 * DataBindingUtil's default component, and the deprecated versions accept a caller-supplied one.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.mapsdk.maps.MapView;
import com.fenvovel.osv.R;

public abstract class FragmentMapRecordingBinding extends ViewDataBinding {

    @NonNull
    public final MapView mapFragmentRecording;

    /**
     * The concrete subclass supplies its number of observable slots and the MapView located in the
     * layout.
     */
    protected FragmentMapRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MapView mapFragmentRecording) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapFragmentRecording = mapFragmentRecording;
    }

    @NonNull
    public static FragmentMapRecordingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMapRecordingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters and may be null.
        return ViewDataBinding
            .<FragmentMapRecordingBinding>inflateInternal(inflater, R.layout.fragment_map_recording,
                root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMapRecordingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMapRecordingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentMapRecordingBinding>inflateInternal(inflater,
            R.layout.fragment_map_recording, null, false, component);
    }

    @NonNull
    public static FragmentMapRecordingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMapRecordingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class to build, and the cast assumes the view came
        // from fragment_map_recording.
        return (FragmentMapRecordingBinding) bind(component, view, R.layout.fragment_map_recording);
    }
}
