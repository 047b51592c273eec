package com.pridatro.karta.poi.di.editplace

import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager

/**
 * Dependency that will be used to create [EditPlaceBottomSheetInFullScreenViewComponent]
 * Add the provider functions to this interface and implement this interface in
 * other top level dependencies*/
interface EditPlaceBottomSheetInFullScreenViewDependency {

    /**
     * Each function here must be implemented by the parent component, or Dagger fails to generate
     * the child.
     */
    fun locationKitManager(): LocationKitManager

    fun logger(): Logger

    fun provideAnalytics(): Analytic
    
}
