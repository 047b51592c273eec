/*
 * Runs the SDK's Bluetooth jobs through KartaCamManager against a DashcamPeerStandIn and
 * KartaCamServerStandIn that share one static key. setUp enables the adapter KartaIot reads
 * through reflection, then resets the server and registers token-1 and the device's key. It clears
 * both device maps and calls init before building the peer, so every connect begins from an empty
 * registry. Each test starts the peer's advertising, then blocks on the Rx results and disconnects
 * at its end. tearDown shuts the peer down and resets the server.
 */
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
 * The BLE jobs of the dashcam SDK, run from KartaCamManager against the stand-in dashcam (a
 * KartaCam2, id prefix GKS) and the server stand-in that holds its static key.
 */
@RunWith(RobolectricTestRunner::class)
class KartaCamBleJobsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The serial starts with GKS, which the scan regex matches, and contains 45678, the simplified
     * id used below.
     */
    private val serial = "GKS1234567801"
    /**
     * The same 16 bytes go to the server in Base64 and to the peer, so both hold one key.
     */
    private val staticKey = ByteArray(16) { (it * 7 + 3).toByte() }
    private lateinit var peer: DashcamPeerStandIn
    private lateinit var adapter: BluetoothAdapter

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE
        )
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        // KartaIot keeps the adapter it met first in this process; the peer answers that one.
        adapter = KartaIot::class.java.getDeclaredField("bluetoothAdapter")
            .apply { isAccessible = true }.get(KartaIot) as BluetoothAdapter
        // The adapter read from KartaIot is enabled, not a fresh default one.
        shadowOf(adapter).setEnabled(true)
        KartaCamServerStandIn.start()
        // Resetting after start lets each test begin from only what the following lines add.
        KartaCamServerStandIn.reset()
        KartaCamServerStandIn.addToken("token-1")
        KartaCamServerStandIn.addDevice(serial, Base64.encodeToString(staticKey, Base64.NO_WRAP))
        // Both maps outlive a test, and the connect test checks the entry its connect adds.
        KartaCamManager.deviceMap.clear()
        KartaIot.deviceMap.clear()
        KartaCamManager.init(app, "token-1", STG_SERVER, true)
        // The peer is built on KartaIot's adapter, so its advertisement is what the SDK's scans
        // see.
        peer = DashcamPeerStandIn(serial, "00:11:22:33:44:55", staticKey, byteArrayOf(1), cameraId = 62, adapter = adapter)
    }

    @After
    fun tearDown() {
        peer.shutdown()
        KartaCamServerStandIn.reset()
    }

    @Test
    fun scanFindsTheDashcamByRequirement() {
        peer.startAdvertising()

        // firstOrError ends the scan at the first device whose name matches the regex, and
        // blockingGet waits for it.
        val found = KartaIot.scanDevices(Regex("GKS[0-9]*"), KartaCamManager.createV2ScanSettings(5))
            .firstOrError().blockingGet()

        assertEquals(serial, found.serialNumber)
    }

    @Test
    fun connectByCameraIdReachesTheSecureStateAndDisconnects() {
        peer.startAdvertising()

        val device = KartaCamManager.connectBle(serial, 10, 10).blockingGet()

        assertEquals(KartaCamState.CONNECTED_SECURE, device.getConnectState())
        // A dynamic key on the peer shows it took part in the secure handshake.
        assertTrue(peer.dynamicKey != null)
        assertEquals(device, KartaCamManager.deviceMap[serial])

        KartaCamManager.disconnectBle(serial).blockingAwait()
        assertEquals(KartaCamState.DISCONNECTED, device.getConnectState())
    }

    @Test
    fun connectBySimplifiedIdFindsTheKartaCam2() {
        peer.startAdvertising()

        // Only the digits 45678 are given, and the connect resolves them to the full GKS serial.
        val device = KartaCamManager.connectBleWithSimplifiedId("45678", 10, 10).blockingGet()

        assertEquals(serial, device.deviceId)
        assertEquals(KartaCamState.CONNECTED_SECURE, device.getConnectState())
        KartaCamManager.disconnectBle(serial).blockingAwait()
    }

    @Test
    fun connectWithAWrongIdFailsAtTheScanTimeout() {
        peer.startAdvertising()

        // test() subscribes with a TestObserver, and awaitDone bounds the wait at 10 seconds for
        // the scan to give up.
        KartaCamManager.connectBle("GKS9999999999", 2, 10).test()
            .awaitDone(10, TimeUnit.SECONDS)
            .assertError { it is KartaCamException && it.errorCode == 10013 }
    }

    @Test
    fun readsTheHardwareInfoTheCameraKeeps() {
        // Values set on the peer's state before advertising are what it reports over Bluetooth.
        peer.state.imei = "356938035643810"
        peer.state.wifiMacAddress = "AA:BB:CC:DD:EE:01"
        peer.state.totalStorage = 0x200000
        peer.startAdvertising()
        val device = KartaCamManager.connectBle(serial, 10, 10).blockingGet()

        val info = device.getHardwareInfo().blockingGet()

        assertEquals("356938035643810", info.imei)
        assertEquals("AA:BB:CC:DD:EE:01", info.wifiMacAddress)
        // totalStorage is unsigned, so the expected value needs the u suffix; 0x200000 is
        // 2,097,152.
        assertEquals(0x200000u, info.totalStorage)
        KartaCamManager.disconnectBle(serial).blockingAwait()
    }

    @Test
    fun uploadJobOfAKartaCam1AppearsOnTheServer() {
        // This serial starts with GK, not GKS, and is registered separately with the same key.
        val v1Serial = "GK1234567802"
        KartaCamServerStandIn.addDevice(v1Serial, Base64.encodeToString(staticKey, Base64.NO_WRAP))
        val v1 = DashcamPeerStandIn(
            v1Serial, "00:11:22:33:44:66", staticKey, byteArrayOf(1, 2), versionKey = 0x3E,
            cameraId = 60, extraAdvertisement = mapOf(0xFF.toByte() to "HC".toByteArray()), adapter = adapter
        )
        v1.startAdvertising()
        try {
            val device = KartaCamManager.connectBle(v1Serial, 10, 10).blockingGet()

            // The second value exceeds the first by 86,400, and 120 shows up below as the job's
            // total image count.
            val response = device.createUploadJob(1_700_000_000, 1_700_086_400, 120, 2).blockingGet()

            // single fails unless the server holds exactly one job.
            val job = KartaCamServerStandIn.jobs.single()
            assertEquals(v1Serial, job.deviceId)
            assertEquals(120, job.totalImageCount)
            assertEquals(job.jobId, response.jobs!!.single().jobId)
            assertEquals(listOf(job.jobId), device.getUploadJobs().blockingGet().jobs!!.map { it.jobId })
            KartaCamManager.disconnectBle(v1Serial).blockingAwait()
        } finally {
            // tearDown only shuts down peer, so this second camera is shut down here.
            v1.shutdown()
        }
    }

}
