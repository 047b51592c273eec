/*
 * Connects to a StandInCamera with KartaCamManager.connectBle, then runs SDK jobs on the device
 * and checks the results against the peer's DashcamCameraState. Tests read that state directly or
 * set it beforehand. setUp grants the Bluetooth and location permissions and the BLE feature,
 * builds the camera and starts advertising, so each test can connect at once. The reconnect test
 * swaps the computation scheduler for a TestScheduler so it can move the reconnect poll forward by
 * hand. tearDown restores that scheduler and closes the camera.
 */
package com.pridatro.karta.cam

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import com.pridatro.karta.cam.device.KartaCamState
import com.pridatro.karta.cam.exception.UpgradeException
import com.pridatro.karta.cam.model.ApnConfigurationData
import com.pridatro.karta.cam.model.UpgradeDownloadCompleteStatus
import com.pridatro.karta.cam.model.UpgradeDownloadingStatus
import com.pridatro.karta.cam.model.UpgradeFirmwareData
import com.pridatro.karta.cam.model.UpgradeStatusData
import com.pridatro.karta.cam.model.UpgradeSuccessStatus
import com.pridatro.karta.cam.model.WifiStatusData
import com.pridatro.karta.cam.model.WithApnState
import com.pridatro.karta.iot.DashcamCameraState
import com.pridatro.karta.iot.KartaIot
import io.reactivex.Single
import io.reactivex.observers.BaseTestConsumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * Jobs of the dashcam SDK run from KartaCamManager against the stand-in KartaCam2, which answers
 * from its own state (DashcamCameraState): reconnect after the link drops, a setting, the APN and a
 * Wi-Fi entry changed and read back, and a firmware upgrade followed to its end.
 */
