/*
 * Drives the recording screen end to end on Robolectric against a local AppServer that holds the
 * task grid-2. Each test logs in, opens the map screen, navigates to the task's details, taps
 * continue collecting and builds RecordingActivity from the intent that tap started. Cameras come
 * either from KartaCamManager.resetMockedDevice or from connectMockedCamera, which patches a
 * KartaCamMockedDevice by reflection and hands it to the manager's resetDevice. GPS fixes are
 * pushed through the LocationManager shadow. KartaCamManager and the location service are
 * process-wide, so setUp and tearDown reset both around every test.
 */
package com.fenvovel.osv.recorder

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import com.pridatro.mapsdk.geometry.LatLng
import com.pridatro.mapsdk.maps.GrabMap
import com.pridatro.mapsdk.maps.MapView
import android.widget.TextView
import com.fenvovel.osv.map.MapFragment
import com.pridatro.mapsdk.style.sources.GeoJsonSource
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.fenvovel.osv.R
import com.fenvovel.osv.application.AppScreens
import com.fenvovel.osv.application.useProductionServer
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.data.datastore.KartaCamMockedType
import com.fenvovel.osv.data.datastore.ServerType
import com.fenvovel.osv.kartacam.KartaCamDeviceFactory
import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.kartacam.kartaCamDevices
import com.fenvovel.osv.kartacam.resetKartaCamManager
import com.fenvovel.osv.kartacam.model.KartaCamRecordingStatus
import com.fenvovel.osv.obd.RecordingActivity
import com.fenvovel.osv.server.AppServer
import com.fenvovel.osv.tasks.fragments.TaskContainer
import com.fenvovel.osv.tasks.model.GridStatus
import com.fenvovel.osv.tasks.utils.getTaskFromStatus
import com.fenvovel.osv.ui.fragment.camera.controls.kartacam.CameraControlsKartaCamFragment
import com.google.gson.JsonParser
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.fenvovel.osv.report.fragment.GapJustificationFragment
import com.fenvovel.osv.report.fragment.GapJustificationFragmentDeprecated
import com.fenvovel.osv.report.fragment.GapRoadSelectionFragment
import com.fenvovel.osv.report.model.GapJustificationType
import com.fenvovel.osv.obd.provideGapJustificationNetworkHandler
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.fenvovel.osv.map.viewmodel.kartaCam.mock.KartaCamMockedDevice
import com.fenvovel.osv.ui.fragment.camera.controls.kartacam.CameraControlsKartaCam360Fragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenvovel.osv.data.datastore.PreferencesDataStore
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import com.pridatro.karta.cam.model.CameraTypeData
import com.pridatro.karta.cam.model.Group
import com.pridatro.karta.cam.model.SettingInfoData
import com.pridatro.karta.cam.model.Single4W
import com.pridatro.karta.cam.model.WorkStatusData
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import java.net.URI

