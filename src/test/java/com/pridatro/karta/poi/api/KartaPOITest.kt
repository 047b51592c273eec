/*
 * Checks what KartaPOI's public entry points launch from a plain Robolectric host activity,
 * reading each launched intent back from the host's shadow. Every call goes through
 * KartaPOI.getInstance with one shared configuration: a fixed token, analytics that drop events,
 * and the location kit from the application context. The start test counts on the run count
 * carrying over from one getInstance call to the next within a test. tearDown clears the
 * singleton, so each test begins without an instance.
 */
package com.pridatro.karta.poi.api

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pridatro.karta.poi.bridge.analytics.AnalyticsEvent
import com.pridatro.karta.poi.bridge.analytics.KartaPOIAnalyticsKit
import com.pridatro.karta.poi.bridge.model.EditPoiItem
import com.pridatro.karta.poi.presentation.editplace.EditPlaceActivity
import com.pridatro.karta.poi.presentation.home.HomeActivity
import com.pridatro.karta.poi.presentation.onboarding.OnboardingActivity
import com.pridatro.location.LocationKitFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * KartaPOI.start opens onboarding for the first three runs and home afterwards;
 * startEdit opens the edit screen full-screen and hands the completion to it.
 */
@RunWith(RobolectricTestRunner::class)
class KartaPOITest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private val configuration = KartaPOIConfiguration(
        tokenProvider = object : AccessTokenProvider {
            override fun get() = "token-1"
        },
        clientType = ClientType.KV,
        kartaPOIAnalyticsKit = object : KartaPOIAnalyticsKit {
            override fun track(kartaPOIAnalyticsEvent: AnalyticsEvent) = Unit
        },
        restartDeeplink = "kartaview://poi",
        locationKit = LocationKitFactory.getInstance(ApplicationProvider.getApplicationContext())
    )

    @After
    fun tearDown() {
        // Clearing the shared instance after each test stops one test's configuration and run
        // state from reaching the next.
        KartaPOI.instance = null
    }

    /** The host starts the module from one of its own screens. */
    private val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * nextStartedActivity takes the oldest launch not yet read from the shadow's queue, so each
     * call sees a new intent; a missing component gives null rather than an exception.
     */
    private fun startedActivity() = shadowOf(host).nextStartedActivity.component?.className

    @Test
    fun startOpensOnboardingForThreeRunsThenHome() {
        // Four starts in a row, each read straight after: runs one to three must open onboarding
        // and the fourth home, in that order.
        val started = (1..4).map {
            KartaPOI.getInstance(configuration).start(host)
            startedActivity()
        }
        assertEquals(
            listOf(OnboardingActivity::class.java.name, OnboardingActivity::class.java.name,
                OnboardingActivity::class.java.name, HomeActivity::class.java.name),
            started
        )
    }

    @Test
    fun startEditOpensEditScreenFullScreenAndCompletes() {
        var completed = 0
        val item = EditPoiItem("poi-1", "Kopi Corner", "12", "Main Street", null, "123456", 1.3, 103.8, 10f, "food")
        KartaPOI.getInstance(configuration).startEdit(host, item) { completed++ }

        val intent = shadowOf(host).nextStartedActivity
        assertEquals(EditPlaceActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getBooleanExtra("LAUNCH_BOTTOM_IN_FULL_SCREEN", false))
        // The item must come back out of the parcel equal to the one passed in, under
        // EditPoiItem's equals.
        assertEquals(item, intent.getParcelableExtra<EditPoiItem>("EDIT_POI_ITEM"))
        // The screen fires the completion when it finishes; it fires once.
        EditPlaceActivity.triggerCompletion()
        // The second trigger must not reach the host again, so the counter has to stay at 1.
        EditPlaceActivity.triggerCompletion()
        assertEquals(1, completed)
    }
}
