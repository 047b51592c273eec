/*
 * Opens device screens for a fixed camera id while nothing is connected, and checks how they
 * behave. Before each test, the Bluetooth adapter is turned on, the Wi-Fi scan list is emptied and
 * KartaCamManager is initialized. open passes the id as the DEVICE_ID extra, builds the activity
 * through setup and idles the main looper. The APN test clicks save and expects the not-connected
 * toast. The other test only requires that each of four screens builds.
 */
package com.pridatro.karta.cam.ui

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.net.wifi.WifiManager
import android.os.Looper
import android.widget.Toast
import androidx.test.core.app.ApplicationProvider
import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.ui.databinding.ActivityApnBinding
import com.pridatro.karta.cam.ui.utils.DEVICE_ID
import androidx.databinding.DataBindingUtil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The device screens (Wi-Fi list, add network, APN, stats) opened for a camera id while no camera
 * is connected: each opens, and the commands that need the camera report the code's
 * not-connected error.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceScreensWithoutCameraTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * setup runs create, start and resume, and the 100 ms idle that follows lets posted work
     * finish before the caller inspects the screen.
     */
    private fun <T : Activity> open(type: Class<T>): T {
        val intent = android.content.Intent(app, type).putExtra(DEVICE_ID, "GKS000012345600")
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    @Before
    fun bluetoothOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // A phone with Wi-Fi that has not scanned yet reports an empty list.
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(emptyList())
        KartaCamManager.init(app, "token")
    }

    @Test
    fun apnSaveWithoutCameraShowsNotConnected() {
        val activity = open(ApnActivity::class.java)
        val binding = DataBindingUtil.findBinding<ActivityApnBinding>(activity.findViewById<android.view.View>(R.id.apn_name)!!)!!
        // The fields are left as the screen fills them, and the toast expected is the
        // not-connected one, so for this click the missing camera is reported rather than an APN
        // field error.
        binding.buttonSave.performClick()
        idle()
        assertEquals(app.getString(R.string.error_not_connected_device), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun otherDeviceScreensOpen() {
        for (type in listOf(WifiListActivity::class.java, AddNetworkActivity::class.java,
                SingleCameraStatsActivity::class.java, GroupCameraStatsActivity::class.java)) {
            // A screen that throws during create, start, resume or the idle fails the test here.
            val activity = open(type)
            assertEquals(type.name, activity.javaClass.name)
        }
    }
}
