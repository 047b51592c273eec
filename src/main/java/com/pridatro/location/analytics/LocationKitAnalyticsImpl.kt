/*
 * Turns location-kit occurrences into analytics events. Each override builds one EventInfo from an
 * event-name constant in LocationKitEvent.kt, sometimes with a small payload map, and passes it to
 * the injected AnalyticsEngine. The engine is nullable and every call uses a safe call, so with a
 * null engine every method does nothing and no EventInfo is built. No state is kept between calls,
 * so the methods may be called in any order and any number of times, each making at most one track
 * call.
 */
package com.pridatro.location.analytics

/**
 * The engine is fixed at construction; passing null gives an instance that discards every event.
 */
class LocationKitAnalyticsImpl(private val analyticsEngine: AnalyticsEngine?) :
    LocationKitAnalytics {

    /**
     * The five duration events all store their value under the one key VALUE, widened from Long to
     * Double, so a duration of 1500 is tracked as {"val": 1500.0}; only the event name tells these
     * timings apart.
     */
    override fun sendLocationKitInitialisationOk(duration: Long) {
        analyticsEngine?.track(
                EventInfo(
                        EVENT_INITIALISATION_TIME,
                        payloadParams = mapOf(VALUE to duration.toDouble())
                )
        )
    }

    override fun sendLastKnownLocationTime(duration: Long) {
        analyticsEngine?.track(
                EventInfo(
                        EVENT_LAST_KNOWN_LOCATION_TIME,
                        payloadParams = mapOf(VALUE to duration.toDouble())
                )
        )
    }

    /**
     * The payload is the same shape as sendLastKnownLocationTime's, so the two measurements can be
     * told apart downstream only by event name.
     */
    override fun sendLastKnownLocationReceivedTime(duration: Long) {
        analyticsEngine?.track(
                EventInfo(
                        EVENT_LAST_KNOWN_LOCATION_RECEIVED_TIME,
                        payloadParams = mapOf(VALUE to duration.toDouble())
                )
        )
    }

    override fun sendRequestLocationUpdateTime(duration: Long) {
        analyticsEngine?.track(
                EventInfo(
                        EVENT_REQUEST_LOCATION_UPDATES_TIME,
                        payloadParams = mapOf(VALUE to duration.toDouble())
                )
        )
    }

    override fun sendAddLocationProviderListenerTime(duration: Long) {
        analyticsEngine?.track(
                EventInfo(
                        EVENT_ADD_LOCATION_PROVIDER_LISTENER_TIME,
                        payloadParams = mapOf(VALUE to duration.toDouble())
                )
        )
    }

    /**
     * The three location-source events and the error event carry no payload; only the event name
     * is set.
     */
    override fun sendLocationFromPlayService() {
        analyticsEngine?.track(EventInfo(EVENT_LOCATION_SOURCE_PLAY_SERVICE))
    }

    override fun sendLocationFromNativeOS() {
        analyticsEngine?.track(EventInfo(EVENT_LOCATION_SOURCE_NATIVE_OS))
    }

    override fun sendLocationFromCache() {
        analyticsEngine?.track(EventInfo(EVENT_LOCATION_SOURCE_CACHE))
    }

    override fun sendLocationError() {
        analyticsEngine?.track(EventInfo(EVENT_LOCATION_ERROR))
    }

    /**
     * mode is forwarded unchanged under PARAM_MODE with no validation, so an empty string is
     * tracked as it is.
     */
    override fun sendLocationModeForRequestLocationUpdates(
            mode: String
    ) {
        analyticsEngine?.track(
                EventInfo(
                        EVENT_LOCATION_MODE_REQUEST_UPDATES,
                        payloadParams = mapOf(
                                PARAM_MODE to mode,
                        )
                )
        )
    }

    override fun sendPlayServicesProviderGoogle() {
        analyticsEngine?.track(EventInfo(EVENT_PLAY_SERVICES_PROVIDER_GOOGLE))
    }

    override fun sendPlayServicesProviderHuawei() {
        analyticsEngine?.track(EventInfo(EVENT_PLAY_SERVICES_PROVIDER_HUAWEI))
    }

    /**
     * reason is forwarded verbatim under PARAM_REASON, the same key every reason-carrying failure
     * event in this class uses.
     */
    override fun sendWifiScanningFailed(reason: String) {
        analyticsEngine?.track(
                EventInfo(
                        EVENT_WIFI_SCANNING_FAIL,
                        payloadParams = mapOf(PARAM_REASON to reason)
                )
        )
    }

    override fun sendWifiLocationCorrectionApiRequestOk() {
        analyticsEngine?.track(
                EventInfo(
                        EVENT_WIFI_LOCATION_CORRECTION_REQUEST_SUCCESS
                )
        )
    }

    override fun sendWifiLocationCorrectionApiRequestFail(reason: String) {
        analyticsEngine?.track(
                EventInfo(
                        EVENT_WIFI_LOCATION_CORRECTION_REQUEST_FAIL,
                        payloadParams = mapOf(PARAM_REASON to reason)
                )
        )
    }

    /**
     * count is converted from Int to Double, so 3 skipped requests are tracked as {"count": 3.0},
     * the same numeric type the durations use.
     */
    override fun sendWifiLocationCorrectionRequestSkipped(count: Int) {
        analyticsEngine?.track(
                EventInfo(
                        EVENT_WIFI_LOCATION_CORRECTION_REQUEST_SKIPPED,
                        payloadParams = mapOf(PARAM_COUNT to count.toDouble())
                )
        )
    }

    /**
     * The map mixes a Double, sent exactly as given, with a Boolean that is not converted to a
     * number or string.
     */
    override fun sendWifiLocationCorrectionOk(
            osLocationAccuracy: Double,
            isLastKnownLocation: Boolean
    ) {
        analyticsEngine?.track(
                EventInfo(
                        EVENT_WIFI_LOCATION_CORRECTION_SUCCESS,
                        payloadParams = mapOf(
                                PARAM_ACCURACY to osLocationAccuracy,
                                PARAM_IS_LAST_KNOWN_LOCATION to isLastKnownLocation

                        )
                )
        )
    }

    override fun sendWifiLocationCorrectionFail(reason: String) {
        analyticsEngine?.track(
                EventInfo(
                        EVENT_WIFI_LOCATION_CORRECTION_FAIL,
                        payloadParams = mapOf(PARAM_REASON to reason)
                )
        )
    }

    /**
     * This payload matches sendGoogleLocationProviderFail's exactly, reason plus
     * isLastKnownLocation; only the event name differs.
     */
    override fun sendHMSLocationProviderFail(
            reason: String,
            isLastKnownLocation: Boolean
    ) {
        analyticsEngine?.track(
                EventInfo(
                        EVENT_HMS_LOCATION_PROVIDER_FAIL,
                        payloadParams = mapOf(
                                PARAM_REASON to reason,
                                PARAM_IS_LAST_KNOWN_LOCATION to isLastKnownLocation
                        )
                )
        )
    }

    override fun sendGoogleLocationProviderFail(
            reason: String,
            isLastKnownLocation: Boolean
    ) {
        analyticsEngine?.track(
                EventInfo(
                        EVENT_GOOGLE_LOCATION_PROVIDER_FAIL,
                        payloadParams = mapOf(
                                PARAM_REASON to reason,
                                PARAM_IS_LAST_KNOWN_LOCATION to isLastKnownLocation
                        )
                )
        )

    }

    /**
     * The same PARAM_MODE key appears here, in sendLocationUpdatesProviderNative and in
     * sendLocationModeForRequestLocationUpdates, each under its own event name.
     */
    override fun sendLocationUpdatesProviderPlayServices(mode: String) {
        analyticsEngine?.track(
                EventInfo(
                        EVENT_LOCATION_UPDATES_PROVIDER_PLAY_SERVICE_OK,
                        payloadParams = mapOf(
                                PARAM_MODE to mode
                        )
                )
        )
    }

    override fun sendLocationUpdatesProviderNative(mode: String) {
        analyticsEngine?.track(
                EventInfo(
                        EVENT_LOCATION_UPDATES_PROVIDER_NATIVE_OK,
                        payloadParams = mapOf(
                                PARAM_MODE to mode
                        )
                )
        )
    }
}

/**
 * Payload key for all five duration events; though declared in this file, it is a public top-level
 * constant visible across the package.
 */
const val VALUE = "val"
