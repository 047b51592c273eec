/*
 * Seeds the fake server with two places owned by the test token, starts the module four times and
 * opens home from the fourth start's intent. The home feed is polled while the position is sent
 * again, then compared with HomeFeed(2, 1). After that the tiles, the performance row, the
 * edit-place button and the help button are clicked in turn, and each launch is read back with
 * run.next. The PoiRun block switches on the flags these tiles use.
 */
package com.pridatro.karta.poi.presentation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.pridatro.karta.poi.PoiRun
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.model.HomeFeed
import com.pridatro.karta.poi.presentation.home.HomeActivity
import com.pridatro.karta.poi.presentation.home.HomeView
import com.pridatro.karta.poi.presentation.landing.LandingPlaceHolderActivity
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiActivity
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceHomeActivity
import com.pridatro.karta.poi.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the fourth POI start on, home shows the user's accepted contributions and
 * ranking from the server; its tiles open their screens.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private val run = PoiRun {
        isHomeAddNewPlaceEnabled = true
        isMakerCheckerEnabled = true
        isEditPlaceEnabled = true
    }

    @After
    fun tearDown() = run.close()

    @Test
    fun feedShowsServerCountsAndTilesOpenTheirScreens() {
        repeat(2) {
            run.server.places.add(JsonObject().apply {
                // Both rows carry the test token as user and the same status value; the feed below
                // counts both.
                addProperty("id", "mine-$it"); addProperty("poi_name", "Mine $it"); addProperty("lat", 1.3); addProperty("lng", 103.8)
                addProperty("user", PoiRun.TOKEN); addProperty("status", 2); addProperty("created_time", "2026-01-01T00:00:00Z")
            })
        }
        // Three starts use up onboarding, so the fourth, whose intent startPoi returns, opens
        // home.
        repeat(3) { run.startPoi() }
        val home = run.open<HomeActivity>(run.startPoi())
        val view = home.activeView as HomeView
        assertTrue(run.until { run.position(1.3, 103.8); view.viewModel.homeFeed.value != null })
        // The first figure matches the two seeded places.
        assertEquals(HomeFeed(2, 1), view.viewModel.homeFeed.value)
        run.idle()
        assertTrue(home.texts().toString(), "2" in home.texts())

        val tiles = home.findViewById<RecyclerView>(R.id.home_content_recycler)
        // Content tile 0 must open the place landing and tile 1 verify place; each launch is read
        // once with run.next.
        tiles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("PLACE", run.next(home)?.getStringExtra("LANDING_TYPE"))
        tiles.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(VerifyPlaceHomeActivity::class.java.name, run.next(home)?.component?.className)
        home.findViewById<RecyclerView>(R.id.performance_recycler).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.home_performance).performClick()
        assertEquals("CONTRIBUTION", run.next(home)?.getStringExtra("LANDING_TYPE"))
        home.findViewById<View>(R.id.home_edit_place_bg).performClick()
        // Polled, not read once: the search screen's launch may come after queued work.
        assertTrue(run.until { run.next(home)?.component?.className == SearchPoiActivity::class.java.name })
        home.toolbarHelpView!!.performClick()
        assertEquals(LandingPlaceHolderActivity::class.java.name, run.next(home)?.component?.className)
    }
}
