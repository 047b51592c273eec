/*
 * Wraps the fragment_obd_ble_devices layout, a ConstraintLayout root with a device list and a
 * swipe-refresh container. The inflater never attaches the root; it is added to the parent only on
 * request and then passed to bind. bind resolves both children by id and throws a
 * NullPointerException naming the first one absent.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

public final class FragmentObdBleDevicesBinding implements ViewBinding {
    /**
     * Private and final, with getRoot as the only accessor; it is typed as ConstraintLayout, so
     * callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView listObdBleAvailableDevices;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshObdBleDevices;

    private FragmentObdBleDevicesBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull RecyclerView listObdBleAvailableDevices,
                                         @NonNull SwipeRefreshLayout swipeRefreshObdBleDevices) {
        this.rootView = rootView;
        this.listObdBleAvailableDevices = listObdBleAvailableDevices;
        this.swipeRefreshObdBleDevices = swipeRefreshObdBleDevices;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentObdBleDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentObdBleDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root's layout_ attributes resolve
        // against that parent without adding the root to it yet.
        View root = inflater.inflate(R.layout.fragment_obd_ble_devices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentObdBleDevicesBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so after a break the message names the view that was not
        // found. For example, a layout that has the list but no swipe-refresh layout reports
        // swipe_refresh_obd_ble_devices.
        missingId:
        {
            id = R.id.list_obd_ble_available_devices;
            RecyclerView listObdBleAvailableDevices = ViewBindings.findChildViewById(rootView, id);
            if (listObdBleAvailableDevices == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_obd_ble_devices;
            SwipeRefreshLayout swipeRefreshObdBleDevices = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshObdBleDevices == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException even
            // though both children were found.
            return new FragmentObdBleDevicesBinding((ConstraintLayout) rootView, listObdBleAvailableDevices,
                    swipeRefreshObdBleDevices);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
