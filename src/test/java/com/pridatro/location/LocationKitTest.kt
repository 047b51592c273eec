/*
 * Tests the public API of LocationKit under Robolectric. The areas covered are updates per
 * provider source, last known location from the provider or the cache, refusal of a bad mode or
 * missing permission, provider status changes, the Wi-Fi scanner, and analytics events. setUp
 * resets the factory singleton and then grants permissions and turns on the GPS and network
 * providers. Every kit() call in a test therefore reaches the same fresh kit, unless the test
 * resets it again to act as a new process. Device state is changed through Robolectric shadows and
 * the main looper is pumped with idleUntil.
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
import com.pridatro.location.analytics.EVENT_INITIALISATION_TIME
import com.pridatro.location.analytics.EVENT_LAST_KNOWN_LOCATION_TIME
import com.pridatro.location.analytics.EVENT_LOCATION_SOURCE_CACHE
import com.pridatro.location.analytics.EVENT_LOCATION_UPDATES_PROVIDER_NATIVE_OK
import com.pridatro.location.analytics.EVENT_REQUEST_LOCATION_UPDATES_TIME
import com.pridatro.location.analytics.PARAM_MODE
import com.pridatro.location.listener.LocationListener
import com.pridatro.location.model.Accuracy
import com.pridatro.location.model.LKErrorType
import com.pridatro.location.model.LocationProviderSource
import com.pridatro.location.model.LocationResult
import com.pridatro.location.model.Mode
import com.pridatro.location.model.Provider
import com.pridatro.location.model.Source
import com.pridatro.location.provider.status.ProviderStatusListener
import com.pridatro.location.wifi.WifiErrorType
import com.pridatro.location.wifi.WifiScanResult
import com.pridatro.location.wifi.WifiScanResultListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Each test starts from a reset kit with location on, both providers on and all four permissions
 * granted.
 */
