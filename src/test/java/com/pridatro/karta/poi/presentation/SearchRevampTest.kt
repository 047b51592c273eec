/*
 * Tests the revamped search with both edit place and the map toggle turned on. Three places are
 * seeded near 1.3, 103.8, and the query "kopi" must list just the two Kopi places. The toggle
 * swaps the active view to the map, where both must become markers. Tapping one must bring up its
 * sheet with the update-information action. Toggling back must restore the same list view. There a
 * query with no match shows the add-place item, which must launch the landing with LANDING_TYPE
 * "PLACE".
 */
package com.pridatro.karta.poi.presentation

import android.view.View
import android.widget.EditText
import com.pridatro.karta.poi.PoiRun
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.presentation.landing.LandingPlaceHolderActivity
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiMapView
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiRevampActivity
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiView
import com.pridatro.karta.poi.tapMap
import com.pridatro.karta.poi.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The search revamp (isEditPlaceMapToggleEnabled): the results of a query are listed and,
 * with the map toggle, drawn on the map, where picking one opens its edit sheet; a query with no
 * match offers "add place", which opens the place landing.
 */
@RunWith(RobolectricTestRunner::class)
class SearchRevampTest {

    private val run = PoiRun {
        isEditPlaceEnabled = true
        isEditPlaceMapToggleEnabled = true
    }

    @After
    fun tearDown() = run.close()

    @Test
    fun resultsOnTheMapOpenTheEditSheetAndNoMatchOffersAddPlace() {
        run.place("Kopi Corner", 1.3001, 103.8001)
        run.place("Kopi Express", 1.2996, 103.7995)
        run.place("Tea House", 1.3002, 103.8002)
        run.startPoi()
        run.position(1.3, 103.8)
        val search = run.open<SearchPoiRevampActivity>(SearchPoiRevampActivity.Builder().context(run.host).location(GeoLatLng(1.3, 103.8)).build())
        val list = search.activeView as SearchPoiView
        val query = search.findViewById<EditText>(R.id.toolbar_search_edit_text)

        query.setText("kopi")
        // The results are compared as a set of names, since their order is not fixed by this
        // check.
        assertTrue(run.until { list.searchPoiList.map { it.name }.toSet() == setOf("Kopi Corner", "Kopi Express") })
        search.findViewById<View>(R.id.map_toggle_btn).performClick()
        val map = search.activeView as SearchPoiMapView
        assertTrue(run.until { map.searchPoiMarkers.size == 2 })
        // The tap is aimed through the window's decor view at Kopi Express's coordinates rather
        // than at a map view found by id.
        run.tapMap(search.window.decorView, 1.2996, 103.7995)
        assertTrue(run.until { "Kopi Express" in search.texts() })
        assertTrue(search.getString(R.string.geo_karta_poi_editplace_update_information) in search.texts())

        // Back to the list, where no match offers to add the place.
        search.findViewById<View>(R.id.map_toggle_btn).performClick()
        // assertEquals checks that the toggle returns to the very list view captured before.
        assertEquals(list, search.activeView)
        query.setText("noodles")
        val addPlace = search.findViewById<View>(R.id.search_poi_item_empty_add_place)
        assertTrue(run.until { addPlace.isShown })
        addPlace.performClick()
        // next gives the intent the search screen started; its extra must name the place landing.
        assertEquals("PLACE", run.next(search)?.getStringExtra("LANDING_TYPE"))
    }
}
