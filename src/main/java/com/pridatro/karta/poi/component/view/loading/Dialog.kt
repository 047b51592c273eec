/*
 * Wraps an AlertDialog so callers can only show or dismiss it.
 */
package com.pridatro.karta.poi.component.view.loading

import androidx.appcompat.app.AlertDialog

class Dialog(
    private val alertDialog: AlertDialog
) {
    fun show() = alertDialog.show()

    fun dismiss() = alertDialog.dismiss()
}
