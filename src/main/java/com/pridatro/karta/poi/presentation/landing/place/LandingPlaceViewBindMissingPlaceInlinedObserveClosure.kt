/*
 * Hides the missing-place button when the observed value is true and shows it when false. Any
 * value that is not a Boolean fails the cast.
 */
package com.pridatro.karta.poi.presentation.landing.place

import android.view.View
import androidx.lifecycle.Observer
import com.pridatro.karta.poi.component.view.FloatingActionButtonExpandable

class LandingPlaceViewBindMissingPlaceInlinedObserveClosure<T>(
    private val fabMissingPlace: FloatingActionButtonExpandable
) : Observer<T> {
    override fun onChanged(t: T) {
        (t as Boolean).apply {
            if (this) {
                // Any running animation is cleared before hiding, so it cannot keep acting on the
                // button after it is gone.
                fabMissingPlace.clearAnimation()
            }

            fabMissingPlace.visibility = if (this) View.GONE else View.VISIBLE
        }
    }
}
