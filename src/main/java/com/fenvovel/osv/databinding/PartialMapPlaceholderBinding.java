/*
 * Wraps the map placeholder layout, a FrameLayout whose one required child is the
 * chess_board_background image. inflate creates the layout and passes it to bind, which either
 * returns the binding or throws with the resource name of the missing id.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

public final class PartialMapPlaceholderBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView chessBoardBackground;

    private PartialMapPlaceholderBinding(@NonNull FrameLayout rootView,
                                         @NonNull ImageView chessBoardBackground) {
        this.rootView = rootView;
        this.chessBoardBackground = chessBoardBackground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartialMapPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartialMapPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the placeholder root is the returned view; it is added by hand
        // when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.partial_map_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartialMapPlaceholderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            ImageView chessBoardBackground = ViewBindings.findChildViewById(rootView, R.id.chess_board_background);
            if (chessBoardBackground == null) {
                // id is assigned only on failure, the one case where the message needs it.
                id = R.id.chess_board_background;
                break missingId;
            }

            // The root cast throws ClassCastException if the bound view is not a FrameLayout.
            return new PartialMapPlaceholderBinding((FrameLayout) rootView, chessBoardBackground
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
