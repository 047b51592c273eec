/*
 * Sends a scan result from a bare activity with a one-member group whose front camera is the
 * scanned id, then follows the intent the scan starts. sendGroupResult enables the shadow
 * Bluetooth adapter and initializes KartaCamManager before the send, and checks that the scan
 * finishes and the id lands in shared preferences. resolve maps the returned intent through the
 * package manager. The test then builds the resolved screen from that same intent and idles the
 * main looper before reading its error bar. Nothing connects a camera at any point, which is why
 * the not-connected text is expected.
 */
package com.pridatro.karta.cam.qrscan

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.device.GroupPosition
import com.pridatro.karta.cam.model.Group
import com.pridatro.karta.cam.qrscan.utils.QRSCAN_RESULT_GROUP_ACTION
import com.pridatro.karta.cam.qrscan.utils.sendQrscanResult
import com.pridatro.karta.cam.ui.GroupSettingsActivity
import com.pridatro.karta.cam.ui.R
import com.pridatro.karta.cam.ui.base.SP_KEY_DEVICE_ID
import com.pridatro.karta.cam.ui.base.SP_NAME
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The hand-over for a group (the single one runs in KartaCamQrScanTest): a connected scan
 * result stores the device id and fires the group settings action, which the manifest resolves to
 * the group settings screen. It opens for the id; with no camera connected it shows the code's
 * not-connected error.
 */
@RunWith(RobolectricTestRunner::class)
class QrScanResultRoutingTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Runs main-looper tasks posted up to 100 ms ahead, so the settings screen's delayed UI
     * updates happen before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Returns the intent the scan activity started, and fails early if the scan did not finish or
     * did not store the id.
     */
    private fun sendGroupResult(deviceId: String): Intent {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        KartaCamManager.init(app, "token")
        val scan = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(scan)
        sendQrscanResult(view, deviceId, Group(0, 0, mapOf(GroupPosition.FRONT to deviceId)))
        assertTrue(scan.isFinishing)
        assertEquals(deviceId, app.getSharedPreferences(SP_NAME, 0).getString(SP_KEY_DEVICE_ID, null))
        // nextStartedActivity removes the recorded intent from the shadow, so it can be read only
        // once per start.
        return shadowOf(scan).nextStartedActivity
    }

    /**
     * MATCH_DEFAULT_ONLY matches only activities whose filter carries the default category; the !!
     * fails the test when nothing resolves.
     */
    private fun resolve(intent: Intent): String =
        app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.name

    @Test
    fun groupResultOpensGroupSettings() {
        val intent = sendGroupResult("GKS000065432100")
        assertEquals(QRSCAN_RESULT_GROUP_ACTION, intent.action)
        assertEquals(GroupSettingsActivity::class.java.name, resolve(intent))

        // The intent goes in unchanged, so the screen reads exactly the action and extras the scan
        // produced.
        val settings = Robolectric.buildActivity(GroupSettingsActivity::class.java, intent).setup().get()
        idle()
        val error = settings.findViewById<TextView>(R.id.setting_error_bar)!!
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(app.getString(R.string.error_not_connected_device), error.text.toString())
    }
}
