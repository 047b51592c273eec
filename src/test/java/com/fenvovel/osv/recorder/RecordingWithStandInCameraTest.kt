/*
 * Records task grid-2 with a KartaCam 1 that is reached over the real connection path rather than
 * through KartaCamManager's mocked devices. A DashcamPeerStandIn advertises on the adapter from
 * KartaCamTestSupport, and ManuallyConnectionViewModel connects to it by serial. The screen flow
 * is the same as in RecordingFromTaskTest, whose TASK JSON this test reuses. setUp registers the
 * user's access token and the serial's Base64 key with KartaCamServerStandIn. The test checks both
 * the controls' status and the camera's own recordingSince.
 */
package com.fenvovel.osv.recorder

import android.content.Context
import android.location.LocationManager
import android.util.Base64
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.fenvovel.osv.R
import com.fenvovel.osv.application.AppScreens
import com.fenvovel.osv.application.Environment
import com.fenvovel.osv.application.useProductionServer
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.data.datastore.ServerType
import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.kartacam.KartaCamTestSupport
import com.fenvovel.osv.kartacam.model.KartaCamRecordingStatus
import com.fenvovel.osv.kartacam.ui.model.ConnectionState
import com.fenvovel.osv.kartacam.ui.model.ManuallyConnectionViewModel
import com.fenvovel.osv.obd.RecordingActivity
import com.fenvovel.osv.server.AppServer
import com.fenvovel.osv.tasks.fragments.TaskContainer
import com.fenvovel.osv.tasks.model.GridStatus
import com.fenvovel.osv.tasks.utils.getTaskFromStatus
import com.fenvovel.osv.ui.fragment.camera.controls.kartacam.CameraControlsKartaCamFragment
import com.google.gson.JsonParser
import com.pridatro.karta.cam.network.KartaCamServerStandIn
import com.pridatro.karta.iot.DashcamPeerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.net.URI
import java.util.Calendar
import java.util.TimeZone

