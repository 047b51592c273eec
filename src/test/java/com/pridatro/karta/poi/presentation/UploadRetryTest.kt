/*
 * Robolectric tests that drive the POI screens through a PoiRun harness, whose fake server refuses
 * uploads while refuseUploads is set, then check the WorkManager states of each worker class and
 * what the server received. The first two tests share one flow: prepare the server, submit through
 * the UI, wait for the upload worker to reach FAILED, clear refuseUploads, then tap "submit all"
 * through submitAllPending, which finds the pending page with pendingTitle. The last test calls
 * PoiUploadScheduler directly, with no UI and no pending rows.
 */
package com.pridatro.karta.poi.presentation

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import com.google.gson.JsonObject
import com.pridatro.karta.poi.PoiRun
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.all
import com.pridatro.karta.poi.clickItem
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler
import com.pridatro.karta.poi.component.worker.UploadAllEditWorker
import com.pridatro.karta.poi.component.worker.UploadAllWorker
import com.pridatro.karta.poi.component.worker.UploadEditPoiWorker
import com.pridatro.karta.poi.component.worker.UploadWorker
import com.pridatro.karta.poi.presentation.addplace.AddPlaceActivity
import com.pridatro.karta.poi.presentation.landing.LandingPlaceHolderActivity
import com.pridatro.karta.poi.presentation.landing.place.LandingPlaceView
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiActivity
import com.pridatro.karta.poi.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * While the server refuses uploads, a new place or an edit fails its upload and
 * stays pending on the contribution landing; "submit all" there (UploadAllWorker,
 * UploadAllEditWorker) sends it again once the server takes uploads, deletes the sent row and ends
 * SUCCEEDED; with nothing pending, "submit all" has nothing to send and also ends SUCCEEDED.
 */
@RunWith(RobolectricTestRunner::class)
class UploadRetryTest {

    /**
     * Each test must assign this first, because the tests build PoiRun with different
     * configuration; tearDown reads it, so an unassigned run throws there.
     */
    private lateinit var run: PoiRun

    @After
    fun tearDown() = run.close()

    /** The title of the pending page on [screen] while it counts one pending item. */
    private fun pendingTitle(screen: Activity): View? {
        val pending = screen.getString(R.string.geo_karta_poi_myedits_tab_pending)
        // Only shown recyclers are searched, and their children are flattened into one list. A
        // title matches only with the pending prefix and a "(1)" suffix, so any other count gives
        // null, which callers use to tell that the pending row is gone.
        return all(screen.window.decorView, R.id.contribution_title_recycler).filter { it.isShown }
            .flatMap { list -> (0 until (list as ViewGroup).childCount).map { list.getChildAt(it) } }
            .firstOrNull { texts(it).any { t -> t.startsWith(pending) && t.endsWith("(1)") } }
    }

    /** The contribution landing ([tab] if given), its pending page; the user taps "submit all" there. */
    private fun submitAllPending(name: String, tab: Int? = null): Activity {
        val contributions = run.open<LandingPlaceHolderActivity>(LandingPlaceHolderActivity.getContributionIntent(run.host))
        // The tab switch happens only when a tab is given; the edit test needs the suggest-edits
        // tab.
        tab?.let { clickItem(contributions.findViewById(R.id.contribution_main_title_recycler), contributions.getString(it)) }
        // The screen's texts serve as the failure message, so a timeout shows what was on screen.
        assertTrue(contributions.texts().toString(), run.until { pendingTitle(contributions) != null })
        // The pending page must be opened first, because the item name is looked for only after
        // this click.
        pendingTitle(contributions)!!.performClick()
        assertTrue(contributions.texts().toString(), run.until { name in contributions.texts() })
        val submitAll = contributions.getString(R.string.geo_karta_poi_myedits_pending_submit_all_places)
        // The match uses the visible text as well as the id, since several submit_btn views can
        // exist in the hierarchy; only a shown one with the submit-all label is tapped.
        all(contributions.window.decorView, R.id.submit_btn).filterIsInstance<TextView>()
            .first { it.isShown && it.text.toString() == submitAll }.performClick()
        // The screen is returned so callers can poll pendingTitle on it until the sent row
        // disappears.
        return contributions
    }

