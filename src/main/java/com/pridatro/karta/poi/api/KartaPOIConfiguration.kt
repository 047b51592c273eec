package com.pridatro.karta.poi.api

import com.pridatro.karta.poi.bridge.analytics.KartaPOIAnalyticsKit
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.log.LocalLoggerImpl
import com.pridatro.location.LocationKit

/**
 * This is an SDK configuration class used to bundle information before and pass
 * it into the SDK which will use it further
 *
 * @param tokenProvider a [AccessTokenProvider] that supplies access tokens to the SDK
 */
data class KartaPOIConfiguration(
    val tokenProvider: AccessTokenProvider,
    val clientType: ClientType = ClientType.DAX,
    val logger: Logger = LocalLoggerImpl(),
    val kartaPOIAnalyticsKit: KartaPOIAnalyticsKit,
    val experimentalVariables: ExperimentalVariables = ExperimentalVariables.Builder().build(),
    val restartDeeplink: String,
    val locationKit: LocationKit
)
