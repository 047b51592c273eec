package com.pridatro.karta.poi.repo.network.model

/**
 * Sets the fields a POI submission exposes; the user and POI coordinates are non-null Doubles,
 * unlike every other field, so an implementation must supply both positions.
 */
abstract class BaseSubmitPoi {
    abstract val language: String?
    abstract val userLat: Double
    abstract val userLng: Double
    abstract val poiId: String?
    abstract val category: String?
    abstract val lat: Double
    abstract val lng: Double
    abstract val poiName: String?
    abstract val block: String?
    abstract val unit: String?
    abstract val street: String?
    abstract val postCode: String?
    abstract val photos: Array<String>?
}
