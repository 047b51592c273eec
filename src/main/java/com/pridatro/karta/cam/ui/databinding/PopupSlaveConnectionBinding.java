/*
 * Declares the views and the bindable GroupSettingsVM for the popup_slave_connection layout, plus
 * the static inflate and bind entry points. The four views with ids are public final fields fixed
 * at construction. The view model sits in the protected mVm, read through getVm and written by the
 * subclass's setVm, which decides when a rebind follows. The inflate overloads without a component
 * pass the app's default DataBindingComponent on to ViewDataBinding.inflateInternal with this
 * layout's id.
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

public abstract class PopupSlaveConnectionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView slaveDesc;
    @NonNull
    public final android.widget.Button slaveDisconnect;
    @NonNull
    public final android.widget.Button slaveStartSingle;
    @NonNull
    public final android.widget.TextView wrongCameraConnected;
    /**
     * This field stays null until the subclass's setVm stores a view model.
     */
    @Bindable
    protected com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVM mVm;

    /**
     * The base constructor receives the observable slot count. The view arguments must come from
     * the same inflated tree, because the fields are never reassigned.
     */
    protected PopupSlaveConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView slaveDesc
        , android.widget.Button slaveDisconnect
        , android.widget.Button slaveStartSingle
        , android.widget.TextView wrongCameraConnected
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.slaveDesc = slaveDesc;
        this.slaveDisconnect = slaveDisconnect;
        this.slaveStartSingle = slaveStartSingle;
        this.wrongCameraConnected = wrongCameraConnected;
    }

    //getters
    @Nullable
    public com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVM getVm() {
        return mVm;
    }

    //setters
    public abstract void setVm(@Nullable com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVM Vm);

    @NonNull
    public static PopupSlaveConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupSlaveConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root. With false, root only lends layout
        // parameters.
        return (PopupSlaveConnectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_slave_connection, root, attachToRoot, component);
    }

    @NonNull
    public static PopupSlaveConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupSlaveConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false leaves the new tree unattached and without parent layout
        // parameters.
        return (PopupSlaveConnectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_slave_connection, null, false, component);
    }
    @Nullable
    public static PopupSlaveConnectionBinding bind(@NonNull View view) {
        // Uses the default component, which is null when none has been set. The returned binding
        // may also be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static PopupSlaveConnectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id to the base class bind, and the result is cast to this binding
        // type.
        return (PopupSlaveConnectionBinding)bind(component, view, R.layout.popup_slave_connection);
    }
}
