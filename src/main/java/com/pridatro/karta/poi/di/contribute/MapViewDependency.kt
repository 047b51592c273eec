/*
 * The one object the map view component takes from its parent: geoCollectionRepo.
 */
package com.pridatro.karta.poi.di.contribute

import com.pridatro.karta.poi.repo.GeoCollectionRepo

interface MapViewDependency {
    fun geoCollectionRepo(): GeoCollectionRepo
}
