/*
 * Turns each user action on the update-information screen into one analytics event. Each method
 * builds an EventBuilder with the fixed state "GEO_KARTAPOI_UPDATE_INFORMATION" and an event name
 * for that action, adds the action's fields with put, builds it and passes the result to the
 * injected Analytic's track. The methods share no mutable state, so they can be called in any
 * order, and each call tracks exactly one event. The two submit methods also attach asset keys
 * and, when a non-empty wifi scan is present, the entries produced by
 * AnalyticsUtil.buildWifiInformationString.
 */
package com.pridatro.karta.poi.component.analytic.tracker

import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.analytics.eventbuilder.EventBuilder
import com.pridatro.karta.poi.component.analytic.AnalyticsUtil
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.AssetMetadata
import com.pridatro.karta.poi.usecase.wifi.PoiWifiScanResult

/**
 * Its only field is the Analytic sink, so one instance can serve every action on the screen
 * without any reset between events.
 */
internal class PoiUpdateInformationEventTrackerImpl(
  private val analytics: Analytic
) : PoiUpdateInformationEventTracker {

  /**
   * Sends only the POI_ID of the place being edited.
   */
  override fun sendDefault(poiId: String) {
    EventBuilder(
      state = "GEO_KARTAPOI_UPDATE_INFORMATION",
      event = "DEFAULT"
    ).apply {
      put("POI_ID", poiId)
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  /**
   * This is the only event in this class that is tracked with no fields, so it skips the apply
   * step and builds straight away.
   */
  override fun sendBack() {
    EventBuilder(
      state = "GEO_KARTAPOI_UPDATE_INFORMATION",
      event = "BACK"
    ).also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  override fun sendPhoto(poiId: String, inputValue: String, photoReferenceIds: List<String>?) {
    EventBuilder(
      state = "GEO_KARTAPOI_UPDATE_INFORMATION",
      event = "PHOTO"
    ).apply {
      // A null list becomes an empty list, so PHOTO_REFERENCE_ID is present on every PHOTO event:
      // null is sent as [] and two ids as a two-element list.
      put("PHOTO_REFERENCE_ID", photoReferenceIds ?: emptyList<String>())
      put("POI_ID", poiId)
      put("INPUT_VALUE", inputValue)
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  /**
   * Sends the same payload as sendPhoto, including the null-to-empty rule for PHOTO_REFERENCE_ID;
   * only the event name differs.
   */
  override fun sendGallery(poiId: String, inputValue: String, photoReferenceIds: List<String>?) {
    EventBuilder(
      state = "GEO_KARTAPOI_UPDATE_INFORMATION",
      event = "GALLERY"
    ).apply {
      put("PHOTO_REFERENCE_ID", photoReferenceIds ?: emptyList<String>())
      put("POI_ID", poiId)
      put("INPUT_VALUE", inputValue)
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  override fun sendDiscardEdit(poiId: String, inputValue: String) {
    EventBuilder(
      state = "GEO_KARTAPOI_UPDATE_INFORMATION",
      event = "DISCARD_EDIT"
    ).apply {
      put("POI_ID", poiId)
      put("INPUT_VALUE", inputValue)
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  override fun sendKeepEdit(poiId: String, inputValue: String) {
    EventBuilder(
      state = "GEO_KARTAPOI_UPDATE_INFORMATION",
      event = "KEEP_EDIT"
    ).apply {
      put("POI_ID", poiId)
      put("INPUT_VALUE", inputValue)
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  override fun sendAddress(poiId: String, inputValue: String) {
    EventBuilder(
      state = "GEO_KARTAPOI_UPDATE_INFORMATION",
      event = "ADDRESS"
    ).apply {
      put("POI_ID", poiId)
      put("INPUT_VALUE", inputValue)
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  override fun sendName(poiId: String, inputValue: String) {
    EventBuilder(
      state = "GEO_KARTAPOI_UPDATE_INFORMATION",
      event = "NAME"
    ).apply {
      put("POI_ID", poiId)
      put("INPUT_VALUE", inputValue)
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  /**
   * The coordinates are split into two keys, PIN_LAT and PIN_LON, which are also used by the move,
   * keep and discard location events.
   */
  override fun sendEditLocation(poiId: String, geoLatLng: GeoLatLng) {
    EventBuilder(
      state = "GEO_KARTAPOI_UPDATE_INFORMATION",
      event = "EDIT_LOCATION"
    ).apply {
      put("POI_ID", poiId)
      put("PIN_LAT", geoLatLng.latitude)
      put("PIN_LON", geoLatLng.longitude)
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  override fun sendCategory(poiId: String, inputValue: String) {
    EventBuilder(
      state = "GEO_KARTAPOI_UPDATE_INFORMATION",
      event = "CATEGORY"
    ).apply {
      put("POI_ID", poiId)
      put("INPUT_VALUE", inputValue)
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  /**
   * Unlike the other map events, this one carries no POI_ID; it records the layer, the pin
   * position and the zoom at the moment of the move.
   */
  override fun sendMovePin(geoLatLng: GeoLatLng, isSatelliteLayerActive: Boolean, zoomLevel: Float) {
    EventBuilder(
      state = "GEO_KARTAPOI_UPDATE_INFORMATION",
      event = "MOVE_PIN"
    ).apply {
      put("SATELLITE_LAYER_ACTIVE", isSatelliteLayerActive)
      put("PIN_LAT", geoLatLng.latitude)
      put("PIN_LON", geoLatLng.longitude)
      put("ZOOM_LEVEL", zoomLevel)
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  /**
   * Sends the same keys as sendEditLocation under a different event name; sendDiscardLocation
   * below follows the same pattern.
   */
  override fun sendKeepLocation(poiId: String, geoLatLng: GeoLatLng) {
    EventBuilder(
      state = "GEO_KARTAPOI_UPDATE_INFORMATION",
      event = "KEEP_LOCATION"
    ).apply {
      put("POI_ID", poiId)
      put("PIN_LAT", geoLatLng.latitude)
      put("PIN_LON", geoLatLng.longitude)
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  override fun sendDiscardLocation(poiId: String, geoLatLng: GeoLatLng) {
    EventBuilder(
      state = "GEO_KARTAPOI_UPDATE_INFORMATION",
      event = "DISCARD_LOCATION"
    ).apply {
      put("POI_ID", poiId)
      put("PIN_LAT", geoLatLng.latitude)
      put("PIN_LON", geoLatLng.longitude)
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  /**
   * Records the layer state but no coordinates when leaving the map.
   */
  override fun sendMapBack(poiId: String, isSatelliteLayerActive: Boolean) {
    EventBuilder(
      state = "GEO_KARTAPOI_UPDATE_INFORMATION",
      event = "MAP_BACK"
    ).apply {
      put("POI_ID", poiId)
      put("SATELLITE_LAYER_ACTIVE", isSatelliteLayerActive)
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  override fun sendChangeZoom(poiId: String, zoomLevel: Float) {
    EventBuilder(
      state = "GEO_KARTAPOI_UPDATE_INFORMATION",
      event = "CHANGE_ZOOM"
    ).apply {
      put("POI_ID", poiId)
      put("ZOOM_LEVEL", zoomLevel)
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  /**
   * Both booleans are passed through unchanged under separate keys, so a caller may send different
   * values for LAYER_ACTIVE and SATELLITE_LAYER_ACTIVE.
   */
  override fun sendSatelliteLayer(layerActive: Boolean, isSatelliteLayerActive: Boolean) {
    EventBuilder(
      state = "GEO_KARTAPOI_UPDATE_INFORMATION",
      event = "SATELLITE_LAYER"
    ).apply {
      put("LAYER_ACTIVE", layerActive)
      put("SATELLITE_LAYER_ACTIVE", isSatelliteLayerActive)
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  override fun sendSubmit(
    poiId: String,
    inputValue: String,
    poiWifiScanResult: PoiWifiScanResult?,
    assetsMetadata: Array<AssetMetadata>?
  ) {
    EventBuilder(
      state = "GEO_KARTAPOI_UPDATE_INFORMATION",
      event = "SUBMIT"
    ).apply {
      put("POI_ID", poiId)
      put("INPUT_VALUE", inputValue)
      // Unlike sendPhoto, a null metadata array leaves PHOTO_REFERENCE_ID out instead of sending
      // []. Each AssetMetadata maps to its assetKey in array order, so two assets yield a two-key
      // list.
      assetsMetadata?.map { metadata -> metadata.assetKey }?.also { assetsKey ->
        put("PHOTO_REFERENCE_ID", assetsKey)
      }
      // Wifi fields are added only when the result is non-null and its scan list is neither null
      // nor empty. A scan with zero entries adds nothing.
      poiWifiScanResult?.also { result ->
        if (!result.scan.isNullOrEmpty()) {
          // Merges every entry returned by the helper into the event, next to POI_ID and
          // INPUT_VALUE, with the connected BSSID and location passed through as given.
          putAll(
            AnalyticsUtil.buildWifiInformationString(
              scanResults = result.scan,
              connectedBSSID = result.connectedBSSID,
              location = result.location
            )
          )
        }
      }
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  /**
   * Builds the same payload as sendSubmit, with the same asset and wifi rules, and adds the
   * submission time.
   */
  override fun sendSubmitPhoto(
    poiId: String,
    inputValue: String,
    photoSubmissionTime: Int,
    poiWifiScanResult: PoiWifiScanResult?,
    assetsMetadata: Array<AssetMetadata>?
  ) {
    EventBuilder(
      state = "GEO_KARTAPOI_UPDATE_INFORMATION",
      event = "SUBMIT_PHOTO"
    ).apply {
      put("POI_ID", poiId)
      put("INPUT_VALUE", inputValue)
      assetsMetadata?.map { metadata -> metadata.assetKey }?.also { assetsKey ->
        put("PHOTO_REFERENCE_ID", assetsKey)
      }
      poiWifiScanResult?.also { result ->
        if (!result.scan.isNullOrEmpty()) {
          putAll(
            AnalyticsUtil.buildWifiInformationString(
              scanResults = result.scan,
              connectedBSSID = result.connectedBSSID,
              location = result.location
            )
          )
        }
      }
      // The time is put last, after any wifi entries, and the Int is passed through without
      // conversion.
      put("SUBMISSION_TIME", photoSubmissionTime)
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }
}
