package com.fenvovel.osv.recorder

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.fenvovel.osv.R
import com.fenvovel.osv.application.AppScreens
import com.fenvovel.osv.application.useProductionServer
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.data.datastore.KartaCamMockedType
import com.fenvovel.osv.data.datastore.ServerType
import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.kartacam.resetKartaCamManager
import com.fenvovel.osv.obd.RecordingActivity
import com.fenvovel.osv.report.fragment.GapRoadSelectionFragment
import com.fenvovel.osv.report.model.GapJustificationType
import com.fenvovel.osv.server.AppServer
import com.fenvovel.osv.tasks.fragments.TaskContainer
import com.fenvovel.osv.tasks.model.GridStatus
import com.fenvovel.osv.tasks.utils.getTaskFromStatus
import com.fenvovel.osv.ui.fragment.camera.controls.kartacam.CameraControlsKartaCamFragment
import com.google.gson.JsonParser
import com.pridatro.mapsdk.geometry.LatLng
import com.pridatro.mapsdk.maps.GrabMap
import com.pridatro.mapsdk.maps.MapView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.URI

/**
 * A v2 gap report made on the recording screen opened from a task's details: the type, a note,
 * then the road next to the car is long-pressed on the map, which knows the car's GPS fix.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h900dp")
class GapRoadSelectionFromRecordingTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val server = AppServer(URI(ServerType.PRODUCTION.baseUrl).port)
    private var recording: ActivityController<RecordingActivity>? = null

    /** The app's one GPS source is made for the app of the test that first asked for it. */
    private fun resetLocationService() = Class.forName("com.fenvovel.osv.location.LocationInjectionKt")
        .getDeclaredField("locationService").apply { isAccessible = true }.set(null, null)

    @Before
    fun setUp() {
        resetKartaCamManager()
        KartaCamManager.setup(context, Injection.provideUserRepository(context))
        resetLocationService()
        server.start()
        useProductionServer(context)
        Injection.provideJarvisLoginRepository(context).login("partner", "oauth-token-1").blockingGet()
        val userId = Injection.provideUserRepository(context).getUserBlocking()!!.id
        server.putTask(JsonParser.parseString(RecordingFromTaskTest.TASK.replace("USER", userId)).asJsonObject)
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun tearDown() {
        recording?.run { get().finish(); pause().stop().destroy() }
        server.stop()
        AppScreens.finish()
        resetKartaCamManager()
        resetLocationService()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(fragment: Fragment): List<SemanticsNode> {
        val root = (fragment.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(false)
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun aV2ReportIsMadeByLongPressingTheRoadNextToTheCar() {
        val main = AppScreens.start()
        runBlocking { KartaCamManager.resetMockedDevice(KartaCamMockedType.KC2) }
        AppScreens.idleUntil { KartaCamManager.isKartaCamRecordingAvailable() }
        AppScreens.navController(main).navigate(R.id.action_mapFragmentJarvis_to_taskContainer, bundleOf(
            TaskContainer.KEY_TASK_ID to "grid-2", "key_task_type" to getTaskFromStatus(GridStatus.RECORDING.status).type,
            "key_back_destination" to R.id.mapFragmentJarvis
        ))
        AppScreens.idleUntil { context.getString(R.string.continue_collecting) in AppScreens.texts(main) }
        AppScreens.tap(main, context.getString(R.string.continue_collecting))
        AppScreens.idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        recording = Robolectric.buildActivity(RecordingActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val activity = recording!!.get()
        val controls = activity.supportFragmentManager.findFragmentByTag("CameraControlsKartaCam") as CameraControlsKartaCamFragment
        AppScreens.idleUntil { controls.recordingCurrentTaskData?.id == "grid-2" }
        // The car stands on the task's first road.
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 1.30501
            longitude = 103.8532
            accuracy = 5f
            time = System.currentTimeMillis()
        })

        controls.cameraControlsCommonLayout.reportV2.performClick()
        AppScreens.idleUntil { context.getString(R.string.construction) in AppScreens.texts(activity) }
        AppScreens.tap(activity, context.getString(R.string.construction))
        AppScreens.idleUntil { context.getString(R.string.draw_road) in AppScreens.texts(activity) }
        val note = activity.supportFragmentManager.findFragmentById(R.id.layout_activity_recording_extra)!!
        nodes(note).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("Road works"))
        AppScreens.idle()
        AppScreens.tap(activity, context.getString(R.string.draw_road))
        AppScreens.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.layout_activity_recording_extra) is GapRoadSelectionFragment }
        val selection = activity.supportFragmentManager.findFragmentById(R.id.layout_activity_recording_extra) as GapRoadSelectionFragment

        // A long press on the road beside the car selects it.
        val mapView = views(selection.requireView()).first { it is MapView } as MapView
        var map: GrabMap? = null
        mapView.getMapAsync { map = it }
        AppScreens.idleUntil { map?.locationComponent?.lastKnownLocation != null }
        val point = map!!.projection.toScreenLocation(LatLng(1.305, 103.8533))
        val down = SystemClock.uptimeMillis()
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, point.x, point.y, 0))
        AppScreens.idle(1000)
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, point.x, point.y, 0))
        AppScreens.idleUntil { selection.selectedRoads.isNotEmpty() }

        AppScreens.idleUntil { nodes(selection).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(GapRoadSelectionFragment.SUBMIT_BUTTON_TEST_TAG) == true } }
        nodes(selection).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(GapRoadSelectionFragment.SUBMIT_BUTTON_TEST_TAG) == true }
            .config[SemanticsActions.OnClick].action!!()
        AppScreens.idleUntil { server.getGapJustifications("grid-2").isNotEmpty() }
        val report = server.getGapJustifications("grid-2").single()
        assertEquals(GapJustificationType.CONSTRUCTION.type, report["type"].asInt)
        assertEquals("Road works", report["note"].asString)
        assertEquals(1.305, report["roadCoordinates"].asJsonArray[0].asJsonArray[0].asJsonArray[1].asDouble, 1e-6)
    }
}
