package com.pridatro.karta.poi.model

/**
 * The fields every change sent for an existing POI carries: which POI, where it is, where the user
 * was and the user's language.
 */
abstract class BaseSubmitEditPoi {
    abstract val poiId: String
    abstract val poiName: String
    abstract val lat: Double
    abstract val lng: Double
    /**
     * The user's own position, apart from the POI's lat and lng.
     */
    abstract val userLat: Double
    abstract val userLng: Double
    abstract val language: String
}
