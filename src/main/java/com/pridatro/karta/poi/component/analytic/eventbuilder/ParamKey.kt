/*
 * Holds parameter key strings attached to analytics events. Keys use two casings: lower-case snake
 * case for status, sizes and timing, and upper-case for wifi, map, POI and zoom data. The value
 * text is the reported key, so renaming a value changes what downstream data contains.
 * AnalyticsUtil.buildWifiInformationString fills the wifi and location keys and joins its lists
 * with WIFI_DATA_SEPARATOR.
 */
package com.pridatro.karta.poi.component.analytic.eventbuilder

object ParamKey {
    const val STATUS = "status"
    const val STATUS_CODE = "status_code"
    const val STATUS_MSG = "status_msg"
    const val TYPE = "type"
    const val SUB_ID = "submission_id"
    /**
     * Each of these four wifi keys holds one separator-joined string, and positions line up across
     * the keys. For example, BSSID "a;b" with RSSI "-40;-70" means access point a was seen at -40.
     */
    const val PARAM_BSSID = "BSSID"
    const val PARAM_RSSI = "RSSI"
    const val PARAM_WIFI_FREQUENCY = "WIFI_FREQUENCY"
    const val PARAM_WIFI_IS_CONNECTED = "WIFI_IS_CONNECTED"
    /**
     * LAT_LONG holds latitude and longitude as one comma-space string. LOCATION_ACCURACY holds the
     * accuracy value itself, not text.
     */
    const val PARAM_LAT_LONG = "LAT_LONG"
    const val PARAM_LOCATION_ACCURACY = "LOCATION_ACCURACY"

    const val UPLOADED_TIME = "uploaded_time"
    const val ORIGINAL_SIZE = "original_size"
    const val COMPRESSED_SIZE = "compressed_size"
    const val COMPRESSION_QUALITY = "compression_quality"
    const val COMPRESSION_TIME = "compression_time"
    const val IN_PENDING = "in_pending"
    const val TOTAL_PHOTO = "total_photo"
    const val SCREEN_NAME = "screen_name"
    const val TIME_SPENT = "time_spent"
    const val SATELLITE_LAYER_ACTIVE = "SATELLITE_LAYER_ACTIVE"
    const val HEATMAP_LAYER_ACTIVE = "HEATMAP_LAYER_ACTIVE"
    const val INPUT_VALUE = "INPUT_VALUE"
    const val LEADERBOARD_STATUS = "LEADERBOARD_STATUS"
    const val USER_RANK = "USER_RANK"
    const val LEADERBOARD_VALUE = "LEADERBOARD_VALUE"
    const val SUBMISSION_TIME = "SUBMISSION_TIME"
    const val IS_SMP_SUBMISSION = "IS_SMP_SUBMISSION"
    const val POI_UUID = "POI_UUID"
    const val POI_ID = "POI_ID"
    const val MISSING_PLACE_ACTION_CHOICE = "MISSING_PLACE_ACTION_CHOICE"
    const val LAYER_ACTIVE = "LAYER_ACTIVE"
    const val NEARBY_POI_LAYER_ACTIVE = "NEARBY_POI_LAYER_ACTIVE"
    const val GPS_ACCURACY = "GPS_ACCURACY"
    const val MAP_CENTER_LAT = "MAP_CENTER_LAT"
    const val MAP_CENTER_LON = "MAP_CENTER_LON"
    const val CREATE_DATE = "CREATE_DATE"
    const val MAP_PROVIDER = "MAP_PROVIDER"
    const val MY_EDITS_STATUS = "MY_EDITS_STATUS"
    const val MY_EDITS_CATEGORY = "MY_EDITS_CATEGORY"
    const val MY_EDITS_STATUS_COUNT = "MY_EDITS_STATUS_COUNT"
    const val IMAGE_ML_RESPONSE_STRING = "IMAGE_ML_RESPONSE_STRING"
    const val MISSING_PLACE_SUGGESTED_NAME = "MISSING_PLACE_SUGGESTED_NAME"
    const val PHOTO_REFERENCE_ID = "PHOTO_REFERENCE_ID"
    const val ZOOM_LEVEL = "ZOOM_LEVEL"
    const val ZOOM_FROM_LEVEL = "ZOOM_FROM_LEVEL"
    const val ZOOM_TO_LEVEL = "ZOOM_TO_LEVEL"
    const val ZOOM_OR_MOVE_REASON = "ZOOM_OR_MOVE_REASON"
    const val SEARCH_KEYWORD = "SEARCH_KEYWORD"
    const val STYLE_MAP_LOADING_SEC = "STYLE_MAP_LOADING_SEC"
    const val BASE_MAP_LOADING_SEC = "BASE_MAP_LOADING_SEC"
    const val EXCEED_MAX_RADIUS = "EXCEED_MAX_RADIUS"
    const val PIN_LAT = "PIN_LAT"
    const val PIN_LON = "PIN_LON"

    /**
     * The joined wifi lists can only be split back cleanly if this character never appears inside
     * a BSSID or a numeric value.
     */
    const val WIFI_DATA_SEPARATOR = ";"
}
