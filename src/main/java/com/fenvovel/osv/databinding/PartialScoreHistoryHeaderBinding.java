/*
 * Binds partial_score_history_header, whose root is a FrameLayout rather than a ConstraintLayout,
 * to three column TextViews. inflate creates the tree and hands it to bind. bind finds the columns
 * in the order 1, 2, 3 and returns a holder only when all three exist; otherwise it throws with
 * the resource name of the first absent column.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

/**
 * The Data binding for the partial_score_history_header.xml
 */
public final class PartialScoreHistoryHeaderBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, so getRoot returns that type and bind casts to it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView textScoreBreakdownHeaderColumn1;

    @NonNull
    public final TextView textScoreBreakdownHeaderColumn2;

    @NonNull
    public final TextView textScoreBreakdownHeaderColumn3;

    /**
     * Called only from bind, after it has confirmed that all three columns exist.
     */
    private PartialScoreHistoryHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView textScoreBreakdownHeaderColumn1, @NonNull TextView textScoreBreakdownHeaderColumn2, @NonNull TextView textScoreBreakdownHeaderColumn3) {
        this.rootView = rootView;
        this.textScoreBreakdownHeaderColumn1 = textScoreBreakdownHeaderColumn1;
        this.textScoreBreakdownHeaderColumn2 = textScoreBreakdownHeaderColumn2;
        this.textScoreBreakdownHeaderColumn3 = textScoreBreakdownHeaderColumn3;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartialScoreHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartialScoreHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the inflated root itself. parent, when
        // given, only supplies layout params, and attachToParent true needs it non-null for
        // addView.
        View root = inflater.inflate(R.layout.partial_score_history_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartialScoreHistoryHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it names the column that failed:
        // with column 2 absent the message ends in text_score_breakdown_header_column2, and column
        // 3 is never looked up.
        missingId: {
            id = R.id.text_score_breakdown_header_column1;
            TextView textScoreBreakdownHeaderColumn1 = ViewBindings.findChildViewById(rootView, id);
            if (textScoreBreakdownHeaderColumn1 == null) {
                break missingId;
            }

            id = R.id.text_score_breakdown_header_column2;
            TextView textScoreBreakdownHeaderColumn2 = ViewBindings.findChildViewById(rootView, id);
            if (textScoreBreakdownHeaderColumn2 == null) {
                break missingId;
            }

            id = R.id.text_score_breakdown_header_column3;
            TextView textScoreBreakdownHeaderColumn3 = ViewBindings.findChildViewById(rootView, id);
            if (textScoreBreakdownHeaderColumn3 == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a FrameLayout.
            return new PartialScoreHistoryHeaderBinding((FrameLayout) rootView, textScoreBreakdownHeaderColumn1, textScoreBreakdownHeaderColumn2, textScoreBreakdownHeaderColumn3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