@RunWith(RobolectricTestRunner::class)
class LocationKitTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val analytics = RecordingAnalyticsEngine()

    @Before
    fun setUp() {
        resetLocationKit()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE
        )
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
    }

    /**
     * No network service or config is passed, unlike the correction tests.
     */
    private fun kit() = LocationKitFactory.getInstance(app, analytics)

    /**
     * Sets elapsedRealtimeNanos as well as time, and defaults accuracy to 12 m.
     */
    private fun fix(provider: String, latitude: Double, longitude: Double, accuracy: Float = 12f) =
        android.location.Location(provider).apply {
            this.latitude = latitude
            this.longitude = longitude
            this.accuracy = accuracy
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = System.nanoTime()
        }

    private class Collector : LocationListener {
        val results: MutableList<LocationResult> = CopyOnWriteArrayList()
        override fun onLocationResult(locationResult: LocationResult) {
            results.add(locationResult)
        }
    }

    /**
     * Only the provider source varies between the modes the tests use.
     */
    private fun mode(source: LocationProviderSource) =
        Mode(Accuracy.AccuracyBestForNavigation, 1_000, 500, 0f, source)

    @Test
    fun updatesReachTheListenerPerSourceUntilDetached() {
        val native = Collector()
        val default = Collector()
        val fused = Collector()
        // Detachers are kept for the native and default listeners; the fused request is refused,
        // so its detacher is not needed.
        val nativeDetacher = kit().requestLocationUpdates(mode(LocationProviderSource.NATIVE), native)
        val defaultDetacher = kit().requestLocationUpdates(mode(LocationProviderSource.DEFAULT), default)
        kit().requestLocationUpdates(mode(LocationProviderSource.FUSED), fused)

        // A single GPS reading reaches both the native and the default listener.
        shadowOf(locationManager).simulateLocation(fix(LocationManager.GPS_PROVIDER, 1.3001, 103.8001))
        assertTrue(idleUntil { native.results.size == 1 && default.results.size == 1 })
        listOf(native, default).forEach {
            val location = it.results.single().location!!
            assertEquals(1.3001, location.latitude, 0.0)
            assertEquals(Source.GPS, location.source)
        }
        // Play services is not on the device, so FUSED is refused; DEFAULT fell back to the native provider.
        assertEquals(LKErrorType.FusedLocationProviderNotAvailable, fused.results.single().error!!.errorCode)

        // After both detachers stop, the second reading at 1.3002 must reach neither listener, so
        // both counts stay at 1.
        nativeDetacher.stopListening()
        defaultDetacher.stopListening()
        shadowOf(locationManager).simulateLocation(fix(LocationManager.GPS_PROVIDER, 1.3002, 103.8002))
        // Runs the full 300 ms so that a wrongly delivered reading would be counted.
        idleUntil(300) { false }
        assertEquals(1, native.results.size)
        assertEquals(1, default.results.size)
    }

    @Test
    fun lastKnownLocationComesFromTheProviderElseFromTheCache() {
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 1.31, 103.81))
        var fromProvider: LocationResult? = null
        kit().getLastKnownLocation { fromProvider = it }
        assertTrue(idleUntil { fromProvider != null })
        assertEquals(Source.GPS, fromProvider!!.location!!.source)
        assertEquals(1.31, fromProvider!!.location!!.latitude, 0.0)

        // An update is written to the cache; with no provider on, a new kit answers from it.
        val listener = Collector()
        // also() simulates the update and waits for it before stopListening runs, so the reading
        // is cached while the listener is attached.
        kit().requestLocationUpdates(mode(LocationProviderSource.NATIVE), listener).also {
            shadowOf(locationManager).simulateLocation(fix(LocationManager.GPS_PROVIDER, 1.32, 103.82))
            assertTrue(idleUntil { listener.results.isNotEmpty() })
        }.stopListening()
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        // With both providers off and the kit rebuilt, the only source left is the cache, which
        // outlives the kit instance.
        resetLocationKit()

        var fromCache: LocationResult? = null
        kit().getLastKnownLocation { fromCache = it }
        assertTrue(idleUntil { fromCache != null })
        // The cached values are the update's 1.32, 103.82, not the earlier last-known 1.31.
        assertEquals(Source.CACHE, fromCache!!.location!!.source)
        assertEquals(1.32, fromCache!!.location!!.latitude, 0.0)
        assertEquals(103.82, fromCache!!.location!!.longitude, 0.0)
    }

    @Test
    fun lastKnownLocationWithNothingKnownIsAnError() {
        // Both providers are off and no update was delivered in this test, so there is nothing to
        // answer with.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        var result: LocationResult? = null
        kit().getLastKnownLocation { result = it }
        assertTrue(idleUntil { result != null })
        assertNull(result!!.location)
        assertEquals(LKErrorType.UnknownLocation, result!!.error!!.errorCode)
    }

    @Test
    fun requestsWithoutPermissionOrWithANegativeIntervalAreRefused() {
        val invalid = Collector()
        // The interval is -1 in the four-argument Mode. The error is checked without idling, so
        // the refusal arrives within the call.
        kit().requestLocationUpdates(Mode(Accuracy.AccuracyLow, -1, 0, 0f), invalid)
        assertEquals(LKErrorType.IllegalArgumentException, invalid.results.single().error!!.errorCode)

        // Only fine location is denied; with coarse still granted, the request is refused anyway.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val denied = Collector()
        kit().requestLocationUpdates(mode(LocationProviderSource.NATIVE), denied)
        assertEquals(LKErrorType.PermissionDenied, denied.results.single().error!!.errorCode)
        var lastKnown: LocationResult? = null
        kit().getLastKnownLocation { lastKnown = it }
        // No idling here either: lastKnown!! would throw if the refusal were not delivered
        // synchronously.
        assertEquals(LKErrorType.PermissionDenied, lastKnown!!.error!!.errorCode)
    }

    @Test
    fun providerStatusFollowsTheDevice() {
        val changes = CopyOnWriteArrayList<Map<Provider, Boolean>>()
        // Each callback carries a map of every watched provider, not just the one that changed.
        val detacher = kit().addLocationProviderStatusListener(listOf(Provider.GPS, Provider.NETWORK), object : ProviderStatusListener {
            override fun onProviderStatusChange(providerStatusMap: Map<Provider, Boolean>) {
                changes.add(providerStatusMap)
            }
        })

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        assertTrue(idleUntil { changes.isNotEmpty() })
        // last() is used because switching a provider may produce more than one callback.
        assertEquals(mapOf(Provider.GPS to false, Provider.NETWORK to true), changes.last())
        assertFalse(kit().isProviderAvailable(Provider.GPS))
        assertFalse(Provider.GPS in kit().getProviders())
        // getProviders() lists enabled providers by default; enabledOnly = false lists disabled
        // ones too.
        assertTrue(Provider.GPS in kit().getProviders(enabledOnly = false))

        changes.clear()
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        assertTrue(idleUntil { changes.isNotEmpty() })
        assertEquals(mapOf(Provider.GPS to true, Provider.NETWORK to true), changes.last())
        assertTrue(kit().isProviderAvailable(Provider.GPS))
        assertTrue(Provider.GPS in kit().getProviders())

        detacher.stopListening()
        changes.clear()
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // Waits 200 ms so any callback after stopListening would have been recorded.
        idleUntil(200) { false }
        assertTrue(changes.isEmpty())
    }

    private fun scanResult(bssid: String, level: Int) = ScanResult().apply {
        BSSID = bssid
        // The SSID is derived from the BSSID, so each network gets a distinct one.
        SSID = "net-$bssid"
        this.level = level
    }

    private class ScanCollector : WifiScanResultListener {
        val results: MutableList<WifiScanResult> = CopyOnWriteArrayList()
        override fun onWifiScanResult(wifiScanResult: WifiScanResult) {
            results.add(wifiScanResult)
        }
    }

    /** What the system does when a scan ends: new results, then the broadcast saying so. */
    private fun finishScan(vararg results: ScanResult) {
        shadowOf(wifiManager).setScanResults(results.toList())
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true))
    }

    @Test
    fun wifiScanReturnsTheNetworksAndReusesThemWithin30Seconds() {
        shadowOf(wifiManager).setStartScanSucceeds(true)
        val first = ScanCollector()
        kit().getWifiScanner().requestWifiScan(first)
        finishScan(scanResult("aa:bb:cc:00:00:01", -40), scanResult("aa:bb:cc:00:00:02", -70))
        assertTrue(idleUntil { first.results.isNotEmpty() })
        // The networks come back in the order they were set.
        assertEquals(listOf("aa:bb:cc:00:00:01", "aa:bb:cc:00:00:02"), first.results.single().scanResults!!.map { it.BSSID })
        assertEquals(2, kit().getWifiScanner().getScanResult().size)

        // The air has changed, but a scan asked for within 30 s gets the earlier result at once.
        shadowOf(wifiManager).setScanResults(listOf(scanResult("aa:bb:cc:00:00:03", -50)))
        val second = ScanCollector()
        kit().getWifiScanner().requestWifiScan(second)
        // assertSame with no idling shows the second request got the same result object at once,
        // without a new scan.
        assertSame(first.results.single(), second.results.single())
    }

    @Test
    fun wifiScanThatNeverEndsTimesOut() {
        shadowOf(wifiManager).setStartScanSucceeds(true)
        val listener = ScanCollector()
        // The 200 ms timeout elapses because no scan-finished broadcast is ever sent; the wait
        // allows up to 2 000 ms.
        kit().getWifiScanner().requestWifiScan(listener, 200)
        assertTrue(idleUntil(2_000) { listener.results.isNotEmpty() })
        assertEquals(WifiErrorType.ScanTimeout, listener.results.single().error!!.errorCode)
        assertNull(listener.results.single().scanResults)
    }

    @Test
    fun wifiScanThatCannotStartFails() {
        shadowOf(wifiManager).setStartScanSucceeds(false)
        val listener = ScanCollector()
        kit().getWifiScanner().requestWifiScan(listener)
        // The failure to start arrives within the call, without idling.
        assertEquals(WifiErrorType.StartScanFailed, listener.results.single().error!!.errorCode)
    }

    @Test
    fun wifiScanWithLocationOffGivesOneError() {
        // With location off, even though starting the scan would also fail, single() shows that
        // only the LocationNotEnabled error is delivered.
        shadowOf(locationManager).setLocationEnabled(false)
        shadowOf(wifiManager).setStartScanSucceeds(false)
        val listener = ScanCollector()
        kit().getWifiScanner().requestWifiScan(listener)
        assertEquals(WifiErrorType.LocationNotEnabled, listener.results.single().error!!.errorCode)
    }

    @Test
    fun kitEventsReachTheAnalyticsEngine() {
        kit()
        // List equality: building the kit tracks the initialisation event and nothing else.
        assertEquals(listOf(EVENT_INITIALISATION_TIME), analytics.names())

        kit().requestLocationUpdates(mode(LocationProviderSource.NATIVE), Collector())
        val updates = analytics.events.first { it.name == EVENT_LOCATION_UPDATES_PROVIDER_NATIVE_OK }
        // A new, equal Mode is built for the comparison, so the check relies on Mode's toString
        // depending only on its values.
        assertEquals(mode(LocationProviderSource.NATIVE).toString(), updates.payloadParams!![PARAM_MODE])
        assertTrue(EVENT_REQUEST_LOCATION_UPDATES_TIME in analytics.names())

        // This reading fills the cache that the last-known request below falls back to once both
        // providers are off.
        shadowOf(locationManager).simulateLocation(fix(LocationManager.GPS_PROVIDER, 1.33, 103.83))
        idleUntil(300) { false }
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        kit().getLastKnownLocation { }
        assertTrue(idleUntil { EVENT_LOCATION_SOURCE_CACHE in analytics.names() })
        assertTrue(EVENT_LAST_KNOWN_LOCATION_TIME in analytics.names())
    }
}
