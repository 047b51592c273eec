/*
 * Drives the dashcam photo upload through the app's screens. A local AppServer on the staging
 * URL's port holds an in-progress grid-1 assigned to the signed-in user. A simulated KartaCam peer
 * advertises over the test support's adapter, and KartaCamServerStandIn answers as the camera's
 * server. After the camera connects through ManuallyConnectionViewModel, opening the tasks list is
 * expected to create one upload job covering the task's recorded span. cameraState.uploadPhotos
 * then moves the progress shown in the in-progress tab until the task reads as submitted. The
 * partner must be signed in before its access token is registered with the camera's server.
 */
package com.fenvovel.osv.tasks

import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.fenvovel.osv.R
import com.fenvovel.osv.application.AppScreens
import com.fenvovel.osv.application.Environment
import com.fenvovel.osv.application.useProductionServer
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.data.datastore.ServerType
import com.fenvovel.osv.data.location.database.entity.LatLonEntity
import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.kartacam.KartaCamTestSupport
import com.fenvovel.osv.kartacam.SingleCameraDevice
import com.fenvovel.osv.kartacam.ui.model.ConnectionState
import com.fenvovel.osv.kartacam.ui.model.ManuallyConnectionViewModel
import com.fenvovel.osv.server.AppServer
import com.fenvovel.osv.tasks.model.GridStatus
import com.google.gson.JsonParser
import com.pridatro.karta.cam.network.KartaCamServerStandIn
import com.pridatro.karta.iot.DashcamPeerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import java.net.URI

/**
 * With a KartaCam 1 connected, opening the tasks list counts the photos the
 * camera holds over the in-progress task's recorded time span and starts their upload: the
 * camera's server holds the upload job, the in-progress tab shows the progress as the camera
 * sends the photos, then the task submitted.
 */
@RunWith(RobolectricTestRunner::class)
class TaskPhotoUploadTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Listens on the staging base URL's port, unlike the other task tests; tearDown switches the
     * app back to production.
     */
    private val server = AppServer(URI(ServerType.STAGING.baseUrl).port)
    private val support = KartaCamTestSupport(app)
    private val serial = "GK1234567803"
    private val staticKey = ByteArray(16) { (it * 3 + 2).toByte() }
    /**
     * The serial and static key given here are the ones registered with the camera's server in
     * setUp; the remaining arguments are passed as they stand.
     */
    private val camera = DashcamPeerStandIn(
        serial, "00:11:22:44:55:03", staticKey, byteArrayOf(5, 2), versionKey = 0x3E, cameraId = 60,
        extraAdvertisement = mapOf(0xFF.toByte() to "HC".toByteArray()), adapter = support.adapter
    )
    /**
     * The peer's state, through which the test adds photos and releases their upload.
     */
    private val cameraState = camera.state

    @Before
    fun setUp() {
        server.start()
        support.setUp()
        Environment.init(app)
        Injection.provideJarvisLoginRepository(app).login("partner", "oauth-token-1").blockingGet()
        val user = Injection.provideUserRepository(app).getUserBlocking()!!
        // The access token comes from the user stored by the sign-in, so login has to run first.
        KartaCamServerStandIn.addToken(user.jarvisDetails!!.jarvisAccessToken)
        // The device is registered with its static key in Base64, and NO_WRAP keeps the encoding
        // on one line.
        KartaCamServerStandIn.addDevice(serial, Base64.encodeToString(staticKey, Base64.NO_WRAP))
        // grid-1 is stored in RECORDING state and assigned to the signed-in user's id.
        server.putTask(JsonParser.parseString(
            """{"id":"grid-1","title":"Grid 1","status":${GridStatus.RECORDING.status},"neLat":1.31,"neLon":103.86,"swLat":1.30,
            "swLon":103.85,"currency":"SGD","amount":12.5,"campaignId":7,"assignedUserId":${user.id},
            "coordinates":[[[103.85,1.30],[103.86,1.30],[103.86,1.31],[103.85,1.31],[103.85,1.30]]]}"""
        ).asJsonObject)
    }

    @After
    fun tearDown() {
        server.stop()
        AppScreens.finish()
        support.tearDown()
        camera.shutdown()
        useProductionServer(app)
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun openingTheTasksListUploadsTheTaskPhotosFromTheDashcam() {
        // Five minutes recorded on the task; the camera took four photos then.
        val start = 1_700_000_000L
        // Six fixes, one minute apart: timestamps in milliseconds run from start + 0 s to start +
        // 300 s, and longitudes run from 103.851 to 103.856, inside the grid.
        val locations = (0..5).map {
            LatLonEntity(lat = 1.305, lon = 103.851 + it * 0.001, sequenceId = "trip-1", segmentId = null, taskId = "grid-1",
                timestamp = (start + it * 60) * 1000)
        }
        // Written on a separate thread and joined, so the rows are stored before the camera
        // connects.
        Thread { Injection.provideLocationLocalDataSource(app).persistLocations(locations) }.apply { start(); join() }
        // Photo times are in seconds, 0, 100, 200 and 300 s after start, all within the recorded
        // span.
        cameraState.photos += listOf(start, start + 100, start + 200, start + 300)
        camera.startAdvertising()
        val connection = ManuallyConnectionViewModel(app, KartaCamManager)
        connection.connectToKcDevice(serial)
        // Waits up to 60 s of idling for the connection to reach CONNECTED.
        support.idleUntil(60_000) { connection.connectionState.value == ConnectionState.CONNECTED }
        assertTrue(KartaCamManager.getConnectedDevice() is SingleCameraDevice)

        val activity = AppScreens.start()
        // The upload row's progress indicators animate for ever: frames come as the clock moves.
        ShadowChoreographer.setPaused(true)
        activity.binding.navigationView.menu.performIdentifierAction(R.id.tasksFragment, 0)
        // Both are awaited together: the list showing a count out of 4 photos, and the job
        // appearing on the camera's server.
        AppScreens.idleUntil(30_000) { "/4" in AppScreens.texts(activity) && KartaCamServerStandIn.jobs.isNotEmpty() }
        val job = KartaCamServerStandIn.jobs.single()
        assertEquals(serial, job.deviceId)
        // The job spans start to start + 300 in seconds, which is the span of the recorded fixes
        // and also of the first and last photo.
        assertEquals(start to start + 300, job.startTimeUtc to job.endTimeUtc)
        assertEquals(4, job.totalImageCount)
        // The row must then show the uploading label.
        AppScreens.idleUntil { app.getString(R.string.uploading) in AppScreens.texts(activity) }

        // The camera sends half its photos, then the rest.
        cameraState.uploadPhotos(2)
        // Two of the four photos are sent, and 2 / 4 is shown as 50%.
        AppScreens.idleUntil(20_000) { "50%" in AppScreens.texts(activity) }
        cameraState.uploadPhotos(2)
        // Once the last two photos arrive, the row shows the short submitted label.
        AppScreens.idleUntil(20_000) { app.getString(R.string.task_submitted_short) in AppScreens.texts(activity) }
    }
}
