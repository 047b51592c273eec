/*
 * Runs the task screens through AppScreens against a local AppServer on the production URL's port,
 * from the app's start through the tasks list and the task details screens. setUp resets and sets
 * up KartaCamManager and signs in a partner. It then stores one task per GridStatus, each with the
 * id grid-<status> and the title Grid <status>, assigned to that user. Tests open details screens
 * as the map does, navigating from mapFragmentJarvis with the task id, the type from
 * getTaskFromStatus and the back destination, then check the shown texts and the server's copy of
 * the task. Failures are made by stopping the server and recovered by starting it again before
 * tapping the retry.
 */
package com.fenvovel.osv.tasks

import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.fenvovel.osv.application.AppScreens
import com.fenvovel.osv.R
import com.fenvovel.osv.application.useProductionServer
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.data.datastore.KartaCamMockedType
import com.fenvovel.osv.data.datastore.ServerType
import com.fenvovel.osv.kartacam.DeviceType
import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.kartacam.resetKartaCamManager
import com.fenvovel.osv.obd.RecordingActivity
import com.fenvovel.osv.server.AppServer
import com.fenvovel.osv.tasks.fragments.TaskContainer
import com.fenvovel.osv.tasks.fragments.TaskDetailsCommonFragment
import com.fenvovel.osv.tasks.model.GridStatus
import com.fenvovel.osv.tasks.utils.getTaskFromStatus
import com.fenvovel.osv.tasks.utils.getTaskThumbnailFile
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.URI

