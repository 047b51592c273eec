/*
 * Runs the task map against an AppServer that listens on the production base URL's port, with a
 * partner signed in and two grids seeded. Grid-1 covers longitude 103.85–103.86 and is assigned to
 * that partner; grid-2 covers 103.86–103.87 and is unassigned. Some tests drive MapViewModelJarvis
 * directly, and others start the app and act through MapFragmentJarvis with synthetic touches,
 * simulated GPS fixes and shadow permissions. The server, the signed-in user, the
 * MOUNT_TYPE_ENABLED debug key and the KartaPOI singleton are shared across tests, so setUp and
 * tearDown set and clear them in a fixed order.
 */
package com.fenvovel.osv.map

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.PointF
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.fenvovel.osv.application.AppScreens
import com.fenvovel.osv.R
import com.fenvovel.osv.activity.MainActivity
import com.fenvovel.osv.application.useProductionServer
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.data.datastore.PreferencesDataStore
import com.fenvovel.osv.data.datastore.ServerType
import com.fenvovel.osv.databinding.FragmentMapJarvisBinding
import com.fenvovel.osv.map.jarvis.MapFragmentJarvis
import com.fenvovel.osv.map.jarvis.MountDialogFragment
import com.fenvovel.osv.map.render.mapbox.grid.model.MapGridConstants
import com.fenvovel.osv.map.viewmodel.GridsLoader
import com.fenvovel.osv.map.viewmodel.jarvis.MapViewModelJarvis
import com.fenvovel.osv.server.AppServer
import com.google.gson.JsonParser
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.mapsdk.camera.CameraUpdateFactory
import com.pridatro.mapsdk.geometry.LatLng
import com.pridatro.mapsdk.geometry.LatLngBounds
import com.pridatro.mapsdk.maps.GrabMap
import com.pridatro.mapsdk.style.sources.GeoJsonSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URI

/**
 * Task map, from the app's start with a signed-in partner: the grids of the visible area are
 * loaded from the server and drawn as map layers, a tap inside one of the user's grids opens its
 * task, the map stands at the user's GPS fix, the POI button starts the POI module, the mount
 * dialog shows when enabled, and refused Bluetooth permissions show their rationale.
 */
