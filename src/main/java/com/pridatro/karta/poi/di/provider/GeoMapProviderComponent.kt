/*
 * Dagger component exposing a map and its lifecycle for one map container. Its factory takes the
 * outside dependencies plus the container as a bound instance, and because both bindings are
 * scoped, mapLifecycle() returns the same controller that is registered on geoMap().
 */
package com.pridatro.karta.poi.di.provider

import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle
import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer
import dagger.BindsInstance
import dagger.Component

/**
 * Dependency Injection Component for GeoMap Provider
 *
 */
@GeoMapProviderScope
@Component(modules = [GeoMapProviderModule::class], dependencies = [GeoMapProviderDependencies::class])
interface GeoMapProviderComponent {

    @Component.Factory
    interface Factory {

        fun build(dependencies: GeoMapProviderDependencies, @BindsInstance container: GeoMapProviderContainer): GeoMapProviderComponent

    }

    fun geoMap(): GeoMap

    fun mapLifecycle(): MapLifecycle

}
