/*
 * Drives one edit-place round trip through the map picker. An improvement form for a known place
 * is opened, and its map snapshot launches MapActivity for a result. The picker's map is dragged
 * and "use this location" is confirmed. The picker's result intent is then fed back into the form
 * by hand, and the form's view model must take up both the picked point and its name. The drag
 * must wait until the picker's pin shows, and the result can only be delivered after the picker
 * has finished.
 */
package com.pridatro.karta.poi.presentation

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.pridatro.karta.poi.PoiRun
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.mapView
import com.pridatro.karta.poi.model.Address
import com.pridatro.karta.poi.model.Category
import com.pridatro.karta.poi.model.PoiDetail
import com.pridatro.karta.poi.presentation.addplace.AddPlaceActivity
import com.pridatro.karta.poi.presentation.addplace.AddPlaceType
import com.pridatro.karta.poi.presentation.addplace.AddPlaceView
import com.pridatro.karta.poi.presentation.map.MapActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Updating a place's information, the user taps its map, moves the map under the
 * pin and confirms; the picked SELECTED_LOCATION (and its street) goes back to the form.
 */
@RunWith(RobolectricTestRunner::class)
class MapPickerTest {

    /**
     * The PoiRun is built with edit place turned on, and tearDown closes it after each test.
     */
    private val run = PoiRun { isEditPlaceEnabled = true }

    @After
    fun tearDown() = run.close()

    @Test
    fun movedMapIsReturnedAsTheSelectedLocation() {
        run.place("Kopi Corner", 1.3, 103.8)
        run.startPoi()
        run.position(1.3, 103.8)
        // The form starts with the place at the same point the run was seeded and positioned at,
        // so any change the picker returns comes from the drag alone.
        val place = PoiDetail("Kopi Corner", Address(street = "Old Street"), GeoLatLng(1.3, 103.8), GeoLatLng(1.3, 103.8), Category("food", "Food"), "poi-100")
        val add = run.open<AddPlaceActivity>(AddPlaceActivity.getIntent(run.host, place, AddPlaceType.IMPROVEMENT))
        add.findViewById<View>(R.id.map_snapshot_bg).performClick()
        // forResult gives back the intent the form launched for a result; the same object is later
        // used as the request when the answer is delivered.
        val request = run.forResult(add)
        assertEquals(MapActivity::class.java.name, request.component?.className)

        val picker = run.open<MapActivity>(request)
        val pin = picker.findViewById<View>(R.id.pin)
        // Waiting for the pin ensures the picker's map is up before touch events are sent to it.
        assertTrue(run.until { pin.visibility == View.VISIBLE })
        drag(mapView(picker.findViewById(R.id.map_view))!!)
        picker.findViewById<View>(R.id.use_this_location).performClick()
        assertTrue(picker.isFinishing)
        val result = shadowOf(picker).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val picked = result.getParcelableExtra<GeoLatLng>(MapActivity.SELECTED_LOCATION)!!
        assertNotEquals(GeoLatLng(1.3, 103.8), picked)

        // Robolectric does not route the picker's result by itself, so it is handed to the form
        // under the original request.
        shadowOf(add).receiveResult(request, Activity.RESULT_OK, result)
        run.idle()
        val detail = (add.activeView as AddPlaceView).viewModel.poiDetail.value!!
        assertEquals(picked, detail.location)
        // orEmpty makes an absent name extra count as an empty street.
        assertEquals(result.getStringExtra(MapActivity.SELECTED_LOCATION_NAME).orEmpty(), detail.address.street)
    }

    /** The user drags the map by 200 px. */
    private fun drag(map: View) {
        val t = SystemClock.uptimeMillis()
        // Every event shares the down time t and lies on y = 100; only x and the offset dt change.
        fun event(action: Int, x: Float, dt: Long) = MotionEvent.obtain(t, t + dt, action, x, 100f, 0)
        map.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100f, 0))
        (1..10).forEach { map.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100f + it * 20, it * 16L)) }
        map.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 300f, 200))
        // The run then idles for 1500 ms before the confirm button is pressed.
        run.idle(1500)
    }
}
