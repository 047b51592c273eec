/*
 * Declares the analytics calls for a map home screen, covering pin moves, zoom, location, layer
 * toggles, missing and nearby places, and navigation actions. Most calls carry the current on/off
 * state of the satellite, heat map and nearby POI layers, so each event records the map context.
 * Several calls also pass whether a maximum radius was exceeded. Calls without parameters record
 * only that the action happened.
 */
package com.pridatro.karta.poi.component.analytic.tracker

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

interface HomeScreenEventTracker {
    fun sendDefault(geoLatLng: GeoLatLng, isExceededMaxRadius: Boolean, isSatelliteLayerActive: Boolean, isHeatMapLayerActive: Boolean, isNearByPOILayerActive: Boolean)

    fun sendMovePin(geoLatLng: GeoLatLng, isExceededMaxRadius: Boolean, isSatelliteLayerActive: Boolean, isHeatMapLayerActive: Boolean, isNearByPOILayerActive: Boolean)

    fun sendBack()

    fun sendCrowdSourcingHome()

    fun sendMyLocation(geoLatLng: GeoLatLng, isExceededMaxRadius: Boolean, isSatelliteLayerActive: Boolean, isHeatMapLayerActive: Boolean, isNearByPOILayerActive: Boolean)

    /**
     * The parameter order differs from sendDefault: zoomLevel comes second and isExceededMaxRadius
     * comes last. Positional callers must follow this order.
     */
    fun sendChangeZoom(geoLatLng: GeoLatLng, zoomLevel: Float, isSatelliteLayerActive: Boolean, isHeatMapLayerActive: Boolean, isNearByPOILayerActive: Boolean, isExceededMaxRadius: Boolean)

    /**
     * Takes a location but no isExceededMaxRadius, unlike sendDefault and sendMovePin.
     */
    fun sendAddPlace(geoLatLng: GeoLatLng, isSatelliteLayerActive: Boolean, isHeatMapLayerActive: Boolean, isNearByPOILayerActive: Boolean)

    fun sendLeaderBoard()

    fun sendMyContribution()

    /**
     * Takes a POI ID instead of coordinates.
     */
    fun sendNearByPlace(poiID: String, isSatelliteLayerActive: Boolean, isHeatMapLayerActive: Boolean, isNearByPOILayerActive: Boolean)

    fun sendEntry()

    fun sendHelp()

    fun sendSatelliteLayer(isLayerActive: Boolean, isSatelliteLayerActive: Boolean, isHeatMapLayerActive: Boolean, isNearByPOILayerActive: Boolean)

    /**
     * The plural sendMissingPlaces takes a layer flag and the radius flag, while the singular
     * sendMissingPlace takes a location and a suggested name.
     */
    fun sendMissingPlaces(isLayerActive: Boolean, isExceededMaxRadius: Boolean, isSatelliteLayerActive: Boolean, isHeatMapLayerActive: Boolean, isNearByPOILayerActive: Boolean)

    fun sendHeatMapLayer(isLayerActive: Boolean, isSatelliteLayerActive: Boolean, isHeatMapLayerActive: Boolean, isNearByPOILayerActive: Boolean)

    fun sendHeatMapLayerAction(isLayerActive: Boolean, isSatelliteLayerActive: Boolean, isHeatMapLayerActive: Boolean, isNearByPOILayerActive: Boolean)

    fun sendMissingPlace(geoLatLng: GeoLatLng, suggestedName: String, isSatelliteLayerActive: Boolean, isHeatMapLayerActive: Boolean, isNearByPOILayerActive: Boolean)

    /**
     * action is a bare Int whose meaning is set by callers, not by this interface.
     */
    fun sendMissingPlaceAction(geoLatLng: GeoLatLng, suggestedName: String, action: Int, isSatelliteLayerActive: Boolean, isHeatMapLayerActive: Boolean, isNearByPOILayerActive: Boolean)

    fun sendMissingPlaceBack(geoLatLng: GeoLatLng, suggestedName: String, isSatelliteLayerActive: Boolean, isHeatMapLayerActive: Boolean, isNearByPOILayerActive: Boolean)

    /**
     * Takes poiUUID, while sendNearByPlace takes poiID.
     */
    fun sendNearByPlaces(isLayerActive: Boolean, poiUUID: String, isSatelliteLayerActive: Boolean, isHeatMapLayerActive: Boolean, isNearByPOILayerActive: Boolean)

    fun sendMapAttributions()
}
