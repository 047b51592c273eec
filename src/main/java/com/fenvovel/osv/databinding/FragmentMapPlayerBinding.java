/*
 * Abstract binding for the fragment_map_player layout; it exposes the layout's MapView as
 * mapFragmentPlayer. Every static inflate and bind method ends in a ViewDataBinding helper called
 * with R.layout.fragment_map_player. The overloads without a component pass DataBindingUtil's
 * default component, while the deprecated ones take a component explicitly.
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

public abstract class FragmentMapPlayerBinding extends ViewDataBinding {

    @NonNull
    public final MapView mapFragmentPlayer;

    /**
     * A subclass passes its observable slot count and the MapView it found in the inflated layout.
     */
    protected FragmentMapPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MapView mapFragmentPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapFragmentPlayer = mapFragmentPlayer;
    }

    @NonNull
    public static FragmentMapPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMapPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding
            .<FragmentMapPlayerBinding>inflateInternal(inflater, R.layout.fragment_map_player, root,
                attachToRoot, component);
    }

    @NonNull
    public static FragmentMapPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMapPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a view hierarchy itself.
        return ViewDataBinding.<FragmentMapPlayerBinding>inflateInternal(inflater,
            R.layout.fragment_map_player, null, false, component);
    }

    @NonNull
    public static FragmentMapPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMapPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_map_player; the layout id decides
        // which binding class is created.
        return (FragmentMapPlayerBinding) bind(component, view, R.layout.fragment_map_player);
    }
}