@RunWith(RobolectricTestRunner::class)
class TaskMapTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Port taken from ServerType.PRODUCTION's base URL, so the app's calls reach this server once
     * useProductionServer has run.
     */
    private val server = AppServer(URI(ServerType.PRODUCTION.baseUrl).port)

    @Before
    fun setUp() {
        // Started before the login because the login request goes to this server, and the user id
        // it returns is needed for the seeded grids.
        server.start()
        useProductionServer(context)
        Injection.provideJarvisLoginRepository(context).login("partner", "oauth-token-1").blockingGet()
        // Read after the login so that grid-1 can carry the real id of the signed-in user.
        val userId = Injection.provideUserRepository(context).getUserBlocking()!!.id
        // Grid-1 has the user's id as its assignee, so the loader puts it in assignedToMeTasks and
        // the map draws it in the "assigned" source.
        server.putTask(JsonParser.parseString(grid("grid-1", 103.85, userId)).asJsonObject)
        // Grid-2 sits directly east of grid-1 and has a null assignee, so it goes to otherTasks
        // and the "other" source.
        server.putTask(JsonParser.parseString(grid("grid-2", 103.86, null)).asJsonObject)
    }

    @After
    fun tearDown() {
        server.stop()
        // Run after the server stops, so a screen still open cannot reach a later test's server.
        AppScreens.finish()
        // The POI module started by the POI button is a process-wide singleton.
        KartaPOI.instance = null
        // Removed here because the fragment reads this flag on start, and a leftover true value
        // would show the mount dialog in unrelated tests.
        runBlocking { PreferencesDataStore.getDataStore(context).edit { it.remove(PreferencesDataStore.DebugKeys.MOUNT_TYPE_ENABLED) } }
    }

    /**
     * Polls up to 200 times, about 4 s, and idles the main looper on each pass so posted results
     * are delivered; on timeout it returns without failing, leaving the next assertion to report
     * it.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Builds the view model from the same Injection providers the app uses, so grid loading can be
     * tested without a fragment or map.
     */
    private fun viewModel(): MapViewModelJarvis {
        val appPrefs = Injection.provideApplicationPreferences(context)
        val tasksApi = Injection.provideTasksApi(true, appPrefs)
        val gridsLoader = GridsLoader(
            Injection.provideFetchAssignedTasksUseCase(tasksApi),
            Injection.provideGenericJarvisApiErrorHandler(context),
            Injection.provideTaskLocalDataSource(Injection.provideKVDatabase(context).taskDao())
        )
        return MapViewModelJarvis(
            gridsLoader,
            Injection.provideOkHttpClient(true, appPrefs),
            Injection.provideOkHttpClient(false, appPrefs),
            Injection.provideLocationLocalDataSource(context),
            appPrefs
        )
    }

    @Test
    fun gridsOfTheAreaAreLoadedOnceAndNotWhenZoomedOut() {
        val viewModel = viewModel()
        val area = LatLngBounds.Builder().include(LatLng(1.299, 103.849)).include(LatLng(1.311, 103.871)).build()

        // Zoom 5 is treated as too far out to load grids, so no area request may reach the server.
        viewModel.onGridsLoadIfAvailable(5.0, area, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, server.requests.count { it == "GET /tasks/v1/area" })

        // At zoom 14 the same area is loaded, and the result arrives asynchronously on
        // mapRenderTasks.
        viewModel.onGridsLoadIfAvailable(14.0, area, false)
        waitFor { viewModel.mapRenderTasks.value != null }

        // The value pairs the split task result with labels keyed by grid id, e.g. "grid-1" →
        // "Grid grid-1", taken from the title that grid() writes.
        val (result, labels) = viewModel.mapRenderTasks.value!!
        assertEquals(listOf("grid-1"), result.assignedToMeTasks.map { it.id })
        assertEquals(listOf("grid-2"), result.otherTasks.map { it.id })
        assertEquals("Grid grid-1", labels["grid-1"])

        // Moving inside the loaded area does not load again; a forced load does.
        val inside = LatLngBounds.Builder().include(LatLng(1.300, 103.850)).include(LatLng(1.305, 103.855)).build()
        // The inner bounds (1.300–1.305, 103.850–103.855) lie inside the loaded area (1.299–1.311,
        // 103.849–103.871), so an unforced call makes no request.
        viewModel.onGridsLoadIfAvailable(15.0, inside, false)
        // Passing true forces a reload even though the area is already loaded, which makes the
        // second request.
        viewModel.onGridsLoadIfAvailable(15.0, inside, true)
        waitFor { server.requests.count { it == "GET /tasks/v1/area" } == 2 }
        assertEquals(2, server.requests.count { it == "GET /tasks/v1/area" })
    }

    @Test
    fun taskMapDrawsTheGridsAndATapOpensTheUsersTask() {
        val activity = AppScreens.start()
        val fragment = mapFragment(activity)
        // Map calls need a loaded style, so the test waits for it before moving the camera.
        AppScreens.idleUntil { fragment.grabMap?.style != null }
        val map = fragment.grabMap!!
        // Centres the camera on longitude 103.86, the border between the two grids, so both grids
        // are on screen.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(1.305, 103.86), 14.0))
        // The user pans the map: the grids of the area are loaded and drawn.
        drag(fragment.getMapView())
        AppScreens.idleUntil { features(map, "assigned") == listOf("grid-1") && features(map, "other") == listOf("grid-2") }

        // Another user's grid opens nothing; the user's own grid opens its task.
        tap(fragment.getMapView(), map.projection.toScreenLocation(LatLng(1.305, 103.865)))
        assertEquals(R.id.mapFragmentJarvis, AppScreens.navController(activity).currentDestination!!.id)
        // Longitude 103.855 falls inside grid-1, the user's grid, so this tap navigates to its
        // in-progress task details.
        tap(fragment.getMapView(), map.projection.toScreenLocation(LatLng(1.305, 103.855)))
        assertEquals(R.id.taskDetailsInProgressFragment, AppScreens.navController(activity).currentDestination!!.id)
    }

    @Test
    fun theMapStandsAtTheUsersFixAndDrawsItsGridsWithoutAPan() {
        // Permissions are granted and the GPS provider enabled before the app starts, so the map
        // can use the fix at once without a permission request.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // This fix lies inside grid-1, so centring on it brings the grids into view without any
        // pan.
        shadowOf(locationManager).simulateLocation(fix(1.305, 103.855))
        val activity = AppScreens.start()
        val fragment = mapFragment(activity)
        AppScreens.idleUntil { fragment.grabMap?.style != null }
        val map = fragment.grabMap!!
        AppScreens.idleUntil { features(map, "assigned") == listOf("grid-1") }
        // The camera target must equal the fix exactly, which shows that the map stands at the
        // user's position.
        assertEquals(LatLng(1.305, 103.855), map.cameraPosition.target)

        // The map follows the next fix.
        shadowOf(locationManager).simulateLocation(fix(1.306, 103.856))
        AppScreens.idle()
        assertEquals(LatLng(1.306, 103.856), map.cameraPosition.target)
    }

    @Test
    fun afterBackFromATasksDetailsTheGridsAreDrawnAgainAndATapOpensTheTask() {
        val activity = AppScreens.start()
        val nav = AppScreens.navController(activity)
        // Two passes, where the second starts after Back from the details screen; the fragment and
        // map are looked up again each pass rather than reused.
        repeat(2) { time ->
            val fragment = mapFragment(activity)
            AppScreens.idleUntil { fragment.grabMap?.style != null }
            val map = fragment.grabMap!!
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(1.305, 103.86), 14.0))
            // First the user pans to load the grids; after Back they are drawn with no pan.
            if (time == 0) drag(fragment.getMapView())
            AppScreens.idleUntil { features(map, "assigned") == listOf("grid-1") }
            tap(fragment.getMapView(), map.projection.toScreenLocation(LatLng(1.305, 103.855)))
            assertEquals(R.id.taskDetailsInProgressFragment, nav.currentDestination!!.id)
            activity.onBackPressedDispatcher.onBackPressed()
            // Waits until Back has returned to the map before the next pass looks up the fragment.
            AppScreens.idleUntil { nav.currentDestination!!.id == R.id.mapFragmentJarvis }
        }
    }

    @Test
    fun refusedBluetoothPermissionsShowTheRationaleWhoseActionAsksAgain() {
        val activity = AppScreens.start()
        mapFragment(activity)
        val permissions = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // Refused once: the system would still explain them.
        permissions.forEach { shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        activity.findViewById<View>(R.id.button_connect_kartacam).performClick()
        // The connect button must have asked for exactly the two Bluetooth permissions; this
        // request is kept to compare against the next one.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(permissions.toList(), request.requestedPermissions.toList())
        // Activity.onRequestPermissionsResult is deprecated, but calling it is how the test
        // delivers the denial for the request that was made.
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, permissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
        AppScreens.idle()
        assertTrue(context.getString(R.string.bluetooth_permission_rationale) in AppScreens.texts(activity))

        AppScreens.tap(activity, context.getString(R.string.ok_label))
        // A new request object, with the same permissions, shows that the rationale's OK action
        // asked again instead of replaying the old request.
        assertNotSame(request, shadowOf(activity).lastRequestedPermission)
        assertEquals(permissions.toList(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun poiButtonStartsThePoiModuleAndTheMountDialogShowsWhenEnabled() {
        // Set before the app starts so the fragment finds the flag enabled when it opens.
        runBlocking { PreferencesDataStore.getDataStore(context).edit { it[PreferencesDataStore.DebugKeys.MOUNT_TYPE_ENABLED] = true } }
        val activity = AppScreens.start()
        val fragment = mapFragment(activity)
        // The dialog is added under this tag to the fragment's parent manager, so the test looks
        // it up there.
        AppScreens.idleUntil { fragment.parentFragmentManager.findFragmentByTag("MountAlertDialogFragment") != null }
        assertTrue((fragment.parentFragmentManager.findFragmentByTag("MountAlertDialogFragment") as MountDialogFragment).dialog!!.isShowing)

        (fragment.viewBinding as FragmentMapJarvisBinding).buttonFragmentMapJarvisPoi.performClick()

        // The POI button must launch an activity from the POI module's package.
        assertTrue(shadowOf(activity).nextStartedActivity.component!!.className.startsWith("com.pridatro.karta.poi"))
    }

    /**
     * The map is the primary navigation fragment of the host in content_frame_large; the test
     * waits until its view exists before returning it.
     */
    private fun mapFragment(activity: MainActivity): MapFragmentJarvis<*, *> {
        val host = activity.supportFragmentManager.findFragmentById(R.id.content_frame_large)!!
        AppScreens.idleUntil { host.childFragmentManager.primaryNavigationFragment?.view != null }
        return host.childFragmentManager.primaryNavigationFragment as MapFragmentJarvis<*, *>
    }

    /**
     * Reads the grid ids drawn in one source, whose id is BASE + SOURCE_GEO_JSON_GRID + kind; it
     * returns an empty list while that source does not exist yet.
     */
    private fun features(map: GrabMap, kind: String): List<String> =
        (map.style!!.getSource(MapGridConstants.BASE + MapGridConstants.SOURCE_GEO_JSON_GRID + kind) as GeoJsonSource?)
            ?.querySourceFeatures(null)?.map { it.getStringProperty("id") }.orEmpty()

    /**
     * Sends one touch event straight to the view with no meta state, using downTime to tie the
     * events of one gesture together.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float, downTime: Long) =
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0))

    /**
     * Drags 40 px to the right from the view's centre in two moves, enough to count as a pan; the
     * final idle runs the work the pan started.
     */
    private fun drag(view: View) {
        val down = SystemClock.uptimeMillis()
        val (x, y) = view.width / 2f to view.height / 2f
        touch(view, MotionEvent.ACTION_DOWN, x, y, down)
        touch(view, MotionEvent.ACTION_MOVE, x + 20, y, down)
        touch(view, MotionEvent.ACTION_MOVE, x + 40, y, down)
        touch(view, MotionEvent.ACTION_UP, x + 40, y, down)
        AppScreens.idle()
    }

    /**
     * Sends down and up at the same point with the same downTime, so the map sees a tap rather
     * than a drag.
     */
    private fun tap(view: View, point: PointF) {
        val down = SystemClock.uptimeMillis()
        touch(view, MotionEvent.ACTION_DOWN, point.x, point.y, down)
        touch(view, MotionEvent.ACTION_UP, point.x, point.y, down)
        // A single tap is confirmed once no second tap can follow.
        AppScreens.idle(500)
    }

    /**
     * A GPS fix with 5 m accuracy and the current time, so the app does not reject it as
     * inaccurate or stale.
     */
    private fun fix(lat: Double, lon: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lon
        accuracy = 5f
        time = System.currentTimeMillis()
    }

    /**
     * Builds a grid 0.01° wide from latitude 1.30 to 1.31; for example, west 103.85 gives east
     * 103.86. The polygon ring repeats its first corner to close, and assignedUserId is written as
     * raw JSON, or null when absent.
     */
    private fun grid(id: String, west: Double, assignedUserId: String?): String {
        val east = west + 0.01
        return """{"id":"$id","title":"Grid $id","status":1,"neLat":1.31,"neLon":$east,"swLat":1.30,"swLon":$west,
            "currency":"SGD","amount":12.5,"campaignId":7,"assignedUserId":${assignedUserId ?: "null"},
            "coordinates":[[[$west,1.30],[$east,1.30],[$east,1.31],[$west,1.31],[$west,1.30]]]}"""
    }
}
