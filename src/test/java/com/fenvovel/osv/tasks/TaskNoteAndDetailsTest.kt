/*
 * Checks task notes against a local AppServer on the production URL's port, with a signed-in
 * partner. The first test drives AddTaskNoteViewModel, built from a TaskDetailsUseCase over the
 * tasks API and the local task DAO, through a note and then a submission for review. It reads the
 * results from the server's copy of grid-1. The second test puts AddTaskNoteFragment into a bare
 * FragmentActivity and checks that a blank note never reaches the server.
 */
package com.fenvovel.osv.tasks

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.fenvovel.osv.application.useProductionServer
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.data.datastore.ServerType
import com.fenvovel.osv.server.AppServer
import com.fenvovel.osv.tasks.fragments.AddTaskNoteFragment
import com.fenvovel.osv.tasks.fragments.TaskContainer
import com.fenvovel.osv.tasks.model.GridStatus
import com.fenvovel.osv.tasks.usecases.TaskDetailsUseCase
import com.fenvovel.osv.tasks.viewmodels.AddTaskNoteViewModel
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URI

/**
 * A note is added to a task and the task submitted for review; an empty note is refused.
 * Against the app's server stand-in with a signed-in partner.
 */
@RunWith(RobolectricTestRunner::class)
class TaskNoteAndDetailsTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val server = AppServer(URI(ServerType.PRODUCTION.baseUrl).port)

    @Before
    fun setUp() {
        server.start()
        useProductionServer(context)
        // grid-1 must be stored before the view model's calls, which change its operation logs and
        // status.
        server.putTask(JsonParser.parseString(TASK).asJsonObject)
        Injection.provideJarvisLoginRepository(context).login("partner", "oauth-token-1").blockingGet()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Each call builds a new use case from the tasks API and from the task DAO of the local
     * database.
     */
    private fun useCase(): TaskDetailsUseCase = Injection.provideTaskDetailsUseCase(
        Injection.provideTasksApi(true, Injection.provideApplicationPreferences(context)),
        Injection.provideKVDatabase(context).taskDao()
    )

    /**
     * Idles the main looper and stops once done is true, otherwise sleeps 20 ms, for at most 200
     * rounds.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun noteIsKeptWithTheTaskThenTheTaskIsSubmittedForReview() {
        val viewModel = AddTaskNoteViewModel(useCase(), "grid-1", Injection.provideGenericJarvisApiErrorHandler(context))

        viewModel.submitNoteForTask("The north road is closed")
        // The LiveData is null until the call answers, so a non-null value means finished, whether
        // true or false.
        waitFor { viewModel.isSubmitNoteResponse.value != null }

        assertEquals(true, viewModel.isSubmitNoteResponse.value)
        // The latest operation log entry records the note with the action NOTE.
        val log = server.getTask("grid-1")!!["operationLogs"].asJsonArray.last().asJsonObject
        assertEquals("NOTE", log["action"].asString)
        assertEquals("The north road is closed", log["note"].asString)

        // The task is submitted only after the note is kept; the server is then expected to hold
        // grid-1 at MAP_OPS_QC.
        viewModel.submitTaskFoReview("grid-1")
        waitFor { viewModel.isSubmitTask.value != null }

        assertEquals(true, viewModel.isSubmitTask.value)
        assertEquals(GridStatus.MAP_OPS_QC.status, server.getTask("grid-1")!!["status"].asInt)
    }

    @Test
    fun emptyNoteIsRefusedAndNothingIsSent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AddTaskNoteFragment().apply {
            // The fragment gets the task id from its arguments under TaskContainer.KEY_TASK_ID.
            arguments = android.os.Bundle().apply { putString(TaskContainer.KEY_TASK_ID, "grid-1") }
        }
        // commitNow attaches the fragment synchronously, so its view model exists before the
        // click.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // A snapshot of the request count, so any request caused by the submit would raise it.
        val requestsBefore = server.requests.size

        // A note of only spaces is expected to be refused in the same way as an empty one.
        fragment.addNote.value = "   "
        fragment.onSubmitClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(context.getString(com.fenvovel.osv.R.string.note_empty_error), ShadowToast.getTextOfLatestToast())
        assertEquals(requestsBefore, server.requests.size)
        // The view model's LiveData staying null shows that no submission was started.
        assertNull(fragment.addTaskNoteViewModel.isSubmitNoteResponse.value)
    }

    private companion object {
        const val TASK = """{"id":"grid-1","title":"Grid 1","status":1,"neLat":1.31,"neLon":103.86,"swLat":1.30,"swLon":103.85,
            "currency":"SGD","amount":12.5,"campaignId":7,"ukm":5.0,"autoTargetUkm":2.0,"minCoverage":80,
            "roadCoverage":[[[103.851,1.301],[103.859,1.309]]],
            "coordinates":[[[103.85,1.30],[103.86,1.30],[103.86,1.31],[103.85,1.31],[103.85,1.30]]]}"""
    }
}
