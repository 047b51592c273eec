/*
 * Runs KartaPOI.startEdit inside PoiRun with edit place switched on, and drives the screens it
 * opens. The edit screen is opened from the host's recorded intent. The update-information request
 * is captured with forResult and opened as AddPlaceActivity. Back is pressed twice on that screen
 * to try both popup buttons. At the end the edit screen receives an OK result for that same
 * request, and the completion counter and isFinishing show that the sheet closed.
 */
package com.pridatro.karta.poi.presentation

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.pridatro.karta.poi.PoiRun
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.karta.poi.bridge.model.EditPoiItem
import com.pridatro.karta.poi.clickItem
import com.pridatro.karta.poi.presentation.addplace.AddPlaceActivity
import com.pridatro.karta.poi.presentation.addplace.AddPlaceType
import com.pridatro.karta.poi.presentation.editplace.EditPlaceActivity
import com.pridatro.karta.poi.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * KartaPOI.startEdit opens the place's sheet full screen; leaving "update
 * information" asks with the custom discard popup (keep editing stays, discard leaves); a
 * submitted update closes the sheet and fires the host's completion.
 */
@RunWith(RobolectricTestRunner::class)
class EditPlaceFullScreenTest {

    private val run = PoiRun { isEditPlaceEnabled = true }

    @After
    fun tearDown() = run.close()

    @Test
    fun startEditSheetAsksBeforeDiscardingAndCompletesOnSubmit() {
        run.position(1.3, 103.8)
        var completed = 0
        val item = EditPoiItem("poi-1", "Kopi Corner", "12", "Main Street", null, "123456", 1.3, 103.8, 10f, "food")
        KartaPOI.getInstance(run.configuration).startEdit(run.host, item) { completed++ }
        val edit = run.open<EditPlaceActivity>(shadowOf(run.host).nextStartedActivity)
        // The position is sent again on every poll; the check passes once the place name appears
        // anywhere in the screen's texts.
        assertTrue(run.until { run.position(1.3, 103.8); "Kopi Corner" in edit.texts() })

        clickItem(edit.findViewById(R.id.suggest_place_recycler), edit.getString(R.string.geo_karta_poi_editplace_update_information))
        val request = run.forResult(edit)
        assertEquals(AddPlaceType.IMPROVEMENT, request.getSerializableExtra("ADD_PLACE_TYPE"))
        val update = run.open<AddPlaceActivity>(request)

        // Presses back, expects the discard popup with its title, then clicks the given button.
        // Both rounds use the same update activity.
        fun back(button: Int) {
            update.onBackPressed()
            run.idle()
            val popup = ShadowDialog.getLatestDialog()
            assertTrue(popup.isShowing)
            assertEquals(update.getString(R.string.geo_karta_poi_addplacedetails_discard_title),
                popup.findViewById<TextView>(R.id.custom_popup_dialog_title).text.toString())
            popup.findViewById<TextView>(button).performClick()
            run.idle()
        }
        // The yes button keeps the user editing, so the activity must not be finishing; the no
        // button discards and finishes it.
        back(R.id.custom_popup_dialog_yes_btn)
        assertFalse(update.isFinishing)
        back(R.id.custom_popup_dialog_no_btn)
        assertTrue(update.isFinishing)
        // Discarding the update must not count as a completion.
        assertEquals(0, completed)

        // Submitted from update information: the sheet closes and the host hears of it.
        shadowOf(edit).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("RUNNING", true))
        // idle runs the result handling queued on the main thread before the counter and finishing
        // state are checked.
        run.idle()
        assertEquals(1, completed)
        assertTrue(edit.isFinishing)
    }
}
