/*
 * Drives each connection screen's view model through KartaCamManager against the camera peer held
 * by KartaCamTestSupport, then checks which device KartaCamManager ends up holding. The nearby
 * scan, manual and barcode view models are each started, and the test waits with support.idleUntil
 * until connectionState reaches CONNECTED or FAILED. Tests that expect a failure reset
 * KartaCamServerStandIn and add back only the token before connecting. The peer must advertise
 * before any scan or connect is started. The last test checks the Bluetooth rationale dialog on
 * its own.
 */
package com.fenvovel.osv.kartacam

import android.app.Application
import android.content.Intent
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.fenvovel.osv.R
import com.fenvovel.osv.kartacam.ui.model.BarcodeScannerViewModel
import com.fenvovel.osv.kartacam.ui.model.ConnectionFlow
import com.fenvovel.osv.kartacam.ui.model.ConnectionState
import com.fenvovel.osv.kartacam.ui.model.ManuallyConnectionViewModel
import com.fenvovel.osv.kartacam.ui.model.ScanNearbyViewModel
import com.fenvovel.osv.ui.fragment.settings.BluetoothRationaleDialogFragment
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.pridatro.karta.cam.network.KartaCamServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Connecting a KartaCam from the app's connection screens' view models, against the stand-in
 * dashcam and the SDK's server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class KartaCamConnectionJobsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own support
     * object.
     */
    private val support = KartaCamTestSupport(app)

    /**
     * Runs before every test, so each one starts from the state that support.setUp prepares.
     */
    @Before
    fun setUp() = support.setUp()

    /**
     * Runs after every test, even a failed one, so a connection from one test does not carry into
     * the next.
     */
    @After
    fun tearDown() = support.tearDown()

    @Test
    fun nearbyScanListsTheStandInAndPickingItConnectsIt() {
        // Without advertising, the scan never lists the serial and the idleUntil below runs to its
        // limit.
        support.peer.startAdvertising()
        val viewModel = ScanNearbyViewModel(app, KartaCamManager)

        viewModel.scanDevice()
        // The connect is started only after the scan has listed the serial, so the device picked
        // is one the scan found.
        support.idleUntil { support.serial in viewModel.scannedDevices.value }
        viewModel.connectToKcDevice(support.serial)
        support.idleUntil { viewModel.connectionState.value == ConnectionState.CONNECTED }

        val device = KartaCamManager.getConnectedDevice()
        // The cast to KartaCam2Device is smart, so the next two asserts can call its members
        // directly.
        assertTrue(device is KartaCam2Device)
        assertTrue(device.isKartaCamConnected())
        assertEquals(support.serial, device.id)
        assertTrue(KartaCamManager.isKartaCamRecordingAvailable())
    }

    @Test
    fun aCameraTheServerDoesNotKnowGivesTheConnectionError() {
        support.peer.startAdvertising()
        // Resetting and then adding only the token leaves the server with the token, which the
        // connect fails against.
        KartaCamServerStandIn.reset()
        KartaCamServerStandIn.addToken(KartaCamTestSupport.TOKEN)
        val viewModel = ManuallyConnectionViewModel(app, KartaCamManager)

        viewModel.connectToKcDevice(support.serial)
        // The failure path is given a 60_000 limit, because the connect has to run until it gives
        // up.
        support.idleUntil(60_000) { viewModel.connectionState.value == ConnectionState.FAILED }

        // The !! throws if no message was set, which also fails the test.
        assertTrue(viewModel.errorMessage.value!!.isNotEmpty())
        // After a failed connect, the manager holds NoDevice rather than a half-connected device.
        assertTrue(KartaCamManager.getConnectedDevice() is NoDevice)
    }

    /**
     * What ML Kit hands the analyzer for a QR code holding [value] (the camera does not run
     * under Robolectric, so the scan result is given to the code that follows it).
     */
    private fun qrCode(value: String?) = Barcode(object : BarcodeSource {
        // Reports the code as a QR code holding text, which is what the analyzer receives for a
        // camera label.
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
        // The display value and the raw value are both the given string, so null stands for a code
        // that was read without content.
        override fun getDisplayValue() = value
        override fun getRawValue() = value
        // Kotlin's toByteArray encodes as UTF-8, and a null value gives null bytes.
        override fun getRawBytes() = value?.toByteArray()
        override fun getCornerPoints(): Array<android.graphics.Point>? = null
    })

    @Test
    fun aScannedQrCodeConnectsTheCameraItNames() {
        support.peer.startAdvertising()
        val viewModel = BarcodeScannerViewModel(app, DeviceType.X, KartaCamManager)

        // The device type is taken from the serial, as the screen does for a real scan; the
        // completion callback is left empty.
        viewModel.onScanSuccess(qrCode(support.serial), DeviceType.getDeviceType(support.serial)) {}
        support.idleUntil(60_000) { viewModel.connectionState.value == ConnectionState.CONNECTED }

        assertTrue(viewModel.isKC2Scanned())
        assertTrue(KartaCamManager.getConnectedDevice() is KartaCam2Device)
    }

    @Test
    fun aQrCodeWithNoValueLeavesTheNextScannedCodeToConnect() {
        support.peer.startAdvertising()
        val viewModel = BarcodeScannerViewModel(app, DeviceType.X, KartaCamManager)

        // A code with no value and DeviceType.NONE must not start a connect, so the state is
        // checked at once, without idling.
        viewModel.onScanSuccess(qrCode(null), DeviceType.NONE) {}
        assertEquals(ConnectionState.DISCONNECTED, viewModel.connectionState.value)

        // The same view model must still accept the next code after the empty one.
        viewModel.onScanSuccess(qrCode(support.serial), DeviceType.getDeviceType(support.serial)) {}
        support.idleUntil(60_000) { viewModel.connectionState.value == ConnectionState.CONNECTED }
        assertTrue(KartaCamManager.getConnectedDevice() is KartaCam2Device)
    }

    @Test
    fun aKartaCam2ThatFailsByQrIsConnectedWithItsFourDigitCode() {
        support.peer.startAdvertising()
        KartaCamServerStandIn.reset()
        KartaCamServerStandIn.addToken(KartaCamTestSupport.TOKEN)
        val viewModel = BarcodeScannerViewModel(app, DeviceType.X, KartaCamManager)

        // The type is forced to KARTA_CAM_2; the failure for that type switches the flow to
        // DIGIT_INPUT.
        viewModel.onScanSuccess(qrCode(support.serial), DeviceType.KARTA_CAM_2) {}
        support.idleUntil(60_000) { viewModel.connectionState.value == ConnectionState.FAILED }
        assertEquals(ConnectionFlow.DIGIT_INPUT, viewModel.connectionFlow.value)

        // The serial GKS1234567801 carries the code 5678 before its last two digits.
        support.registerCamera()
        // The camera is registered before the retry, so the connect by code can succeed where the
        // QR connect failed.
        viewModel.updateConnectionFlow(ConnectionFlow.DIGIT_INPUT)
        viewModel.connectToDeviceWithCode("5678")
        support.idleUntil(60_000) { viewModel.connectionState.value == ConnectionState.CONNECTED }
        assertEquals(support.serial, KartaCamManager.getConnectedDevice().id)
    }

    @Test
    fun refusedBluetoothPermissionAsksAgainOrLeadsToTheSettings() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The dialog is built on a Material Components theme, which its Material views need in
        // order to inflate.
        val context = android.view.ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        var askedAgain = false

        // With false, the positive button calls the given lambda, which sets askedAgain.
        BluetoothRationaleDialogFragment.getDialog(context, false) { askedAgain = true }.apply { show() }
            .findViewById<android.view.View>(R.id.button_dialog_obd_connecting_positive)!!.performClick()
        assertTrue(askedAgain)

        // With true, the positive button starts the app's details settings screen instead, and
        // Robolectric records that intent on the activity.
        BluetoothRationaleDialogFragment.getDialog(context, true) { }.apply { show() }
            .findViewById<android.view.View>(R.id.button_dialog_obd_connecting_positive)!!.performClick()
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
    }
}
