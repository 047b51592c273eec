/*
 * Keeps references to the three text views of the leaderboard header row: name, points and rank.
 * inflate creates the layout and passes its root to bind. bind finds each child by id in that
 * order and constructs the binding only when all three exist; otherwise it throws with the
 * resource name of the first missing id. The fields are final, so an instance never changes after
 * construction.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

public final class PartialLeaderboardHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textPartialLeaderboardHeaderName;

    @NonNull
    public final TextView textPartialLeaderboardHeaderPoints;

    @NonNull
    public final TextView textPartialLeaderboardHeaderRank;

    /**
     * Private, so bind is the only way to create an instance, and every field is known to be
     * non-null.
     */
    private PartialLeaderboardHeaderBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull TextView textPartialLeaderboardHeaderName, @NonNull TextView textPartialLeaderboardHeaderPoints,
                                            @NonNull TextView textPartialLeaderboardHeaderRank) {
        this.rootView = rootView;
        this.textPartialLeaderboardHeaderName = textPartialLeaderboardHeaderName;
        this.textPartialLeaderboardHeaderPoints = textPartialLeaderboardHeaderPoints;
        this.textPartialLeaderboardHeaderRank = textPartialLeaderboardHeaderRank;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartialLeaderboardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a header with no parent, so it is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartialLeaderboardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the header root, not the parent, comes back; it is added by
        // hand when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.partial_leaderboard_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartialLeaderboardHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that, after the break, it identifies the view that was
        // missing.
        missingId:
        {
            id = R.id.text_partial_leaderboard_header_name;
            TextView textPartialLeaderboardHeaderName = ViewBindings.findChildViewById(rootView, R.id.text_partial_leaderboard_header_name);
            if (textPartialLeaderboardHeaderName != null) {
                id = R.id.text_partial_leaderboard_header_points;
                TextView textPartialLeaderboardHeaderPoints = ViewBindings.findChildViewById(rootView, R.id.text_partial_leaderboard_header_points);
                if (textPartialLeaderboardHeaderPoints != null) {
                    id = R.id.text_partial_leaderboard_header_rank;
                    TextView textPartialLeaderboardHeaderRank = ViewBindings.findChildViewById(rootView, R.id.text_partial_leaderboard_header_rank);
                    if (textPartialLeaderboardHeaderRank != null) {
                        // The root cast throws ClassCastException if the bound view is not a
                        // ConstraintLayout.
                        return new PartialLeaderboardHeaderBinding((ConstraintLayout) rootView, textPartialLeaderboardHeaderName,
                                textPartialLeaderboardHeaderPoints, textPartialLeaderboardHeaderRank
                        );
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into a readable name for the message, e.g. the rank
        // id when only the rank view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
