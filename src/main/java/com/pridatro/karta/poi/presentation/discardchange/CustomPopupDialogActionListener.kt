/*
 * Callback invoked when a button of CustomPopupDialog is clicked.
 */
package com.pridatro.karta.poi.presentation.discardchange

fun interface CustomPopupDialogActionListener {
    fun onActionClick()
}
