/*
 * Builds a dialog from a Builder's collected values. The constructor inflates the layout, sets the
 * window and cancel rules, and binds the icon, title, info text and two buttons in one pass. A
 * part whose resource id is 0 is hidden or keeps the layout's look. Each button click hands the
 * dialog to its action, which must dismiss it if the dialog is to close.
 */
package com.fenvovel.osv.common.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.fenvovel.osv.databinding.DialogKvLayoutBinding

/**
 * The app's dialog: an optional icon, a title, an info text and up to two buttons, built with
 * [Builder]. A button's action receives the dialog, so that it can dismiss it.
 */
class KVDialog private constructor(context: Context, private val builder: Builder) : Dialog(context) {

    /**
     * Declared before the init block, because property initialisers and init blocks run in order
     * and init needs the inflated views.
     */
    private val binding: DialogKvLayoutBinding = DialogKvLayoutBinding.inflate(layoutInflater)

    /**
     * Everything is read from the builder here, once; changing the builder after build does not
     * alter this dialog.
     */
    init {
        setContentView(binding.root)
        // Clears the window's own background, so only the views of the layout draw one.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(builder.cancelable)
        // Outside touches close the dialog only when it is also cancelable. With the default
        // builder (cancelable false, outside click true), neither back nor an outside touch closes
        // it.
        setCanceledOnTouchOutside(builder.cancelable && builder.cancelableOnOutsideClick)
        bind()
    }

    private fun bind() {
        with(binding) {
            // The icon shows only with a non-zero resource and the visibility flag, which defaults
            // to true, so setting an icon alone is enough.
            if (builder.iconResId != 0 && builder.iconLayoutVisible) {
                imageViewCustomDialog.setImageResource(builder.iconResId)
                layoutCustomDialogIconContainer.visibility = View.VISIBLE
            } else {
                layoutCustomDialogIconContainer.visibility = View.GONE
            }
            // The progress bar is hidden in every dialog built here.
            progressBarCustomDialog.visibility = View.GONE
            textViewCustomDialogTitle.visibility = if (builder.titleResId != 0) View.VISIBLE else View.GONE
            if (builder.titleResId != 0) {
                textViewCustomDialogTitle.setText(builder.titleResId)
            }
            // Colour fields hold colour resource ids resolved here; 0 keeps the layout's colour.
            if (builder.titleTextColor != 0) {
                textViewCustomDialogTitle.setTextColor(ContextCompat.getColor(context, builder.titleTextColor))
            }
            // Literal text wins over the resource: with both set the string shows, and with
            // neither set info is null and the view is hidden.
            val info = builder.infoText ?: builder.infoResId.takeIf { it != 0 }?.let { context.getString(it) }
            textViewCustomDialogInfo.visibility = if (info != null) View.VISIBLE else View.GONE
            textViewCustomDialogInfo.text = info
            bindButton(buttonDialogObdConnectingPositive, builder.positiveTextResId, builder.positiveAction)
            bindButton(buttonDialogObdConnectingNegative, builder.negativeTextResId, builder.negativeAction)
            // Applied after bindButton, and only if set, so an unset colour keeps the layout's
            // tint.
            if (builder.positiveBackgroundColor != 0) {
                buttonDialogObdConnectingPositive.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, builder.positiveBackgroundColor))
            }
            if (builder.negativeTextColor != 0) {
                buttonDialogObdConnectingNegative.setTextColor(ContextCompat.getColor(context, builder.negativeTextColor))
            }
        }
    }

    private fun bindButton(button: android.widget.Button, @StringRes textResId: Int, action: ((KVDialog) -> Unit)?) {
        // A 0 text id hides the button and sets no click listener.
        if (textResId == 0) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        button.setText(textResId)
        button.setOnClickListener {
            if (action != null) {
                // The action replaces dismissal, so an action that does not call dismiss leaves
                // the dialog open.
                action(this)
            } else {
                dismiss()
            }
        }
    }

    /**
     * Collects the content of a [KVDialog]; the dialog can't be cancelled unless [setCancelable].
     */
    class Builder(private val context: Context) {
        /**
         * Fields are internal so KVDialog can read them; for the int ids, 0 means unset.
         */
        internal var titleResId: Int = 0
        internal var titleTextColor: Int = 0
        internal var infoResId: Int = 0
        internal var infoText: String? = null
        internal var iconResId: Int = 0
        internal var iconLayoutVisible: Boolean = true
        internal var positiveTextResId: Int = 0
        internal var positiveAction: ((KVDialog) -> Unit)? = null
        internal var positiveBackgroundColor: Int = 0
        internal var negativeTextResId: Int = 0
        internal var negativeAction: ((KVDialog) -> Unit)? = null
        internal var negativeTextColor: Int = 0
        internal var cancelable: Boolean = false
        internal var cancelableOnOutsideClick: Boolean = true

        fun setTitleResId(@StringRes titleResId: Int) = apply { this.titleResId = titleResId }

        fun setTitleTextColor(@ColorRes color: Int) = apply { this.titleTextColor = color }

        fun setInfoResId(@StringRes infoResId: Int) = apply { this.infoResId = infoResId }

        fun setInfoResText(infoText: String) = apply { this.infoText = infoText }

        fun setIconResId(@DrawableRes iconResId: Int) = apply { this.iconResId = iconResId }

        fun setIconLayoutVisibility(visible: Boolean) = apply { this.iconLayoutVisible = visible }

        /**
         * Without an action the button dismisses the dialog.
         */
        fun setPositiveButton(@StringRes textResId: Int, action: (KVDialog) -> Unit = { it.dismiss() }) = apply {
            // Leaves positiveBackgroundColor as it was, so a colour from the other overload
            // survives a later call to this one.
            this.positiveTextResId = textResId
            this.positiveAction = action
        }

        /**
         * A positive button on the given background colour (the default one when null), e.g. a negative one for a destructive action.
         */
        fun setPositiveButton(@StringRes textResId: Int, @ColorRes backgroundColor: Int?, action: (KVDialog) -> Unit) = apply {
            this.positiveTextResId = textResId
            // A null colour is stored as 0, so setPositiveButton(text, null, action) keeps the
            // default tint.
            this.positiveBackgroundColor = backgroundColor ?: 0
            this.positiveAction = action
        }

        /**
         * Without an action the button dismisses the dialog.
         */
        fun setNegativeButton(@StringRes textResId: Int, action: (KVDialog) -> Unit = { it.dismiss() }) = apply {
            this.negativeTextResId = textResId
            this.negativeAction = action
        }

        fun setNegativeButtonTextColor(@ColorRes color: Int) = apply { this.negativeTextColor = color }

        /**
         * Called with no argument, it makes the dialog cancelable.
         */
        fun setCancelable(cancelable: Boolean = true) = apply { this.cancelable = cancelable }

        fun setCancelableOnOutsideClick(cancelable: Boolean) = apply { this.cancelableOnOutsideClick = cancelable }

        fun build(): KVDialog = KVDialog(context, this)
    }
}
