/*
 * Binds the profile screen layout, whose root is a CoordinatorLayout. Its children include an app
 * bar with a collapsing toolbar, an image, organization, rank and score texts, a swipe-refresh
 * layout, a RecyclerView and a loading container. The inflate overloads inflate the layout
 * detached, attach it on request, and pass the root to bind. bind resolves thirteen children by
 * ID, each one required, and fails on the first absent one. Otherwise it builds a holder whose
 * fields are all non-null.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenvovel.osv.R;
import com.fenvovel.osv.ui.custom.ProgressImageView;

public final class FragmentProfileBinding implements ViewBinding {
    /**
     * Unlike the other fields, the root is private and exposed only through getRoot, typed as
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final ConstraintLayout headerContentHolder;
    @NonNull
    public final FrameLayout loadingFragmentProfileContainer;
    @NonNull
    public final TextView organization;
    @NonNull
    public final AppBarLayout profileAppbar;
    @NonNull
    public final CollapsingToolbarLayout profileCollapsingToolbar;
    /**
     * bind assigns the lookup result to this custom type, so the view with ID profile_image must
     * be a ProgressImageView or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final ProgressImageView profileImage;
    @NonNull
    public final RecyclerView profileSequencesRecycleView;
    @NonNull
    public final SwipeRefreshLayout profileSwipeRefreshLayout;
    @NonNull
    public final Toolbar profileToolbar;
    /**
     * rankLabel, rankText, scoreLabel and scoreText are four separate lookups in bind, and each is
     * required.
     */
    @NonNull
    public final TextView rankLabel;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView scoreLabel;
    @NonNull
    public final TextView scoreText;

    /**
     * Private, so instances exist only after bind has checked every view.
     */
    private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
                                   @NonNull ConstraintLayout headerContentHolder,
                                   @NonNull FrameLayout loadingFragmentProfileContainer,
                                   @NonNull TextView organization,
                                   @NonNull AppBarLayout profileAppbar,
                                   @NonNull CollapsingToolbarLayout profileCollapsingToolbar,
                                   @NonNull ProgressImageView profileImage,
                                   @NonNull RecyclerView profileSequencesRecycleView,
                                   @NonNull SwipeRefreshLayout profileSwipeRefreshLayout,
                                   @NonNull Toolbar profileToolbar,
                                   @NonNull TextView rankLabel,
                                   @NonNull TextView rankText,
                                   @NonNull TextView scoreLabel,
                                   @NonNull TextView scoreText) {
        this.rootView = rootView;
        this.headerContentHolder = headerContentHolder;
        this.loadingFragmentProfileContainer = loadingFragmentProfileContainer;
        this.organization = organization;
        this.profileAppbar = profileAppbar;
        this.profileCollapsingToolbar = profileCollapsingToolbar;
        this.profileImage = profileImage;
        this.profileSequencesRecycleView = profileSequencesRecycleView;
        this.profileSwipeRefreshLayout = profileSwipeRefreshLayout;
        this.profileToolbar = profileToolbar;
        this.rankLabel = rankLabel;
        this.rankText = rankText;
        this.scoreLabel = scoreLabel;
        this.scoreText = scoreText;
    }

    /**
     * Narrows the return type to CoordinatorLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is inflated without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned root is this layout's CoordinatorLayout, not the
        // parent.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            // parent must be non-null here when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so a break leaves it on the ID that failed.
        int id;
        missingId:
        {
            // All thirteen lookups are required and run in this order. When several views are
            // missing, only the first in this sequence is named. For example, if both rank_label
            // and score_text are absent, the exception names rank_label.
            id = R.id.header_content_holder;
            ConstraintLayout headerContentHolder = ViewBindings.findChildViewById(rootView, id);
            if (headerContentHolder == null) {
                break missingId;
            }

            id = R.id.loading_fragment_profile_container;
            FrameLayout loadingFragmentProfileContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingFragmentProfileContainer == null) {
                break missingId;
            }

            id = R.id.organization;
            TextView organization = ViewBindings.findChildViewById(rootView, id);
            if (organization == null) {
                break missingId;
            }

            id = R.id.profile_appbar;
            AppBarLayout profileAppbar = ViewBindings.findChildViewById(rootView, id);
            if (profileAppbar == null) {
                break missingId;
            }

            id = R.id.profile_collapsing_toolbar;
            CollapsingToolbarLayout profileCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (profileCollapsingToolbar == null) {
                break missingId;
            }

            id = R.id.profile_image;
            ProgressImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.profile_sequences_recycle_view;
            RecyclerView profileSequencesRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (profileSequencesRecycleView == null) {
                break missingId;
            }

            id = R.id.profile_swipe_refresh_layout;
            SwipeRefreshLayout profileSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileSwipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.profile_toolbar;
            Toolbar profileToolbar = ViewBindings.findChildViewById(rootView, id);
            if (profileToolbar == null) {
                break missingId;
            }

            id = R.id.rank_label;
            TextView rankLabel = ViewBindings.findChildViewById(rootView, id);
            if (rankLabel == null) {
                break missingId;
            }

            id = R.id.rank_text;
            TextView rankText = ViewBindings.findChildViewById(rootView, id);
            if (rankText == null) {
                break missingId;
            }

            id = R.id.score_label;
            TextView scoreLabel = ViewBindings.findChildViewById(rootView, id);
            if (scoreLabel == null) {
                break missingId;
            }

            id = R.id.score_text;
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless rootView is a CoordinatorLayout.
            return new FragmentProfileBinding((CoordinatorLayout) rootView, headerContentHolder,
                    loadingFragmentProfileContainer, organization, profileAppbar,
                    profileCollapsingToolbar, profileImage, profileSequencesRecycleView,
                    profileSwipeRefreshLayout, profileToolbar, rankLabel, rankText, scoreLabel,
                    scoreText);
        }
        // Reached only through a break; getResourceName converts the stored ID into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
