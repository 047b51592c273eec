/*
 * Declares the SDK's analytics events. Each method reports one occurrence, a duration, a mode
 * string or a failure reason for the native provider, the Play services provider, Wi-Fi correction
 * or initialisation.
 */
package com.pridatro.location.analytics

interface LocationKitAnalytics {

    // native location provider stats
    fun sendLocationUpdatesProviderNative(mode: String)
    fun sendLocationFromNativeOS()
    fun sendLocationFromCache()
    fun sendLastKnownLocationTime(duration: Long)
    fun sendLocationError()

    // fused location provider from play services stats
    fun sendLocationUpdatesProviderPlayServices(mode: String)
    fun sendLocationFromPlayService()
    fun sendLastKnownLocationReceivedTime(duration: Long)
    fun sendRequestLocationUpdateTime(duration: Long)

    // Huawei HMS provider stats
    fun sendPlayServicesProviderGoogle()
    fun sendPlayServicesProviderHuawei()
    /**
     * isLastKnownLocation defaults to false for both failure events, so callers pass it only to
     * flag a last-known-location lookup.
     */
    fun sendHMSLocationProviderFail(reason: String, isLastKnownLocation: Boolean = false)
    fun sendGoogleLocationProviderFail(reason: String, isLastKnownLocation: Boolean = false)

    // Wifi correction api stats
    fun sendWifiLocationCorrectionFail(reason: String)
    fun sendWifiLocationCorrectionOk(osLocationAccuracy: Double, isLastKnownLocation: Boolean)
    fun sendWifiLocationCorrectionApiRequestFail(reason: String)
    fun sendWifiLocationCorrectionApiRequestOk()
    fun sendWifiScanningFailed(reason: String)
    fun sendWifiLocationCorrectionRequestSkipped(count: Int)

    // generic location stats
    fun sendLocationKitInitialisationOk(duration: Long)
    fun sendAddLocationProviderListenerTime(duration: Long)
    fun sendLocationModeForRequestLocationUpdates(mode: String)
}
