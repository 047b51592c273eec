/*
 * Map view graph: combines MapViewDependency and GeoMapProviderDependencies with MapViewModule,
 * injects a MapView, and re-exposes the provider dependencies to dependent components.
 */
package com.pridatro.karta.poi.di.contribute

import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies
import com.pridatro.karta.poi.presentation.map.MapView
import dagger.Component

@MapViewScope
@Component(
    modules = [MapViewModule::class],
    dependencies = [MapViewDependency::class, GeoMapProviderDependencies::class]
)
interface MapViewComponent : GeoMapProviderDependencies {

    fun inject(mapView: MapView)

}
