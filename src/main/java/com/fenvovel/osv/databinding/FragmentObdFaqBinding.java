/*
 * Wraps the inflated FAQ layout so callers reach its child views through typed fields instead of
 * repeated lookups. Both inflate overloads inflate the layout detached and pass the root to bind.
 * bind looks up each child by ID once and throws if a required one is absent; otherwise it builds
 * a holder whose fields never change. getRoot returns the root ConstraintLayout, which a fragment
 * would return as its view.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

public final class FragmentObdFaqBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * bind accepts a layout without the guideline, so this field can be null despite its
     * annotation. The same holds for textView2 and textView5.
     */
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final RecyclerView recyclerViewFragmentObdFaqSettings;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textViewFragmentObdFaqContact;
    @NonNull
    public final View view3;

    /**
     * Private, so instances come only from bind after its lookups have passed.
     */
    private FragmentObdFaqBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull Guideline guideline3,
                                  @NonNull RecyclerView recyclerViewFragmentObdFaqSettings,
                                  @NonNull TextView textView,
                                  @NonNull TextView textView2,
                                  @NonNull TextView textView5,
                                  @NonNull TextView textViewFragmentObdFaqContact,
                                  @NonNull View view3) {
        this.rootView = rootView;
        this.guideline3 = guideline3;
        this.recyclerViewFragmentObdFaqSettings = recyclerViewFragmentObdFaqSettings;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView5 = textView5;
        this.textViewFragmentObdFaqContact = textViewFragmentObdFaqContact;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentObdFaqBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentObdFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView returns the layout's own
        // root. Inflating attached would return the parent instead. The parent, when given, still
        // supplies layout params.
        View root = inflater.inflate(R.layout.fragment_obd_faq, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentObdFaqBinding bind(@NonNull View rootView) {
        // Holds the ID of the latest lookup, so a break out of the block leaves the failing view's
        // ID here for the error message.
        int id;
        missingId:
        {
            // optional view, may be null
            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);

            id = R.id.recycler_view_fragment_obd_faq_settings;
            RecyclerView recyclerViewFragmentObdFaqSettings = ViewBindings.findChildViewById(rootView, id);
            // For example, if the layout lacks this RecyclerView, id is
            // R.id.recycler_view_fragment_obd_faq_settings at the break, and the exception names
            // that resource.
            if (recyclerViewFragmentObdFaqSettings == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // optional views, may be null
            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);

            id = R.id.text_view_fragment_obd_faq_contact;
            TextView textViewFragmentObdFaqContact = ViewBindings.findChildViewById(rootView, id);
            if (textViewFragmentObdFaqContact == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the passed view is not a ConstraintLayout, so
            // bind must get the root of this layout.
            return new FragmentObdFaqBinding((ConstraintLayout) rootView, guideline3,
                    recyclerViewFragmentObdFaqSettings, textView, textView2, textView5,
                    textViewFragmentObdFaqContact, view3);
        }
        // Reached only through a break; the ID is resolved to its resource name to make the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
