/*
 * Dagger graph injected into SearchPoiMapView, fed by SearchPoiMapViewDependency and
 * GeoMapProviderDependencies. Re-exposing the latter lets its module pass this component on to
 * build GeoMapProviderComponent.
 */
package com.pridatro.karta.poi.di.search

import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiMapView

import dagger.Component

@SearchPoiMapViewScope
@Component(
    dependencies = [SearchPoiMapViewDependency::class, GeoMapProviderDependencies::class],
    modules = [SearchPoiMapViewModule::class]
)
interface SearchPoiMapViewComponent: GeoMapProviderDependencies {

    fun inject(mapView: SearchPoiMapView)
}