/**
 * A KartaCam 1 connected by its serial records a task: "continue collecting" in
 * the task's details opens the recording screen, start makes the camera record and the controls
 * show it, stop ends the camera's record job and brings the start button back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h900dp")
class RecordingWithStandInCameraTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The local server listens on the staging base URL's port; tearDown switches the app back with
     * useProductionServer.
     */
    private val server = AppServer(URI(ServerType.STAGING.baseUrl).port)
    private val support = KartaCamTestSupport(app)
    /**
     * The same serial is given to the camera object, registered in setUp and used to connect.
     */
    private val serial = "GK1234567804"
    /**
     * The 16 computed bytes go to the camera and, Base64-encoded, to KartaCamServerStandIn under
     * the serial, so both sides hold the same key.
     */
    private val staticKey = ByteArray(16) { (it * 7 + 3).toByte() }
    private val camera = DashcamPeerStandIn(
        serial, "00:11:22:44:55:04", staticKey, byteArrayOf(6, 2), versionKey = 0x3E, cameraId = 60,
        extraAdvertisement = mapOf(0xFF.toByte() to "HC".toByteArray()), adapter = support.adapter
    )
    /**
     * The camera's state is read by the test: its zone is set, and recordingSince shows whether it
     * records.
     */
    private val cameraState = camera.state
    private var recording: ActivityController<RecordingActivity>? = null

    /** The app's one GPS source is made for the app of the test that first asked for it. */
    private fun resetLocationService() {
        Class.forName("com.fenvovel.osv.location.LocationInjectionKt").getDeclaredField("locationService")
            .apply { isAccessible = true }.set(null, null)
    }

    @Before
    fun setUp() {
        resetLocationService()
        server.start()
        // support.setUp runs before login and the registrations below.
        support.setUp()
        Environment.init(app)
        Injection.provideJarvisLoginRepository(app).login("partner", "oauth-token-1").blockingGet()
        val user = Injection.provideUserRepository(app).getUserBlocking()!!
        // The logged-in user's Jarvis access token is registered, and the !! requires the user to
        // hold Jarvis details.
        KartaCamServerStandIn.addToken(user.jarvisDetails!!.jarvisAccessToken)
        // NO_WRAP keeps the Base64 key on one line without a trailing newline.
        KartaCamServerStandIn.addDevice(serial, Base64.encodeToString(staticKey, Base64.NO_WRAP))
        // The task's USER placeholder is filled with this user's id, as in RecordingFromTaskTest.
        server.putTask(JsonParser.parseString(RecordingFromTaskTest.TASK.replace("USER", user.id)).asJsonObject)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun tearDown() {
        // Closing the screen releases its recorder, a process-wide instance.
        recording?.run { get().finish(); pause().stop().destroy() }
        server.stop()
        AppScreens.finish()
        // support is torn down before the camera shuts down.
        support.tearDown()
        camera.shutdown()
        useProductionServer(app)
        resetLocationService()
    }

    @Test
    fun theKartaCam1RecordsTheTaskFromItsDetails() {
        // The camera's working hours (the whole day in its zone) hold now: its clock reads noon.
        cameraState.zone = 12 - Calendar.getInstance(TimeZone.getTimeZone("GMT"))[Calendar.HOUR_OF_DAY]
        // The camera starts advertising before the connection is requested, since the connection
        // looks it up by serial.
        camera.startAdvertising()
        val main = AppScreens.start()
        val connection = ManuallyConnectionViewModel(app, KartaCamManager)
        connection.connectToKcDevice(serial)
        // Connecting can take longer than other waits, so this one allows up to 60 s.
        AppScreens.idleUntil(60_000) { connection.connectionState.value == ConnectionState.CONNECTED }
        // The task's continue button is only used once the manager reports that recording is
        // available.
        AppScreens.idleUntil { KartaCamManager.isKartaCamRecordingAvailable() }

        AppScreens.navController(main).navigate(R.id.action_mapFragmentJarvis_to_taskContainer, bundleOf(
            TaskContainer.KEY_TASK_ID to "grid-2", "key_task_type" to getTaskFromStatus(GridStatus.RECORDING.status).type,
            "key_back_destination" to R.id.mapFragmentJarvis
        ))
        AppScreens.idleUntil { app.getString(R.string.continue_collecting) in AppScreens.texts(main) }
        AppScreens.tap(main, app.getString(R.string.continue_collecting))
        AppScreens.idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        // The recording screen is built from the intent that continue collecting recorded, and the
        // controller is kept for tearDown.
        recording = Robolectric.buildActivity(RecordingActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val activity = recording!!.get()
        val controls = activity.supportFragmentManager.findFragmentByTag("CameraControlsKartaCam") as CameraControlsKartaCamFragment
        val common = controls.cameraControlsCommonLayout
        AppScreens.idleUntil { controls.recordingCurrentTaskData?.id == "grid-2" }
        AppScreens.idleUntil { controls.viewModel.recordingObservable.value == KartaCamRecordingStatus.NotRecording }

        common.buttonPartialCameraControlsStartRecording.performClick()
        AppScreens.idleUntil(20_000) { common.chronometerPartialCameraControlsStopRecording.isShown }
        assertEquals(KartaCamRecordingStatus.Recording, controls.viewModel.recordingObservable.value)
        // A non-null recordingSince shows that the camera itself started recording, not just the
        // controls.
        assertNotNull(cameraState.recordingSince)

        common.chronometerPartialCameraControlsStopRecording.performClick()
        AppScreens.idleUntil { app.getString(R.string.collection_not_finished) in AppScreens.texts(activity) }
        AppScreens.tap(activity, app.getString(R.string.no))
        // After no is chosen, the screen stops the camera's job and the start button returns.
        AppScreens.idleUntil(20_000) { common.buttonPartialCameraControlsStartRecording.isShown }
        assertEquals(KartaCamRecordingStatus.NotRecording, controls.viewModel.recordingObservable.value)
        // The camera's recordingSince is cleared once its record job has ended.
        assertNull(cameraState.recordingSince)
    }
}
