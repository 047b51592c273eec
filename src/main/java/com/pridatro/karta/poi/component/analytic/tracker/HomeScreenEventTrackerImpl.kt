/*
 * Turns home-screen map interactions into analytics events. Each method builds an EventBuilder
 * with the first argument GEO_POI_CROWDSOURCING_HOMEPAGE and its own event name, and puts the
 * values it was given as key-value pairs. It then builds the event and passes it to the injected
 * Analytic. No state is kept between calls, so the methods can be called in any order and any
 * number of times. Most events carry the same three keys for the satellite, heatmap and nearby-POI
 * layer flags, exactly as the caller passes them.
 */
package com.pridatro.karta.poi.component.analytic.tracker

import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.analytics.eventbuilder.EventBuilder
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

/**
 * The only dependency is the Analytic passed in. This class does no filtering, batching or
 * threading, so when and how an event is delivered is decided by Analytic.track.
 */
class HomeScreenEventTrackerImpl constructor(
    private val analytics: Analytic
) : HomeScreenEventTracker {

    /**
     * Here eventBuilder holds the built event rather than the builder, because build() is chained
     * onto the constructor. No keys are added, so the event carries only its two constructor
     * strings.
     */
    override fun sendEntry() {
        val eventBuilder = EventBuilder(
            "GEO_POI_CROWDSOURCING_HOMEPAGE",
            "ENTRY"
        ).build()
        analytics.track(eventBuilder)
    }

    /**
     * Sends the same six keys as sendMovePin and sendMyLocation; only the event name differs.
     * PIN_LAT and PIN_LON are read from geoLatLng at call time, so the position reported is
     * whatever point the caller supplies.
     */
    override fun sendDefault(
        geoLatLng: GeoLatLng,
        isExceededMaxRadius: Boolean,
        isSatelliteLayerActive: Boolean,
        isHeatMapLayerActive: Boolean,
        isNearByPOILayerActive: Boolean
    ) {
        val eventBuilder = EventBuilder(
            "GEO_POI_CROWDSOURCING_HOMEPAGE",
            "DEFAULT"
        )
        // with() makes each put below act on eventBuilder. All keys are added before build() is
        // called in the track line.
        with(eventBuilder) {
            put("PIN_LAT", geoLatLng.latitude)
            put("PIN_LON", geoLatLng.longitude)
            put("EXCEED_MAX_RADIUS", isExceededMaxRadius)
            put("SATELLITE_LAYER_ACTIVE", isSatelliteLayerActive)
            put("HEATMAP_LAYER_ACTIVE", isHeatMapLayerActive)
            put("NEARBY_POI_LAYER_ACTIVE", isNearByPOILayerActive)
        }
        analytics.track(eventBuilder.build())
    }

    /**
     * The payload is identical to sendDefault; only the event name MOVE_PIN tells the two apart.
     */
    override fun sendMovePin(
        geoLatLng: GeoLatLng,
        isExceededMaxRadius: Boolean,
        isSatelliteLayerActive: Boolean,
        isHeatMapLayerActive: Boolean,
        isNearByPOILayerActive: Boolean
    ) {
        val eventBuilder = EventBuilder(
            "GEO_POI_CROWDSOURCING_HOMEPAGE",
            "MOVE_PIN"
        )
        with(eventBuilder) {
            put("PIN_LAT", geoLatLng.latitude)
            put("PIN_LON", geoLatLng.longitude)
            put("EXCEED_MAX_RADIUS", isExceededMaxRadius)
            put("SATELLITE_LAYER_ACTIVE", isSatelliteLayerActive)
            put("HEATMAP_LAYER_ACTIVE", isHeatMapLayerActive)
            put("NEARBY_POI_LAYER_ACTIVE", isNearByPOILayerActive)
        }
        analytics.track(eventBuilder.build())
    }

    /**
     * Unlike the other pin events, this one takes no exceeded-radius flag, so ADD_PLACE never
     * carries an EXCEED_MAX_RADIUS key.
     */
    override fun sendAddPlace(
        geoLatLng: GeoLatLng,
        isSatelliteLayerActive: Boolean,
        isHeatMapLayerActive: Boolean,
        isNearByPOILayerActive: Boolean
    ) {
        val eventBuilder = EventBuilder(
            "GEO_POI_CROWDSOURCING_HOMEPAGE",
            "ADD_PLACE"
        )
        with(eventBuilder) {
            put("PIN_LAT", geoLatLng.latitude)
            put("PIN_LON", geoLatLng.longitude)
            put("SATELLITE_LAYER_ACTIVE", isSatelliteLayerActive)
            put("HEATMAP_LAYER_ACTIVE", isHeatMapLayerActive)
            put("NEARBY_POI_LAYER_ACTIVE", isNearByPOILayerActive)
        }
        analytics.track(eventBuilder.build())
    }

    /**
     * sendBack and the navigation events after it (CROWDSOURCING_HOME, MY_CONTRIBUTIONS,
     * LEADERBOARD, HELP, MAP_ATTRIBUTIONS) send only the event name, with no keys.
     */
    override fun sendBack() {
        val eventBuilder = EventBuilder(
            "GEO_POI_CROWDSOURCING_HOMEPAGE",
            "BACK"
        )
        analytics.track(eventBuilder.build())
    }

    override fun sendCrowdSourcingHome() {
        val eventBuilder = EventBuilder(
            "GEO_POI_CROWDSOURCING_HOMEPAGE",
            "CROWDSOURCING_HOME"
        )
        analytics.track(eventBuilder.build())
    }

    /**
     * The event name sent is the plural MY_CONTRIBUTIONS, while the method name is singular, so a
     * search for one will not find the other.
     */
    override fun sendMyContribution() {
        val eventBuilder = EventBuilder(
            "GEO_POI_CROWDSOURCING_HOMEPAGE",
            "MY_CONTRIBUTIONS"
        )
        analytics.track(eventBuilder.build())
    }

    override fun sendLeaderBoard() {
        val eventBuilder = EventBuilder(
            "GEO_POI_CROWDSOURCING_HOMEPAGE",
            "LEADERBOARD"
        )
        analytics.track(eventBuilder.build())
    }

    override fun sendHelp() {
        val eventBuilder = EventBuilder(
            "GEO_POI_CROWDSOURCING_HOMEPAGE",
            "HELP"
        )
        analytics.track(eventBuilder.build())
    }

    override fun sendMapAttributions() {
        val eventBuilder = EventBuilder(
            "GEO_POI_CROWDSOURCING_HOMEPAGE",
            "MAP_ATTRIBUTIONS"
        )
        analytics.track(eventBuilder.build())
    }

    /**
     * The payload is the same as sendDefault and sendMovePin, under the event name MY_LOCATION.
     */
    override fun sendMyLocation(
        geoLatLng: GeoLatLng,
        isExceededMaxRadius: Boolean,
        isSatelliteLayerActive: Boolean,
        isHeatMapLayerActive: Boolean,
        isNearByPOILayerActive: Boolean
    ) {
        val eventBuilder = EventBuilder(
            "GEO_POI_CROWDSOURCING_HOMEPAGE",
            "MY_LOCATION"
        )
        with(eventBuilder) {
            put("PIN_LAT", geoLatLng.latitude)
            put("PIN_LON", geoLatLng.longitude)
            put("EXCEED_MAX_RADIUS", isExceededMaxRadius)
            put("SATELLITE_LAYER_ACTIVE", isSatelliteLayerActive)
            put("HEATMAP_LAYER_ACTIVE", isHeatMapLayerActive)
            put("NEARBY_POI_LAYER_ACTIVE", isNearByPOILayerActive)
        }
        analytics.track(eventBuilder.build())
    }

    /**
     * This event has no coordinates. LAYER_ACTIVE comes straight from isLayerActive and is not
     * derived from the three layer flags, so the caller decides what it means.
     */
    override fun sendMissingPlaces(
        isLayerActive: Boolean,
        isExceededMaxRadius: Boolean,
        isSatelliteLayerActive: Boolean,
        isHeatMapLayerActive: Boolean,
        isNearByPOILayerActive: Boolean
    ) {
        val eventBuilder = EventBuilder(
            "GEO_POI_CROWDSOURCING_HOMEPAGE",
            "MISSING_PLACES"
        )
        with(eventBuilder) {
            put("LAYER_ACTIVE", isLayerActive)
            put("EXCEED_MAX_RADIUS", isExceededMaxRadius)
            put("SATELLITE_LAYER_ACTIVE", isSatelliteLayerActive)
            put("HEATMAP_LAYER_ACTIVE", isHeatMapLayerActive)
            put("NEARBY_POI_LAYER_ACTIVE", isNearByPOILayerActive)
        }
        analytics.track(eventBuilder.build())
    }

    /**
     * suggestedName is sent unchanged under MISSING_PLACE_SUGGESTED_NAME; an empty or untrimmed
     * string is reported as is.
     */
    override fun sendMissingPlace(
        geoLatLng: GeoLatLng,
        suggestedName: String,
        isSatelliteLayerActive: Boolean,
        isHeatMapLayerActive: Boolean,
        isNearByPOILayerActive: Boolean
    ) {
        val eventBuilder = EventBuilder(
            "GEO_POI_CROWDSOURCING_HOMEPAGE",
            "MISSING_PLACE"
        )
        with(eventBuilder) {
            put("PIN_LAT", geoLatLng.latitude)
            put("PIN_LON", geoLatLng.longitude)
            put("MISSING_PLACE_SUGGESTED_NAME", suggestedName)
            put("SATELLITE_LAYER_ACTIVE", isSatelliteLayerActive)
            put("HEATMAP_LAYER_ACTIVE", isHeatMapLayerActive)
            put("NEARBY_POI_LAYER_ACTIVE", isNearByPOILayerActive)
        }
        analytics.track(eventBuilder.build())
    }

    /**
     * action is sent as the raw Int under MISSING_PLACE_ACTION_CHOICE. The tracker does not check
     * or translate the number, so its meaning lives with the caller.
     */
    override fun sendMissingPlaceAction(
        geoLatLng: GeoLatLng,
        suggestedName: String,
        action: Int,
        isSatelliteLayerActive: Boolean,
        isHeatMapLayerActive: Boolean,
        isNearByPOILayerActive: Boolean
    ) {
        val eventBuilder = EventBuilder(
            "GEO_POI_CROWDSOURCING_HOMEPAGE",
            "MISSING_PLACE_ACTION"
        )
        with(eventBuilder) {
            put("PIN_LAT", geoLatLng.latitude)
            put("PIN_LON", geoLatLng.longitude)
            put("MISSING_PLACE_SUGGESTED_NAME", suggestedName)
            put("MISSING_PLACE_ACTION_CHOICE", action)
            put("SATELLITE_LAYER_ACTIVE", isSatelliteLayerActive)
            put("HEATMAP_LAYER_ACTIVE", isHeatMapLayerActive)
            put("NEARBY_POI_LAYER_ACTIVE", isNearByPOILayerActive)
        }
        analytics.track(eventBuilder.build())
    }

    /**
     * Sends the same keys as sendMissingPlace (pin, suggested name and layer flags) under the
     * event name MISSING_PLACE_BACK.
     */
    override fun sendMissingPlaceBack(
        geoLatLng: GeoLatLng,
        suggestedName: String,
        isSatelliteLayerActive: Boolean,
        isHeatMapLayerActive: Boolean,
        isNearByPOILayerActive: Boolean
    ) {
        val eventBuilder = EventBuilder(
            "GEO_POI_CROWDSOURCING_HOMEPAGE",
            "MISSING_PLACE_BACK"
        )
        with(eventBuilder) {
            put("PIN_LAT", geoLatLng.latitude)
            put("PIN_LON", geoLatLng.longitude)
            put("MISSING_PLACE_SUGGESTED_NAME", suggestedName)
            put("SATELLITE_LAYER_ACTIVE", isSatelliteLayerActive)
            put("HEATMAP_LAYER_ACTIVE", isHeatMapLayerActive)
            put("NEARBY_POI_LAYER_ACTIVE", isNearByPOILayerActive)
        }
        analytics.track(eventBuilder.build())
    }

    /**
     * Both isLayerActive and isSatelliteLayerActive are sent as separate keys, and nothing here
     * checks that they agree.
     */
    override fun sendSatelliteLayer(
        isLayerActive: Boolean,
        isSatelliteLayerActive: Boolean,
        isHeatMapLayerActive: Boolean,
        isNearByPOILayerActive: Boolean
    ) {
        val eventBuilder = EventBuilder(
            "GEO_POI_CROWDSOURCING_HOMEPAGE",
            "SATELLITE_LAYER"
        )
        with(eventBuilder) {
            put("LAYER_ACTIVE", isLayerActive)
            put("SATELLITE_LAYER_ACTIVE", isSatelliteLayerActive)
            put("HEATMAP_LAYER_ACTIVE", isHeatMapLayerActive)
            put("NEARBY_POI_LAYER_ACTIVE", isNearByPOILayerActive)
        }
        analytics.track(eventBuilder.build())
    }

    /**
     * The identifier goes under POI_UUID. sendNearByPlace below uses the different key POI_ID, so
     * a report joining the two events has to map one key to the other.
     */
    override fun sendNearByPlaces(
        isLayerActive: Boolean,
        poiUUID: String,
        isSatelliteLayerActive: Boolean,
        isHeatMapLayerActive: Boolean,
        isNearByPOILayerActive: Boolean
    ) {
        val eventBuilder = EventBuilder(
            "GEO_POI_CROWDSOURCING_HOMEPAGE",
            "NEARBY_PLACES"
        )
        with(eventBuilder) {
            put("LAYER_ACTIVE", isLayerActive)
            put("POI_UUID", poiUUID)
            put("SATELLITE_LAYER_ACTIVE", isSatelliteLayerActive)
            put("HEATMAP_LAYER_ACTIVE", isHeatMapLayerActive)
            put("NEARBY_POI_LAYER_ACTIVE", isNearByPOILayerActive)
        }
        analytics.track(eventBuilder.build())
    }

    /**
     * poiID is sent under POI_ID with the three layer flags. There is no LAYER_ACTIVE key and no
     * coordinates.
     */
    override fun sendNearByPlace(
        poiID: String,
        isSatelliteLayerActive: Boolean,
        isHeatMapLayerActive: Boolean,
        isNearByPOILayerActive: Boolean
    ) {
        val eventBuilder = EventBuilder(
            "GEO_POI_CROWDSOURCING_HOMEPAGE",
            "NEARBY_PLACE"
        )
        with(eventBuilder) {
            put("POI_ID", poiID)
            put("SATELLITE_LAYER_ACTIVE", isSatelliteLayerActive)
            put("HEATMAP_LAYER_ACTIVE", isHeatMapLayerActive)
            put("NEARBY_POI_LAYER_ACTIVE", isNearByPOILayerActive)
        }
        analytics.track(eventBuilder.build())
    }

    /**
     * HEATMAP_LAYER and HEATMAP_LAYER_ACTION below have the same four keys and differ only in
     * event name.
     */
    override fun sendHeatMapLayer(
        isLayerActive: Boolean,
        isSatelliteLayerActive: Boolean,
        isHeatMapLayerActive: Boolean,
        isNearByPOILayerActive: Boolean
    ) {
        val eventBuilder =
            EventBuilder(
                "GEO_POI_CROWDSOURCING_HOMEPAGE",
                "HEATMAP_LAYER"
            )
        with(eventBuilder) {
            put("LAYER_ACTIVE", isLayerActive)
            put("SATELLITE_LAYER_ACTIVE", isSatelliteLayerActive)
            put("HEATMAP_LAYER_ACTIVE", isHeatMapLayerActive)
            put("NEARBY_POI_LAYER_ACTIVE", isNearByPOILayerActive)
        }
        analytics.track(eventBuilder.build())
    }

    /**
     * The payload is identical to sendHeatMapLayer. Which of the two to call depends only on which
     * event name the caller wants recorded.
     */
    override fun sendHeatMapLayerAction(
        isLayerActive: Boolean,
        isSatelliteLayerActive: Boolean,
        isHeatMapLayerActive: Boolean,
        isNearByPOILayerActive: Boolean
    ) {
        val eventBuilder =
            EventBuilder(
                "GEO_POI_CROWDSOURCING_HOMEPAGE",
                "HEATMAP_LAYER_ACTION"
            )
        with(eventBuilder) {
            put("LAYER_ACTIVE", isLayerActive)
            put("SATELLITE_LAYER_ACTIVE", isSatelliteLayerActive)
            put("HEATMAP_LAYER_ACTIVE", isHeatMapLayerActive)
            put("NEARBY_POI_LAYER_ACTIVE", isNearByPOILayerActive)
        }
        analytics.track(eventBuilder.build())
    }

    /**
     * The parameter order differs from the other methods: isExceededMaxRadius comes last, after
     * the three layer flags. Since all four are Boolean, a swapped positional argument still
     * compiles and records the wrong key.
     */
    override fun sendChangeZoom(
        geoLatLng: GeoLatLng,
        zoomLevel: Float,
        isSatelliteLayerActive: Boolean,
        isHeatMapLayerActive: Boolean,
        isNearByPOILayerActive: Boolean,
        isExceededMaxRadius: Boolean
    ) {
        val eventBuilder =
            EventBuilder(
                "GEO_POI_CROWDSOURCING_HOMEPAGE",
                "CHANGE_ZOOM"
            )
        with(eventBuilder) {
            put("PIN_LAT", geoLatLng.latitude)
            put("PIN_LON", geoLatLng.longitude)
            put("SATELLITE_LAYER_ACTIVE", isSatelliteLayerActive)
            put("HEATMAP_LAYER_ACTIVE", isHeatMapLayerActive)
            put("NEARBY_POI_LAYER_ACTIVE", isNearByPOILayerActive)
            put("EXCEED_MAX_RADIUS", isExceededMaxRadius)
            // zoomLevel is passed as the Float it arrived as, with no rounding or range check.
            put("ZOOM_LEVEL", zoomLevel)
        }
        analytics.track(eventBuilder.build())
    }
}
