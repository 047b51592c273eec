/*
 * Builds an AlertDialog from a caller-supplied layout view and AlertDialog.Builder, filling in a
 * title, a message and two buttons. The nested Builder collects optional texts, listeners and a
 * drawable for the cancel button, and build() passes them to the private buildDialog. The layout
 * must contain the four view ids that buildDialog looks up. Each button dismisses the dialog and
 * calls its listener, but the two buttons do so in opposite orders.
 */
package com.pridatro.karta.poi.presentation.discardchange

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import com.pridatro.karta.poi.R

class CustomPopupDialog {

    private fun buildDialog(
        layout: View,
        builder: AlertDialog.Builder,
        title: String?,
        message: String?,
        yesButtonTitle: String?,
        noButtonTitle: String?,
        cancelActionListener: CustomPopupDialogActionListener?,
        confirmActionListener: CustomPopupDialogActionListener?,
        @DrawableRes buttonBackground: Int
    ): AlertDialog {
        // The view has to be set before create(), because the created dialog takes its content
        // from the builder at that point.
        builder.setView(layout)
        val dialog = builder.create()
        // A transparent window background hides the default dialog frame, so only the layout's own
        // backgrounds show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layout.findViewById<TextView>(R.id.custom_popup_dialog_title).text = title
        layout.findViewById<TextView>(R.id.custom_popup_dialog_message).text = message
        layout.findViewById<Button>(R.id.custom_popup_dialog_no_btn).apply {
            text = noButtonTitle
            // Cancel dismisses first and then notifies, while confirm notifies before dismissing.
            // With a null listener, either button only closes the dialog.
            setOnClickListener {
                dialog.dismiss()
                cancelActionListener?.onActionClick()
            }
            // Only the cancel button gets the configurable background; the confirm button keeps
            // whatever the layout gives it.
            setBackgroundResource(buttonBackground)
        }
        layout.findViewById<Button>(R.id.custom_popup_dialog_yes_btn).apply {
            text = yesButtonTitle
            setOnClickListener {
                confirmActionListener?.onActionClick()
                dialog.dismiss()
            }
        }
        return dialog
    }

    /**
     * Both providers are invoked on every build() call, so each dialog gets a fresh view and
     * builder. Any text that was never set reaches the views as null.
     */
    class Builder(
        private val layoutProvider: () -> View,
        private val builderDialogProvider: () -> AlertDialog.Builder
    ) {
        private var title: String? = null
        private var message: String? = null
        private var confirmButtonTitle: String? = null
        private var cancelButtonTitle: String? = null
        private var cancelActionListener: CustomPopupDialogActionListener? = null
        private var confirmActionListener: CustomPopupDialogActionListener? = null
        /**
         * Used as the cancel button's background unless setCancelButtonColor replaces it.
         */
        @DrawableRes private var cancelButtonBackground: Int = R.drawable.rounded_red_bg

        fun setTitleText(title: String): Builder {
            this.title = title
            return this
        }

        fun setMessageText(message: String): Builder {
            this.message = message
            return this
        }

        fun setConfirmButtonTitle(keepButtonTitle: String): Builder {
            this.confirmButtonTitle = keepButtonTitle
            return this
        }

        fun setCancelButtonTitle(discardButtonTitle: String): Builder {
            this.cancelButtonTitle = discardButtonTitle
            return this
        }

        /**
         * The value is passed to setBackgroundResource, so it must be a drawable resource id, not
         * a color int.
         */
        fun setCancelButtonColor(cancelButtonBackground: Int): Builder {
            this.cancelButtonBackground = cancelButtonBackground
            return this
        }

        fun setCancelDialogListener(actionListener: CustomPopupDialogActionListener?): Builder {
            this.cancelActionListener = actionListener
            return this
        }

        fun setConfirmDialogListener(actionListener: CustomPopupDialogActionListener?): Builder {
            this.confirmActionListener = actionListener
            return this
        }

        fun build(): AlertDialog {
            // Each build() creates a new CustomPopupDialog only to reach its private buildDialog;
            // the builder's fields are read at this moment.
            return CustomPopupDialog().buildDialog(
                layout = layoutProvider.invoke(),
                builder = builderDialogProvider.invoke(),
                title = title,
                message = message,
                yesButtonTitle = confirmButtonTitle,
                noButtonTitle = cancelButtonTitle,
                cancelActionListener = cancelActionListener,
                confirmActionListener = confirmActionListener,
                buttonBackground = cancelButtonBackground
            )
        }
    }

}
