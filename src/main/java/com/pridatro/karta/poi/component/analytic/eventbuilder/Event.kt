/*
 * Holds analytics event name constants as plain strings. They come in two naming styles.
 * Upper-case names cover screen flows, map controls and user actions. Dotted lower-case names
 * under the geo.kartapoi prefix cover backend calls, asset handling, uploads and other telemetry.
 * The string value is what gets reported, so editing a value changes the event name seen
 * downstream, even when the Kotlin name stays the same.
 */
package com.pridatro.karta.poi.component.analytic.eventbuilder

object Event {
    // Geo Point Of Interests Edit
    const val GEO_POI_UPDATE_FLOW = "GEO_POI_UPDATE_FLOW"
    /**
     * NEARBY_PLACES and NEARBY_PLACE differ only by plural and are separate events. MISSING_PLACES
     * and MISSING_PLACE below are also separate events.
     */
    const val NEARBY_PLACES = "NEARBY_PLACES"
    const val SEARCH_POI_SELECT = "SEARCH_POI_SELECT"
    const val NEARBY_PLACE = "NEARBY_PLACE"
    const val ADD_PLACE = "ADD_PLACE"
    const val SEARCH_NAME_ADD = "SEARCH_NAME_ADD"
    const val SEARCH_NAME_RESPONSE = "SEARCH_NAME_RESPONSE"
    const val SEARCH_NAME_SEND = "SEARCH_NAME_SEND"
    const val MAP_BACK = "MAP_BACK"
    const val NAME = "NAME"
    const val ADDRESS = "ADDRESS"
    const val CATEGORY = "CATEGORY"
    const val EDIT_REMARKS = "EDIT_REMARKS"
    const val EDIT_REASON = "EDIT_REASON"
    const val EXPAND_POI_DETAIL = "EXPAND_POI_DETAIL"
    const val HELP = "HELP"
    const val LEADERBOARD = "LEADERBOARD"
    const val COLLAPSE_POI_DETAIL = "COLLAPSE_POI_DETAIL"
    const val EDIT_LOCATION = "EDIT_LOCATION"
    const val MISSING_PLACES = "MISSING_PLACES"
    const val MISSING_PLACE = "MISSING_PLACE"
    const val MISSING_PLACE_ACTION = "MISSING_PLACE_ACTION"
    const val MISSING_PLACE_BACK = "MISSING_PLACE_BACK"
    const val CROWDSOURCING_HOME = "CROWDSOURCING_HOME"
    const val MY_CONTRIBUTIONS = "MY_CONTRIBUTIONS"
    const val REPORT_PROBLEM = "REPORT_PROBLEM"
    const val KEEP_EDIT = "KEEP_EDIT"
    const val DISCARD_EDIT = "DISCARD_EDIT"
    const val MOVE_PIN = "MOVE_PIN"
    const val BACK = "BACK"
    const val MAP_LOAD = "MAP_LOAD"
    const val SUBMIT = "SUBMIT"
    /**
     * Flow-level names like GEO_POI_UPDATE_FLOW sit among the action names.
     * GEO_POI_VERIFICATION_FLOW further down is another one.
     */
    const val GEO_POI_CROWDSOURCING_FLOW = "GEO_POI_CROWDSOURCING_FLOW"
    const val ENTRY = "ENTRY"
    const val GALLERY = "GALLERY"
    const val PHOTO = "PHOTO"
    const val REMOVE_GALLERY_IMAGE = "REMOVE_GALLERY_IMAGE"
    const val REMOVE_PREVIEW_IMAGE = "REMOVE_PREVIEW_IMAGE"
    const val SUBMIT_PHOTO = "SUBMIT_PHOTO"
    const val DISCARD_LOCATION = "DISCARD_LOCATION"
    const val KEEP_LOCATION = "KEEP_LOCATION"
    const val LEADERBOARD_STATUS_LOAD = "LEADERBOARD_STATUS_LOAD"
    const val SUBMISSION_STATUS_LOAD = "SUBMISSION_STATUS_LOAD"
    const val UPDATE_INFORMATION = "UPDATE_INFORMATION"
    const val PHOTO_THUMBNAIL = "PHOTO_THUMBNAIL"
    const val PENDING_SUBMIT_ALL = "PENDING_SUBMIT_ALL"
    const val GEO_POI_VERIFICATION_FLOW = "GEO_POI_VERIFICATION_FLOW"
    const val MOVE_MAP = "MOVE_MAP"
    const val CHANGE_ZOOM = "CHANGE_ZOOM"
    const val ZOOM_OR_MOVE_MAP = "ZOOM_OR_MOVE_MAP"
    const val DEFAULT = "DEFAULT"

    /**
     * Map control events start here: my-location, layer toggles and attributions.
     */
    const val MY_LOCATION = "MY_LOCATION"
    const val HEATMAP_LAYER = "HEATMAP_LAYER"
    const val SATELLITE_LAYER = "SATELLITE_LAYER"
    const val MAP_ATTRIBUTIONS = "MAP_ATTRIBUTIONS"
    const val HEATMAP_LAYER_ACTION = "HEATMAP_LAYER_ACTION"
    const val STATELLITE_LAYER = "STATELLITE_LAYER"
    /**
     * From here on, values are dotted lower-case strings. These four name backend calls for the
     * campaign check, pre-signed request, POI submission and asset upload.
     */
    const val CHECK_CAMPAIGN_CALL = "geo.kartapoi.check_campaign.call"
    const val PRE_SIGNED_CALL = "geo.kartapoi.pre_signed.call"
    const val SUBMIT_POI_CALL = "geo.kartapoi.submit_poi.call"
    const val UPLOAD_ASSET_CALL = "geo.kartapoi.upload_asset.call"
    /**
     * Upload events come in start and end pairs, for single assets here and for the whole upload
     * under UPLOAD_START and UPLOAD_END.
     */
    const val UPLOAD_ASSET_START = "geo.kartapoi.upload_asset.start"
    const val UPLOAD_ASSET_END = "geo.kartapoi.upload_asset.end"
    const val ASSET_COMPRESSION_RESULT = "geo.kartapoi.asset.compression"
    const val ASSET_MISSING = "geo.kartapoi.asset.missing"
    const val ASSET_SAVE_ERROR = "geo.kartapoi.asset.save_error"
    const val UPLOAD_START = "geo.kartapoi.upload.start"
    const val UPLOAD_END = "geo.kartapoi.upload.end"
    const val SCREEN_TIME = "geo.kartapoi.screentime"
    const val FILE_DELETE = "geo.kartapoi.file.delete"
    /**
     * The constant is named MOCK_GPS, but its value reads mock_location.detect. Match recorded
     * data by the value, not by the name.
     */
    const val MOCK_GPS = "geo.kartapoi.mock_location.detect"
}
