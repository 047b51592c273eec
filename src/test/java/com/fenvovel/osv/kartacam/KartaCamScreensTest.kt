/*
 * Renders each dashcam settings screen inside a bare FragmentActivity whose only view is a
 * FrameLayout carrying the recording container's id, and writes one PNG of the decor view per
 * screen. openSettings on the fragment manager chooses the first screen, while the option screens
 * are added directly with use_fragment_manager set. startWithMock connects the mocked camera type
 * before the host activity exists. The Wi-Fi test also sets scan results and sends the scan
 * broadcast. It then fills the add-network sheet through Compose semantics actions and waits for
 * the camera's toast.
 */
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
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.fenvovel.osv.application.AppScreens
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.KartaCamSettingsWifiFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The dashcam screens as the recording screen opens them (added by the fragment manager to its
 * container): with no camera the model choice, with the debug mock camera the settings hub and
 * its options. Each screen is drawn to target/kartacam-screens (or -Dscreens.dir). The Wi-Fi set-up
 * screen shows an endless progress animation while it waits for the phone's scan: its test pauses
 * Robolectric's Choreographer, so that frames come only as the clock is moved.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KartaCamScreensTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val support = KartaCamTestSupport(app)

    @After
    fun tearDown() {
        // Unpauses the Choreographer that the Wi-Fi test pauses; as an @After step it runs even
        // when that test fails, so later tests get frames again.
        ShadowChoreographer.setPaused(false)
        support.tearDown()
    }

    private fun host(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // This id is the container that both openSettings and open() add fragments into.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.layout_activity_recording_container })
        return activity
    }

    private fun shows(activity: FragmentActivity, name: String, check: (Fragment) -> Boolean) {
        support.idleUntil {
            val top = activity.supportFragmentManager.fragments.lastOrNull()
            // A screen counts as shown only once the last added fragment is resumed, passes the
            // caller's type check and its ComposeView has a child; (childCount ?: 0) > 0 is false
            // for a non-Compose view.
            top != null && top.isResumed && check(top) && (top.view as? ComposeView)?.childCount ?: 0 > 0
        }
        // A few frames more, for what the screen loads on arrival.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val root = activity.window.decorView
        // coerceAtLeast keeps the bitmap at least 1080×1920, so a decor view that is not laid out
        // (zero size) still gives valid dimensions for createBitmap.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1080), root.height.coerceAtLeast(1920), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Writes to the screens.dir system property when it is set, else to
        // target/kartacam-screens, creating the directory if needed.
        val out = File(System.getProperty("screens.dir", "target/kartacam-screens")).apply { mkdirs() }
        // One file per name, so a later run overwrites the earlier image of the same screen.
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(root.visibility == View.VISIBLE)
    }

    @Test
    fun withNoCameraTheSettingsButtonOpensTheModelChoice() {
        support.setUp()
        val activity = host()

        // With no camera connected, openSettings must land on CameraTypeSelectionFragment.
        activity.supportFragmentManager.openSettings()

        shows(activity, "camera_type_selection") { it is CameraTypeSelectionFragment }
    }

    private fun startWithMock(): FragmentActivity {
        support.setUp(mockedType = "KC1")
        // initializeIfRequired runs blocking, then the main looper is idled until the manager
        // reports a connected device, so each screen opens with the camera already connected.
        runBlocking { KartaCamManager.initializeIfRequired() }
        support.idleUntil { KartaCamManager.getConnectedDevice().isKartaCamConnected() }
        return host()
    }

    private fun open(activity: FragmentActivity, fragment: Fragment, arguments: Bundle = Bundle()) {
        // The caller's bundle is reused, so any screen data it holds stays alongside
        // use_fragment_manager, which every screen opened here gets.
        fragment.arguments = arguments.apply { putBoolean("use_fragment_manager", true) }
        // Each option screen is added over the previous one and kept on the back stack, so
        // fragments.last() in shows() is the newest.
        activity.supportFragmentManager.beginTransaction().add(R.id.layout_activity_recording_container, fragment).addToBackStack(null).commit()
    }

    @Test
    fun withTheMockCameraTheHubShowsItsStats() {
        val activity = startWithMock()

        activity.supportFragmentManager.openSettings()
        shows(activity, "settings_hub") { it is KartaCamSettingsFragment }
        val hub = activity.supportFragmentManager.fragments.last() as KartaCamSettingsFragment
        // The first snapshot may still show loading; the hub is drawn again once its view model
        // has data and isLoading is false.
        support.idleUntil { hub.settingsViewModel.kartaCamData.value != null && !hub.settingsViewModel.isLoading.value }
        shows(activity, "settings_hub_loaded") { it is KartaCamSettingsFragment }
    }

    @Test
    fun withTheMockCameraTheOptionScreensShow() {
        val activity = startWithMock()
        // A separate hub view model is built only to load the camera's data; its
        // getCameraStatusData() becomes the status screen's argument.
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

    @Test
    @Config(qualifiers = "w411dp-h1200dp") // tall enough for the hub's options below its stats
    fun withTheMockCameraTheWifiScreenListsTheNetworksAroundAndAddsOne() {
        val activity = startWithMock()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_WIFI_STATE, android.Manifest.permission.CHANGE_WIFI_STATE)
        // One network at 2412 MHz (2.4 GHz band) and one at 5180 MHz (5 GHz band); the check below
        // expects only the 2.4 GHz one to be listed.
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(listOf("office" to 2412, "office-5g" to 5180).map { (name, frequency) ->
            ScanResult().apply { SSID = name; this.frequency = frequency }
        })
        // Paused before openSettings, so it already holds when the Wi-Fi screen's animation
        // begins.
        ShadowChoreographer.setPaused(true)
        activity.supportFragmentManager.openSettings()
        // The hub's own view model is reached through the top fragment; as? gives null while
        // another fragment is on top, and == true turns that null into false.
        support.idleUntil {
            (activity.supportFragmentManager.fragments.lastOrNull() as? KartaCamSettingsFragment)?.settingsViewModel
                ?.let { it.kartaCamData.value != null && !it.isLoading.value } == true
        }
        // The Wi-Fi entry is waited for as on-screen text, which the tall screen qualifier above
        // leaves room for.
        AppScreens.idleUntil { app.getString(R.string.wifi) in AppScreens.texts(activity) }

        AppScreens.tap(activity, app.getString(R.string.wifi))
        // The scan-results broadcast is sent only after the Wi-Fi entry is tapped.
        app.sendBroadcast(android.content.Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true))
        support.idleUntil { "office" in AppScreens.texts(activity) }
        // A KartaCam 1 takes 2.4 GHz networks only.
        assertFalse("office-5g" in AppScreens.texts(activity))
        shows(activity, "settings_wifi") { it is KartaCamSettingsWifiFragment }

        // Tapping add_network opens a bottom sheet, and the fields are looked up only after it is
        // expanded.
        AppScreens.tap(activity, app.getString(R.string.add_network))
        val wifi = activity.supportFragmentManager.fragments.last() as KartaCamSettingsWifiFragment
        support.idleUntil { wifi.bottomSheetScaffoldState.bottomSheetState.isExpanded }
        // A field is matched by its label among the nodes that accept text; first() throws if no
        // field carries that label.
        fun field(label: String): SemanticsNode = textFields(wifi).first { label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // Text is entered through the SetText semantics action, and idle() lets the new values
        // settle before the IME action is sent.
        field(app.getString(R.string.network_name)).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("home"))
        field(app.getString(R.string.password)).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("secret"))
        AppScreens.idle()
        // The IME action on the password field submits the entered network.
        field(app.getString(R.string.password)).config[SemanticsActions.OnImeAction].action!!.invoke()

        // The camera reports it is on the added network.
        support.idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.wifi_connected_to, "home") }
    }

    /** The text fields that the Compose screen of [fragment] shows, with their labels. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun textFields(fragment: Fragment): List<SemanticsNode> {
        // The cast requires the ComposeView's first child to implement ViewRootForTest;
        // measureAndLayoutForTest brings the semantics tree up to date before it is read.
        val root = (fragment.view as ComposeView).getChildAt(0) as ViewRootForTest
        root.measureAndLayoutForTest()
        // Collects every node depth-first, each node before its children.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // Keeps only the nodes offering SetText, that is, the editable text fields.
        return all(root.semanticsOwner.rootSemanticsNode).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
    }
}
