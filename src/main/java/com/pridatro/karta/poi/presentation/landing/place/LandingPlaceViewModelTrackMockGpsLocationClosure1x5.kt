package com.pridatro.karta.poi.presentation.landing.place

internal class LandingPlaceViewModelTrackMockGpsLocationClosure1x5(
    private val tracker: LandingPlaceViewModelTrackMockGpsLocationClosure
) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(isMockGps: Boolean) {
        // The missing-place toggle is flipped only when it is currently on and mock GPS is
        // detected, switching it off.
        if (isMockGps && tracker.viewModel.missingPlaceToggle.value == true) {
            tracker.viewModel.onMissingPlaceToggle()
        }
        
        // Enable or disable buttons based on mock GPS status
        tracker.viewModel.buttonEnable(!isMockGps)
        
        // Show or hide mock GPS notification
        tracker.viewModel._showMockLocationNotification.postValue(isMockGps)
    }
}
