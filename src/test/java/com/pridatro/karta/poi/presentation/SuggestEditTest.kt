/*
 * Drives two suggestion flows end to end under Robolectric against the in-process server held by
 * PoiRun. Each test builds its own PoiRun with one feature flag, calls workManager() before any
 * screen opens, then walks the screens by clicking views. It moves from screen to screen by
 * opening the intent the previous activity started, taken from forResult or next. Finally it polls
 * the server's recorded requests and the upload worker's states. openEditPlace is shared setup: it
 * seeds a place, starts the module, sets the position, searches and opens edit place from the
 * first hit.
 */
package com.pridatro.karta.poi.presentation

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import com.google.gson.JsonObject
import com.pridatro.karta.poi.PoiRun
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.ClientType
import com.pridatro.karta.poi.clickItem
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.worker.UploadEditPoiWorker
import com.pridatro.karta.poi.component.worker.UploadWorker
import com.pridatro.karta.poi.presentation.addplace.AddPlaceActivity
import com.pridatro.karta.poi.presentation.editplace.EditPlaceActivity
import com.pridatro.karta.poi.presentation.landing.LandingPlaceHolderActivity
import com.pridatro.karta.poi.presentation.landing.place.LandingPlaceView
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiActivity
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiView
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
 * "Update information" from the edit sheet (IMPROVEMENT) is sent by
 * UploadEditPoiWorker; a missing place accepted on the place landing (ADJUSTMENT) is completed in
 * add place and sent, as a new place, by UploadWorker. The server gets each one; the local row is
 * then deleted and the worker ends SUCCEEDED.
 */
@RunWith(RobolectricTestRunner::class)
class SuggestEditTest {

    /**
     * Assigned inside each test because the two tests need different flags and client types. Each
     * test must set it first, since tearDown reads it and an unset lateinit throws.
     */
    private lateinit var run: PoiRun

    @After
    fun tearDown() = run.close()

    @Test
    fun updateInformationFromTheSheetIsSentByUploadEditPoiWorker() {
        // Only the edit-place flag is set; the client type is left to PoiRun's default.
        run = PoiRun { isEditPlaceEnabled = true }
        run.workManager()
        val edit = openEditPlace(run)
        // clickItem finds the row by its visible text, so the click follows the string resource
        // rather than a position in the list.
        clickItem(edit.findViewById(R.id.suggest_place_recycler), edit.getString(R.string.geo_karta_poi_editplace_update_information))
        // The intent edit place started for a result opens AddPlaceActivity, so "update
        // information" is handled by the add-place screen prefilled with the existing place.
        val update = run.open<AddPlaceActivity>(run.forResult(edit))
        val submit = update.findViewById<TextView>(R.id.submit_btn)
        assertEquals("Kopi Corner", update.findViewById<TextView>(R.id.name_field_value).text.toString())
        // Submit starts disabled with only the prefilled values and turns on once the address is
        // saved below.
        assertFalse(submit.isEnabled)

        update.findViewById<View>(R.id.address_field_value).performClick()
        update.findViewById<EditText>(R.id.street_field_value).setText("Market Street")
        update.findViewById<View>(R.id.address_save_btn).performClick()
        // Flushes the work posted to the main looper so that submit's enabled state reflects the
        // saved address before it is checked.
        run.idle()
        assertTrue(submit.isEnabled)
        submit.performClick()

        // Polls for up to 10 000 ms, because the edit travels through a worker and an HTTP call
        // before the server records it.
        assertTrue(run.until(10_000) { run.server.edits.isNotEmpty() })
        // single() also proves exactly one edit was sent, not one per click or per retry.
        val sent = run.server.edits.single()
        assertEquals("poi-100", sent.get("poi_id").asString)
        // The JSON is the failure message, and a substring check passes whichever field carries
        // the street.
        assertTrue(sent.toString(), sent.toString().contains("Market Street"))
        // Comparing with a one-element list means exactly one UploadEditPoiWorker was enqueued and
        // it ended SUCCEEDED.
        assertTrue(run.until { run.states(UploadEditPoiWorker::class.java) == listOf(WorkInfo.State.SUCCEEDED) })
    }

