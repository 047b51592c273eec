/*
 * Starts onboarding the way a host would, then runs that activity through its lifecycle with a
 * Robolectric controller. KartaPOI.start only records the intent on the host's shadow, so the test
 * passes that intent to buildActivity itself. The SDK's controllers count is read while the screen
 * is alive, and the instance must be null once the screen is destroyed. tearDown clears the
 * singleton as well, so a failed assertion does not leave it set for the next test.
 */
package com.pridatro.karta.poi.base

import android.app.Activity
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.AccessTokenProvider
import com.pridatro.karta.poi.api.ClientType
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.karta.poi.api.KartaPOIConfiguration
import com.pridatro.karta.poi.bridge.analytics.AnalyticsEvent
import com.pridatro.karta.poi.bridge.analytics.KartaPOIAnalyticsKit
import com.pridatro.karta.poi.presentation.onboarding.OnboardingActivity
import com.pridatro.location.LocationKitFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The screen KartaPOI.start opens is hosted by BaseActivity: an activity naming its root view
 * group through getRootView() shows its view there, and the SDK instance lives while it does.
 */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    private val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun tearDown() {
        KartaPOI.instance = null
    }

    @Test
    fun startedOnboardingShowsItsViewAndReleasesTheSdkWhenDestroyed() {
        KartaPOI.getInstance(KartaPOIConfiguration(
            tokenProvider = object : AccessTokenProvider {
                override fun get() = "token-1"
            },
            clientType = ClientType.KV,
            kartaPOIAnalyticsKit = object : KartaPOIAnalyticsKit {
                override fun track(kartaPOIAnalyticsEvent: AnalyticsEvent) = Unit
            },
            restartDeeplink = "kartaview://poi",
            locationKit = LocationKitFactory.getInstance(ApplicationProvider.getApplicationContext())
        )).start(host)
        val intent = shadowOf(host).nextStartedActivity

        // setup() carries the activity through creation to resumed and visible, so its view is
        // attached before the checks below.
        val controller = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup()
        val activity = controller.get()
        assertTrue(activity.activeView != null)
        // Exactly one child under the root view group: the active view, added once.
        assertEquals(1, activity.findViewById<ViewGroup>(R.id.root_view_group).childCount)
        // One live SDK screen counts as one controller on the shared instance.
        assertEquals(1, KartaPOI.instance?.controllers)

        // Pause, stop and destroy in the usual order; after destroy the last controller is gone
        // and the instance must be released.
        controller.pause().stop().destroy()
        assertNull(KartaPOI.instance)
    }
}
