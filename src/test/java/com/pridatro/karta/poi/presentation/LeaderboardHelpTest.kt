/*
 * Checks the leaderboard and help screens against a fake server, with PoiRun set up for
 * ClientType.DAX. accepted() seeds places per user for the ranking. The help test seeds a campaign
 * object and a help document, then taps through the expandable help list to the campaign details
 * and to an article. tap() measures and lays out the list on each call, so the rows it searches
 * exist, including children that appear when a group opens.
 */
package com.pridatro.karta.poi.presentation

import android.view.View
import android.webkit.WebView
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pridatro.karta.poi.PoiRun
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.all
import com.pridatro.karta.poi.api.ClientType
import com.pridatro.karta.poi.presentation.campaign.CampaignDetailsActivity
import com.pridatro.karta.poi.presentation.help.Content
import com.pridatro.karta.poi.presentation.help.HelpContentActivity
import com.pridatro.karta.poi.presentation.landing.LandingPlaceHolderActivity
import com.pridatro.karta.poi.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The leaderboard lists the server's ranking, best first, with the user's
 * own row; from the help landing, "about the campaign" shows the server's current campaign and an
 * article shows the help file the server holds for its Content.
 */
@RunWith(RobolectricTestRunner::class)
class LeaderboardHelpTest {

    private val run = PoiRun(ClientType.DAX)

    @After
    fun tearDown() = run.close()

    /**
     * Adds count rows for user, with ids user-0, user-1 and so on, all at the same point and with
     * the same status value.
     */
    private fun accepted(user: String, count: Int) = repeat(count) {
        run.server.places.add(JsonObject().apply {
            addProperty("id", "$user-$it"); addProperty("poi_name", "Place $it"); addProperty("lat", 1.3); addProperty("lng", 103.8)
            addProperty("user", user); addProperty("status", 2); addProperty("created_time", "2026-01-01T00:00:00Z")
        })
    }

    @Test
    fun leaderboardShowsTheServersRanking() {
        // Three places for another user and one for the token, so best first puts the three-place
        // user on top.
        accepted("someone-else", 3)
        accepted(PoiRun.TOKEN, 1)
        run.startPoi()
        run.position(1.3, 103.8)
        val board = run.open<LandingPlaceHolderActivity>(LandingPlaceHolderActivity.getLeaderBoardIntent(run.host))
        val list = board.findViewById<RecyclerView>(R.id.leader_board_list)
        assertTrue(run.until { list.adapter?.itemCount == 2 })
        run.idle()
        // Each row: position, name, accepted places.
        assertEquals(listOf("1", "User 1", "3", "2", "User 2", "1"), texts(list))
        assertEquals(View.GONE, board.findViewById<View>(R.id.leader_board_empty_container).visibility)
    }

    @Test
    fun helpLandingOpensTheCampaignAndAnArticleFromTheServer() {
        // The campaign's start and end times feed the period text, the 0.5 incentive with its
        // currency symbol makes "S$0.5", and minimum_threshold 10 fills the minimum-places line.
        run.server.campaigns.add(JsonParser.parseString(
            """{"id":7,"name":"Map the city","country_id":1,"city_id":1,"start_time":"2026-03-01 00:00:00",
            |"end_time":"2026-04-30 23:59:59","platform":"android","has_rewards":1,"has_poi_prizes":1,"has_grand_prizes":0,
            |"has_special_prizes":0,"iso_currency":"SGD","currency_symbol":"S$",
            |"poi_prizes":{"incentive":0.5,"no_pic_incentive":0.2,"minimum_threshold":10}}""".trimMargin()).asJsonObject)
        // The article check below looks for this document's paragraph text in the WebView's loaded
        // data.
        run.server.documents["helpcenter-how-to-take-part"] = "<h1>Taking part</h1><p>Add five places a week.</p>"
        run.startPoi()
        run.position(1.3, 103.8)
        val help = run.open<LandingPlaceHolderActivity>(LandingPlaceHolderActivity.getHelpIntent(run.host))
        val list = help.findViewById<ExpandableListView>(R.id.help_list)
        // The "add new places" group opens on a tap.
        tap(list, help.getString(R.string.geo_karta_poi_help_add_new_places))

        tap(list, help.getString(Content.ABOUT_THE_CAMPAIGN.titleResId))
        val campaign = run.open<CampaignDetailsActivity>(run.next(help)!!)
        val period = campaign.findViewById<TextView>(R.id.campaign_watch_later_value)
        // Polled until both the day and month of the start and of the end show in the period text.
        assertTrue(run.until { "01 Mar" in period.text && "30 Apr" in period.text })
        assertEquals(campaign.getString(R.string.geo_karta_poi_aboutcampaign_places_with_photograph_value, "S$0.5"),
            campaign.findViewById<TextView>(R.id.campaign_photo_value).text.toString())
        assertEquals(campaign.getString(R.string.geo_karta_poi_aboutcampaign_minimum_qualified_places_value, 10),
            campaign.findViewById<TextView>(R.id.campaign_min_places_value).text.toString())

        tap(list, help.getString(Content.HOW_TO_ADD_NEW_PLACES.titleResId))
        val article = run.open<HelpContentActivity>(run.next(help)!!)
        val web = article.findViewById<WebView>(R.id.web)
        // The shadow keeps the last loadData call; it is polled because the content arrives after
        // the screen opens.
        assertTrue(run.until { shadowOf(web).lastLoadData?.data?.contains("Add five places a week.") == true })
    }

    /** Lays [list] out and taps the row showing [text]: a group header opens, a child's title is clicked. */
    private fun tap(list: ExpandableListView, text: String) {
        // A fixed 480 by 4000 size lays out every row; without it the list can have no children,
        // and first() would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.left + 480, list.top + 4000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
        // Child rows hold a help_child_title view and group headers do not, which picks the kind
        // of tap.
        val title = all(row, R.id.help_child_title).firstOrNull()
        if (title != null) title.performClick()
        else list.performItemClick(row, list.getPositionForView(row), 0)
        run.idle()
    }
}
