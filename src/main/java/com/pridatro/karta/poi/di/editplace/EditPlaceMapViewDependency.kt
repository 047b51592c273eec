/*
 * Exposes the geo collection repository needed by the map view component.
 */
package com.pridatro.karta.poi.di.editplace

import com.pridatro.karta.poi.repo.GeoCollectionRepo

interface EditPlaceMapViewDependency {
    fun geoCollectionRepo(): GeoCollectionRepo
}
