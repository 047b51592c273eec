/*
 * Walks a first POI start through the onboarding pager. The first three pages have their titles
 * recorded and their action button pressed, which leaves the pager on index 3. The terms link on
 * that page must launch HelpContentActivity. Pressing the last action must start HomeActivity and
 * finish onboarding.
 */
package com.pridatro.karta.poi.presentation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pridatro.karta.poi.PoiRun
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.presentation.help.HelpContentActivity
import com.pridatro.karta.poi.presentation.home.HomeActivity
import com.pridatro.karta.poi.presentation.onboarding.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The first POI start pages through onboarding to home; the last page links the terms. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private val run = PoiRun()

    @After
    fun tearDown() = run.close()

    @Test
    fun pagesThroughToHomeAndOpensTheTerms() {
        val activity = run.open<OnboardingActivity>(run.startPoi())
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so the current page is
        // that list's holder for currentItem. The double bang fails if the page is not laid out.
        fun page(): View {
            val list = pager.getChildAt(0) as RecyclerView
            return list.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        }
        val titles = mutableListOf<String>()
        // Each press runs idle so the pager settles before the next page is read.
        repeat(3) {
            titles.add(page().findViewById<android.widget.TextView>(R.id.title).text.toString())
            page().findViewById<View>(R.id.action).performClick()
            run.idle()
        }
        assertEquals(3, pager.currentItem)
        // Three distinct titles show that each press really moved to a new page.
        assertEquals(3, titles.distinct().size)

        page().findViewById<View>(R.id.terms_and_conditions).performClick()
        assertEquals(HelpContentActivity::class.java.name, run.next(activity)?.component?.className)

        page().findViewById<View>(R.id.action).performClick()
        assertEquals(HomeActivity::class.java.name, run.next(activity)?.component?.className)
        assertTrue(activity.isFinishing)
    }
}
