/*
 * Runs the older search screen with edit place turned on. The search location comes from the
 * builder, and no run position is set. "kopi" must list only Kopi Corner. Clicking that row must
 * start EditPlaceActivity. "noodles" must then show the empty state and hide the list.
 */
package com.pridatro.karta.poi.presentation

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pridatro.karta.poi.PoiRun
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.presentation.editplace.EditPlaceActivity
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiActivity
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A query lists the matching places near the position; no match shows the empty state; a pick opens edit place. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private val run = PoiRun { isEditPlaceEnabled = true }

    @After
    fun tearDown() = run.close()

    @Test
    fun queryListsNearbyMatchesAndPickOpensEditPlace() {
        run.place("Kopi Corner", 1.3001, 103.8001)
        run.place("Tea House", 1.3002, 103.8002)
        run.startPoi()
        val search = run.open<SearchPoiActivity>(SearchPoiActivity.Builder().context(run.host).location(GeoLatLng(1.3, 103.8)).build())
        val view = search.activeView as SearchPoiView
        val edit = search.findViewById<EditText>(R.id.toolbar_search_edit_text)

        edit.setText("kopi")
        // The names are compared as an exact list, so Tea House must be left out and Kopi Corner
        // must appear exactly once.
        assertTrue(run.until { view.searchPoiList.map { it.name } == listOf("Kopi Corner") })
        val list = search.findViewById<RecyclerView>(R.id.search_poi_recycler)
        // Idling before the click lets the recycler lay out, so the holder at position 0 exists.
        run.idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(EditPlaceActivity::class.java.name, run.next(search)?.component?.className)

        edit.setText("noodles")
        assertTrue(run.until { search.findViewById<View>(R.id.search_poi_item_empty).visibility == View.VISIBLE })
        // Along with the empty state showing, the results list must be GONE rather than merely
        // empty.
        assertEquals(View.GONE, list.visibility)
    }
}
