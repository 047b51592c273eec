/*
 * Dagger component for the place view: it draws on the map provider bindings and the landing
 * accessors, re-exposes the map provider accessors itself, and injects the view.
 */
package com.pridatro.karta.poi.di.landing

import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies
import com.pridatro.karta.poi.presentation.landing.place.LandingPlaceView
import dagger.Component

@Component(
    modules = [LandingPlaceViewModule::class],
    dependencies = [GeoMapProviderDependencies::class, LandingPlaceDependency::class]
)
@LandingPlaceViewScope
interface LandingPlaceViewComponent: GeoMapProviderDependencies {

    fun inject(landingHomeView: LandingPlaceView)
}