/**
 * From the app's start with a signed-in partner: the tasks list (reached from the
 * drawer) with its five tabs, and the task details screen that each status opens, whose failed
 * calls offer a retry. The screen is wide enough for the five tabs side by side.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h900dp")
class TaskScreensTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Same port as the production base URL, so the app's production calls land here.
     */
    private val server = AppServer(URI(ServerType.PRODUCTION.baseUrl).port)
    private fun string(id: Int): String = context.getString(id)

    @Before
    fun setUp() {
        // The manager is reset both before setup and in tearDown, so a device from one test does
        // not carry into the next.
        resetKartaCamManager()
        KartaCamManager.setup(context, Injection.provideUserRepository(context))
        server.start()
        useProductionServer(context)
        Injection.provideJarvisLoginRepository(context).login("partner", "oauth-token-1").blockingGet()
        val userId = Injection.provideUserRepository(context).getUserBlocking()!!.id
        // Ids are built from each status code, so a status code of 9 gives grid-9 with the title
        // Grid 9.
        GridStatus.values().forEach { status ->
            server.putTask(JsonParser.parseString(task("grid-${status.status}", status.status, userId)).asJsonObject)
        }
    }

    @After
    fun tearDown() {
        server.stop()
        AppScreens.finish()
        resetKartaCamManager()
    }

    @Test
    fun tasksListShowsTheFiveTabsTheEmptyStateAndATapOpensTheTask() {
        // The user has no rejected task.
        val userId = Injection.provideUserRepository(context).getUserBlocking()!!.id
        server.putTask(JsonParser.parseString(task("grid-7", GridStatus.MAP_OPS_QC.status, userId)).asJsonObject)
        val activity = AppScreens.start()
        // Starts the main activity and opens the tasks list through its drawer item.
        activity.binding.navigationView.menu.performIdentifierAction(R.id.tasksFragment, 0)
        // Grid 1 appearing shows that the list has loaded.
        AppScreens.idleUntil { "Grid 1" in AppScreens.texts(activity) }

        val tabs = listOf(R.string.task_status_in_progress, R.string.task_status_rejected, R.string.task_status_in_review,
            R.string.task_status_accepted, R.string.task_status_paid).map { string(it) }
        assertTrue(AppScreens.texts(activity).containsAll(tabs))
        AppScreens.tap(activity, string(R.string.task_status_rejected))
        // The rejected tab is expected to show its empty-state text.
        AppScreens.idleUntil { string(R.string.no_coverage_task) in AppScreens.texts(activity) }
        // The paid tab shows its tasks and the earnings.
        AppScreens.tap(activity, string(R.string.task_status_paid))
        AppScreens.idleUntil { "Grid 6" in AppScreens.texts(activity) }
        // The total payment label shows alongside the paid tasks.
        assertTrue(string(R.string.total_payment_received) in AppScreens.texts(activity))

        AppScreens.tap(activity, string(R.string.task_status_in_progress))
        AppScreens.idleUntil { "Grid 1" in AppScreens.texts(activity) }
        AppScreens.tap(activity, "Grid 1")
        // The title also appears on the details screen, so the destination check below is what
        // proves that the tap opened it.
        AppScreens.idleUntil { "Grid 1" in AppScreens.texts(activity) }
        assertEquals(R.id.taskDetailsInProgressFragment, AppScreens.navController(activity).currentDestination!!.id)
    }

    @Test
    fun eachStatusOpensItsDetailsScreen() {
        val activity = AppScreens.start()
        val navController = AppScreens.navController(activity)
        // Each status maps to the destination of its details screen and to a text that screen
        // shows, which idleUntil waits for.
        val screens = mapOf(
            GridStatus.TO_DO to (R.id.taskDetailsInProgressFragment to R.string.reserve_doit_later),
            GridStatus.MAP_OPS_QC to (R.id.taskDetailsInReviewFragment to R.string.grid_status_map_ops_qc),
            GridStatus.ACCEPTED to (R.id.taskDetailsAcceptedFragment to R.string.grid_status_accepted),
            GridStatus.PAID to (R.id.taskDetailsPaidFragment to R.string.grid_status_paid),
            GridStatus.REJECTED to (R.id.taskDetailsRejectedFragment to R.string.add_note)
        )
        screens.forEach { (status, screen) ->
            // As the map opens the task of a tapped grid.
            navController.navigate(R.id.action_mapFragmentJarvis_to_taskContainer, bundleOf(
                TaskContainer.KEY_TASK_ID to "grid-${status.status}",
                "key_task_type" to getTaskFromStatus(status.status).type,
                "key_back_destination" to R.id.mapFragmentJarvis
            ))
            AppScreens.idleUntil { string(screen.second) in AppScreens.texts(activity) }
            assertEquals(screen.first, navController.currentDestination!!.id)
            assertTrue("Grid ${status.status}" in AppScreens.texts(activity))
            // Pops back to the map without removing it, so each status is opened from the same
            // starting point.
            navController.popBackStack(R.id.mapFragmentJarvis, false)
        }
    }

    @Test
    fun failedCallShowsTheRetryDialogAndTryAgainMakesItAgain() {
        val activity = AppScreens.start()
        AppScreens.navController(activity).navigate(R.id.action_mapFragmentJarvis_to_taskContainer, bundleOf(
            TaskContainer.KEY_TASK_ID to "grid-1", "key_task_type" to getTaskFromStatus(GridStatus.TO_DO.status).type
        ))
        AppScreens.idleUntil { string(R.string.reserve_doit_later) in AppScreens.texts(activity) }
        // Stopped only after the details screen has loaded, so only the reserve call fails.
        server.stop()

        AppScreens.tap(activity, string(R.string.reserve_doit_later))
        // The failed call is expected to show the oops dialog.
        AppScreens.idleUntil { string(R.string.oops) in AppScreens.texts(activity) }
        server.start()
        // The server is back before the retry, which repeats the reserve call; success shows as
        // grid-1 moving to RECORDING on the server.
        AppScreens.tap(activity, string(R.string.dialog_try_again))

        AppScreens.idleUntil { server.getTask("grid-1")!!["status"].asInt == GridStatus.RECORDING.status }
    }

    @Test
    fun inProgressTaskSavesItsThumbnailGivesUpContinuesAndIsSubmitted() {
        // grid-9 has covered enough of its target: continue collecting and submit.
        val userId = Injection.provideUserRepository(context).getUserBlocking()!!.id
        // A ukm of 2.0 with 1.5 covered is 75%, which is above minCoverage 70, so submitting is
        // allowed.
        server.putTask(JsonParser.parseString(task("grid-9", GridStatus.RECORDING.status, userId)).asJsonObject.apply {
            addProperty("ukm", 2.0)
            addProperty("coveredUkm", 1.5)
            addProperty("minCoverage", 70)
        })
        val activity = AppScreens.start()
        val navController = AppScreens.navController(activity)
        // Opens a task as the map does, with the in-progress task type and the map as the back
        // destination.
        fun open(taskId: String) = navController.navigate(R.id.action_mapFragmentJarvis_to_taskContainer, bundleOf(
            TaskContainer.KEY_TASK_ID to taskId, "key_task_type" to getTaskFromStatus(GridStatus.RECORDING.status).type,
            "key_back_destination" to R.id.mapFragmentJarvis
        ))

        // Nothing recorded yet on grid-2: the drawn map is kept as the task's thumbnail; give up.
        open("grid-2")
        AppScreens.idleUntil { string(R.string.revoke_task) in AppScreens.texts(activity) }
        // Opening grid-2 saves the drawn map as its thumbnail file.
        AppScreens.idleUntil { getTaskThumbnailFile(context, "grid-2").exists() }
        AppScreens.tap(activity, string(R.string.revoke_task))
        // Give up asks for confirmation, and the positive button sends it.
        AppScreens.tap(activity, string(R.string.give_up_task_positive_button_text))
        AppScreens.idleUntil { navController.currentDestination!!.id == R.id.mapFragmentJarvis }
        // Once given up, the task is back at TO_DO on the server, and the toast names its id.
        assertEquals(GridStatus.TO_DO.status, server.getTask("grid-2")!!["status"].asInt)
        assertEquals(context.getString(R.string.give_up_task_success_toast_message, "grid-2"), ShadowToast.getTextOfLatestToast())
        // The thumbnail file is removed once the task is given up.
        AppScreens.idleUntil { !getTaskThumbnailFile(context, "grid-2").exists() }

        // Continuing needs a connected KartaCam; with none the code says so. Then submit for review.
        open("grid-9")
        AppScreens.idleUntil { string(R.string.submit_for_review) in AppScreens.texts(activity) }
        AppScreens.tap(activity, string(R.string.continue_collecting))
        // Checked with no idling, so the message is expected right after the tap.
        assertTrue(string(R.string.kartacam_not_connected) in AppScreens.texts(activity))
        AppScreens.tap(activity, string(R.string.ok_label))
        AppScreens.tap(activity, string(R.string.submit_for_review))
        // Submit for review asks for confirmation; submit sends the request, and the app then
        // returns to the map.
        AppScreens.tap(activity, string(R.string.submit))
        AppScreens.idleUntil { navController.currentDestination!!.id == R.id.mapFragmentJarvis }
        assertEquals(GridStatus.MAP_OPS_QC.status, server.getTask("grid-9")!!["status"].asInt)
        assertTrue(string(R.string.task_submitted) in AppScreens.texts(activity))
    }

    @Test
    fun continueCollectingWithAConnectedDashcamOpensTheRecordingScreenForTheTask() {
        putCoveredTask()
        val activity = AppScreens.start()
        // The debug screen's mock camera: a KartaCam 1 connected.
        runBlocking { KartaCamManager.resetMockedDevice(KartaCamMockedType.KC1) }
        AppScreens.idleUntil { KartaCamManager.isKartaCamRecordingAvailable() }
        openInProgress(activity, "grid-9")
        AppScreens.idleUntil { string(R.string.continue_collecting) in AppScreens.texts(activity) }

        AppScreens.tap(activity, string(R.string.continue_collecting))
        // The peek leaves the intent queued, and nextStartedActivity then takes it.
        AppScreens.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(RecordingActivity::class.java.name, intent.component!!.className)
        // The intent carries the task id and the connected device's type under the fragment's
        // keys.
        assertEquals("grid-9", intent.getStringExtra(TaskDetailsCommonFragment.KEY_RECORDING_TASK_ID))
        assertEquals(DeviceType.KARTA_CAM_1.name, intent.getStringExtra(TaskDetailsCommonFragment.KEY_RECORDING_DEVICE_TYPE))
    }

    @Test
    fun failedGiveUpAndSubmitOfferTheirOwnRetry() {
        putCoveredTask()
        val activity = AppScreens.start()
        // Both the failed give up and the failed submit are expected to show this same message.
        val failure = string(R.string.give_up_task_failure_dialog_message)

        openInProgress(activity, "grid-2")
        AppScreens.idleUntil { string(R.string.revoke_task) in AppScreens.texts(activity) }
        // The server stops after the screen has loaded, so only the give up call fails.
        server.stop()
        AppScreens.tap(activity, string(R.string.revoke_task))
        AppScreens.tap(activity, string(R.string.give_up_task_positive_button_text))
        AppScreens.idleUntil { failure in AppScreens.texts(activity) }
        server.start()
        // The retry, with the server back, completes the give up and returns to the map.
        AppScreens.tap(activity, string(R.string.dialog_try_again))
        AppScreens.idleUntil { AppScreens.navController(activity).currentDestination!!.id == R.id.mapFragmentJarvis }
        assertEquals(GridStatus.TO_DO.status, server.getTask("grid-2")!!["status"].asInt)

        openInProgress(activity, "grid-9")
        AppScreens.idleUntil { string(R.string.submit_for_review) in AppScreens.texts(activity) }
        // The server stops again so that the submit call fails.
        server.stop()
        AppScreens.tap(activity, string(R.string.submit_for_review))
        AppScreens.tap(activity, string(R.string.submit))
        AppScreens.idleUntil { failure in AppScreens.texts(activity) }
        server.start()
        AppScreens.tap(activity, string(R.string.dialog_try_again))
        AppScreens.idleUntil { AppScreens.navController(activity).currentDestination!!.id == R.id.mapFragmentJarvis }
        // The retried submit moves grid-9 to MAP_OPS_QC.
        assertEquals(GridStatus.MAP_OPS_QC.status, server.getTask("grid-9")!!["status"].asInt)
    }

    /** grid-9 has covered enough of its target: it can be continued and submitted. */
    private fun putCoveredTask() {
        val userId = Injection.provideUserRepository(context).getUserBlocking()!!.id
        // Replaces grid-9's stored task: 1.5 of a 2.0 target is 75%, which is over the 70%
        // minimum.
        server.putTask(JsonParser.parseString(task("grid-9", GridStatus.RECORDING.status, userId)).asJsonObject.apply {
            addProperty("ukm", 2.0)
            addProperty("coveredUkm", 1.5)
            addProperty("minCoverage", 70)
        })
    }

    /** Opens an in-progress task as the map does for a tapped grid. */
    private fun openInProgress(activity: com.fenvovel.osv.activity.MainActivity, taskId: String) =
        AppScreens.navController(activity).navigate(R.id.action_mapFragmentJarvis_to_taskContainer, bundleOf(
            TaskContainer.KEY_TASK_ID to taskId, "key_task_type" to getTaskFromStatus(GridStatus.RECORDING.status).type,
            "key_back_destination" to R.id.mapFragmentJarvis
        ))

    /**
     * Builds a task's JSON, with the title made from Grid plus the id without grid-, so grid-9
     * becomes Grid 9. A null assignedUserId is written as JSON null, and the bounds and the closed
     * coordinates ring match the other task tests.
     */
    private fun task(id: String, status: Int, assignedUserId: String?) =
        """{"id":"$id","title":"Grid ${id.removePrefix("grid-")}","status":$status,"neLat":1.31,"neLon":103.86,"swLat":1.30,"swLon":103.85,
            "currency":"SGD","amount":12.5,"campaignId":7,"assignedUserId":${assignedUserId ?: "null"},
            "coordinates":[[[103.85,1.30],[103.86,1.30],[103.86,1.31],[103.85,1.31],[103.85,1.30]]]}"""
}
