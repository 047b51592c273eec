package com.pridatro.karta.cam.qrscan

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.qrscan.databinding.ActivityKartacamQrscanBinding
import com.pridatro.karta.cam.qrscan.databinding.FragmentKartacamAddManuallyBinding
import com.pridatro.karta.cam.qrscan.databinding.FragmentKartacamScanDeviceBinding
import com.pridatro.karta.cam.qrscan.manual.AddManuallyFragment
import com.pridatro.karta.cam.qrscan.manual.KartaAddManuallyActivity
import com.pridatro.karta.cam.qrscan.manual.TAB_DEVICE_LIST
import com.pridatro.karta.cam.qrscan.manual.TAB_INPUT_ID
import com.pridatro.karta.cam.qrscan.scan.DevicesFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 2 of the dashcam screens: the QR scan (KartaCamQrScan.start, as the add-device screens call
 * it) takes a scanned code as the camera id and connects; the add-manually screen lists nearby
 * devices found by a Bluetooth scan and connects to a typed id. No camera answers here, so each
 * connection ends in the code's error.
 */
@RunWith(RobolectricTestRunner::class)
class KartaCamQrScanTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val clock = TestScheduler()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private inline fun <reified T : ViewDataBinding> bindingOf(view: View): T = DataBindingUtil.getBinding<T>(view)!!

    @Before
    fun phoneReadyToScan() {
        // Scan and connect timeouts run on the computation scheduler, which the tests move forward.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        )
        KartaCamManager.init(app, "token")
    }

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    private fun startScan(deviceType: Int): KartaCamQrScan {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        KartaCamQrScan.start(host, deviceType)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(KartaCamQrScan::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Hands the screen a decoded QR code through the result listener that its binding gives the
     * barcode view (KartaQrScanBindingsKt.onSuccess), as the view does when zxing reads a code.
     */
    private fun scanCode(binding: ActivityKartacamQrscanBinding, text: String) {
        val field = binding.javaClass.getDeclaredField("mCallback6").apply { isAccessible = true }
        (field.get(binding) as QrscanResultListener).onSuccess(binding.qrscanZxingBarcodeScanner, text)
    }

    @Test
    fun scannedCodeIsConnectedAndAnUnknownCameraShowsTheConnectError() {
        val activity = startScan(DEVICE_TYPE_SINGLE)
        val binding = bindingOf<ActivityKartacamQrscanBinding>(activity.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })

        scanCode(binding, "gks000042nope00")
        idle()
        // While connecting, the scanner gives way to the loading animation.
        assertTrue(binding.vm!!.isConnecting.get())
        assertEquals(View.GONE, binding.btnAddManually.visibility)

        clock.advanceTimeBy(61, TimeUnit.SECONDS)
        idle()

        assertFalse(binding.vm!!.isConnecting.get())
        val shown = binding.vm!!.errorOutput.errorMsg.get()
        assertEquals(app.getString(com.pridatro.karta.cam.ui.base.R.string.error_scan_failed), shown)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun addManuallyListsNearbyDevicesAndConnectsATypedId() {
        val scan = startScan(DEVICE_TYPE_GROUP)
        val scanBinding = bindingOf<ActivityKartacamQrscanBinding>((scan.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0))
        scanBinding.btnAddManually.performClick()
        val intent = shadowOf(scan).nextStartedActivity
        assertEquals(KartaAddManuallyActivity::class.java.name, intent.component?.className)
        assertEquals(DEVICE_TYPE_GROUP, intent.getIntExtra(EXTRA_DEVICE_TYPE, -1))

        val activity = Robolectric.buildActivity(KartaAddManuallyActivity::class.java, intent).setup().get()
        idle()
        val devices = activity.supportFragmentManager.findFragmentByTag(TAB_DEVICE_LIST) as DevicesFragment
        val devicesBinding = bindingOf<FragmentKartacamScanDeviceBinding>(devices.requireView())
        // The nearby scan runs for its time and finds nothing.
        assertTrue(devicesBinding.vm!!.scanning.get())
        clock.advanceTimeBy(31, TimeUnit.SECONDS)
        idle()
        assertFalse(devicesBinding.vm!!.scanning.get())
        assertTrue(devicesBinding.vm!!.noFound.get())
        assertEquals(View.VISIBLE, devicesBinding.btnEnterId.visibility)

        // "Enter the camera ID manually" swaps the list for the input.
        devicesBinding.btnEnterId.performClick()
        idle()
        val input = activity.supportFragmentManager.findFragmentByTag(TAB_INPUT_ID) as AddManuallyFragment
        assertFalse(input.isHidden)
        assertTrue(devices.isHidden)
        val inputBinding = bindingOf<FragmentKartacamAddManuallyBinding>(input.requireView())
        assertEquals(app.getString(R.string.enter_master_camera_id), inputBinding.tvCameraId.text.toString())

        inputBinding.etCameraId.setText("gks000042nope00")
        inputBinding.ivGo.performClick()
        idle()
        assertTrue(inputBinding.vm!!.isConnecting.get())
        clock.advanceTimeBy(61, TimeUnit.SECONDS)
        idle()
        assertFalse(inputBinding.vm!!.isConnecting.get())
        val errorBar = inputBinding.errorBar.root as TextView
        assertEquals(View.VISIBLE, errorBar.visibility)
        assertEquals(app.getString(com.pridatro.karta.cam.ui.base.R.string.error_scan_failed), errorBar.text.toString())
    }
}
