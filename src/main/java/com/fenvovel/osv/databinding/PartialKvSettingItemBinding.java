/*
 * Holds direct references to the views of the key-value setting item layout. Callers either
 * inflate the layout, which then goes through bind, or pass an existing root straight to bind.
 * bind looks up each required child by id in a fixed order and builds the instance only when all
 * six are found. The root itself doubles as layoutPartialKvSettingItem, so that field and getRoot
 * return the same ConstraintLayout.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

public final class PartialKvSettingItemBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the same object as layoutPartialKvSettingItem.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewKvSettingItemLeftIcon;

    @NonNull
    public final ImageView imageViewKvSettingItemRightIcon;

    /**
     * Not looked up by id: bind casts the root view into this field.
     */
    @NonNull
    public final ConstraintLayout layoutPartialKvSettingItem;

    @NonNull
    public final ProgressBar progressBarKvSettingItemLoader;

    @NonNull
    public final TextView textViewKvSettingItemSubtitle;

    @NonNull
    public final TextView textViewKvSettingItemTitle;

    @NonNull
    public final View viewKvSettingItemDivider;

    /**
     * Private, so instances come only from bind, which passes a constructor call only after every
     * lookup is non-null.
     */
    private PartialKvSettingItemBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView imageViewKvSettingItemLeftIcon, @NonNull ImageView imageViewKvSettingItemRightIcon,
                                        @NonNull ConstraintLayout layoutPartialKvSettingItem,
                                        @NonNull ProgressBar progressBarKvSettingItemLoader, @NonNull TextView textViewKvSettingItemSubtitle,
                                        @NonNull TextView textViewKvSettingItemTitle, @NonNull View viewKvSettingItemDivider) {
        this.rootView = rootView;
        this.imageViewKvSettingItemLeftIcon = imageViewKvSettingItemLeftIcon;
        this.imageViewKvSettingItemRightIcon = imageViewKvSettingItemRightIcon;
        this.layoutPartialKvSettingItem = layoutPartialKvSettingItem;
        this.progressBarKvSettingItemLoader = progressBarKvSettingItemLoader;
        this.textViewKvSettingItemSubtitle = textViewKvSettingItemSubtitle;
        this.textViewKvSettingItemTitle = textViewKvSettingItemTitle;
        this.viewKvSettingItemDivider = viewKvSettingItemDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartialKvSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartialKvSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params and the item root, not the parent, is what bind receives; it is then added by
        // hand.
        View root = inflater.inflate(R.layout.partial_kv_setting_item, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartialKvSettingItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one error path; id is updated before each
        // lookup so that, on failure, it names the view that was not found.
        missingId:
        {
            id = R.id.image_view_kv_setting_item_left_icon;
            ImageView imageViewKvSettingItemLeftIcon = ViewBindings.findChildViewById(rootView, R.id.image_view_kv_setting_item_left_icon);
            if (imageViewKvSettingItemLeftIcon != null) {
                id = R.id.image_view_kv_setting_item_right_icon;
                ImageView imageViewKvSettingItemRightIcon = ViewBindings.findChildViewById(rootView, R.id.image_view_kv_setting_item_right_icon);
                if (imageViewKvSettingItemRightIcon != null) {
                    // Unchecked cast: a root that is not a ConstraintLayout throws
                    // ClassCastException here, before the remaining lookups run.
                    ConstraintLayout layoutPartialKvSettingItem = (ConstraintLayout) rootView;
                    id = R.id.progress_bar_kv_setting_item_loader;
                    ProgressBar progressBarKvSettingItemLoader = ViewBindings.findChildViewById(rootView, R.id.progress_bar_kv_setting_item_loader);
                    if (progressBarKvSettingItemLoader != null) {
                        id = R.id.text_view_kv_setting_item_subtitle;
                        TextView textViewKvSettingItemSubtitle = ViewBindings.findChildViewById(rootView, R.id.text_view_kv_setting_item_subtitle);
                        if (textViewKvSettingItemSubtitle != null) {
                            id = R.id.text_view_kv_setting_item_title;
                            TextView textViewKvSettingItemTitle = ViewBindings.findChildViewById(rootView, R.id.text_view_kv_setting_item_title);
                            if (textViewKvSettingItemTitle != null) {
                                id = R.id.view_kv_setting_item_divider;
                                View viewKvSettingItemDivider = ViewBindings.findChildViewById(rootView, R.id.view_kv_setting_item_divider);
                                if (viewKvSettingItemDivider != null) {
                                    return new PartialKvSettingItemBinding((ConstraintLayout) rootView, imageViewKvSettingItemLeftIcon,
                                            imageViewKvSettingItemRightIcon, layoutPartialKvSettingItem, progressBarKvSettingItemLoader,
                                            textViewKvSettingItemSubtitle, textViewKvSettingItemTitle, viewKvSettingItemDivider
                                    );
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; success returns from inside the nested
            // checks.
            break missingId;
        }
        // If, for example, only the title lookup fails, id still holds
        // R.id.text_view_kv_setting_item_title, and its resource name goes into the message.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId1);
    }
}
