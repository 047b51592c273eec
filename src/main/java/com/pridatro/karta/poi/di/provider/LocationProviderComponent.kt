/*
 * Dagger component that supplies one LocationKitManager per instance, built from the context,
 * location kit and logger exposed by the dependencies passed to its factory.
 */
package com.pridatro.karta.poi.di.provider

import com.pridatro.karta.poi.component.location.LocationKitManager
import dagger.Component

/**
 * Dependency Injection Component for Location Provider
 *
 */
@LocationProviderScope
@Component(modules = [LocationProviderModule::class], dependencies = [LocationProviderDependencies::class])
interface LocationProviderComponent {

    @Component.Factory
    interface Factory{

        fun build(dependencies: LocationProviderDependencies) : LocationProviderComponent

    }

    fun locationKitManager() : LocationKitManager

}
