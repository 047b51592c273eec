/*
 * Tests the dashcam settings view models without any screen, against the camera type that
 * KartaCamTestSupport writes to the mocked-type preference: "KC1", "KC2" or "GROUP". Each test
 * first runs startWithMock, then drives one view model and idles the main looper until its flow or
 * LiveData shows the result. tearDown resets the process-wide manager, so the next test starts
 * with no camera. The expected numbers are the values the mocked camera reports.
 */
package com.fenvovel.osv.kartacam

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.fenvovel.osv.R
import com.fenvovel.osv.data.datastore.PreferencesDataStore
import com.fenvovel.osv.map.viewmodel.kartaCam.mock.KartaCamMockedDevice
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.viewmodel.KartaCamSettingsApnViewModel
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.viewmodel.KartaCamSettingsImageryViewModel
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.viewmodel.KartaCamSettingsStatusViewModel
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.viewmodel.KartaCamSettingsWifiViewModel
import com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel.KartaCamSettingsViewModel
import com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel.KartaCamV1
import com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel.KartaCamV360
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The dashcam settings screens' view models, run on the debug mock camera (KartaCamMockedDevice)
 * that the debug setting selects.
 */
@RunWith(RobolectricTestRunner::class)
class KartaCamSettingsJobsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val support = KartaCamTestSupport(app)

    @After
    fun tearDown() = support.tearDown()

    private fun startWithMock(type: String) {
        support.setUp(mockedType = type)
        runBlocking { KartaCamManager.initializeIfRequired() }
        // Idles the main looper, for up to the default 20 s, until the manager reports a connected
        // device; on timeout the check fails with "Timed out".
        support.idleUntil { KartaCamManager.getConnectedDevice().isKartaCamConnected() }
    }

    @Test
    fun theDebugMockSettingConnectsTheMockedCamera() {
        startWithMock("KC1")

        val device = KartaCamManager.getConnectedDevice()
        assertTrue(device is SingleCameraDevice)
        // "123" is the id this mocked single camera reports.
        assertEquals("123", device.id)
        assertTrue(KartaCamManager.isKartaCamRecordingAvailable())
    }

    @Test
    fun hubShowsTheCameraStatsAndSwitchesItsWifi() {
        startWithMock("KC1")
        val viewModel = KartaCamSettingsViewModel(KartaCamManager, PreferencesDataStore.getDataStore(app))

        viewModel.getDataAsync()
        support.idleUntil { viewModel.kartaCamData.value != null && !viewModel.isLoading.value }
        // With KC1 the hub's data must be KartaCamV1; the cast fails the test for any other type.
        val data = viewModel.kartaCamData.value as KartaCamV1
        // first() throws on an empty map, so this also requires at least one camera entry.
        val stats = data.stats.values.first()
        assertEquals(100.toByte(), stats.batteryLevel)
        assertTrue(stats.isConnected)
        // Wi-Fi starts closed, so each of the two switches below is a real change of state.
        assertFalse(viewModel.wifiState.value.isOpen)

        viewModel.switchWifiState(true)
        // isLoading must also clear, so the second switch is not issued while the first is still
        // in flight.
        support.idleUntil { viewModel.wifiState.value.isOpen && !viewModel.isLoading.value }
        viewModel.switchWifiState(false)
        support.idleUntil { !viewModel.wifiState.value.isOpen && !viewModel.isLoading.value }
    }

    @Test
    fun hubDisconnectsTheCamera() {
        startWithMock("KC2")
        val viewModel = KartaCamSettingsViewModel(KartaCamManager, PreferencesDataStore.getDataStore(app))
        viewModel.getDataAsync()
        support.idleUntil { viewModel.kartaCamData.value != null }
        // Only the success callback sets this; the failure callback does nothing, so a failed
        // disconnect shows up only as a timeout.
        var disconnected = false

        viewModel.disconnect({ disconnected = true }, {})
        support.idleUntil { disconnected }
    }

    @Test
    fun groupMockShowsEveryMemberOfTheGroup() {
        startWithMock("GROUP")
        val viewModel = KartaCamSettingsViewModel(KartaCamManager, PreferencesDataStore.getDataStore(app))

        viewModel.getDataAsync()
        support.idleUntil { viewModel.kartaCamData.value is KartaCamV360 }

        // The group mock reports four cameras, one stats entry each.
        assertEquals(4, viewModel.kartaCamData.value!!.stats.size)
    }

    @Test
    fun apnRefusesEmptyRequiredFieldsAndWritesAFilledOne() {
        startWithMock("KC1")
        val viewModel = KartaCamSettingsApnViewModel(KartaCamManager)

        viewModel.accessPointData.name.value = "internet"
        viewModel.configureApn()
        // With only the name filled, configureApn reports false with the required-fields message
        // right away, without idling.
        assertEquals(false to R.string.required_fill_error_message, viewModel.isSuccess.value)

        viewModel.accessPointData.mcc.value = "226"
        viewModel.accessPointData.mnc.value = "10"
        viewModel.configureApn()
        // Once mcc and mnc are filled the write completes asynchronously, so the looper is idled
        // until the pair turns true.
        support.idleUntil { viewModel.isSuccess.value?.first == true }
        assertEquals(R.string.success_apn_configure, viewModel.isSuccess.value!!.second)
    }

    @Test
    fun statusAndImageryReadTheCamera() {
        startWithMock("KC1")
        val status = KartaCamSettingsStatusViewModel(KartaCamManager)
        val imagery = KartaCamSettingsImageryViewModel(KartaCamManager)

        // Both view models start loading when they are built, so nothing is called on them before
        // the wait.
        support.idleUntil { !status.isLoading.value && !imagery.isLoading.value }

        assertEquals(50, status.recordedImages.value)
        assertEquals(12, imagery.data.value.imageCaptureTimelapsInS)
        assertEquals(12, imagery.data.value.imagCaptureDistanceInM)
        assertEquals(8, imagery.data.value.resolution)
    }

    @Test
    fun wifiSetupListsTheNetworksAroundAndGivesTheChosenOneToTheCamera() {
        startWithMock("KC1")
        val wifiManager = app.getSystemService(android.net.wifi.WifiManager::class.java)!!
        // 2412 MHz is in the 2.4 GHz band and 5180 MHz in the 5 GHz band; only the first is
        // expected to be listed.
        val around = listOf("office" to 2412, "office-5g" to 5180).map { (name, frequency) ->
            android.net.wifi.ScanResult().apply { SSID = name; this.frequency = frequency }
        }
        org.robolectric.Shadows.shadowOf(wifiManager).setScanResults(around)
        val viewModel = KartaCamSettingsWifiViewModel(KartaCamManager, wifiManager)

        viewModel.openWifiSearch(app)
        // openWifiSearch comes first and the scan-results broadcast after it, the same order the
        // screen test uses.
        app.sendBroadcast(android.content.Intent(android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            .putExtra(android.net.wifi.WifiManager.EXTRA_RESULTS_UPDATED, true))
        support.idleUntil { viewModel.wifiData.value.isNotEmpty() }
        // A KartaCam 1 takes 2.4 GHz networks only.
        assertEquals(listOf("office"), viewModel.wifiData.value.map { it.name })

        var result: Pair<Boolean, String>? = null
        // observeForever collects results without a lifecycle, and the latest pair seen is kept.
        viewModel.wifiConnectionState.observeForever { result = it }
        viewModel.handleSelectedWifi("office")
        // selectedWifi is read after handleSelectedWifi, so it holds the name chosen just before.
        viewModel.configureWifi(viewModel.selectedWifi.value, "secret")
        support.idleUntil { result != null }
        // The pair holds the success flag and the name of the network the camera reports joining.
        assertEquals(true to "office", result)
        // closeWifiSearch is the counterpart of the openWifiSearch call above.
        viewModel.closeWifiSearch(app)
    }
}
