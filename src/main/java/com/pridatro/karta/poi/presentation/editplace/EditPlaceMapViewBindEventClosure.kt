/*
 * Sends tracking events for clicks in the place-editing bottom sheet through the view's screen
 * event tracker, tagging each with the POI id or an empty string when no POI item is set.
 * Collapse, expand, report-problem and update-information clicks first ask the view for the map's
 * centre coordinate and send their event only from that callback. Gallery and camera clicks send
 * at once with the given input value, and submission clicks send nothing.
 */
package com.pridatro.karta.poi.presentation.editplace

import com.pridatro.karta.poi.component.map.geo.GeoMap

class EditPlaceMapViewBindEventClosure internal constructor(
    internal val view: EditPlaceMapView,
    private val geoMap: GeoMap
) : EditPlaceBottomSheetViewListener {

    override fun onCollapseClick() {
        // The collapse handler passes a separate callback object that holds this closure, rather
        // than an inline lambda.
        view.getCenterMapGeoLatLng(geoMap, EditPlaceMapViewBindEventOnCollapseClickClosure1x1(this))
    }

    override fun onExpandClick() {
        view.getCenterMapGeoLatLng(geoMap) {
            view.editPlaceScreenEventTracker.get().sendExpandPoiDetail(
                it,
                view.poiItem?.id.orEmpty()
            )
        }
    }

    override fun onReportProblemClick() {
        view.getCenterMapGeoLatLng(geoMap) {
            view.editPlaceScreenEventTracker.get().sendReportProblem(
                it,
                view.poiItem?.id.orEmpty()
            )
        }
    }

    override fun onSubmissionClick() {
    }

    override fun onUpdateInformationClick() {
        view.getCenterMapGeoLatLng(geoMap) {
            view.editPlaceScreenEventTracker.get().sendUpdateInformation(
                it,
                view.poiItem?.id.orEmpty()
            )
        }
    }

    override fun onGalleryClick(inputValue: String) {
        // The elvis with an empty string gives the same fallback as orEmpty in the other handlers.
        val poiId = view.poiItem?.id ?: ""
        view.editPlaceScreenEventTracker.get().sendGallery(inputValue, poiId)
    }

    override fun onCameraClick(inputValue: String) {
        val poiId = view.poiItem?.id ?: ""
        view.editPlaceScreenEventTracker.get().sendPhoto(inputValue, poiId)
    }
}
