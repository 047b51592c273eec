/*
 * Shows the search-this-area view when the observed flag is true and removes it from layout with
 * GONE otherwise.
 */
package com.pridatro.karta.poi.presentation.landing.place

import android.view.View

import androidx.lifecycle.Observer

class LandingPlaceViewBindSearchThisAreaClosure(private val searchThisArea: View) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) searchThisArea.visibility = View.VISIBLE
        else searchThisArea.visibility = View.GONE
    }
}