@RunWith(RobolectricTestRunner::class)
class KartaCamReconnectUpgradeTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Rebuilt in setUp for every test.
     */
    private lateinit var camera: StandInCamera
    /**
     * Points at the peer's state, so assertions and setup read and write what the camera holds.
     */
    private lateinit var state: DashcamCameraState

    @Before
    fun setUp() {
        // Granted before connecting, so the permission checks on the scan and connect path pass
        // under Robolectric.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        )
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        camera = StandInCamera(app)
        state = camera.peer.state
        camera.peer.startAdvertising()
    }

    @After
    fun tearDown() {
        // Setting the handler to null restores the default computation scheduler, so the
        // TestScheduler from the reconnect test does not leak into later tests.
        RxJavaPlugins.setComputationSchedulerHandler(null)
        camera.close()
    }

    @Test
    fun droppedLinkIsReconnectedAndSecureAgain() {
        val first = KartaCamManager.connectBle(camera.serial, 10, 10).blockingGet()
        // Saved so that a later check can show the reconnect made a new session key.
        val firstKey = camera.peer.dynamicKey
        // The reconnect trigger polls on the computation clock: this test moves that clock.
        val clock = TestScheduler()
        // Set before autoReconnect subscribes, so its timers land on clock and not on the real
        // scheduler.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val reconnected = KartaCamManager.autoReconnect(camera.serial).test()

        camera.peer.dropLink()
        val deadline = System.currentTimeMillis() + 20_000
        // The drop reaches the device state on another thread, so this polls every 20 ms for up to
        // 20 000 ms of wall time; the assert after it fails if the limit ran out.
        while (first.getConnectState() != KartaCamState.DISCONNECTED && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(KartaCamState.DISCONNECTED, first.getConnectState())
        // The clock moves only once the link is down, so the poll sees the disconnected device and
        // reconnects it.
        clock.advanceTimeBy(30, TimeUnit.SECONDS)

        reconnected.awaitCount(1, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 20_000)
        // single() fails if the reconnect emitted more than one device.
        val device = reconnected.values().single()
        assertEquals(KartaCamState.CONNECTED_SECURE, device.getConnectState())
        // The manager's map must hold the new device object for the serial after the reconnect.
        assertEquals(device, KartaCamManager.deviceMap[camera.serial])
        assertFalse(firstKey.contentEquals(camera.peer.dynamicKey))
        // The new session's keys carry commands again.
        assertEquals(WifiStatusData(0, null), device.getWifiStatusData().blockingGet())
        reconnected.dispose()
    }

    @Test
    fun connectAgainWhileSecureKeepsTheSessionCommandsWorking() {
        val device = KartaCamManager.connectBle(camera.serial, 10, 10).blockingGet()
        // The cached device is kept, so the test can check that the second connect returns this
        // same object.
        val linked = KartaIot.getCacheDevice(camera.serial)

        // KartaIot finds the camera already linked and secure: no new handshake reaches the camera.
        val again = KartaIot.connect(
            camera.serial,
            scanSettings = KartaCamManager.createV2ScanSettings(10),
            connectSettingsBuilder = { KartaCamManager.v2Manager.createConnectSettings(10) },
            staticKeyFetcher = { Single.error(IllegalStateException("no key fetch while secure")) }
        ).blockingGet()

        // assertSame passes only if the cached device is returned; the erroring staticKeyFetcher
        // would fail the connect if a key fetch were attempted.
        assertSame(linked, again)
        assertEquals(KartaCamState.CONNECTED_SECURE, device.getConnectState())
        // Commands of the session still reach the camera and its answers are read.
        assertEquals(WifiStatusData(0, null), device.getWifiStatusData().blockingGet())
    }

    @Test
    fun wifiSwitchApnAndWifiEntryChangedThroughTheSdkReadBack() {
        val device = KartaCamManager.connectBle(camera.serial, 10, 10).blockingGet()

        // Two networks are stored, and "garage" is configured last; after openWifi, the status
        // reports "garage".
        device.configureNormalWifi("office", "secret-1").blockingAwait()
        device.configureNormalWifi("garage", "secret-2").blockingAwait()
        device.openWifi().blockingAwait()
        assertEquals(WifiStatusData(5, "garage"), device.getWifiStatusData().blockingGet())
        // Forgetting "garage" leaves only "office" in the stored list.
        device.forgetWifi("garage").blockingAwait()
        assertEquals(listOf("office"), device.getStoredWifiList().blockingGet())
        device.closeWifi().blockingAwait()
        assertEquals(WifiStatusData(0, null), device.getWifiStatusData().blockingGet())

        val apn = ApnConfigurationData("internet", "226", "10", "karta", null)
        device.configureApn(apn).blockingAwait()
        // The cast throws if getApnInfo returns any state other than WithApnState.
        assertEquals(apn, (device.getApnInfo().blockingGet() as WithApnState).configurationData)
    }

    @Test
    fun firmwareUpgradeIsReadStartedAndFollowedToItsEnd() {
        // The offer is set before the connect, so the camera has firmware to offer when it is
        // asked.
        state.offeredFirmware = "2.2.0" to "Faster uploads"
        val device = KartaCamManager.connectBle(camera.serial, 10, 10).blockingGet()

        assertEquals(UpgradeFirmwareData("2.2.0", "Faster uploads"), device.getUpgradeFirmwareData().blockingGet())
        // The test subscribes before startUpgrade, so no status is missed; takeUntil emits
        // UpgradeSuccessStatus and then completes.
        val statuses = device.observeUpgradeStatus().takeUntil { it == UpgradeSuccessStatus }.test()
        device.startUpgrade().blockingAwait()

        statuses.awaitDone(5, TimeUnit.SECONDS).assertComplete()
        // Expects the statuses in this order: download progress 0, 40, 80, 100, then download
        // complete, then success.
        assertEquals(
            listOf<UpgradeStatusData>(
                UpgradeDownloadingStatus(0), UpgradeDownloadingStatus(40), UpgradeDownloadingStatus(80),
                UpgradeDownloadingStatus(100), UpgradeDownloadCompleteStatus(1), UpgradeSuccessStatus
            ),
            statuses.values()
        )
        assertEquals(UpgradeSuccessStatus, device.getUpgradeStatus().blockingGet())
        // The camera runs the new firmware, so nothing newer is offered.
        device.getUpgradeFirmwareData().test().awaitDone(5, TimeUnit.SECONDS).assertComplete().assertNoValues()
        // The peer's version shows that the upgrade reached the camera's state.
        assertEquals("2.2.0", state.firmwareVersion)
    }

    @Test
    fun upgradeWithNoNewerFirmwareIsRefused() {
        val device = KartaCamManager.connectBle(camera.serial, 10, 10).blockingGet()

        // No firmware is offered in this test, so startUpgrade fails with NO_NEW_FIRMWARE_FAILURE.
        device.startUpgrade().test().awaitDone(5, TimeUnit.SECONDS)
            .assertError { it is UpgradeException && it.error == UpgradeException.NO_NEW_FIRMWARE_FAILURE }
        // The refused upgrade leaves the camera's version as it was.
        assertEquals("1.0.0", state.firmwareVersion)
    }
}
