/*
 * Covers two report-a-problem paths that end in background uploads. In the first, an edit-place
 * "moved" report gets its location from a stubbed map-picker answer, plus a gallery photo and
 * remarks. Its submit must stay off until all three are set, and UploadReportPoiWorker must send
 * the edit and a file. In the second, a maker-checker task answered with option two leads into the
 * same screens. There UploadVerifyPlaceWorker must send a task answer carrying the remarks. Each
 * test sets up its own run and WorkManager before any screen opens.
 */
package com.pridatro.karta.poi.presentation

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import com.pridatro.karta.poi.PoiRun
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.clickItem
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.worker.UploadReportPoiWorker
import com.pridatro.karta.poi.component.worker.UploadVerifyPlaceWorker
import com.pridatro.karta.poi.presentation.map.MapActivity
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemCategoryActivity
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemDetailsActivity
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceHomeActivity
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceHomeView
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceHomeViewModel
import com.pridatro.karta.poi.tapMap
import com.pridatro.karta.poi.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A place reported as moved, with its new location from the map picker and
 * a photo, is sent by UploadReportPoiWorker; a verification task answered "no" gives feedback
 * through report a problem, sent by UploadVerifyPlaceWorker as the task's answer. Each worker
 * then deletes the sent local row and ends SUCCEEDED.
 */
@RunWith(RobolectricTestRunner::class)
class ReportProblemTest {

    /**
     * run is set by each test so that each can choose its own experiment switches; tearDown closes
     * it.
     */
    private lateinit var run: PoiRun

    @After
    fun tearDown() = run.close()

    /** Adds a gallery photo from the photo list under [root]. */
    private fun galleryPhoto(screen: android.app.Activity, root: View, name: String) {
        val photos = root.findViewById<RecyclerView>(R.id.photo_recycler)
        (0 until photos.childCount).map { photos.getChildAt(it) }
            .first { screen.getString(R.string.geo_karta_poi_addplacedetails_gallery) in texts(it) }
            .findViewById<View>(R.id.default_container).performClick()
        // answer gives back the pending picker request the photo Intent with the stub photo's URI
        // as its data.
        run.answer(screen, Intent().setData(run.photo(name)))
    }

    @Test
    fun movedPlaceIsReportedWithItsNewLocationAndPhoto() {
        run = PoiRun { isEditPlaceEnabled = true }
        // WorkManager is set up before submitting so the upload workers can run and be queried
        // afterwards.
        run.workManager()
        val edit = openEditPlace(run)
        clickItem(edit.findViewById(R.id.suggest_place_recycler), edit.getString(R.string.geo_karta_poi_editplace_report_problem))
        val category = run.open<ReportProblemCategoryActivity>(run.forResult(edit))
        val reasons = category.findViewById<RecyclerView>(R.id.reason_list)
        assertTrue(run.until { (reasons.adapter?.itemCount ?: 0) > 0 })
        clickItem(reasons, category.getString(R.string.geo_karta_poi_editplace_reportproblem_moved))
        val details = run.open<ReportProblemDetailsActivity>(run.forResult(category))
        val submit = details.findViewById<View>(R.id.submit_btn)
        // Submit starts out not clickable, with no location, photo or remarks yet.
        assertFalse(submit.isClickable)

        details.findViewById<View>(R.id.reason_address).findViewById<View>(R.id.map_snapshot_bg).performClick()
        // The picker never really runs: answer gives the details screen a result holding the point
        // and street name, and it returns the request it answered.
        val picker = run.answer(details, Intent()
            .putExtra(MapActivity.SELECTED_LOCATION, GeoLatLng(1.3105, 103.8105))
            .putExtra(MapActivity.SELECTED_LOCATION_NAME, "New Street"))
        assertEquals(MapActivity::class.java.name, picker.component?.className)
        galleryPhoto(details, details.findViewById(R.id.reason_photo), "new-site.jpg")
        details.findViewById<EditText>(R.id.reason_remarks_value).setText("Moved across the road")
        run.idle()
        assertTrue(submit.isClickable)
        submit.performClick()

        assertTrue(run.until(10_000) { run.server.edits.isNotEmpty() })
        val sent = run.server.edits.single().toString()
        // The whole serialized edit is passed as the failure message, so a miss shows what was
        // actually sent.
        assertTrue(sent, sent.contains("New Street") && sent.contains("1.3105") && sent.contains("Moved across the road"))
        assertTrue(run.server.files.isNotEmpty())
        // Exactly one UploadReportPoiWorker must exist, and it must end SUCCEEDED.
        assertTrue(run.until { run.states(UploadReportPoiWorker::class.java) == listOf(WorkInfo.State.SUCCEEDED) })
    }

    @Test
    fun verifyFeedbackGoesThroughReportProblem() {
        run = PoiRun { isMakerCheckerEnabled = true }
        run.workManager()
        run.place("Kopi Corner", 1.3001, 103.8001)
        run.startPoi()
        run.position(1.3, 103.8)
        val home = run.open<VerifyPlaceHomeActivity>(VerifyPlaceHomeActivity.getIntent(run.host))
        val view = home.activeView as VerifyPlaceHomeView
        assertTrue(run.until { view.markerMap.isNotEmpty() })
        run.tapMap(home.findViewById(R.id.map), 1.3001, 103.8001)
        // The tap at the seeded place must load a task whose POI has the localized name "Kopi
        // Corner".
        assertTrue(run.until { (view.viewModel as VerifyPlaceHomeViewModel).taskDetail.value?.poi?.localizedName == "Kopi Corner" })
        // Option two on the question card and then next lead into report a problem.
        home.findViewById<View>(R.id.question_card).findViewById<View>(R.id.option_two).performClick()
        home.findViewById<View>(R.id.next_btn).performClick()

        val category = run.open<ReportProblemCategoryActivity>(run.forResult(home))
        val reasons = category.findViewById<RecyclerView>(R.id.reason_list)
        assertTrue(run.until { (reasons.adapter?.itemCount ?: 0) > 0 })
        clickItem(reasons, category.getString(R.string.ran_karta_does_not_exist))
        val details = run.open<ReportProblemDetailsActivity>(run.forResult(category))
        details.findViewById<EditText>(R.id.reason_remarks_value).setText("Empty lot")
        galleryPhoto(details, details.findViewById(R.id.reason_photo), "lot.jpg")
        val submit = details.findViewById<View>(R.id.submit_btn)
        // For this reason, remarks and a photo are enough to make submit clickable, with no map
        // location needed.
        assertTrue(submit.isClickable)
        submit.performClick()

        // The run waits for an answer filed under the task id "poi-100".
        assertTrue(run.until(10_000) { run.server.taskAnswers.any { it.get("task_id").asString == "poi-100" } })
        val sent = run.server.taskAnswers.single().toString()
        assertTrue(sent, sent.contains("Empty lot"))
        assertTrue(run.until { run.states(UploadVerifyPlaceWorker::class.java) == listOf(WorkInfo.State.SUCCEEDED) })
    }
}
