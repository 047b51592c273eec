/*
 * An Observer that shows the hint view on true and sets it to GONE on false, so it takes no layout
 * space.
 */
package com.pridatro.karta.poi.presentation.searchpoi

import android.view.View

import androidx.lifecycle.Observer

internal class SearchPoiViewBindHintClosure(private val searchPoiAddHint: View) : Observer<Boolean> {
    override fun onChanged(visible: Boolean) {
        searchPoiAddHint.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
