/*
 * Holds string resource ids for a dialog's title, text and buttons; button clicks do nothing
 * unless overridden.
 */
package com.pridatro.karta.cam.ui.viewmodel

import android.view.View

open class KartaDialogViewModel(
    val titleId: Int,
    val descId: Int,
    val positiveTextId: Int,
    val negativeTextId: Int
) {

    open fun onNegativeButtonClicked(view: View) {

    }

    open fun onPositiveButtonClicked(view: View) {

    }
}
