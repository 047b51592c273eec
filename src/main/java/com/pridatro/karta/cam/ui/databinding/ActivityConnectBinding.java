/*
 * Abstract binding for the connect layout, whose only exposed view is
 * connectFragmentContainerView. It declares no bindable variables. The static inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one. Those call ViewDataBinding's inflateInternal or bind with R.layout.activity_connect.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pridatro.karta.cam.ui.R;

public abstract class ActivityConnectBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView connectFragmentContainerView;

    /**
     * The container view is handed in by the subclass after mapping, so it is set once here and
     * never reassigned.
     */
    protected ActivityConnectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView connectFragmentContainerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectFragmentContainerView = connectFragmentContainerView;
    }

    @NonNull
    public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityConnectBinding>inflateInternal(inflater, R.layout.activity_connect, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout is inflated detached.
        return ViewDataBinding.<ActivityConnectBinding>inflateInternal(inflater, R.layout.activity_connect, null, false, component);
    }

    /**
     * Wraps an existing view hierarchy instead of inflating a new one.
     */
    public static ActivityConnectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConnectBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityConnectBinding)bind(component, view, R.layout.activity_connect);
    }
}
