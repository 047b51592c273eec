package com.pridatro.karta.cam.ui

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.StandInCamera
import com.pridatro.karta.cam.ui.databinding.ActivityApnBinding
import com.pridatro.karta.cam.ui.utils.DEVICE_ID
import org.junit.After
import com.pridatro.karta.cam.network.KartaCamServerStandIn
import com.pridatro.karta.cam.ui.databinding.ActivitySingleSettingsBinding
import org.junit.Before
import org.junit.Assert.assertFalse
import android.app.Activity
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import com.pridatro.karta.cam.ui.databinding.ActivityWifiListBinding
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The device screens opened for the stand-in camera, connected: single settings, the
 * APN screen and the Wi-Fi list.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceScreensWithCameraTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * One camera per test, closed after each test so that its peer does not outlive the test.
     */
    private val camera = StandInCamera(app)

    @After
    fun tearDown() = camera.close()

    /**
     * BLE work finishes on other threads, so each round drives the main looper and then sleeps.
     * The loop gives up after 20 s.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Before
    fun phoneWithBluetoothLe() {
        // Scan and connect need these permissions and the BLE feature, which are granted before
        // any camera is reached.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
    }

    /**
     * Every screen is opened for the camera's serial through the DEVICE_ID extra.
     */
    private fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type, Intent(app, type).putExtra(DEVICE_ID, camera.serial)).setup().get()

    /**
     * Single settings show the status the camera reports; the stats row opens the camera stats,
     * and "unlink" unbinds the camera on the server and goes back to the connect screen.
     */
    @Test
    fun singleSettingsShowTheCameraStatusAndUnlinkUnbindsIt() {
        // State is set before advertising, so the first status read returns 80 %.
        camera.peer.state.batteryLevel = 80
        camera.peer.startAdvertising()
        // The camera is connected before any screen opens, so the screens find it already
        // connected.
        KartaCamManager.connectBle(camera.serial).blockingGet()

        val activity = open(SingleSettingsActivity::class.java)
        val binding = DataBindingUtil.findBinding<ActivitySingleSettingsBinding>(activity.findViewById(R.id.battery_text)!!)!!
        idleUntil { binding.batteryText.text.toString() == "80%" }

        // The stats row (a layout without an id) calls this on click.
        binding.settingVM!!.startCameraStatsActivity(binding.batteryText)
        assertEquals(SingleCameraStatsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        binding.settingUnlink.performClick()
        idleUntil { activity.isFinishing }
        assertFalse(KartaCamServerStandIn.devices.getValue(camera.serial).bound)
        assertEquals(ConnectActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /**
     * The APN screen shows the APN the camera keeps, refuses empty fields with the code's error,
     * and writes a filled one to the camera, which keeps it.
     */
    @Test
    fun apnIsReadFromTheCameraCheckedAndWrittenBack() {
        // The camera keeps its APN (lengths of apn, mcc, mnc, user, password, then the texts).
        camera.peer.state.apn = byteArrayOf(8, 3, 2, 0, 0) + "internet52501".toByteArray()
        // The lengths 8, 3 and 2 split "internet52501" into "internet", "525" and "01". User and
        // password are empty.
        camera.peer.startAdvertising()
        KartaCamManager.connectBle(camera.serial).blockingGet()

        val activity = open(ApnActivity::class.java)
        val binding = DataBindingUtil.findBinding<ActivityApnBinding>(activity.findViewById(R.id.apn_name)!!)!!
        idleUntil { binding.apnName.text.toString() == "internet" }
        assertEquals("525", binding.mcc.text.toString())
        assertEquals("01", binding.mnc.text.toString())

        // An empty MCC alone is enough for the save to be refused, with nothing written to the
        // camera.
        binding.mcc.setText("")
        binding.buttonSave.performClick()
        assertEquals(app.getString(R.string.error_apn_not_valid), ShadowToast.getTextOfLatestToast())

        binding.apnName.setText("web")
        binding.mcc.setText("226")
        binding.mnc.setText("10")
        binding.buttonSave.performClick()
        idleUntil { activity.isFinishing }
        // With lengths 3, 3 and 2, "web22610" is "web", "226" and "10". The camera's bytes are
        // replaced whole.
        assertArrayEquals(byteArrayOf(3, 3, 2, 0, 0) + "web22610".toByteArray(), camera.peer.state.apn)
        // Exactly one toast has been shown, the refusal's, so a successful save shows none.
        assertTrue(ShadowToast.shownToastCount() == 1)
    }

    /**
     * The Wi-Fi list shows the networks the phone sees, marks the one the camera keeps as saved,
     * and a tap on it switches the camera to it.
     */
    @Test
    fun wifiListMarksTheCameraNetworkAndSwitchesToIt() {
        // One secured network and one open network, both at 2412 MHz and -50 dBm.
        val around = listOf("home" to "[WPA2-PSK-CCMP][ESS]", "office" to "[ESS]").map { (name, capabilities) ->
            ScanResult().apply { SSID = name; this.capabilities = capabilities; frequency = 2412; level = -50 }
        }
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(around)
        // Only "home" is stored on the camera, so only it may be marked saved.
        camera.peer.state.storedWifi += "home" to "home-pass"
        camera.peer.startAdvertising()
        KartaCamManager.connectBle(camera.serial).blockingGet()

        val activity = open(WifiListActivity::class.java)
        val list = DataBindingUtil.findBinding<ActivityWifiListBinding>(activity.findViewById(R.id.wifi_list)!!)!!.wifiViewModel!!.wifiItemList
        // The saved mark appears only after the camera's stored list is read, hence the wait.
        idleUntil { list.any { it.ssid == "home" && it.isSaved() } }
        assertFalse(list.single { it.ssid == "office" }.isSaved())

        // The item's click action is called directly rather than through a tap on its row.
        list.single { it.ssid == "home" }.clickAction(activity.findViewById(R.id.wifi_list)!!)
        // Command 15 switches the camera to a stored network (length and name).
        idleUntil { camera.peer.received.any { it.commandType == 15.toByte() && String(it.payLoad, 1, it.payLoad[0].toInt()) == "home" } }
    }
}
