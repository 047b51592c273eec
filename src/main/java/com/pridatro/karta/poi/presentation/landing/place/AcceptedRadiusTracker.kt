package com.pridatro.karta.poi.presentation.landing.place

/**
 * The accepted-radius tracking coroutine, as its closures name it.
 */
internal typealias AcceptedRadiusTracker = LandingPlaceViewModelTrackAcceptedRadiusClosure
