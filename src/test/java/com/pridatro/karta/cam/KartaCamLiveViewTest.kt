package com.pridatro.karta.cam

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.pridatro.karta.cam.device.KartaCamState
import com.pridatro.karta.cam.exception.KartaCamException
import com.pridatro.karta.cam.live.KartaPlayer
import com.pridatro.karta.cam.live.KartaPlayerStandIn
import com.pridatro.karta.cam.ui.LiveActivity
import com.pridatro.karta.cam.network.KartaCamServerStandIn
import com.pridatro.karta.iot.DashcamPeerStandIn
import com.pridatro.karta.iot.KartaIot
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.ShadowWifiManager
import java.util.concurrent.TimeUnit

/**
 * Live view from KartaCamManager's device: the BLE command opens the stand-in dashcam's access
 * point, the phone joins it through Robolectric's Wi-Fi shadow, the live-view screen's implicit
 * intent is fired, and the screen plays the camera's stream (the player's native library is the
 * stand-in KartaPlayerStandIn).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DisconnectingWifiManager::class, KartaPlayerStandIn::class], instrumentedPackages = ["com.pridatro.karta.cam.live"])
class KartaCamLiveViewTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val serial = "GKS1234567801"
    /**
     * Same key pattern as the BLE tests: byte i = 7i + 3.
     */
    private val staticKey = ByteArray(16) { (it * 7 + 3).toByte() }
    private lateinit var peer: DashcamPeerStandIn

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE
        )
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val adapter = KartaIot::class.java.getDeclaredField("bluetoothAdapter")
            .apply { isAccessible = true }.get(KartaIot) as BluetoothAdapter
        // This enables the adapter KartaIot holds, which the SDK's scan uses.
        shadowOf(adapter).setEnabled(true)
        KartaCamServerStandIn.start()
        KartaCamServerStandIn.reset()
        KartaCamServerStandIn.addToken("token-1")
        KartaCamServerStandIn.addDevice(serial, Base64.encodeToString(staticKey, Base64.NO_WRAP))
        KartaCamManager.deviceMap.clear()
        KartaIot.deviceMap.clear()
        KartaCamManager.init(app, "token-1", STG_SERVER, true)
        peer = DashcamPeerStandIn(serial, "00:11:22:33:44:55", staticKey, byteArrayOf(1), cameraId = 62, adapter = adapter)
    }

    @After
    fun tearDown() {
        peer.shutdown()
        KartaCamServerStandIn.reset()
    }

    @Test
    fun liveViewJoinsTheCameraAccessPointAndOpensTheLiveScreen() {
        val ssid = "KartaCam-7801"
        val password = "cam-pass-1"
        peer.state.accessPoint = ssid to password
        peer.startAdvertising()
        val device = KartaCamManager.connectBle(serial, 10, 10).blockingGet()
        // A bare host activity; the intents it starts are read back through its shadow.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

        // test() subscribes without blocking, so the loop below can act as the phone's Wi-Fi side.
        val liveView = device.startLiveView(activity).test()
        // The phone joins the access point once the app enables the camera's network (Robolectric's
        // enableNetwork then names it in the connection info, not yet completed).
        val deadline = System.currentTimeMillis() + 10_000
        // The loop ends when the live view ends, with success or error, or after 10 s;
        // assertComplete then reports which.
        while (!liveView.isTerminated && System.currentTimeMillis() < deadline) {
            val current = wifiManager.connectionInfo
            // WifiInfo.getSSID returns the name in double quotes, hence "\"KartaCam-7801\"".
            val enabled = current.ssid == "\"$ssid\""
            // COMPLETED is set only after the SDK has enabled the camera's network, and only once.
            if (enabled && current.supplicantState != SupplicantState.COMPLETED) {
                val info = ShadowWifiInfo.newInstance()
                shadowOf(info).setSSID(ssid)
                shadowOf(info).setSupplicantState(SupplicantState.COMPLETED)
                shadowOf(wifiManager).setConnectionInfo(info)
            }
            // The system repeats the network state while the phone stays joined.
            if (enabled) app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
            // Idling the main looper runs the broadcast receivers and main-thread work that the
            // SDK queued.
            shadowOf(Looper.getMainLooper()).idle()
            // The pause leaves time for work on the SDK's other threads.
            Thread.sleep(20)
        }

        liveView.assertComplete()
        // single fails if the command of type 11 was sent twice or not at all; its payload must be
        // exactly {1}.
        assertArrayEquals(byteArrayOf(1), peer.received.single { it.commandType == 11.toByte() }.payLoad)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.pridatro.karta.cam.ui.liveview", started.action)
        assertEquals(serial, started.getStringExtra("deviceId"))

        // The manifest's live-view screen plays the camera's stream through the player.
        val live = Robolectric.buildActivity(LiveActivity::class.java, started).setup()
        val end = System.currentTimeMillis() + 20_000
        // The player may start after setup returns, so this polls for up to 20 s.
        while (KartaPlayerStandIn.players.values.none { it.playing } && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(KartaPlayer.DEFAULT_KC2_URL, KartaPlayerStandIn.players.values.single { it.playing }.url)
        live.pause().stop().destroy()
        // Destroying the screen must release every player; none may remain.
        assertTrue(KartaPlayerStandIn.players.isEmpty())
        // Disconnects so the peer's link ends before tearDown shuts the peer down.
        KartaCamManager.disconnectBle(serial).blockingAwait()
    }
}

/**
 * Robolectric's Wi-Fi shadow leaves WifiManager.disconnect to the platform stub, which answers
 * false; a phone leaves its current network and answers true, as this does.
 */
@Implements(WifiManager::class)
class DisconnectingWifiManager : ShadowWifiManager() {
    @Implementation
    protected fun disconnect(): Boolean = true
}
