/*
 * Runs one verification task end to end under Robolectric with the maker-checker flag on. The test
 * seeds a place, starts the module, sets a nearby position and opens the verify home. It waits for
 * a marker, taps it, answers the first card and moves to the details screen through the intent the
 * home started for a result. There it picks the first option on every card, adds a gallery photo,
 * submits, and polls the server until an answer for that task arrives.
 */
package com.pridatro.karta.poi.presentation

import android.view.View
import com.pridatro.karta.poi.PoiRun
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.all
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceDetailsActivity
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceHomeActivity
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceHomeView
import com.pridatro.karta.poi.tapMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Another user's place near the position is a verification task on the map; the
 * user confirms it exists, answers the name, category and address cards, and
 * UploadVerifyPlaceWorker sends the answers to the server.
 */
@RunWith(RobolectricTestRunner::class)
class VerifyPlaceTest {

    /**
     * JUnit builds a new instance for each test, so each test gets a fresh PoiRun, which tearDown
     * closes.
     */
    private val run = PoiRun { isMakerCheckerEnabled = true }

    @After
    fun tearDown() = run.close()

    @Test
    fun answersOfATaskReachTheServer() {
        run.workManager()
        // These coordinates are tapped on the map below to pick this place's task.
        run.place("Kopi Corner", 1.3001, 103.8001)
        run.startPoi()
        run.position(1.3, 103.8)
        val home = run.open<VerifyPlaceHomeActivity>(VerifyPlaceHomeActivity.getIntent(run.host))
        val view = home.activeView as VerifyPlaceHomeView
        assertTrue(run.until { view.markerMap.isNotEmpty() })
        run.tapMap(home.findViewById(R.id.map), 1.3001, 103.8001)

        val card = home.findViewById<View>(R.id.question_card)
        // The cast reaches taskDetail; waiting for the name ensures the question card belongs to
        // this place's task before it is answered.
        assertTrue(run.until { (view.viewModel as com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceHomeViewModel).taskDetail.value?.poi?.localizedName == "Kopi Corner" })
        card.findViewById<View>(R.id.option_one).performClick()
        home.findViewById<View>(R.id.next_btn).performClick()
        val request = run.forResult(home)
        // Checks that "next" started the details screen, not some other activity.
        assertEquals(VerifyPlaceDetailsActivity::class.java.name, request.component?.className)

        val details = run.open<VerifyPlaceDetailsActivity>(request)
        // all() collects every option_one under the window, so each card gets its first answer in
        // one pass.
        all(details.window.decorView, R.id.option_one).forEach { it.performClick() }
        val photos = details.findViewById<View>(R.id.photo_card).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.photo_recycler)
        (0 until photos.childCount).map { photos.getChildAt(it) }
            .first { details.getString(R.string.geo_karta_poi_addplacedetails_gallery) in com.pridatro.karta.poi.texts(it) }
            .findViewById<View>(R.id.default_container).performClick()
        run.answer(details, android.content.Intent().setData(run.photo("front.jpg")))
        val submit = details.findViewById<View>(R.id.submit_btn)
        assertTrue(submit.isEnabled)
        submit.performClick()
        // The task id equals the id the seeded place received, "poi-100".
        assertTrue(run.until(10_000) { run.server.taskAnswers.any { it.get("task_id").asString == "poi-100" } })
    }
}
