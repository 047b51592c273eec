package com.fenvovel.osv.kartacam

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.fenvovel.osv.R
import com.fenvovel.osv.kartacam.KartaCamUtils.openSettings
import com.fenvovel.osv.kartacam.ui.CameraTypeSelectionFragment
import com.fenvovel.osv.ui.fragment.settings.kartacam.KartaCamSettingsFragment
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.KartaCamSettingsApnFragment
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.KartaCamSettingsImageryFragment
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.KartaCamSettingsStatusFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The dashcam screens as the recording screen opens them (added by the fragment manager to its
 * container): with no camera the model choice, with the debug mock camera the settings hub and
 * its options. Each screen is drawn to target/kartacam-screens (or -Dscreens.dir). The Wi-Fi set-up
 * screen is left out: while it waits for the phone's scan it shows an endless progress
 * animation, which keeps Robolectric's main looper busy (its view model is tested in
 * KartaCamSettingsJobsTest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KartaCamScreensTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val support = KartaCamTestSupport(app)

    @After
    fun tearDown() = support.tearDown()

    private fun host(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.layout_activity_recording_container })
        return activity
    }

    private fun shows(activity: FragmentActivity, name: String, check: (Fragment) -> Boolean) {
        support.idleUntil {
            val top = activity.supportFragmentManager.fragments.lastOrNull()
            top != null && top.isResumed && check(top) && (top.view as? ComposeView)?.childCount ?: 0 > 0
        }
        // A few frames more, for what the screen loads on arrival.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1080), root.height.coerceAtLeast(1920), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("screens.dir", "target/kartacam-screens")).apply { mkdirs() }
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(root.visibility == View.VISIBLE)
    }

    @Test
    fun withNoCameraTheSettingsButtonOpensTheModelChoice() {
        support.setUp()
        val activity = host()

        activity.supportFragmentManager.openSettings()

        shows(activity, "camera_type_selection") { it is CameraTypeSelectionFragment }
    }

    private fun startWithMock(): FragmentActivity {
        support.setUp(mockedType = "KC1")
        runBlocking { KartaCamManager.initializeIfRequired() }
        support.idleUntil { KartaCamManager.getConnectedDevice().isKartaCamConnected() }
        return host()
    }

    private fun open(activity: FragmentActivity, fragment: Fragment, arguments: Bundle = Bundle()) {
        fragment.arguments = arguments.apply { putBoolean("use_fragment_manager", true) }
        activity.supportFragmentManager.beginTransaction().add(R.id.layout_activity_recording_container, fragment).addToBackStack(null).commit()
    }

    @Test
    fun withTheMockCameraTheHubShowsItsStats() {
        val activity = startWithMock()

        activity.supportFragmentManager.openSettings()
        shows(activity, "settings_hub") { it is KartaCamSettingsFragment }
        val hub = activity.supportFragmentManager.fragments.last() as KartaCamSettingsFragment
        support.idleUntil { hub.settingsViewModel.kartaCamData.value != null && !hub.settingsViewModel.isLoading.value }
        shows(activity, "settings_hub_loaded") { it is KartaCamSettingsFragment }
    }

    @Test
    fun withTheMockCameraTheOptionScreensShow() {
        val activity = startWithMock()
        val hubData = com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel.KartaCamSettingsViewModel(KartaCamManager,
            com.fenvovel.osv.data.datastore.PreferencesDataStore.getDataStore(app)).apply { getDataAsync() }
        support.idleUntil { hubData.kartaCamData.value != null }

        open(activity, KartaCamSettingsStatusFragment(), Bundle().apply {
            putParcelable(KartaCamSettingsStatusFragment.KEY_STATUS_DATA, hubData.getCameraStatusData())
        })
        shows(activity, "settings_status") { it is KartaCamSettingsStatusFragment }
        open(activity, KartaCamSettingsApnFragment())
        shows(activity, "settings_apn") { it is KartaCamSettingsApnFragment }
        open(activity, KartaCamSettingsImageryFragment())
        shows(activity, "settings_imagery") { it is KartaCamSettingsImageryFragment }
    }
}
