/*
 * Drives the connect flow from the Jarvis task map in one activity: the map's connect button, the
 * model choice, the barcode scanner, the nearby-device list, and back to the map. A QR value
 * naming no camera is handed straight to the scanner's view model to bring it to FAILED, the state
 * in which the screen offers the nearby cameras. KartaCamTestSupport provides the advertising
 * peer, permissions, server and signed-in user. setUp also turns on the default Bluetooth adapter,
 * and tearDown finishes AppScreens before the support is torn down.
 */
package com.fenvovel.osv.kartacam

import android.app.Application
import android.bluetooth.BluetoothAdapter
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.fenvovel.osv.R
import com.fenvovel.osv.application.AppScreens
import com.fenvovel.osv.databinding.FragmentMapJarvisBinding
import com.fenvovel.osv.kartacam.ui.BarcodeScannerFragment
import com.fenvovel.osv.kartacam.ui.model.ConnectionState
import com.fenvovel.osv.map.jarvis.MapFragmentJarvis
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the task map, on screen: the connect button, the camera model, the QR screen's way
 * to the nearby cameras, the stand-in dashcam picked from the BLE scan, and the map's dashcam
 * status showing it connected.
 */
@RunWith(RobolectricTestRunner::class)
class KartaCamFromMapTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val support = KartaCamTestSupport(app)

    @Before
    fun setUp() {
        // setUp is called without mockedType, so the mocked-type preference is removed and no
        // mocked camera is used.
        support.setUp()
        // The map asks the phone's default adapter whether Bluetooth is on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    }

    @After
    fun tearDown() {
        // The app's screens are finished first, then the manager, peer and server are reset.
        AppScreens.finish()
        support.tearDown()
    }

    /** What ML Kit hands the analyzer for a QR code holding [value] (the camera does not run under Robolectric). */
    private fun qrCode(value: String) = Barcode(object : BarcodeSource {
        // Only the format, the value type and the three value getters carry data; every geometry
        // and typed-payload getter returns null.
        override fun getFormat() = Barcode.FORMAT_QR_CODE
        override fun getValueType() = Barcode.TYPE_TEXT
        override fun getBoundingBox(): android.graphics.Rect? = null
        override fun getCalendarEvent(): Barcode.CalendarEvent? = null
        override fun getContactInfo(): Barcode.ContactInfo? = null
        override fun getDriverLicense(): Barcode.DriverLicense? = null
        override fun getEmail(): Barcode.Email? = null
        override fun getGeoPoint(): Barcode.GeoPoint? = null
        override fun getPhone(): Barcode.Phone? = null
        override fun getSms(): Barcode.Sms? = null
        override fun getUrl(): Barcode.UrlBookmark? = null
        override fun getWifi(): Barcode.WiFi? = null
        override fun getDisplayValue() = value
        override fun getRawValue() = value
        override fun getRawBytes() = value.toByteArray()
        override fun getCornerPoints(): Array<android.graphics.Point>? = null
    })

    @Test
    fun theMapConnectsTheNearbyDashcamAndShowsItConnected() {
        // The peer is already advertising before the activity starts, so it is present whenever
        // the nearby scan runs.
        support.peer.startAdvertising()
        val activity = AppScreens.start()
        val nav = AppScreens.navController(activity)
        assertEquals(R.id.mapFragmentJarvis, nav.currentDestination?.id)

        activity.findViewById<android.view.View>(R.id.button_connect_kartacam).performClick()
        // Navigation settles asynchronously, so the test idles until the destination changes
        // instead of asserting at once.
        AppScreens.idleUntil { nav.currentDestination?.id == R.id.cameraTypeSelectionFragment }
        AppScreens.tap(activity, app.getString(R.string.karta_cam_model_x))
        assertEquals(R.id.barcodeScannerFragment, nav.currentDestination?.id)

        // The QR screen offers the nearby cameras once a scan has failed: a QR code that names
        // no camera.
        val scanner = (activity.supportFragmentManager.findFragmentById(R.id.content_frame_large) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as BarcodeScannerFragment
        // "not-a-camera" names no known camera, so the scan is expected to end in FAILED; the wait
        // allows up to 60 s.
        scanner.barcodeScannerViewModel.onScanSuccess(qrCode("not-a-camera"), DeviceType.NONE) {}
        AppScreens.idleUntil(60_000) { scanner.barcodeScannerViewModel.connectionState.value == ConnectionState.FAILED }
        AppScreens.tap(activity, app.getString(R.string.select_camera_id))
        assertEquals(R.id.scanNearbyDevicesFragment, nav.currentDestination?.id)

        // The peer's serial appears as text in the nearby list once the BLE scan finds it, and
        // tapping that text picks the camera.
        AppScreens.idleUntil { support.serial in AppScreens.texts(activity) }
        AppScreens.tap(activity, support.serial)
        // Picking the camera leads back to the map; the connection is given up to 30 s.
        AppScreens.idleUntil(30_000) { nav.currentDestination?.id == R.id.mapFragmentJarvis }

        val map = (activity.supportFragmentManager.findFragmentById(R.id.content_frame_large) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as MapFragmentJarvis<*, *>
        // DataBindingUtil.getBinding finds the binding attached to the map fragment's root view;
        // the !! fails the test if that view carries no binding.
        val binding = androidx.databinding.DataBindingUtil.getBinding<FragmentMapJarvisBinding>(map.requireView())!!
        AppScreens.idleUntil { binding.layoutKartacam.root.isShown }
        val status = binding.layoutKartacam.layoutFragmentCameraControlsKartaCamStats.kartacamConnectionStatus
        assertEquals(app.getString(R.string.kartacam_connected), status.text.toString())
        // The manager is checked as well as the label, so the text alone cannot pass the test
        // while no device is connected.
        assertTrue(KartaCamManager.getConnectedDevice().isKartaCamConnected())
    }
}
