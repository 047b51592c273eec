/*
 * Exercises the kit's Wi-Fi augmented GPS against a local LocationCorrectionServer that knows two
 * access points. Each test scans networks through the kit, then simulates an OS GPS location,
 * pumps the main looper with idleUntil, and checks three things: what the listener received, what
 * the server was sent, and which analytics events fired. setUp resets the factory singleton first,
 * so kit() builds a new kit with this test's network service and config, and later calls return
 * that instance. The scan must come before the OS location, because the correction reuses the
 * kit's last scan.
 */
package com.pridatro.location

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.test.core.app.ApplicationProvider
import com.pridatro.location.analytics.EVENT_WIFI_LOCATION_CORRECTION_REQUEST_FAIL
import com.pridatro.location.analytics.EVENT_WIFI_LOCATION_CORRECTION_REQUEST_SUCCESS
import com.pridatro.location.config.LocationKitConfig
import com.pridatro.location.listener.LocationListener
import com.pridatro.location.model.Accuracy
import com.pridatro.location.model.LocationProviderSource
import com.pridatro.location.model.LocationResult
import com.pridatro.location.model.Mode
import com.pridatro.location.model.Source
import com.pridatro.location.server.LocationCorrectionServer
import com.pridatro.location.wifi.WifiScanResult
import com.pridatro.location.wifi.WifiScanResultListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Wi-Fi augmented GPS: an OS fix is sent with the scanned networks to the correction server, and
 * the corrected fix reaches the listeners only when the kit's comparator prefers it.
 */
