/*
 * Checks the nearby layer and the location-permission retry on the place landing for a DAX client.
 * In the first test, two seeded places must appear as nearby markers. A drag then reveals "search
 * this area", which must send a second nearby request with a different location query. In the
 * second test, the permission result is fed back in twice by hand, and a new request must follow
 * only while the rationale flag is true. A private mapView and drag find the map view and pan it.
 */
package com.pridatro.karta.poi.presentation

import android.Manifest
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.pridatro.karta.poi.PoiRun
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.ClientType
import com.pridatro.karta.poi.presentation.landing.LandingPlaceHolderActivity
import com.pridatro.karta.poi.presentation.landing.place.LandingPlaceView
import com.pridatro.mapsdk.maps.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * The place landing shows the places near the position (a client that has the
 * nearby layer: the KV client hides it); after the user moves the map, "search this area" asks
 * again around the new centre.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceLandingTest {

    private val run = PoiRun(ClientType.DAX)

    @After
    fun tearDown() = run.close()

    /**
     * Only requests whose path ends in poi/nearby are counted, so other traffic to the fake server
     * does not affect the counts.
     */
    private fun nearbyRequests() = run.server.requests.filter { it.path.endsWith("poi/nearby") }

    @Test
    fun nearbyPlacesThenSearchThisArea() {
        run.place("Kopi Corner", 1.3001, 103.8001)
        run.place("Tea House", 1.3003, 103.7998)
        run.startPoi()
        run.position(1.3, 103.8)
        val landing = run.open<LandingPlaceHolderActivity>(LandingPlaceHolderActivity.getPlaceIntent(run.host))
        val view = landing.activeView as LandingPlaceView
        // The position is sent a second time after the landing opens, and the run idles 300 ms
        // before the nearby button is pressed.
        run.position(1.3, 103.8)
        run.idle(300)

        landing.findViewById<View>(R.id.near_by_places_btn).performClick()
        assertTrue(run.until { view.nearByPlaceMarkers.size == 2 })
        // Marker names are compared as a set, so their order does not matter.
        assertEquals(setOf("Kopi Corner", "Tea House"), view.nearByPlaceMarkers.values.map { it.poiItem.name }.toSet())

        val searchThisArea = landing.findViewById<View>(R.id.search_this_area)
        drag(mapView(landing.findViewById(R.id.map_view))!!)
        assertTrue(run.until { searchThisArea.visibility == View.VISIBLE })
        searchThisArea.performClick()
        assertTrue(run.until { nearbyRequests().size == 2 })
        // The two requests must carry different location query values, which shows the second
        // search used the moved map centre.
        assertNotEquals(nearbyRequests()[0].query["location"], nearbyRequests()[1].query["location"])
    }

    @Test
    fun refusedLocationIsAskedAgainOnlyWhileTheSystemStillAsks() {
        run.startPoi()
        // Fine location is denied up front, so opening the landing triggers a permission request.
        shadowOf(run.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val landing = run.open<LandingPlaceHolderActivity>(LandingPlaceHolderActivity.getPlaceIntent(run.host))
        val asked = shadowOf(landing)
        assertTrue(run.until { asked.lastRequestedPermission != null })
        // refuse hands the landing a denial for the last recorded request and returns that
        // request, so the caller can compare it with whatever is recorded afterwards.
        fun refuse() = asked.lastRequestedPermission.also {
            // The system clears the pending request before it answers.
            ReflectionHelpers.setField(landing, "mHasCurrentPermissionsRequest", false)
            landing.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }

        // Refused once: the system still shows the request, so it is asked again.
        shadowOf(run.app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        // A different object recorded after the denial means the landing asked again.
        assertNotSame(refuse(), asked.lastRequestedPermission)
        // Refused for good: no new request.
        shadowOf(run.app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false)
        // The same object means no request followed the second denial.
        assertSame(refuse(), asked.lastRequestedPermission)
    }

    /**
     * This is a depth-first search for the first MapView in the tree under v. It returns null when
     * none is found.
     */
    private fun mapView(v: View): MapView? = v as? MapView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { mapView(g.getChildAt(it)) } }

    /** The user drags the map by 200 px. */
    private fun drag(map: View) {
        val t = SystemClock.uptimeMillis()
        // Unlike the other files' drags, this version takes y as an argument, but every call here
        // passes 100.
        fun event(action: Int, x: Float, y: Float, dt: Long) = MotionEvent.obtain(t, t + dt, action, x, y, 0)
        map.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        (1..10).forEach { map.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100f + it * 20, 100f, it * 16L)) }
        map.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 300f, 100f, 200))
        run.idle(200)
    }
}
