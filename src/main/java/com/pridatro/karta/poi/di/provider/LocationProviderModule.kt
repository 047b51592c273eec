/*
 * Creates the location manager for LocationProviderComponent from the context, LocationKit and
 * logger that the component's dependencies expose.
 */
package com.pridatro.karta.poi.di.provider

import android.content.Context
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.location.LocationKitManagerImpl
import com.pridatro.location.LocationKit
import dagger.Provides
import kotlin.jvm.JvmStatic

/**
 * Dependency Injection Module for Location Provider
 *
 */
@dagger.Module
internal object LocationProviderModule {

    /**
     * Scoped, so every request within one component instance gets this same manager instead of a
     * new LocationKitManagerImpl.
     */
    @JvmStatic
    @LocationProviderScope
    @Provides
    fun provideLocationKitManager(
            context: Context,
            locationKit: LocationKit,
            logger: Logger
    ): LocationKitManager {
        return LocationKitManagerImpl(
                context = context,
                locationKit = locationKit,
                logger = logger
        )
    }

}
