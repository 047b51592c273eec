/*
 * Wraps the fragment_nearby layout, whose root is a CoordinatorLayout holding a loading container
 * and a sequence list. inflate inflates the root without attaching it, adds it to the parent only
 * on request, then hands it to bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

public final class FragmentNearbyBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout loadingFragmentProfileContainer;

    @NonNull
    public final RecyclerView profileSequencesRecycleView;

    private FragmentNearbyBinding(@NonNull CoordinatorLayout rootView,
                                  @NonNull FrameLayout loadingFragmentProfileContainer,
                                  @NonNull RecyclerView profileSequencesRecycleView) {
        this.rootView = rootView;
        this.loadingFragmentProfileContainer = loadingFragmentProfileContainer;
        this.profileSequencesRecycleView = profileSequencesRecycleView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is false, so parent only supplies the root's layout params and bind always
        // receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_nearby, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNearbyBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the return and reaches the throw with id still holding the failed lookup.
        // For example, a missing recycler view leaves id as R.id.profile_sequences_recycle_view.
        missingId:
        {
            id = R.id.loading_fragment_profile_container;
            FrameLayout loadingFragmentProfileContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingFragmentProfileContainer == null) {
                break missingId;
            }

            id = R.id.profile_sequences_recycle_view;
            RecyclerView profileSequencesRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (profileSequencesRecycleView == null) {
                break missingId;
            }

            // The cast requires rootView to be a CoordinatorLayout; any other root type throws
            // ClassCastException.
            return new FragmentNearbyBinding((CoordinatorLayout) rootView, loadingFragmentProfileContainer,
                    profileSequencesRecycleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
