/*
 * Supplies the event tracker and view model for the full-screen bottom sheet view, each held once
 * per component instance by the scope annotation. The view model comes from a ViewModelProvider
 * bound to the activity, so it is shared with other requests for that class on the same activity
 * and survives configuration changes.
 */
package com.pridatro.karta.poi.di.editplace

import androidx.lifecycle.ViewModelProvider

import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.EditPlaceScreenEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.EditPlaceScreenEventTrackerImpl
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.presentation.editplace.EditPlaceBottomSheetInFullScreenViewModel
import com.pridatro.karta.poi.presentation.editplace.EditPlaceBottomSheetInFullScreenViewModelFactory

import dagger.Module
import dagger.Provides

@Module
class EditPlaceBottomSheetInFullScreenViewModule(val activity: BaseActivity) {

    @EditPlaceBottomSheetInFullScreenViewScope
    @Provides
    fun provideEditPlaceScreenEventTracker(analytic: Analytic): EditPlaceScreenEventTracker {
        return EditPlaceScreenEventTrackerImpl(
            analytics = analytic
        )
    }

    @EditPlaceBottomSheetInFullScreenViewScope
    @Provides
    fun provideEditPlaceBottomSheetInFullScreenViewModel(
        locationKitManager: LocationKitManager,
        logger: Logger
    ): EditPlaceBottomSheetInFullScreenViewModel {
        // The factory's arguments take effect only when the view model is first created. Later
        // requests on the same activity return the stored instance with its original location
        // manager and logger.
        return ViewModelProvider(
            activity,
            EditPlaceBottomSheetInFullScreenViewModelFactory(
                locationKitManager = locationKitManager,
                logger = logger
            )
        )[EditPlaceBottomSheetInFullScreenViewModel::class.java]
    }
}