    @Test
    fun refusedPlaceStaysPendingAndSubmitAllSendsIt() {
        run = PoiRun()
        run.workManager()
        run.server.campaigns.add(JsonObject().apply { addProperty("campaign_id", 1) })
        run.server.documents["poi-categories"] = """[{"key":"food","name":"Food"},{"key":"shop","name":"Shop"}]"""
        // This is set before the submit, so the first UploadWorker run fails.
        run.server.refuseUploads = true
        run.startPoi()
        run.position(1.3, 103.8)
        val landing = run.open<LandingPlaceHolderActivity>(LandingPlaceHolderActivity.getPlaceIntent(run.host))
        val place = landing.activeView as LandingPlaceView
        // The position is sent again on each poll until submitReady turns true, and only then is
        // the add button clicked.
        assertTrue(run.until { run.position(1.3, 103.8); place.viewModel.submitReady.value == true })
        landing.findViewById<View>(R.id.add_this_place_btn).performClick()
        run.idle()
        val add = run.open<AddPlaceActivity>(run.forResult(landing))
        add.findViewById<View>(R.id.name_field_value).performClick()
        run.answer(add, Intent().putExtra(SearchPoiActivity.ADD_RESULT, "Kopi Corner"))
        add.findViewById<View>(R.id.category_field_value).performClick()
        val categories = add.findViewById<RecyclerView>(R.id.category_recycler)
        // The server lists two categories, so this waits for more than two adapter items before
        // clicking one.
        assertTrue(run.until { (categories.adapter?.itemCount ?: 0) > 2 })
        clickItem(categories, "Food")
        run.idle()
        add.findViewById<View>(R.id.address_field_value).performClick()
        add.findViewById<EditText>(R.id.street_field_value).setText("Main Street")
        add.findViewById<View>(R.id.address_save_btn).performClick()
        run.idle()
        add.findViewById<View>(R.id.submit_btn).performClick()

        // Exactly one UploadWorker is recorded and it failed; the POST was still made, yet
        // server.places stays empty, so the place can only be sent later.
        assertTrue(run.until(10_000) { run.states(UploadWorker::class.java) == listOf(WorkInfo.State.FAILED) })
        assertTrue(run.server.requests.any { it.method == "POST" && (it.path.endsWith("poi/collect") || it.path.endsWith("/pois")) })
        assertTrue(run.server.places.isEmpty())

        // Uploads are accepted only from here, so a place reaching the server must come through
        // submit all.
        run.server.refuseUploads = false
        val contributions = submitAllPending("Kopi Corner")
        assertTrue(run.until(10_000) { run.server.places.any { it.get("poi_name")?.asString == "Kopi Corner" } })
        assertTrue(run.until { run.states(UploadAllWorker::class.java) == listOf(WorkInfo.State.SUCCEEDED) })
        // A null result means the pending title no longer reads "(1)", so the sent row was
        // deleted.
        assertTrue(run.until { pendingTitle(contributions) == null })
    }

    @Test
    fun refusedEditStaysPendingAndSubmitAllSendsIt() {
        run = PoiRun { isEditPlaceEnabled = true }
        run.workManager()
        run.server.refuseUploads = true
        val edit = openEditPlace(run)
        clickItem(edit.findViewById(R.id.suggest_place_recycler), edit.getString(R.string.geo_karta_poi_editplace_update_information))
        val update = run.open<AddPlaceActivity>(run.forResult(edit))
        update.findViewById<View>(R.id.address_field_value).performClick()
        update.findViewById<EditText>(R.id.street_field_value).setText("Market Street")
        update.findViewById<View>(R.id.address_save_btn).performClick()
        run.idle()
        update.findViewById<View>(R.id.submit_btn).performClick()

        // The edit goes through UploadEditPoiWorker, which must end FAILED while uploads are
        // refused.
        assertTrue(run.until(10_000) { run.states(UploadEditPoiWorker::class.java) == listOf(WorkInfo.State.FAILED) })
        assertTrue(run.server.requests.any { it.method == "POST" && it.path.endsWith("pois/edit") })
        assertTrue(run.server.edits.isEmpty())

        run.server.refuseUploads = false
        val contributions = submitAllPending("Kopi Corner", R.string.geo_karta_poi_contributions_suggest_edits)
        assertTrue(run.until(10_000) { run.server.edits.isNotEmpty() })
        // Exactly one edit must arrive, carrying this poi_id.
        assertEquals("poi-100", run.server.edits.single().get("poi_id").asString)
        assertTrue(run.until { run.states(UploadAllEditWorker::class.java) == listOf(WorkInfo.State.SUCCEEDED) })
        assertTrue(run.until { pendingTitle(contributions) == null })
    }

    @Test
    fun submitAllWithNothingPendingSucceeds() {
        run = PoiRun()
        run.workManager()
        run.startPoi()
        // Both schedules run with nothing pending and no screen open.
        PoiUploadScheduler().uploadAll(run.host)
        PoiUploadScheduler().uploadAllEdit(run.host)
        val workers = listOf(UploadAllWorker::class.java, UploadAllEditWorker::class.java)
        // This waits until every recorded state of both classes has finished before the exact
        // states are asserted, so a worker still running does not fail the checks early.
        assertTrue(run.until { workers.all { worker -> run.states(worker).all { it.isFinished } } })
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), run.states(UploadAllWorker::class.java))
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), run.states(UploadAllEditWorker::class.java))
    }
}
