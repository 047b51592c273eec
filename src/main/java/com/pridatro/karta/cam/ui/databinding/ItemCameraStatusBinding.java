/*
 * Declares the views of the item_camera_status layout and three bindable variables (settings view
 * model, member status, constants) for a generated subclass to fill. The subclass implements the
 * abstract setters and stores into the protected fields that the getters return. Static inflate
 * and bind methods create or attach a binding by the layout id. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.ui.R;
import com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVM;
import com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVMKt;
import com.pridatro.karta.cam.ui.viewmodel.settings.MemberStatus;

public abstract class ItemCameraStatusBinding extends ViewDataBinding {

    @NonNull
    public final TextView battery;

    @NonNull
    public final ImageView cameraIcon;

    @NonNull
    public final TextView deviceId;

    @NonNull
    public final TextView disconnectTips;

    @NonNull
    public final ImageView enter;

    @NonNull
    public final TextView gps;

    @NonNull
    public final FrameLayout icon;

    @NonNull
    public final TextView masterTag;

    @NonNull
    public final TextView network;

    @NonNull
    public final TextView offlineTips;

    @NonNull
    public final LinearLayout uploadProgress;

    @NonNull
    public final ProgressBar uploadProgressBar;

    @NonNull
    public final TextView uploadProgressText;

    /**
     * Each bindable field is null until its setter runs; the getters return whatever was last
     * stored.
     */
    @Bindable
    protected GroupSettingsVM mSettingsVm;

    @Bindable
    protected MemberStatus mStatus;

    @Bindable
    protected GroupSettingsVMKt mConstants;

    /**
     * _localFieldCount is passed to ViewDataBinding to size its observable slots; the view
     * arguments arrive already found in the inflated layout and are stored unchanged.
     */
    protected ItemCameraStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView battery, ImageView cameraIcon, TextView deviceId, TextView disconnectTips,
        ImageView enter, TextView gps, FrameLayout icon, TextView masterTag, TextView network,
        TextView offlineTips, LinearLayout uploadProgress, ProgressBar uploadProgressBar,
        TextView uploadProgressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.battery = battery;
        this.cameraIcon = cameraIcon;
        this.deviceId = deviceId;
        this.disconnectTips = disconnectTips;
        this.enter = enter;
        this.gps = gps;
        this.icon = icon;
        this.masterTag = masterTag;
        this.network = network;
        this.offlineTips = offlineTips;
        this.uploadProgress = uploadProgress;
        this.uploadProgressBar = uploadProgressBar;
        this.uploadProgressText = uploadProgressText;
    }

    /**
     * Implemented by the layout's generated subclass; this class only keeps the stored value for
     * getSettingsVm.
     */
    public abstract void setSettingsVm(@Nullable GroupSettingsVM settingsVm);

    @Nullable
    public GroupSettingsVM getSettingsVm() {
        return mSettingsVm;
    }

    public abstract void setStatus(@Nullable MemberStatus status);

    @Nullable
    public MemberStatus getStatus() {
        return mStatus;
    }

    public abstract void setConstants(@Nullable GroupSettingsVMKt constants);

    @Nullable
    public GroupSettingsVMKt getConstants() {
        return mConstants;
    }

    @NonNull
    public static ItemCameraStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates item_camera_status into root when attachToRoot is true; otherwise root only
        // supplies layout parameters, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCameraStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCameraStatusBinding>inflateInternal(inflater, R.layout.item_camera_status, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCameraStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCameraStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemCameraStatusBinding>inflateInternal(inflater, R.layout.item_camera_status, null, false, component);
    }

    /**
     * view must be the root of an inflated item_camera_status layout.
     */
    public static ItemCameraStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCameraStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws if the binding created for that layout id is not an
        // ItemCameraStatusBinding.
        return (ItemCameraStatusBinding)bind(component, view, R.layout.item_camera_status);
    }
}