/**
 * The recording screen opened from a task's details ("continue collecting") with the debug
 * screen's mocked dashcam connected and positions fed through the location shadow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h900dp")
class RecordingFromTaskTest {

    /**
     * The application context supplies strings, system services and every Injection call in these
     * tests.
     */
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The local server listens on the port taken from ServerType.PRODUCTION.baseUrl, the server
     * type that setUp selects with useProductionServer.
     */
    private val server = AppServer(URI(ServerType.PRODUCTION.baseUrl).port)
    private fun string(id: Int): String = context.getString(id)


    /** The app's one GPS source is made for the app of the test that first asked for it. */
    private fun resetLocationService() {
        // Clears the static locationService field of the top-level LocationInjection file by
        // reflection, so the next request builds it again for this test's application; it runs in
        // both setUp and tearDown.
        Class.forName("com.fenvovel.osv.location.LocationInjectionKt").getDeclaredField("locationService")
            .apply { isAccessible = true }.set(null, null)
    }

    @Before
    fun setUp() {
        // The manager is reset before setup binds it to this test's context and user repository,
        // so no camera or set-up state carries over from an earlier test.
        resetKartaCamManager()
        KartaCamManager.setup(context, Injection.provideUserRepository(context))
        resetLocationService()
        server.start()
        useProductionServer(context)
        // blockingGet waits for the login to finish, so the user is stored before the next line
        // reads it with !!.
        Injection.provideJarvisLoginRepository(context).login("partner", "oauth-token-1").blockingGet()
        val userId = Injection.provideUserRepository(context).getUserBlocking()!!.id
        // The task JSON has the bare word USER where assignedUserId goes; replacing it with the
        // logged-in user's id assigns the stored task to this user, and the id goes into the JSON
        // without quotes.
        server.putTask(JsonParser.parseString(TASK.replace("USER", userId)).asJsonObject)
        // The location permissions are granted so that the app may read the positions the tests
        // simulate.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The shadow's GPS provider is enabled because every fix built by location() is a
        // GPS_PROVIDER fix.
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /**
     * Holds the controller of the recording screen the test opened; it stays null until
     * openRecordingScreen sets it, and the tutorial test replaces it with a second screen.
     */
    private var recording: ActivityController<RecordingActivity>? = null

    @After
    fun tearDown() {
        // Closing the screen releases its recorder, a process-wide instance.
        recording?.run { get().finish(); pause().stop().destroy() }
        // The server is stopped only after the screen is destroyed.
        server.stop()
        // Closes the screens opened through AppScreens.start.
        AppScreens.finish()
        // The manager and the location service are reset again so that nothing leaks into the next
        // test class.
        resetKartaCamManager()
        resetLocationService()
    }

    /**
     * Opens a private field of KartaCamMockedDevice by name for reading and writing; a name the
     * class lacks throws NoSuchFieldException.
     */
    private fun field(mock: KartaCamMockedDevice, name: String) = KartaCamMockedDevice::class.java.getDeclaredField(name).apply { isAccessible = true }

    /**
     * Connects the debug screen's mocked camera of [type] with the state the test gives it: its
     * work status (battery, charging) and its working hours (the whole day, in the camera's zone,
     * set so that its clock reads noon now).
     */
    private fun connectMockedCamera(type: CameraTypeData, batteryLevel: Int = 100, chargeStatus: Int = 0): KartaCamMockedDevice {
        // The debug screen's choice puts the manager on mocked cameras. Each swap of the manager
        // lands in the background, in no set order: its own mock is waited for before the next.
        val told = kartaCamDevices().value
        // The current device is read before the switch, so the wait below can only end on a device
        // the switch produced.
        runBlocking { KartaCamManager.resetMockedDevice(KartaCamMockedType.KC1) }
        // Waits for the first device that is not the same object as the one read before; after 20
        // s blockingFirst throws on the timeout.
        kartaCamDevices().filter { it !== told }.timeout(20, TimeUnit.SECONDS).blockingFirst()
        val mock = KartaCamMockedDevice(type, 1, "123", 1)
        val workStatus = field(mock, "workStatusData")
        // WorkStatusData is replaced with a copy that differs only in the battery level and the
        // charge status, both narrowed to bytes.
        workStatus.set(mock, (workStatus.get(mock) as WorkStatusData).copy(batteryLevel = batteryLevel.toByte(), chargeStatus = chargeStatus.toByte()))
        val settings = field(mock, "settingInfoData")
        // The current hour of day in GMT is the base for the camera's zone.
        val gmtHour = Calendar.getInstance(TimeZone.getTimeZone("GMT"))[Calendar.HOUR_OF_DAY]
        // zone = 12 − GMT hour, so GMT hour plus zone is always 12: at 03:00 GMT the zone is 9,
        // and at 20:00 GMT it is −8. Zones run from 12 down to −11, which fit in a byte, and the
        // working hours 00:00–23:59 cover the whole day.
        settings.set(mock, (settings.get(mock) as SettingInfoData).copy(zone = (12 - gmtHour).toByte(),
            workStartHour = 0, workStartMinute = 0, workEndHour = 23, workEndMinute = 59))
        // As the manager takes a camera that connected (its resetDevice).
        KartaCamManager::class.java.declaredMethods.first { it.name.startsWith("resetDevice") }
            .apply { isAccessible = true }.invoke(KartaCamManager, mock)
        // The manager's device wraps the camera it connected, and its observers are told so.
        AppScreens.idleUntil { kartaCamDevices().value == KartaCamDeviceFactory().getKartaDevice(mock) }
        // The mock is returned so that a test can compare the controls' device with
        // KartaCamDeviceFactory's device built from it.
        return mock
    }

    /** Opens the task's details as the map does for a tapped grid and continues collecting. */
    private fun openRecordingScreen(connect: () -> Unit): RecordingActivity {
        // The map screen must be running before connect is called.
        val main = AppScreens.start()
        connect()
        // The task's continue button is only tapped once the manager reports that recording is
        // available.
        AppScreens.idleUntil { KartaCamManager.isKartaCamRecordingAvailable() }
        // Navigates with the arguments the map passes for a tapped grid: the task id, the task
        // type derived from the RECORDING status, and the map as the back destination.
        AppScreens.navController(main).navigate(R.id.action_mapFragmentJarvis_to_taskContainer, bundleOf(
            TaskContainer.KEY_TASK_ID to "grid-2", "key_task_type" to getTaskFromStatus(GridStatus.RECORDING.status).type,
            "key_back_destination" to R.id.mapFragmentJarvis
        ))
        AppScreens.idleUntil { string(R.string.continue_collecting) in AppScreens.texts(main) }
        AppScreens.tap(main, string(R.string.continue_collecting))
        // The shadow records the started activity instead of launching it, so the test waits for
        // the intent to be recorded.
        AppScreens.idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        // The recording screen is built from exactly that intent, and setup() drives it through
        // creation to resume; the controller is kept in recording for tearDown.
        recording = Robolectric.buildActivity(RecordingActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        return recording!!.get()
    }

    /** The phone is on a network with internet, as gap reports need. */
    private fun online() {
        // The capabilities are set on the shadow of the active network, the one the app checks for
        // internet.
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * Builds a GPS fix with 5 m accuracy and a bearing of 90°, which points east along the task's
     * first road.
     */
    private fun location(lat: Double, lon: Double, time: Long) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lon
        accuracy = 5f
        bearing = 90f
        this.time = time
        // elapsedRealtimeNanos is the wall time in ms × 1,000,000, so fixes 1,000 ms apart are
        // also 1,000,000,000 ns apart on the elapsed clock.
        elapsedRealtimeNanos = time * 1_000_000
    }

    @Test
    fun recordingATaskShowsTheCameraStateCoversTheRoadAndStopKeepsTheSequence() {
        // The user's setting that draws the coverage matched on the task's roads while recording.
        Injection.provideApplicationPreferences(context).saveBooleanPreference("taskMapMatchingEnabled", true)
        // Unlike connectMockedCamera, this uses the manager's own KC2 mocked device unchanged.
        val activity = openRecordingScreen { runBlocking { KartaCamManager.resetMockedDevice(KartaCamMockedType.KC2) } }
        // The cast fails if the screen chose controls other than CameraControlsKartaCamFragment
        // for this camera.
        val controls = activity.supportFragmentManager.findFragmentByTag("CameraControlsKartaCam") as CameraControlsKartaCamFragment
        val common = controls.cameraControlsCommonLayout
        // The controls must have loaded task grid-2 before recording starts, so that the sequence
        // is tied to the task.
        AppScreens.idleUntil { controls.recordingCurrentTaskData?.id == "grid-2" }
        AppScreens.idleUntil { controls.viewModel.recordingObservable.value == KartaCamRecordingStatus.NotRecording }
        assertTrue(common.buttonPartialCameraControlsStartRecording.isShown)

        common.buttonPartialCameraControlsStartRecording.performClick()
        // Starting on the camera can take a while, so the wait allows up to 20 s.
        AppScreens.idleUntil(20_000) { common.chronometerPartialCameraControlsStopRecording.isShown }
        assertEquals(KartaCamRecordingStatus.Recording, controls.viewModel.recordingObservable.value)
        assertEquals(View.GONE, common.buttonPartialCameraControlsStartRecording.visibility)
        // The sequence id is read while recording, because the sequence is loaded by this id after
        // the stop.
        val sequenceId = (activity.getRecorder(false) as KartaCamRecorderManager).currentSequenceId!!

        // Drive east along the task's first road, then turn north onto the second, a position
        // every ~11 m: the first road's coverage is kept once the second one is reached.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val start = System.currentTimeMillis()
        // Worked route: 37 fixes at latitude 1.30501 from longitude 103.8512 to 103.8548 in steps
        // of 0.0001° (about 11 m, so about 400 m east), then 20 fixes at longitude 103.85499 from
        // latitude 1.3051 to 1.307 (about 220 m north).
        val route = (0..36).map { 1.30501 to 103.8512 + it * 0.0001 } + (1..20).map { 1.305 + it * 0.0001 to 103.85499 }
        route.forEachIndexed { step, (lat, lon) ->
            shadowOf(locationManager).simulateLocation(location(lat, lon, start + 1000L * step))
            // Each fix is one second after the previous one by its timestamp, with 50 ms of idling
            // so the app handles it before the next arrives.
            AppScreens.idle(50)
        }
        val map = (activity.supportFragmentManager.findFragmentByTag("MapFragmentRecordingKartaCam") as MapFragment<*, *>).grabMap!!
        // Lists the features of the covered-coverage source; an absent source or a null result
        // gives an empty list.
        fun covered() = (map.style!!.getSource("kv-source-coverage-covered") as GeoJsonSource?)?.querySourceFeatures(null).orEmpty()
        AppScreens.idleUntil(20_000) { covered().isNotEmpty() }
        val stats = controls.requireView().findViewById<TextView>(R.id.data)
        // Elvis binds tighter than >, so this reads as (parsed ?: 0) > 0: "12%" becomes 12 and
        // passes, while "0%" or text that is not a number counts as 0 and keeps waiting.
        AppScreens.idleUntil(20_000) { stats.text.toString().trim().removeSuffix("%").toIntOrNull() ?: 0 > 0 }

        // Stop: the task's target is not reached yet, the screen tells what is left; "no" stops.
        common.chronometerPartialCameraControlsStopRecording.performClick()
        // The stop shows a dialog because the task is not finished; the test waits for its text
        // before answering.
        AppScreens.idleUntil { string(R.string.collection_not_finished) in AppScreens.texts(activity) }
        AppScreens.tap(activity, string(R.string.no))
        AppScreens.idleUntil { controls.viewModel.recordingObservable.value == KartaCamRecordingStatus.NotRecording }
        assertTrue(common.buttonPartialCameraControlsStartRecording.isShown)
        // The sequence is read from the local store on the io scheduler and waited for; the !!
        // requires that stopping kept it.
        val sequence = Injection.provideSequenceLocalDataSource(context, Injection.provideScoreLocalDataSource(context), Injection.provideLocationLocalDataSource(context))
            .getSequence(sequenceId).subscribeOn(Schedulers.io()).blockingGet()!!
        assertEquals("grid-2", sequence.localDetails.taskId)
        // The route driven spans roughly 620 m, so a recorded distance over 250 m shows that the
        // fixes went into the sequence.
        assertTrue(sequence.details.distance > 250.0)
    }

    @Test
    fun lowBatteryWarnsAndACameraChargingCannotStartRecording() {
        // With a battery level of 10 the screen shows the low-battery warning.
        val activity = openRecordingScreen { connectMockedCamera(Single4W, batteryLevel = 10) }
        AppScreens.idleUntil { string(R.string.warning_battery_low) in AppScreens.texts(activity) }

        // The camera is put on charge (the low battery is no longer a warning), while the remote
        // config does not allow recording while charging.
        assertFalse(FirebaseRemoteConfig.getInstance().getBoolean("recordingWhileCharging"))
        // The same camera is connected again, now charging; connectMockedCamera first switches the
        // manager to KC1 and waits for that switch, so this arrives as a new device.
        val charging = connectMockedCamera(Single4W, batteryLevel = 10, chargeStatus = 1)
        val controls = activity.supportFragmentManager.findFragmentByTag("CameraControlsKartaCam") as CameraControlsKartaCamFragment
        // Waits until the controls hold the device built from the charging mock before checking
        // what they show.
        AppScreens.idleUntil { controls.viewModel.device == KartaCamDeviceFactory().getKartaDevice(charging) }
        AppScreens.idleUntil { string(R.string.warning_battery_low) !in AppScreens.texts(activity) }
        AppScreens.idleUntil { controls.recordingCurrentTaskData?.id == "grid-2" }
        val start = controls.cameraControlsCommonLayout.buttonPartialCameraControlsStartRecording
        start.performClick()
        // Because charging blocks the start, a camera_is_charging message appears in place of a
        // recording.
        AppScreens.idleUntil { string(R.string.camera_is_charging) in AppScreens.texts(activity) }
        // Neither the status nor the start button changed.
        assertEquals(KartaCamRecordingStatus.NotRecording, controls.viewModel.recordingObservable.value)
        assertTrue(start.isShown)
    }

    @Test
    fun theRoutePlanTutorialShowsOverTheRecordingOnceWhileItsDebugSwitchIsOn() {
        val dataStore = PreferencesDataStore.getDataStore(context)
        // The debug switch is written to the data store before the screen opens, so the tutorial
        // is on when the screen reads it.
        runBlocking { dataStore.edit { it[PreferencesDataStore.DebugKeys.ROUTE_PLAN_FTUE_ENABLED] = true } }
        // The finally block removes the switch and the seen flag even when an assertion fails, so
        // later tests read the defaults.
        try {
            val activity = openRecordingScreen { connectMockedCamera(Single4W) }
            AppScreens.idleUntil { string(R.string.route_plan_follow_grey_lines) in AppScreens.texts(activity) }
            AppScreens.scrollTo(activity, 2)
            AppScreens.idleUntil { string(R.string.lets_go) in AppScreens.texts(activity) }
            // Tapping lets_go dismisses the tutorial.
            AppScreens.tap(activity, string(R.string.lets_go))
            // The tutorial is recorded as seen once the FTUE key in the data store reads false.
            AppScreens.idleUntil { runBlocking { dataStore.data.first()[PreferencesDataStore.RoutePlanKeys.FTUE] } == false }
            AppScreens.idleUntil { string(R.string.lets_go) !in AppScreens.texts(activity) }

            // Seen: the next recording screen opens without it.
            val intent = activity.intent
            // The first screen is destroyed before a second is built from the same intent.
            recording!!.run { get().finish(); pause().stop().destroy() }
            recording = Robolectric.buildActivity(RecordingActivity::class.java, intent).setup()
            val again = recording!!.get()
            AppScreens.idleUntil { again.supportFragmentManager.findFragmentByTag("CameraControlsKartaCam") != null }
            // The extra second of idling gives a tutorial time to appear, so the absence check
            // below means something.
            AppScreens.idle(1000)
            assertFalse(string(R.string.route_plan_follow_grey_lines) in AppScreens.texts(again))
        } finally {
            runBlocking { dataStore.edit { it.remove(PreferencesDataStore.DebugKeys.ROUTE_PLAN_FTUE_ENABLED); it.remove(PreferencesDataStore.RoutePlanKeys.FTUE) } }
        }
    }

    @Test
    fun theGroupCameraRecordsWithTheKartaCam360Controls() {
        // A Group camera type makes the screen use the 360 controls, which the cast below
        // requires.
        val activity = openRecordingScreen { connectMockedCamera(Group(0, 0, mutableMapOf())) }
        val controls = activity.supportFragmentManager.findFragmentByTag("CameraControlsKartaCam") as CameraControlsKartaCam360Fragment
        val common = controls.cameraControlsCommonLayout
        AppScreens.idleUntil { controls.recordingCurrentTaskData?.id == "grid-2" }
        AppScreens.idleUntil { controls.viewModel.recordingObservable.value == KartaCamRecordingStatus.NotRecording }

        common.buttonPartialCameraControlsStartRecording.performClick()
        AppScreens.idleUntil(20_000) { common.chronometerPartialCameraControlsStopRecording.isShown }
        assertEquals(KartaCamRecordingStatus.Recording, controls.viewModel.recordingObservable.value)
        // The stats of the group: the images the cameras took so far.
        val images = controls.requireView().findViewById<TextView>(R.id.images)
        // Waits until the group's images field is shown and reads 50.
        AppScreens.idleUntil { images.isShown && images.text.toString() == "50" }

        common.chronometerPartialCameraControlsStopRecording.performClick()
        AppScreens.idleUntil { string(R.string.collection_not_finished) in AppScreens.texts(activity) }
        AppScreens.tap(activity, string(R.string.no))
        // Answering no ends the recording, and the start button comes back.
        AppScreens.idleUntil { common.buttonPartialCameraControlsStartRecording.isShown }
    }

    @Test
    fun gapsAreReportedFromTheRecordingWithV1AndV2AndTheMapShowsTheJustifiedGap() {
        // The phone is online, and a gap of the task (its second road) was justified before.
        online()
        // Set by the success callback; the failure callback throws instead, so the wait below ends
        // only on success.
        var justified = false
        // Submits a GATED justification for grid-2 along one line in [lon, lat] order, from
        // (103.855, 1.305) to (103.855, 1.309): the task's second road.
        Injection.provideGapJustificationNetworkHandler(
            Injection.provideGapJustificationUseCase(Injection.provideGapJustificationApi(true, Injection.provideApplicationPreferences(context))),
            Injection.provideGenericJarvisApiErrorHandler(context), Injection.provideUserRepository(context)
        ).submitGapJustification(context, "grid-2", GapJustificationType.GATED.type, listOf(listOf(listOf(103.855, 1.305), listOf(103.855, 1.309))), "Gate",
            { justified = true }, { throw AssertionError(it) })
        AppScreens.idleUntil { justified }

        val activity = openRecordingScreen { runBlocking { KartaCamManager.resetMockedDevice(KartaCamMockedType.KC2) } }
        val controls = activity.supportFragmentManager.findFragmentByTag("CameraControlsKartaCam") as CameraControlsKartaCamFragment
        val common = controls.cameraControlsCommonLayout
        AppScreens.idleUntil { controls.recordingCurrentTaskData?.id == "grid-2" }
        val map = (activity.supportFragmentManager.findFragmentByTag("MapFragmentRecordingKartaCam") as MapFragment<*, *>).grabMap!!
        // Exactly one feature in the incident source is the earlier justification drawn on the
        // recording map.
        AppScreens.idleUntil { (map.style!!.getSource("kv-source-incident") as GeoJsonSource?)?.querySourceFeatures(null).orEmpty().size == 1 }

        common.buttonPartialCameraControlsStartRecording.performClick()
        AppScreens.idleUntil(20_000) { controls.viewModel.recordingObservable.value == KartaCamRecordingStatus.Recording }
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The car stands at latitude 1.30501, longitude 103.8532, on the first road, and the v1
        // report is placed there.
        shadowOf(locationManager).simulateLocation(location(1.30501, 103.8532, System.currentTimeMillis()))
        AppScreens.idle()

        // v1: the reason only, reported where the car is.
        common.reportV1.performClick()
        AppScreens.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.layout_activity_recording_extra) is GapJustificationFragmentDeprecated }
        AppScreens.tap(activity, string(R.string.road_closed))
        // The v1 report reaches the server as one incident of type CLOSED.
        AppScreens.idleUntil { server.getIncidents().size == 1 }
        assertEquals(GapJustificationType.CLOSED.type, server.getIncidents()[0]["type"].asInt)
        // Once the report is sent, the extra layout is empty again.
        AppScreens.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.layout_activity_recording_extra) == null }

        // v2: the type, then a note, then the roads are drawn on the task's map.
        common.reportV2.performClick()
        AppScreens.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.layout_activity_recording_extra) is GapJustificationFragment }
        AppScreens.tap(activity, string(R.string.gated_or_barrier))
        AppScreens.idleUntil { string(R.string.skip_label) in AppScreens.texts(activity) }
        AppScreens.tap(activity, string(R.string.skip_label))
        AppScreens.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.layout_activity_recording_extra) is GapRoadSelectionFragment }
        // Opening the v2 road selection leaves the recording running.
        assertEquals(KartaCamRecordingStatus.Recording, controls.viewModel.recordingObservable.value)
    }

    /**
     * Lists the Compose semantics nodes under the fragment's view, for text input and clicks by
     * semantics action.
     */
    private fun nodes(fragment: Fragment) = AppScreens.nodes(fragment.requireView())

    /**
     * A v2 gap report made on the recording screen: the type, a note, then the road next to the
     * car is long-pressed on the map, which knows the car's GPS fix.
     */
    @Test
    fun aV2ReportIsMadeByLongPressingTheRoadNextToTheCar() {
        online()
        val activity = openRecordingScreen { runBlocking { KartaCamManager.resetMockedDevice(KartaCamMockedType.KC2) } }
        val controls = activity.supportFragmentManager.findFragmentByTag("CameraControlsKartaCam") as CameraControlsKartaCamFragment
        AppScreens.idleUntil { controls.recordingCurrentTaskData?.id == "grid-2" }
        // The car stands on the task's first road.
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(location(1.30501, 103.8532, System.currentTimeMillis()))

        // The v2 flow starts with the list of types.
        controls.cameraControlsCommonLayout.reportV2.performClick()
        AppScreens.idleUntil { string(R.string.construction) in AppScreens.texts(activity) }
        AppScreens.tap(activity, string(R.string.construction))
        AppScreens.idleUntil { string(R.string.draw_road) in AppScreens.texts(activity) }
        val note = activity.supportFragmentManager.findFragmentById(R.id.layout_activity_recording_extra)!!
        // The first node that accepts SetText is the note field; its action is called with "Road
        // works" as typing would.
        nodes(note).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("Road works"))
        AppScreens.idle()
        // draw_road moves on from the note to road selection on the map.
        AppScreens.tap(activity, string(R.string.draw_road))
        AppScreens.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.layout_activity_recording_extra) is GapRoadSelectionFragment }
        val selection = activity.supportFragmentManager.findFragmentById(R.id.layout_activity_recording_extra) as GapRoadSelectionFragment

        // A long press on the road beside the car selects it.
        val mapView = AppScreens.views(selection.requireView()).first { it is MapView } as MapView
        var map: GrabMap? = null
        // The map arrives through a callback, so it is stored here and the next line waits for it.
        mapView.getMapAsync { map = it }
        // The long press is only sent once the map's location component holds the car's fix.
        AppScreens.idleUntil { map?.locationComponent?.lastKnownLocation != null }
        // LatLng(1.305, 103.8533) lies on the first road, about 11 m east of the car at 103.8532;
        // it is projected to screen pixels.
        val point = map!!.projection.toScreenLocation(LatLng(1.305, 103.8533))
        val down = SystemClock.uptimeMillis()
        // A down event followed, after a second of idling, by an up event at the same point with
        // the same down time makes a long press.
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, point.x, point.y, 0))
        AppScreens.idle(1000)
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, point.x, point.y, 0))
        // The long press selected at least one road.
        AppScreens.idleUntil { selection.selectedRoads.isNotEmpty() }

        AppScreens.idleUntil { nodes(selection).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(GapRoadSelectionFragment.SUBMIT_BUTTON_TEST_TAG) == true } }
        // The submit button is found by its test tag in the content description and clicked
        // through its OnClick action.
        nodes(selection).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(GapRoadSelectionFragment.SUBMIT_BUTTON_TEST_TAG) == true }
            .config[SemanticsActions.OnClick].action!!()
        AppScreens.idleUntil { server.getGapJustifications("grid-2").isNotEmpty() }
        // single() also checks that exactly one report was sent.
        val report = server.getGapJustifications("grid-2").single()
        assertEquals(GapJustificationType.CONSTRUCTION.type, report["type"].asInt)
        assertEquals("Road works", report["note"].asString)
        // roadCoordinates[0][0][1] is the first road's first point at index 1, the latitude in
        // [lon, lat] order, so it must be the road's 1.305.
        assertEquals(1.305, report["roadCoordinates"].asJsonArray[0].asJsonArray[0].asJsonArray[1].asDouble, 1e-6)
    }

    /**
     * TASK is internal because RecordingWithStandInCameraTest stores the same grid; its bounds (SW
     * 1.30, 103.85 to NE 1.31, 103.86) contain both roads, and all coordinates are [lon, lat]
     * pairs.
     */
    companion object {
        /**
         * Two roads of the task: along latitude 1.305 from longitude 103.851 to 103.855 (about
         * 445 m), then north along longitude 103.855 to latitude 1.309.
         */
        internal const val TASK = """{"id":"grid-2","title":"Grid 2","status":2,"neLat":1.31,"neLon":103.86,"swLat":1.30,"swLon":103.85,
            "currency":"SGD","amount":12.5,"campaignId":7,"assignedUserId":USER,"ukm":0.89,
            "roadCoverage":[[[103.851,1.305],[103.852,1.305],[103.853,1.305],[103.854,1.305],[103.855,1.305]],
                [[103.855,1.305],[103.855,1.306],[103.855,1.307],[103.855,1.308],[103.855,1.309]]],
            "coordinates":[[[103.85,1.30],[103.86,1.30],[103.86,1.31],[103.85,1.31],[103.85,1.30]]]}"""
    }
}
