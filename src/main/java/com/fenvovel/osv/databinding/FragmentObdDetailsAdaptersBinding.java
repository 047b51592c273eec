/*
 * Wraps the fragment_obd_details_adapters layout, a ScrollView holding three included sections.
 * Rather than storing plain views, bind finds each include's root by id and passes it to that
 * section's own binding class. The fields are therefore nested bindings: two of
 * PartialObdDetailsAdapterSectionBinding and one of PartialObdDetailsBinding. Inflation follows
 * the same path as the other bindings: inflate without attaching, optionally add to the parent,
 * then bind.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

public final class FragmentObdDetailsAdaptersBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    /**
     * Shares its type with the wifi field; the two sections differ only by the include id each was
     * found under.
     */
    @NonNull
    public final PartialObdDetailsAdapterSectionBinding layoutFragmentObdDetailsAdapterBle;

    @NonNull
    public final PartialObdDetailsBinding layoutFragmentObdDetailsAdapterExplication;

    @NonNull
    public final PartialObdDetailsAdapterSectionBinding layoutFragmentObdDetailsAdapterWifi;

    private FragmentObdDetailsAdaptersBinding(@NonNull ScrollView rootView,
                                              @NonNull PartialObdDetailsAdapterSectionBinding layoutFragmentObdDetailsAdapterBle,
                                              @NonNull PartialObdDetailsBinding layoutFragmentObdDetailsAdapterExplication,
                                              @NonNull PartialObdDetailsAdapterSectionBinding layoutFragmentObdDetailsAdapterWifi) {
        this.rootView = rootView;
        this.layoutFragmentObdDetailsAdapterBle = layoutFragmentObdDetailsAdapterBle;
        this.layoutFragmentObdDetailsAdapterExplication = layoutFragmentObdDetailsAdapterExplication;
        this.layoutFragmentObdDetailsAdapterWifi = layoutFragmentObdDetailsAdapterWifi;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentObdDetailsAdaptersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentObdDetailsAdaptersBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies the root's layout params. When attachToParent is true, parent must
        // be non-null for the addView call below.
        View root = inflater.inflate(R.layout.fragment_obd_details_adapters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentObdDetailsAdaptersBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.layout_fragment_obd_details_adapter_ble;
            // Looked up as a plain View because this id belongs to the include's root; the section
            // binding resolves that root's children, not this method.
            View layoutFragmentObdDetailsAdapterBle = ViewBindings.findChildViewById(rootView, id);
            if (layoutFragmentObdDetailsAdapterBle == null) {
                break missingId;
            }
            // The nested bind runs before the next id is checked. Any exception it raises
            // therefore leaves this method directly instead of going through the missing-id path,
            // and later sections are never looked up.
            PartialObdDetailsAdapterSectionBinding binding_layoutFragmentObdDetailsAdapterBle = PartialObdDetailsAdapterSectionBinding.bind(layoutFragmentObdDetailsAdapterBle);

            id = R.id.layout_fragment_obd_details_adapter_explication;
            View layoutFragmentObdDetailsAdapterExplication = ViewBindings.findChildViewById(rootView, id);
            if (layoutFragmentObdDetailsAdapterExplication == null) {
                break missingId;
            }
            PartialObdDetailsBinding binding_layoutFragmentObdDetailsAdapterExplication = PartialObdDetailsBinding.bind(layoutFragmentObdDetailsAdapterExplication);

            // Same section type as the BLE include, but bound from a different root view, so the
            // two fields cover separate subtrees.
            id = R.id.layout_fragment_obd_details_adapter_wifi;
            View layoutFragmentObdDetailsAdapterWifi = ViewBindings.findChildViewById(rootView, id);
            if (layoutFragmentObdDetailsAdapterWifi == null) {
                break missingId;
            }
            PartialObdDetailsAdapterSectionBinding binding_layoutFragmentObdDetailsAdapterWifi = PartialObdDetailsAdapterSectionBinding.bind(layoutFragmentObdDetailsAdapterWifi);

            // The root must be a ScrollView. The nested bindings are passed in lookup order: BLE,
            // explication, wifi.
            return new FragmentObdDetailsAdaptersBinding((ScrollView) rootView, binding_layoutFragmentObdDetailsAdapterBle,
                    binding_layoutFragmentObdDetailsAdapterExplication, binding_layoutFragmentObdDetailsAdapterWifi);
        }
        // If, for example, the explication include is missing, id here is
        // layout_fragment_obd_details_adapter_explication, and the BLE binding already built is
        // dropped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
