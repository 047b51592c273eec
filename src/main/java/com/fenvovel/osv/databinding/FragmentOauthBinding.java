/*
 * Wraps the fragment_oauth layout, a RelativeLayout holding a progress bar and a web view. The
 * root is inflated without attaching, added to the parent only on request, then passed to bind.
 * bind resolves both children by id and throws if either is missing.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

public final class FragmentOauthBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final WebView webOauth;

    private FragmentOauthBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressbar,
                                 @NonNull WebView webOauth) {
        this.rootView = rootView;
        this.progressbar = progressbar;
        this.webOauth = webOauth;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOauthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOauthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // parent only supplies the root's layout params here. When attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_oauth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOauthBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in order, progress bar first and web view second, so only the first
        // missing view is reported; a layout lacking both names progressbar.
        missingId:
        {
            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.web_oauth;
            WebView webOauth = ViewBindings.findChildViewById(rootView, id);
            if (webOauth == null) {
                break missingId;
            }

            return new FragmentOauthBinding((RelativeLayout) rootView, progressbar, webOauth);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the integer id into a resource name for the message. It would
        // itself throw Resources.NotFoundException for an id these resources do not know.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
