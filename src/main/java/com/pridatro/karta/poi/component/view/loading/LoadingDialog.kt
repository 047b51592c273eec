/*
 * Builds a loading dialog from the loading_dialog layout, showing the builder's text, and returns
 * it wrapped in Dialog so callers see only show and dismiss.
 */
package com.pridatro.karta.poi.component.view.loading

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.presentation.addplace.AddPlaceType

class LoadingDialog {

    data class Builder (
        private var context: Context,
        private var text: String = "",
        private var addPlaceType: AddPlaceType = AddPlaceType.ADD
    ) {

        /**
         * Returns the same builder so calls can chain before build.
         */
        fun text(text: String): Builder {
            this.text = text
            return this
        }

        fun build(): Dialog {
            val alertDialog = View.inflate(context, R.layout.loading_dialog, null)

            alertDialog.findViewById<TextView>(R.id.loading_text).text = text

            return Dialog(AlertDialog.Builder(context).apply {
                setView(alertDialog)
                // Back presses and outside taps do not close it, so the caller must call
                // dismiss().
                setCancelable(false)
            }.create().apply {
                // Clears the window background so only the inflated layout is drawn.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            })
        }
    }
}