@RunWith(RobolectricTestRunner::class)
class LocationCorrectionTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val analytics = RecordingAnalyticsEngine()
    /**
     * Started when the instance is built and stopped in tearDown.
     */
    private val server = LocationCorrectionServer().start()
    /**
     * A copy-on-write list lets callbacks from other threads add results while the test thread
     * reads them.
     */
    private val results: MutableList<LocationResult> = CopyOnWriteArrayList()
    private val listener = object : LocationListener {
        override fun onLocationResult(locationResult: LocationResult) {
            results.add(locationResult)
        }
    }

    // Two access points 20 m apart on a meridian, near the OS fix used below.
    private val apNorth = "0a:00:00:00:00:01"
    /**
     * apNorth is at 1.30010 and apSouth at 1.29992: 0.00018° of latitude, about 20 m.
     */
    private val apSouth = "0a:00:00:00:00:02"

    @Before
    fun setUp() {
        // Must come before any kit() call; otherwise the factory would hand back a kit from an
        // earlier test with another server.
        resetLocationKit()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE
        )
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Lets the scan in scan() start, so it can complete when the broadcast arrives.
        shadowOf(wifiManager).setStartScanSucceeds(true)
        server.addAccessPoint(apNorth, 1.30010, 103.80000)
        server.addAccessPoint(apSouth, 1.29992, 103.80000)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun kit() = LocationKitFactory.getInstance(
        app, analytics, OkHttpNetworkService(server.baseUrl), LocationKitConfig(wifiAugmentedGPSEnabled = true)
    )

    /** Scans the given networks through the kit's scanner; the kit's correction reuses that scan. */
    private fun scan(vararg networks: Pair<String, Int>) {
        // Set by the callback and polled by idleUntil.
        var done = false
        kit().getWifiScanner().requestWifiScan(object : WifiScanResultListener {
            override fun onWifiScanResult(wifiScanResult: WifiScanResult) {
                done = true
            }
        })
        // Results are set after the scan is requested and before the broadcast, in the order the
        // system would produce them.
        shadowOf(wifiManager).setScanResults(networks.map { (bssid, level) ->
            ScanResult().apply { BSSID = bssid; SSID = "net"; this.level = level }
        })
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true))
        // Fails the test if the scanner does not call back within idleUntil's default 20 000 ms.
        assertTrue(idleUntil { done })
    }

    private fun osFix(latitude: Double, longitude: Double, accuracy: Float) {
        // The listener is registered with the NATIVE source before the location is simulated, so
        // it receives the OS reading.
        kit().requestLocationUpdates(Mode(Accuracy.AccuracyBestForNavigation, 1_000, 500, 0f, LocationProviderSource.NATIVE), listener)
        shadowOf(locationManager).simulateLocation(android.location.Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            this.accuracy = accuracy
            time = System.currentTimeMillis()
        })
    }

    @Test
    fun betterCorrectedFixReplacesTheOsFix() {
        // The third network is unknown to the server but is still sent with the request, as the
        // wifiInfo check shows.
        scan(apNorth to -40, apSouth to -60, "0a:00:00:00:00:99" to -80)
        // A poor fix (150 m) some 15 m from where the access points place the device.
        osFix(1.30000, 103.80010, 150f)

        // Two results in order: the OS reading first, then the corrected one.
        assertTrue(idleUntil { results.size == 2 })
        assertEquals(Source.GPS, results[0].location!!.source)
        val corrected = results[1].location!!
        assertEquals(Source.DS_WIFI, corrected.source)
        // The corrected accuracy of 50 m beats the OS reading's 150 m, which is why it replaces
        // it.
        assertEquals(50.0, corrected.horizontalAccuracy, 0.0)
        // Both access points lie on longitude 103.80000, so the corrected longitude equals it.
        assertEquals(103.80000, corrected.longitude, 1e-9)
        // North is heard 20 dB louder, so the device is placed close to it.
        assertTrue(corrected.latitude > 1.30009)

        // One request for one OS reading.
        val sent = server.requests.single()
        assertEquals(mapOf(apNorth to -40, apSouth to -60, "0a:00:00:00:00:99" to -80), sent.wifiInfo)
        // The reference is "lat,lng" built from Double's toString: 1.30000 becomes "1.3" and
        // 103.80010 becomes "103.8001".
        assertEquals("1.3,103.8001", sent.reference)
        assertEquals(150.0, sent.accuracy, 0.0)
        assertEquals("LM", sent.googleCallStats)
        assertTrue(EVENT_WIFI_LOCATION_CORRECTION_REQUEST_SUCCESS in analytics.names())
    }

    @Test
    fun correctedFixTooFarFromTheOsFixIsDropped() {
        scan(apNorth to -40, apSouth to -60)
        // About 1.1 km east of the access points: the server answers, the comparator keeps the OS fix.
        osFix(1.30000, 103.81000, 150f)

        // Waiting for both the recorded request and the success event shows the server did answer;
        // the comparator alone drops the result.
        assertTrue(idleUntil { server.requests.isNotEmpty() && EVENT_WIFI_LOCATION_CORRECTION_REQUEST_SUCCESS in analytics.names() })
        // A condition that is always false makes idleUntil run its full 300 ms, leaving time for a
        // late corrected result to arrive.
        idleUntil(300) { false }
        assertEquals(1, results.size)
        assertEquals(Source.GPS, results.single().location!!.source)
    }

    @Test
    fun accurateOsFixIsNotReplaced() {
        scan(apNorth to -40, apSouth to -60)
        // At 8 m the OS reading is more accurate than the 50 m correction, so the request is still
        // sent but the OS reading stays.
        osFix(1.30000, 103.80010, 8f)

        assertTrue(idleUntil { EVENT_WIFI_LOCATION_CORRECTION_REQUEST_SUCCESS in analytics.names() })
        idleUntil(300) { false }
        assertEquals(1, results.size)
        assertEquals(8.0, results.single().location!!.horizontalAccuracy, 0.0)
    }

    @Test
    fun serverErrorKeepsTheOsFix() {
        // With the server unavailable, the request fails and the FAIL event is tracked instead.
        server.available = false
        scan(apNorth to -40, apSouth to -60)
        osFix(1.30000, 103.80010, 150f)

        assertTrue(idleUntil { EVENT_WIFI_LOCATION_CORRECTION_REQUEST_FAIL in analytics.names() })
        idleUntil(300) { false }
        assertEquals(1, results.size)
        assertEquals(Source.GPS, results.single().location!!.source)
    }

    @Test
    fun fixesWithinTheCallThresholdSendOneCorrectionRequest() {
        scan(apNorth to -40, apSouth to -60)
        osFix(1.30000, 103.80010, 150f)
        assertTrue(idleUntil { EVENT_WIFI_LOCATION_CORRECTION_REQUEST_SUCCESS in analytics.names() })
        // The second reading is 0.00001° (about 1 m) north of the first, within the threshold, so
        // it must not trigger another request.
        shadowOf(locationManager).simulateLocation(android.location.Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 1.30001
            longitude = 103.80010
            accuracy = 150f
            time = System.currentTimeMillis()
        })
        // Waits a full 500 ms before counting, so a second request would have had time to arrive.
        idleUntil(500) { false }
        assertEquals(1, server.requests.size)
    }
}
