/*
 * Parent contract that gives SearchPoiMapViewComponent its GeoCollectionRepo;
 * SearchPoiRevampActivityComponent implements it.
 */
package com.pridatro.karta.poi.di.search

import com.pridatro.karta.poi.repo.GeoCollectionRepo

interface SearchPoiMapViewDependency {

    fun geoCollectionRepo(): GeoCollectionRepo
}
