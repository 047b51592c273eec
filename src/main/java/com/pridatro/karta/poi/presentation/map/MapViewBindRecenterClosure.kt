/*
 * Shows the recenter button for true and removes it from layout (GONE, not INVISIBLE) for false.
 */
package com.pridatro.karta.poi.presentation.map

import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer

internal class MapViewBindRecenterClosure(
    private val recenter: Button
) : Observer<Boolean> {

    override fun onChanged(visible: Boolean) {
        recenter.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
