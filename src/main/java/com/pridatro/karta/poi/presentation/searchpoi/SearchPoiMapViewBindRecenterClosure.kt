/*
 * Shows the recenter button while the observed flag is true and removes it from layout when false.
 */
package com.pridatro.karta.poi.presentation.searchpoi

import android.view.View
import android.widget.Button

import androidx.lifecycle.Observer

class SearchPoiMapViewBindRecenterClosure(private val recenter: Button) : Observer<Boolean> {
    override fun onChanged(active: Boolean) {
        recenter.visibility = if (active) View.VISIBLE else View.GONE
    }
}
