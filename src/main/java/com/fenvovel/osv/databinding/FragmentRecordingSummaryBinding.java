/*
 * Wraps a layout whose root is a FrameLayout and which exposes no child views, so bind only checks
 * and casts the root.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.osv.R;

public final class FragmentRecordingSummaryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentRecordingSummaryBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecordingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecordingSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_recording_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecordingSummaryBinding bind(@NonNull View rootView) {
        // Rejects null explicitly, since there are no child lookups that would fail on it first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a FrameLayout.
        return new FragmentRecordingSummaryBinding((FrameLayout) rootView);
    }
}
