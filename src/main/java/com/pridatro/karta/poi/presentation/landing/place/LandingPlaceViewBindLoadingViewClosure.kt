/*
 * Shows the non-blocking loading view on true and sets it to GONE on false, so it takes no layout
 * space while hidden.
 */
package com.pridatro.karta.poi.presentation.landing.place

import android.view.View
import androidx.lifecycle.Observer

internal class LandingPlaceViewBindLoadingViewClosure(private  val nonBlockingLoading: View) : Observer<Boolean> {

    override fun onChanged(shouldShowLoading: Boolean) {
        nonBlockingLoading.visibility = if (shouldShowLoading) View.VISIBLE else View.GONE
    }
}
