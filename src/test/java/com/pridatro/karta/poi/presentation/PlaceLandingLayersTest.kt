/*
 * Covers the extra layers and checks of the place landing, each under its own experiment switch.
 * openLanding builds a DAX run with that switch and one running campaign, and positions it at 1.3,
 * 103.8. It opens the landing and waits until submit and the buttons are ready. style() reads the
 * live map style, and drag() pans the map 200 px. The tests check inferred missing places that are
 * rejected or accepted, the heat-map and satellite layers, the mock-location warning and the
 * out-of-radius warning.
 */
package com.pridatro.karta.poi.presentation

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import com.google.gson.JsonObject
import com.pridatro.karta.poi.PoiRun
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.ClientType
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.mapView
import com.pridatro.karta.poi.presentation.addplace.AddPlaceActivity
import com.pridatro.karta.poi.presentation.addplace.AddPlaceType
import com.pridatro.karta.poi.presentation.landing.LandingPlaceHolderActivity
import com.pridatro.karta.poi.presentation.landing.place.LandingPlaceView
import com.pridatro.karta.poi.tapMap
import com.pridatro.karta.poi.texts
import com.pridatro.mapsdk.maps.Style
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The layers and checks of the place landing: inferred missing places from the
 * server are rejected (the server marks them checked) or accepted (add place opens to adjust
 * them); the heat-map switch draws the server's heat map on the map and the satellite button
 * swaps the map style; a mock GPS position, or a pin moved beyond the accepted radius, shows the
 * code's warning.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceLandingLayersTest {

    /**
     * run, landing and view are set only by openLanding, so each test must call it first.
     */
    private lateinit var run: PoiRun
    private lateinit var landing: LandingPlaceHolderActivity
    private lateinit var view: LandingPlaceView

    @After
    fun tearDown() = run.close()

    /** The place landing opened at 1.3, 103.8 in a city with a running campaign, once its buttons are ready. */
    private fun openLanding(experiments: ExperimentalVariables.Builder.() -> Unit) {
        run = PoiRun(ClientType.DAX, experiments)
        run.server.campaigns.add(JsonObject().apply { addProperty("id", 1) })
        run.startPoi()
        run.position(1.3, 103.8)
        landing = run.open(LandingPlaceHolderActivity.getPlaceIntent(run.host))
        view = landing.activeView as LandingPlaceView
        // The position is sent again on every poll, so a location check made after the first fix
        // still finds one.
        assertTrue(run.until { run.position(1.3, 103.8); view.viewModel.submitReady.value == true && view.viewModel.isButtonEnable.value == true })
    }

    /**
     * getMapAsync answers through a callback, so the style is captured in a local variable and the
     * run waits until the callback has set it.
     */
    private fun style(): Style {
        var style: Style? = null
        mapView(landing.findViewById(R.id.map_view))!!.getMapAsync { style = it.style }
        run.until { style != null }
        return style!!
    }

    @Test
    fun inferredMissingPlaceIsRejectedThenAccepted() {
        // Builds one server record with the fields the landing reads: id, likely name and
        // coordinates.
        fun inferred(id: String, name: String, lat: Double, lng: Double) = JsonObject().apply {
            addProperty("poi_id", id); addProperty("likely_name", name); addProperty("lat", lat); addProperty("lng", lng)
        }
        openLanding { isMissingPlacesEnabled = true }
        run.server.inferredPlaces.add(inferred("inf-1", "Noodle Stall", 1.3004, 103.8004))
        run.server.inferredPlaces.add(inferred("inf-2", "Bakery", 1.2997, 103.7996))

        landing.findViewById<View>(R.id.add_missing_place_btn).performClick()
        // Both inferred places must become markers before either can be tapped.
        assertTrue(run.until(10_000) { view.missingPlaceMarkers.size == 2 })
        val dialog = landing.findViewById<View>(R.id.missing_place_dialog)
        // The dialog slides up by its height; it answers once it is all the way up.
        val up = landing.resources.run {
            // Worked out, the margin the dialog must reach is its bottom margin plus its height
            // plus grid_4.
            getDimensionPixelSize(R.dimen.missing_place_dialog_margin_bottom) +
                getDimensionPixelSize(R.dimen.missing_place_dialog_height) + getDimensionPixelSize(R.dimen.grid_4)
        }
        fun dialogUp() = dialog.isShown && (dialog.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin == up

        run.tapMap(landing.findViewById(R.id.map_view), 1.3004, 103.8004)
        assertTrue(run.until(10_000) { dialogUp() && texts(dialog).any { "Noodle Stall" in it } })
        landing.findViewById<View>(R.id.missing_place_dialog_no).performClick()
        // Rejecting must mark the first server record checked, and its marker must then count as
        // checked while the dialog hides.
        assertTrue(run.until { run.server.inferredPlaces[0].get("checked")?.asBoolean == true })
        assertTrue(run.until(10_000) { view.missingPlaceMarkers.values.single { it.marker.title == "inf-1" }.checked && !dialog.isShown })

        run.tapMap(landing.findViewById(R.id.map_view), 1.2997, 103.7996)
        assertTrue(run.until(10_000) { dialogUp() && texts(dialog).any { "Bakery" in it } })
        landing.findViewById<View>(R.id.missing_place_dialog_yes).performClick()
        // Accepting launches add place for a result, of the ADJUSTMENT type.
        val add = run.forResult(landing)
        assertEquals(AddPlaceActivity::class.java.name, add.component?.className)
        assertEquals(AddPlaceType.ADJUSTMENT, add.getSerializableExtra("ADD_PLACE_TYPE"))
    }

    @Test
    fun heatMapSwitchDrawsTheServersHeatMapAndSatelliteSwapsTheStyle() {
        openLanding { isHeatMapEnabled = true }
        // Places 1.4 km apart: the map zooms out to show both, below the heat map's zoom limit.
        run.place("Kopi Corner", 1.2940, 103.8000)
        run.place("Tea House", 1.3060, 103.8000)

        landing.findViewById<View>(R.id.near_by_places_btn).performClick()
        run.idle()
        assertTrue(view.bottomSheetDialog.isShowing)
        // Checking the switch in the bottom sheet asks for the heat map, and the test waits until
        // the view model holds a loaded value.
        view.bottomSheetDialog.findViewById<SwitchCompat>(R.id.heat_map_bottom_sheet_switch)!!.isChecked = true
        assertTrue(run.until { view.viewModel.heatMapLoaded.value != null })
        // After a drag, the style must gain a layer whose id starts with "fill-layer-".
        drag()
        assertTrue(run.until { style().layers.any { it.id.startsWith("fill-layer-") } })

        val satellite = landing.findViewById<View>(R.id.satellite_btn)
        assertTrue(run.until { satellite.isShown })
        // The streets style URI is kept so the second press can be checked to restore it exactly.
        val streets = style().uri
        satellite.performClick()
        // Each press must leave the button enabled again, with the selection flipped and the style
        // URI changed.
        assertTrue(run.until { satellite.isSelected && satellite.isEnabled && style().uri != streets })
        satellite.performClick()
        assertTrue(run.until { !satellite.isSelected && satellite.isEnabled && style().uri == streets })
    }

    @Test
    fun mockPositionGetsTheMockLocationWarning() {
        openLanding { isMockGPSCheckEnabled = true }
        val warning = landing.getString(R.string.geo_karta_poi_error_mock_location)
        assertFalse(warning in landing.texts())
        val manager = run.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Inside the wait, both the GPS and network providers report a mock fix at the landing
        // point with 5 m accuracy. The fix is stamped with the current wall-clock and
        // elapsed-realtime times, and it is sent again on each poll until the warning text
        // appears.
        assertTrue(run.until(10_000) {
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { provider ->
                shadowOf(manager).simulateLocation(Location(provider).apply {
                    latitude = 1.3; longitude = 103.8; accuracy = 5f; isMock = true
                    time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                })
            }
            warning in landing.texts()
        })
        // With the warning shown, the main button is turned off.
        assertEquals(false, view.viewModel.isButtonEnable.value)
    }

    @Test
    fun pinBeyondTheAcceptedRadiusGetsTheOutOfRadiusWarning() {
        // With a 100 m radius, the 200 px drag moves the pin far enough off the device position to
        // raise the warning.
        openLanding { acceptedRadiusMeters = 100.0 }
        val warning = landing.getString(R.string.geo_karta_poi_toast_out_of_radius)
        assertFalse(warning in landing.texts())
        drag()
        assertTrue(run.until { run.position(1.3, 103.8); warning in landing.texts() })
        // The add-this-place button is then turned off as well.
        assertEquals(false, view.viewModel.addThisPlaceEnable.value)
    }

    /** The user drags the map by 200 px. */
    private fun drag() {
        val map = mapView(landing.findViewById(R.id.map_view))!!
        val t = SystemClock.uptimeMillis()
        // This drag follows the same path as in the other tests: x runs from 100 to 300 in 20 px
        // steps at y = 100. Here the run idles for 200 ms after the up.
        fun event(action: Int, x: Float, dt: Long) = MotionEvent.obtain(t, t + dt, action, x, 100f, 0)
        map.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100f, 0))
        (1..10).forEach { map.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100f + it * 20, it * 16L)) }
        map.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 300f, 200))
        run.idle(200)
    }
}
