/*
 * Declares the view references and bindable variables for the action bar layout, along with static
 * ways to create a binding for it. Five views are public final fields set once by the constructor.
 * The three variables live in protected fields that subclasses fill through the abstract setters.
 * inflate builds a new view tree from R.layout.kartacam_action_bar, while bind attaches to a tree
 * that already exists.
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

public abstract class KartacamActionBarBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.TextView deviceId;
    @NonNull
    public final android.widget.TextView kartacam;
    @NonNull
    public final android.widget.ImageView recordIcon;
    @NonNull
    public final android.widget.ImageView uploadIcon;
    /**
     * The bindable fields are written by the subclass setters, and each setter decides whether a
     * change leads to a rebind.
     */
    @Bindable
    protected com.pridatro.karta.cam.ui.viewmodel.ActionBarViewModel mActionBarVm;
    @Bindable
    protected com.pridatro.karta.cam.device.KartaCamState mState;
    @Bindable
    protected com.pridatro.karta.cam.KartaCamManagerKt mVersion;

    /**
     * _localFieldCount is the number of observable slots the base class tracks for this binding.
     * The five views must already have been found in the inflated tree by the subclass.
     */
    protected KartacamActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        , android.widget.TextView deviceId
        , android.widget.TextView kartacam
        , android.widget.ImageView recordIcon
        , android.widget.ImageView uploadIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.deviceId = deviceId;
        this.kartacam = kartacam;
        this.recordIcon = recordIcon;
        this.uploadIcon = uploadIcon;
    }

    //getters
    @Nullable
    public com.pridatro.karta.cam.ui.viewmodel.ActionBarViewModel getActionBarVm() {
        return mActionBarVm;
    }

    @Nullable
    public com.pridatro.karta.cam.device.KartaCamState getState() {
        return mState;
    }

    @Nullable
    public com.pridatro.karta.cam.KartaCamManagerKt getVersion() {
        return mVersion;
    }

    //setters
    public abstract void setActionBarVm(@Nullable com.pridatro.karta.cam.ui.viewmodel.ActionBarViewModel ActionBarVm);
    public abstract void setState(@Nullable com.pridatro.karta.cam.device.KartaCamState State);
    public abstract void setVersion(@Nullable com.pridatro.karta.cam.KartaCamManagerKt Version);

    @NonNull
    public static KartacamActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static KartacamActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding made for it. With
        // attachToRoot false, root only supplies layout parameters.
        return (KartacamActionBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.kartacam_action_bar, root, attachToRoot, component);
    }

    @NonNull
    public static KartacamActionBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static KartacamActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the new tree is attached nowhere and gets no parent
        // layout parameters.
        return (KartacamActionBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.kartacam_action_bar, null, false, component);
    }
    @Nullable
    public static KartacamActionBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static KartacamActionBarBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the base class bind with this layout's id. The result is nullable, so
        // callers must handle a view that yields no binding.
        return (KartacamActionBarBinding)bind(component, view, R.layout.kartacam_action_bar);
    }
}
