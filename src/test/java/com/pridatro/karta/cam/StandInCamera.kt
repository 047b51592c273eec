package com.pridatro.karta.cam

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.util.Base64
import com.pridatro.karta.cam.network.KartaCamServerStandIn
import com.pridatro.karta.iot.DashcamPeerStandIn
import com.pridatro.karta.iot.KartaIot
import org.robolectric.Shadows.shadowOf

/**
 * What the dashcam screens meet on a phone with a KartaCam 2 nearby: the SDK set up against the
 * staging server (the server stand-in, which knows the camera's key and the token) and the
 * stand-in camera on the Bluetooth adapter that KartaIot uses. [close] undoes it.
 */
internal class StandInCamera(app: Application, val serial: String = "GKS1234567801", address: String = "00:11:22:33:44:77") {
    /**
     * 16-byte key with byte i = 3i + 2 (2, 5, 8, …); the same bytes go to the server entry and to
     * the peer.
     */
    private val staticKey = ByteArray(16) { (it * 3 + 2).toByte() }
    private val adapter = kartaIotAdapter()
    val peer: DashcamPeerStandIn

    init {
        KartaCamServerStandIn.start()
        KartaCamServerStandIn.reset()
        KartaCamServerStandIn.addToken("token-1")
        KartaCamServerStandIn.addDevice(serial, Base64.encodeToString(staticKey, Base64.NO_WRAP))
        // Both maps outlive a test, so a device from an earlier test is never reused.
        KartaCamManager.deviceMap.clear()
        KartaIot.deviceMap.clear()
        KartaCamManager.init(app, "token-1", STG_SERVER, true)
        shadowOf(adapter).setEnabled(true)
        peer = DashcamPeerStandIn(serial, address, staticKey, byteArrayOf(1), cameraId = 62, adapter = adapter)
    }

    fun close() {
        // disconnectBle is called only for a device the manager still holds.
        if (KartaCamManager.deviceMap.containsKey(serial)) KartaCamManager.disconnectBle(serial).blockingAwait()
        // The peer is shut down only after the SDK side has disconnected.
        peer.shutdown()
        KartaCamServerStandIn.reset()
    }
}

/**
 * KartaIot keeps the Bluetooth adapter it met first in this process (an object's field), while
 * Robolectric gives each test a new default adapter: the SDK's scans and checks use this one.
 */
internal fun kartaIotAdapter(): BluetoothAdapter =
    KartaIot::class.java.getDeclaredField("bluetoothAdapter").apply { isAccessible = true }.get(KartaIot) as BluetoothAdapter