    @Test
    fun acceptedMissingPlaceIsAddedAndSentByUploadWorker() {
        // Seeding below happens before startPoi and before the landing opens, so the campaign,
        // categories and inferred place are already on the server when the module asks for them.
        run = PoiRun(ClientType.DAX) { isMissingPlacesEnabled = true }
        run.workManager()
        run.server.campaigns.add(JsonObject().apply { addProperty("campaign_id", 1) })
        // Two categories are seeded, while the wait below needs more than two rows, so the list
        // shows more rows than these entries.
        run.server.documents["poi-categories"] = """[{"key":"food","name":"Food"},{"key":"shop","name":"Shop"}]"""
        // The inferred place sits about 33 m south and 44 m west of the position set below
        // (0.0003° of latitude, 0.0004° of longitude). It is the point tapped on the map later.
        run.server.inferredPlaces.add(JsonObject().apply {
            addProperty("poi_id", "inf-1"); addProperty("likely_name", "Bakery"); addProperty("lat", 1.2997); addProperty("lng", 103.7996)
        })
        run.startPoi()
        run.position(1.3, 103.8)
        val landing = run.open<LandingPlaceHolderActivity>(LandingPlaceHolderActivity.getPlaceIntent(run.host))
        val view = landing.activeView as LandingPlaceView
        // The lambda re-sends the position on every poll, so the view model keeps getting a
        // current location while the test waits for both submitReady and isButtonEnable.
        assertTrue(run.until { run.position(1.3, 103.8); view.viewModel.submitReady.value == true && view.viewModel.isButtonEnable.value == true })
        landing.findViewById<View>(R.id.add_missing_place_btn).performClick()
        // One marker, matching the single inferred place on the server.
        assertTrue(run.until { view.missingPlaceMarkers.size == 1 })
        // The tap lands on the inferred place's exact coordinates, which brings up the
        // missing-place dialog.
        run.tapMap(landing.findViewById(R.id.map_view), 1.2997, 103.7996)
        assertTrue(run.until { landing.findViewById<View>(R.id.missing_place_dialog).isShown })
        landing.findViewById<View>(R.id.missing_place_dialog_yes).performClick()

        val add = run.open<AddPlaceActivity>(run.forResult(landing))
        val submit = add.findViewById<TextView>(R.id.submit_btn)
        // The name comes from the inferred place's likely_name.
        assertEquals("Bakery", add.findViewById<TextView>(R.id.name_field_value).text.toString())
        add.findViewById<View>(R.id.category_field_value).performClick()
        val categories = add.findViewById<RecyclerView>(R.id.category_recycler)
        assertTrue(run.until { (categories.adapter?.itemCount ?: 0) > 2 })
        // "Food" is the name of the seeded category with key "food".
        clickItem(categories, "Food")
        run.idle()
        add.findViewById<View>(R.id.address_field_value).performClick()
        add.findViewById<EditText>(R.id.street_field_value).setText("Bakery Lane")
        add.findViewById<View>(R.id.address_save_btn).performClick()
        run.idle()
        // A missing place needs a photo.
        assertFalse(submit.isEnabled)
        // Only children the RecyclerView has laid out are searched; first() throws if no tile
        // shows the gallery text.
        val photos = add.findViewById<RecyclerView>(R.id.photo_recycler)
        (0 until photos.childCount).map { photos.getChildAt(it) }
            .first { add.getString(R.string.geo_karta_poi_addplacedetails_gallery) in texts(it) }
            .findViewById<View>(R.id.default_container).performClick()
        // Delivers a result intent holding the photo's URI, as the gallery would when a picture is
        // chosen.
        run.answer(add, Intent().setData(run.photo("bakery.jpg")))
        // The photo is the last requirement: with name, category and address already set, submit
        // turns on.
        assertTrue(submit.isEnabled)
        submit.performClick()

        // The server's places are filtered by name, and single() below then confirms that exactly
        // one "Bakery" arrived.
        assertTrue(run.until(10_000) { run.server.places.any { it.get("poi_name")?.asString == "Bakery" } })
        val sent = run.server.places.single { it.get("poi_name")?.asString == "Bakery" }
        assertEquals("Bakery Lane", sent.get("street")?.asString)
        // The latitude must match the inferred place within 0.0001°, so the tapped coordinate is
        // what gets sent.
        assertEquals(1.2997, sent.get("lat").asDouble, 0.0001)
        // A non-empty file list shows that the chosen photo was uploaded along with the place.
        assertTrue(run.server.files.isNotEmpty())
        // Exactly one UploadWorker ran and it succeeded.
        assertTrue(run.until { run.states(UploadWorker::class.java) == listOf(WorkInfo.State.SUCCEEDED) })
    }
}

/** Search near 1.3, 103.8 finds another user's café "Kopi Corner" (poi-100); picking it opens edit place. */
internal fun openEditPlace(run: PoiRun, category: String = "food and beverage"): EditPlaceActivity {
    // The place lies 0.0001° north and east of the search position, roughly 16 m away. That keeps
    // it inside the nearby search.
    run.place("Kopi Corner", 1.3001, 103.8001, category = category)
    run.startPoi()
    run.position(1.3, 103.8)
    // The search screen gets the same location as the position set just before.
    val search = run.open<SearchPoiActivity>(SearchPoiActivity.Builder().context(run.host).location(GeoLatLng(1.3, 103.8)).build())
    search.findViewById<EditText>(R.id.toolbar_search_edit_text).setText("kopi")
    // Typing the query triggers the search; the wait ends once the view holds at least one hit.
    assertTrue(run.until { (search.activeView as SearchPoiView).searchPoiList.isNotEmpty() })
    run.idle()
    // The idle before this lets the list lay out, so position 0 has a view holder; !! fails the
    // test if it does not.
    search.findViewById<RecyclerView>(R.id.search_poi_recycler).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    // next(search) is the intent the search screen started when the row was clicked.
    val edit = run.open<EditPlaceActivity>(run.next(search)!!)
    // Idles once more before returning, so callers find edit place's views settled.
    run.idle(300)
    return edit
}
