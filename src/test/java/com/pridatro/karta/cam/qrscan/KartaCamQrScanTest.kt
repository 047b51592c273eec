package com.pridatro.karta.cam.qrscan

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.StandInCamera
import com.pridatro.karta.cam.kartaIotAdapter
import com.pridatro.karta.cam.qrscan.databinding.ActivityKartacamQrscanBinding
import com.pridatro.karta.cam.qrscan.databinding.FragmentKartacamAddManuallyBinding
import com.pridatro.karta.cam.qrscan.databinding.FragmentKartacamScanDeviceBinding
import com.pridatro.karta.cam.qrscan.manual.AddManuallyFragment
import com.pridatro.karta.cam.qrscan.manual.KartaAddManuallyActivity
import com.pridatro.karta.cam.qrscan.manual.TAB_DEVICE_LIST
import com.pridatro.karta.cam.qrscan.manual.TAB_INPUT_ID
import com.pridatro.karta.cam.qrscan.scan.DevicesFragment
import com.pridatro.karta.cam.device.KartaCamState
import com.pridatro.karta.cam.qrscan.utils.QRSCAN_EXTRA_DEVICE_ID
import com.pridatro.karta.cam.qrscan.utils.QRSCAN_RESULT_SINGLE_ACTION
import com.pridatro.karta.cam.ui.SingleSettingsActivity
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
 * The QR scan (KartaCamQrScan.start, as the add-device screens call
 * it) takes a scanned code as the camera id and connects (no camera answers that code: the code's
 * error); the add-manually screen lists the nearby stand-in camera found by a Bluetooth scan and
 * connects to its typed id, which opens the single settings.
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
        // The connect checks the adapter KartaIot keeps.
        shadowOf(kartaIotAdapter()).setEnabled(true)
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

        // KartaIot subscribes on its own thread, so the clock moves on until its timeouts have run.
        idleUntil { clock.advanceTimeBy(1, TimeUnit.SECONDS); !binding.vm!!.isConnecting.get() }

        val shown = binding.vm!!.errorOutput.errorMsg.get()
        assertEquals(app.getString(com.pridatro.karta.cam.ui.base.R.string.error_scan_failed), shown)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun addManuallyListsTheNearbyCameraAndATypedIdConnectsAndOpensSingleSettings() {
        // The camera answers here: real time runs, with the staging server (the stand-in) that
        // knows the camera's key.
        RxJavaPlugins.reset()
        val camera = StandInCamera(app)
        val serial = camera.serial
        camera.peer.startAdvertising()
        try {
            val scan = startScan(DEVICE_TYPE_SINGLE)
            bindingOf<ActivityKartacamQrscanBinding>((scan.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0))
                .btnAddManually.performClick()
            val intent = shadowOf(scan).nextStartedActivity
            assertEquals(KartaAddManuallyActivity::class.java.name, intent.component?.className)
            val activity = Robolectric.buildActivity(KartaAddManuallyActivity::class.java, intent).setup().get()

            // The nearby scan lists the camera.
            val devices = activity.supportFragmentManager.findFragmentByTag(TAB_DEVICE_LIST) as DevicesFragment
            val devicesVm = bindingOf<FragmentKartacamScanDeviceBinding>(devices.requireView()).vm!!
            idleUntil { devicesVm.adapter.devices.any { it.serialNumber == serial } }
            assertFalse(devicesVm.noFound.get())

            // "Enter the camera ID manually" swaps the list for the input; the typed id connects.
            bindingOf<FragmentKartacamScanDeviceBinding>(devices.requireView()).btnEnterId.performClick()
            idle()
            val input = activity.supportFragmentManager.findFragmentByTag(TAB_INPUT_ID) as AddManuallyFragment
            assertTrue(devices.isHidden)
            val inputBinding = bindingOf<FragmentKartacamAddManuallyBinding>(input.requireView())
            assertEquals(app.getString(R.string.enter_camera_id), inputBinding.tvCameraId.text.toString())
            inputBinding.etCameraId.setText(serial.lowercase())
            inputBinding.ivGo.performClick()
            idleUntil { activity.isFinishing }

            val settings = shadowOf(activity).nextStartedActivity
            assertEquals(QRSCAN_RESULT_SINGLE_ACTION, settings.action)
            assertEquals(serial, settings.getStringExtra(QRSCAN_EXTRA_DEVICE_ID))
            // The manifest resolves the action to the single settings screen.
            assertEquals(SingleSettingsActivity::class.java.name,
                app.packageManager.resolveActivity(settings, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.name)
            assertEquals(KartaCamState.CONNECTED_SECURE, KartaCamManager.deviceMap[serial]!!.getConnectState())
        } finally {
            camera.close()
        }
    }

    @Test
    fun addManuallyAfterARotationSwapsTheListForTheInput() {
        val scan = startScan(DEVICE_TYPE_SINGLE)
        bindingOf<ActivityKartacamQrscanBinding>((scan.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0))
            .btnAddManually.performClick()
        val controller = Robolectric.buildActivity(KartaAddManuallyActivity::class.java, shadowOf(scan).nextStartedActivity).setup()
        // A rotation makes a new activity, while the screen's view models are kept.
        controller.recreate()
        idle()
        val activity = controller.get()

        val devices = activity.supportFragmentManager.findFragmentByTag(TAB_DEVICE_LIST) as DevicesFragment
        bindingOf<FragmentKartacamScanDeviceBinding>(devices.requireView()).btnEnterId.performClick()
        idle()
        assertTrue(devices.isHidden)
        assertFalse(activity.supportFragmentManager.findFragmentByTag(TAB_INPUT_ID)!!.isHidden)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            idle()
            Thread.sleep(20)
        }
    }
}
