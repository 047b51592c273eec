/*
 * Map activity graph: takes outside objects from KartaPoiSdkDependency and, by extending
 * MapViewDependency, exposes geoCollectionRepo to dependent components.
 */
package com.pridatro.karta.poi.di.contribute

import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.presentation.map.MapActivity
import dagger.Component

@MapScope
@Component(
    modules = [MapActivityModule::class],
    dependencies = [KartaPoiSdkDependency::class]
)
interface MapActivityComponent : MapViewDependency {
    fun inject(activity: MapActivity)
}
