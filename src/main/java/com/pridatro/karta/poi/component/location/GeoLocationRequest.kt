/*
 * Holds location update settings: low accuracy by default, an update every 20 minutes, none faster
 * than one minute apart, and no minimum displacement.
 */
package com.pridatro.karta.poi.component.location

import com.pridatro.location.model.Accuracy
import java.util.concurrent.TimeUnit

data class GeoLocationRequest(
    val accuracy: Accuracy = Accuracy.AccuracyLow,
    val interval: Long = TimeUnit.MINUTES.toMillis(20L),
    val fastestInterval: Long = TimeUnit.MINUTES.toMillis(1L),
    val minDisplacement: Float = 0f
)
