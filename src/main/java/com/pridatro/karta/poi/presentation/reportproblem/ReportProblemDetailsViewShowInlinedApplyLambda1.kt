/*
 * Turns off the user-location display and zooms the map to level 16 on the report's location,
 * which is null when no report detail is set.
 */
package com.pridatro.karta.poi.presentation.reportproblem

import com.pridatro.karta.poi.component.map.geo.GeoMap

class ReportProblemDetailsViewShowInlinedApplyLambda1(private val geoMapAction: GeoMap,
                       private val view: ReportProblemDetailsView) : (() -> Unit) {

    override fun invoke() {
        geoMapAction.apply {
            this.setUserLocationDisplay(false)
            this.zoomCamera(16.0f, location = view.reportPoiDetail?.location)
        }
    }
}
