/*
 * Reacts to each missing-place marker update by choosing the marker's icon and stacking order from
 * its checked and selected flags, then recomputing map padding from the dialog's height and
 * optionally zooming to the marker. A null update does nothing. Only the selected case rewrites
 * the dialog title, drops default padding and raises the zoom from 15 to 18. Recenter visibility
 * is switched on right after the padding work is queued, so it is set before that work runs.
 */
package com.pridatro.karta.poi.presentation.landing.place

import android.graphics.Bitmap
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.pridatro.karta.poi.model.MissingPlaceMarker

internal class LandingPlaceViewBindMissingPlaceMarkerClosure2(
    private val view: LandingPlaceView,
    private val missingPlaceMarkerChecked: Bitmap?,
    private val dialogTitleText: TextView,
    private val missingPlaceMarkerUncheckedFocus: Bitmap?,
    private val missingPlaceMarkerUnchecked: Bitmap?,
    private val missingPlaceDialog: LinearLayout
) : Observer<MissingPlaceMarker?> {

    override fun onChanged(it: MissingPlaceMarker?) {
        var isDefaultPadding = true
        var zoomValue = 15f
        it?.let { marker ->
            val (markerIcon, zIndex) = when {
                // Checked wins over selected: a marker with both flags set gets the checked icon
                // at zIndex 0 and keeps default padding and zoom 15.
                marker.checked -> missingPlaceMarkerChecked to 0f
                marker.selected -> {
                    isDefaultPadding = false
                    view.updateMissingPlaceDialogTitle(
                        dialogTitleText,
                        marker.marker.snippet
                    )
                    zoomValue = 18f
                    missingPlaceMarkerUncheckedFocus to 1f
                }

                else -> missingPlaceMarkerUnchecked to 0f
            }

            // If the chosen bitmap is null, the marker keeps its current icon and zIndex.
            markerIcon?.let { icon ->
                marker.marker.icon = icon
                marker.marker.zIndex = zIndex
            }
            // Posting to the dialog view means its height is read when the queued runnable runs,
            // not at the moment of this update.
            missingPlaceDialog.post(object : Runnable {
                override fun run() {
                    view.generateMapPadding(
                        isDefaultPadding,
                        missingPlaceDialog.height
                    ) { mapPadding ->
                        view.geoMap.get().setPadding(mapPadding)
                        // Padding is applied for every update, but the camera zooms only when the
                        // marker's viewPort flag is set.
                        if (marker.viewPort) {
                            view.geoMap.get()
                                .zoomCamera(
                                    zoomValue,
                                    animate = true,
                                    location = marker.marker.position
                                )
                        }
                    }
                }
            })
            view.viewModel.setRecenterVisibility(true)
        }
    }
}
