/*
 * Maps each requested Accuracy to a platform provider name: GPS for navigation, fused for best,
 * network for hundred metres, and passive for low.
 */
package com.pridatro.location.provider.os.util

import android.location.LocationManager
import com.pridatro.location.model.Accuracy

internal fun getProvider(accuracy: Accuracy): String = when (accuracy) {
    Accuracy.AccuracyBestForNavigation -> LocationManager.GPS_PROVIDER

    Accuracy.AccuracyBest -> LocationManager.FUSED_PROVIDER

    Accuracy.AccuracyHundredMetres -> LocationManager.NETWORK_PROVIDER

    Accuracy.AccuracyLow -> LocationManager.PASSIVE_PROVIDER
}
