/*
 * Runs a four-page onboarding pager. Pages advance either when a segment of the progress timeline
 * completes or when a page reports its action, and the last page leaves onboarding. show builds
 * the adapter, listeners and dismiss button only on its first call and reuses the stored view
 * later. Completion cancels the timeline, opens the home screen unless onboarding came from the
 * app guide, and finishes the activity. show must run before resume or completion, because both
 * use the lateinit timeline.
 */
package com.pridatro.karta.poi.presentation.onboarding

import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.viewpager2.widget.ViewPager2
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseView
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker
import com.pridatro.karta.poi.component.view.SegmentedProgressBar
import com.pridatro.karta.poi.presentation.factory.HomeFactory
import com.pridatro.karta.poi.presentation.help.Content
import com.pridatro.karta.poi.presentation.help.HelpContentActivity
import dagger.Lazy
import kotlin.LazyThreadSafetyMode

internal class OnBoardingRevampView(
    private val baseActivity: OnboardingActivity,
    private val homeFactory: HomeFactory,
    private val qemTracker: QEMTracker
) : BaseView<OnboardingViewModel>, SegmentedProgressBar.ISegmentedProgressListener {

    override val layout = R.layout.screen_onboarding_revamp
    override val viewModelProvider: Lazy<OnboardingViewModel> = Lazy { OnboardingViewModel() }

    private var view: View? = null
    private lateinit var viewPager: ViewPager2
    private lateinit var timeline: SegmentedProgressBar
    private var startTimeMillis: Long = 0

    /**
     * Built on first use with the activity as context and then reused for each
     * terms-and-conditions launch. The unsynchronised lazy assumes access from a single thread.
     */
    private val helpContentActivityBuilder by lazy(LazyThreadSafetyMode.NONE) {
        HelpContentActivity.Builder().context(baseActivity)
    }

    companion object {
        private const val NO_OF_PAGES = 4
    }

    override fun show() {

        // On a repeat show, the stored view is displayed again. Only when none comes back is the
        // layout inflated, and only then does the one-time wiring below run.
        val existing = view?.let { baseActivity.display(it) }
        val v = existing ?: baseActivity.display(layout)

        if (existing == null) {

            viewPager = v.findViewById(R.id.view_pager)
            timeline = v.findViewById(R.id.timeline)

            val adapter = OnBoardingViewPagerAdapter(
                NO_OF_PAGES,
                { currentPosition ->
                    if (currentPosition + 1 < NO_OF_PAGES) {
                        // For example, at index 2 the check is 3 < 4, so the timeline skips its
                        // segment and the pager jumps to index 3. At index 3 the check is 4 < 4,
                        // which fails, so onboarding completes instead.
                        timeline.skipCurrentSegment()
                        viewPager.setCurrentItem(currentPosition + 1, false)
                    } else {
                        onBoardingCompleted()
                    }
                },
                {
                    // Pausing keeps the timeline from advancing pages while the terms are open.
                    // resume() restarts it.
                    timeline.pause()
                    baseActivity.startActivity(
                        helpContentActivityBuilder.content(Content.TERMS_AND_CONDITIONS).build()
                    )
                }
            )

            viewPager.adapter = adapter
            // With swiping off, only the timeline and the adapter callbacks can change pages.
            viewPager.isUserInputEnabled = false

            timeline.setOnSegmentedProgressListener(this)

            v.findViewById<Button>(R.id.dismiss).apply {
                setOnClickListener { onBoardingCompleted() }
            }
        }

        view = v
        // Reset on every show, so dismiss reports time since the latest show.
        startTimeMillis = System.currentTimeMillis()
    }

    override fun dismiss() {
        qemTracker.sendScreenTime(
            "onboarding",
            System.currentTimeMillis() - startTimeMillis
        )
    }

    override fun resume() {
        super.resume()
        timeline.resume()
    }

    override fun onProgressCompletedForSegment(segment: Int) {
        // The final segment, index 3, leaves the pager where it is. The end is handled by
        // onAllSegmentCompleted.
        if (segment + 1 < NO_OF_PAGES) {
            viewPager.setCurrentItem(segment + 1, false)
        }
    }

    override fun onAllSegmentCompleted() = onBoardingCompleted()

    private fun onBoardingCompleted() {
        // Cancelling first stops the timeline from moving pages while the screen is leaving.
        timeline.cancel()

        // don't go to home screen if opened from the app guide
        if (!baseActivity.isFromAppGuide()) {
            val intent = Intent(baseActivity, homeFactory.createHomeClass())
            baseActivity.startActivity(intent)
        }

        baseActivity.finish()
    }

    override fun hide() {}
}
