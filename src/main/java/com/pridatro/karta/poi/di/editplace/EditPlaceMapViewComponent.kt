/*
 * Dagger component for the edit-place map view. It also extends GeoMapProviderDependencies, so it
 * can itself be handed to the map provider component.
 */
package com.pridatro.karta.poi.di.editplace

import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies
import com.pridatro.karta.poi.presentation.editplace.EditPlaceMapView

import dagger.Component

@EditPlaceMapViewScope
@Component(
    dependencies = [EditPlaceMapViewDependency::class, GeoMapProviderDependencies::class],
    modules = [EditPlaceMapViewModule::class])
interface EditPlaceMapViewComponent : GeoMapProviderDependencies {
    fun inject(editPlaceMapView: EditPlaceMapView)
}
