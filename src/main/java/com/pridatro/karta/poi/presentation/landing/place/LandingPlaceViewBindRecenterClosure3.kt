/*
 * Moves the camera to a requested recenter location at zoom 16, either animating or jumping as the
 * record says. It runs the auto-refresh check when the record asks for one.
 */
package com.pridatro.karta.poi.presentation.landing.place

import androidx.lifecycle.Observer
import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.model.RecenterLocation

internal class LandingPlaceViewBindRecenterClosure3(
    private val view: LandingPlaceView,
    private val geoMap: GeoMap
) : Observer<RecenterLocation> {


    override fun onChanged(record: RecenterLocation) {
        if (record.animate) {
            geoMap.animateCamera(
                locations = listOf(record.location),
                zoomLevel = 16f, onFinish = {
                    if (record.checkAutoRefresh) {
                        view.viewModel.checkAutoRefresh(pinLocation = record.location)
                    }
                }
            )
        } else {
            geoMap.moveCamera(record.location.latitude, record.location.longitude, 16f)
            // Only the immediate move checks campaign availability, passing the view's no-campaign
            // error.
            view.viewModel.checkCampaignAvailable(record.location, view.noCampaignError)
            if (record.checkAutoRefresh) {
                view.viewModel.checkAutoRefresh(pinLocation = record.location)
            }
        }

    }
}
