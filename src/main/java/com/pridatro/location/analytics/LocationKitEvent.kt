/*
 * Defines the event names and payload keys that LocationKitAnalyticsImpl hands to the analytics
 * engine. The string values, not the identifiers, are what gets tracked, so renaming an identifier
 * stays local while editing a value changes the reported event. Names share a "geo." prefix and
 * end in an outcome suffix such as .ok, .fail or .skipped.
 */
package com.pridatro.location.analytics

// LocationKit-Location Provider related event
const val EVENT_INITIALISATION_TIME = "geo.location_kit_initialisation_time.ok"
const val EVENT_LAST_KNOWN_LOCATION_TIME = "geo.location_kit_last_known_location_time.ok"
const val EVENT_LAST_KNOWN_LOCATION_RECEIVED_TIME =
    "geo.location_kit_last_known_location_received_time.ok"
const val EVENT_REQUEST_LOCATION_UPDATES_TIME =
    "geo.location_kit_request_location_updates_time.ok"
const val EVENT_ADD_LOCATION_PROVIDER_LISTENER_TIME =
    "geo.location_kit_add_location_provider_listener_time.ok"
const val EVENT_LOCATION_SOURCE_PLAY_SERVICE =
    "geo.location_kit_location_source_play_service.ok"
const val EVENT_LOCATION_SOURCE_NATIVE_OS =
    "geo.location_kit_location_source_native_os.ok"
const val EVENT_LOCATION_SOURCE_CACHE =
    "geo.location_kit_location_source_cache.ok"
const val EVENT_LOCATION_ERROR =
    "geo.location_kit_location.fail"
const val EVENT_LOCATION_MODE_REQUEST_UPDATES =
    "geo.location_kit_location_mode_request_location_updates.ok"
/**
 * Unlike the other keys this one is upper case; keys are plain strings, so any consumer must match
 * "MODE" exactly.
 */
const val PARAM_MODE = "MODE"
const val EVENT_PLAY_SERVICES_PROVIDER_GOOGLE =
    "geo.location_kit_play_services_provider_google.ok"
const val EVENT_PLAY_SERVICES_PROVIDER_HUAWEI =
    "geo.location_kit_play_services_provider_huawei.ok"
const val EVENT_WIFI_SCANNING_FAIL = "geo.location_kit_wifi_scanning.fail"
const val PARAM_REASON = "reason"

/**
 * The Wi-Fi correction events omit the location_kit segment that most other names here carry.
 */
const val EVENT_WIFI_LOCATION_CORRECTION_REQUEST_SUCCESS = "geo.wifi_location_correction_request.ok"
const val EVENT_WIFI_LOCATION_CORRECTION_REQUEST_FAIL = "geo.wifi_location_correction_request.fail"
const val EVENT_WIFI_LOCATION_CORRECTION_REQUEST_SKIPPED =
    "geo.wifi_location_correction_request.skipped"
const val PARAM_COUNT = "count"
const val EVENT_WIFI_LOCATION_CORRECTION_SUCCESS =
    "geo.wifi_location_correction.ok"
const val EVENT_WIFI_LOCATION_CORRECTION_FAIL =
    "geo.wifi_location_correction.fail"
/**
 * PARAM_ACCURACY carries a Double and PARAM_IS_LAST_KNOWN_LOCATION a Boolean; the latter also
 * appears in both provider failure events.
 */
const val PARAM_ACCURACY = "accuracy"
const val PARAM_IS_LAST_KNOWN_LOCATION = "is_last_known_location"
const val EVENT_HMS_LOCATION_PROVIDER_FAIL = "geo.location_kit_hms_location_provider.fail"
const val EVENT_GOOGLE_LOCATION_PROVIDER_FAIL =
    "geo.location_kit_google_location_provider.fail"

// For Building location updates event
const val EVENT_LOCATION_UPDATES_PROVIDER_PLAY_SERVICE_OK =
    "geo.location_kit_location_updates_provider_playservice.ok"
const val EVENT_LOCATION_UPDATES_PROVIDER_NATIVE_OK =
    "geo.location_kit_location_updates_provider_native.ok"
