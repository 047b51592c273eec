/*
 * Sends each Boolean to _addThisPlaceEnable and beyondRadiusChannel; the file-level suppression
 * lets the deprecated offer call compile.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.pridatro.karta.poi.presentation.landing.place

internal class LandingPlaceViewModelTrackAcceptedRadiusClosure1x8(
    private val owner: AcceptedRadiusTracker
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(b: Boolean) {
        owner.viewModel._addThisPlaceEnable.postValue(b)
        // offer never suspends, unlike send.
        owner.viewModel.beyondRadiusChannel.offer(b)
    }
}
