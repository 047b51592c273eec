/*
 * An Observer that shows the search container on true and sets it to GONE on false.
 */
package com.pridatro.karta.poi.presentation.searchpoi

import android.view.View

import androidx.lifecycle.Observer

internal class SearchPoiViewBindSearchClosure(private val container: View) : Observer<Boolean> {
    override fun onChanged(visible: Boolean) {
        container.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
