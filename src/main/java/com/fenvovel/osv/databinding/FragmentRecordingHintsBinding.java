/*
 * Binds the recording hints layout, a ConstraintLayout with an ImageView, a ViewPager2 and a
 * TabLayout. inflate creates the layout detached and then calls bind. bind requires all three
 * children and throws a NullPointerException naming the first missing one. Nothing here links the
 * tabs to the pager; callers must do that themselves.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenvovel.osv.R;

public final class FragmentRecordingHintsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView closeButton;
    /**
     * Held as ViewPager2, so the view with ID hint_pager must be that class; any other view type
     * causes ClassCastException during bind.
     */
    @NonNull
    public final ViewPager2 hintPager;
    @NonNull
    public final TabLayout tabLayoutFragmentRecordingHints;

    /**
     * Reachable only from bind, after all lookups succeed.
     */
    private FragmentRecordingHintsBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView closeButton,
                                          @NonNull ViewPager2 hintPager,
                                          @NonNull TabLayout tabLayoutFragmentRecordingHints) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.hintPager = hintPager;
        this.tabLayoutFragmentRecordingHints = tabLayoutFragmentRecordingHints;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecordingHintsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecordingHintsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root. The parent, if
        // non-null, only provides layout params.
        View root = inflater.inflate(R.layout.fragment_recording_hints, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecordingHintsBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it holds the missing view's ID.
        int id;
        missingId:
        {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.hint_pager;
            ViewPager2 hintPager = ViewBindings.findChildViewById(rootView, id);
            if (hintPager == null) {
                break missingId;
            }

            // The last required lookup. If only the tab layout is missing, the exception names
            // tab_layout_fragment_recording_hints.
            id = R.id.tab_layout_fragment_recording_hints;
            TabLayout tabLayoutFragmentRecordingHints = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutFragmentRecordingHints == null) {
                break missingId;
            }

            return new FragmentRecordingHintsBinding((ConstraintLayout) rootView, closeButton,
                    hintPager, tabLayoutFragmentRecordingHints);
        }
        // Resolves the ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
