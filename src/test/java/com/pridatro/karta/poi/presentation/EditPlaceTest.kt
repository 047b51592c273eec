/*
 * Opens edit place through openEditPlace with edit place switched on, then follows the app's own
 * intents: each launch made for a result is read with run.forResult and opened with run.open. One
 * test checks that the sheet's two actions open AddPlaceActivity with IMPROVEMENT and the
 * report-problem category screen. The other two follow a gallery photo through edit photo, and a
 * report reason with remarks, until the fake server holds what was sent. The tests that upload
 * call run.workManager() before opening any screen.
 */
package com.pridatro.karta.poi.presentation

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridatro.karta.poi.PoiRun
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.clickItem
import com.pridatro.karta.poi.presentation.addplace.AddPlaceActivity
import com.pridatro.karta.poi.presentation.addplace.AddPlaceType
import com.pridatro.karta.poi.presentation.editphoto.EditPhotoActivity
import com.pridatro.karta.poi.presentation.editplace.EditPlaceActivity
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemCategoryActivity
import com.pridatro.karta.poi.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A place picked in search opens edit place with its sheet
 * (update information, report a problem); photos picked from the sheet's gallery tile open edit
 * photo, whose submit has UploadPhotoWorker send them to the server.
 */
@RunWith(RobolectricTestRunner::class)
class EditPlaceTest {

    private val run = PoiRun { isEditPlaceEnabled = true }

    @After
    fun tearDown() = run.close()

    @Test
    fun sheetShowsThePlaceAndOpensUpdateAndReport() {
        val edit = openEditPlace(run, category = "food")
        // The assertion message lists every text, so a failure shows what the sheet held.
        assertTrue(edit.texts().toString(), "Kopi Corner" in edit.texts())
        val suggestions = edit.findViewById<RecyclerView>(R.id.suggest_place_recycler)

        clickItem(suggestions, edit.getString(R.string.geo_karta_poi_editplace_update_information))
        // forResult reads this click's request; the next suggestion click makes a new request,
        // which is read further down.
        val update = run.forResult(edit)
        assertEquals(AddPlaceActivity::class.java.name, update.component?.className)
        assertEquals(AddPlaceType.IMPROVEMENT, update.getSerializableExtra("ADD_PLACE_TYPE"))

        clickItem(suggestions, edit.getString(R.string.geo_karta_poi_editplace_report_problem))
        assertEquals(ReportProblemCategoryActivity::class.java.name, run.forResult(edit).component?.className)
    }

    @Test
    fun galleryPhotosOpenEditPhotoAndAreUploaded() {
        // The work manager is set up before the screens open, so the upload work queued on submit
        // can run.
        run.workManager()
        val edit = openEditPlace(run, category = "food")
        val photos = edit.findViewById<RecyclerView>(R.id.photo_recycler)
        (0 until photos.childCount).map { photos.getChildAt(it) }
            .first { edit.getString(R.string.geo_karta_poi_addplacedetails_gallery) in texts(it) }
            .findViewById<View>(R.id.default_container).performClick()
        // run.photo gives the Uri that answer passes back as the gallery pick.
        val picked = run.photo("menu.jpg")
        run.answer(edit, Intent().setData(picked))
        val request = run.forResult(edit)
        assertEquals(EditPhotoActivity::class.java.name, request.component?.className)

        val editPhoto = run.open<EditPhotoActivity>(request)
        assertTrue(editPhoto.texts().toString(), "Kopi Corner" in editPhoto.texts())
        editPhoto.findViewById<TextView>(R.id.submit_btn).performClick()
        // Both a file and an edit record must reach the server within the 10 000 ms wait.
        assertTrue(run.until(10_000) { run.server.files.isNotEmpty() && run.server.edits.isNotEmpty() })
    }

    @Test
    fun reportProblemSendsTheReasonAndDetails() {
        run.workManager()
        // The server offers exactly two reasons, so the list must settle at two rows before one is
        // clicked.
        run.server.reportReasons.apply { clear(); addAll(listOf(1, 2)) }
        val edit = openEditPlace(run, category = "food")
        clickItem(edit.findViewById(R.id.suggest_place_recycler), edit.getString(R.string.geo_karta_poi_editplace_report_problem))
        val category = run.open<ReportProblemCategoryActivity>(run.forResult(edit))
        val reasons = category.findViewById<RecyclerView>(R.id.reason_list)
        assertTrue(run.until { reasons.adapter?.itemCount == 2 })
        // The reason row is matched by the text shown for the enum's string resource.
        clickItem(reasons, category.getString(com.pridatro.karta.poi.model.ReportProblemCategory.PERMANENTLY_CLOSED.resourceKey))
        val details = run.open<com.pridatro.karta.poi.presentation.reportproblem.ReportProblemDetailsActivity>(
            run.forResult(category))
        details.findViewById<EditText>(R.id.reason_remarks_value).setText("Closed since May")
        // idle runs the main-thread work queued by the text change before submit is clicked.
        run.idle()
        details.findViewById<View>(R.id.submit_btn).performClick()
        assertTrue(run.until(10_000) { run.server.edits.isNotEmpty() })
        val sent = run.server.edits.single()
        // single() needs exactly one edit sent; the remarks are found as a substring of its JSON
        // text.
        assertTrue(sent.toString(), sent.toString().contains("Closed since May"))
    }
}
