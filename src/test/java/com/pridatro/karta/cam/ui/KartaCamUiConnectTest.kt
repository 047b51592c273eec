package com.pridatro.karta.cam.ui

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import com.pridatro.karta.cam.qrscan.DEVICE_TYPE_GROUP
import com.pridatro.karta.cam.qrscan.DEVICE_TYPE_SINGLE
import com.pridatro.karta.cam.qrscan.EXTRA_DEVICE_TYPE
import com.pridatro.karta.cam.qrscan.KartaCamQrScan
import com.pridatro.karta.cam.ui.databinding.FragmentAddGroupDeviceBinding
import com.pridatro.karta.cam.ui.databinding.FragmentAddSingleDeviceBinding
import com.pridatro.karta.cam.ui.databinding.FragmentBleOffBinding
import com.pridatro.karta.cam.ui.databinding.FragmentChooseCameraTypeBinding
import com.pridatro.karta.cam.ui.fragment.AddGroupDeviceFragment
import com.pridatro.karta.cam.ui.fragment.AddSingleDeviceFragment
import com.pridatro.karta.cam.ui.fragment.BleOffFragment
import com.pridatro.karta.cam.ui.fragment.ChooseCameraTypeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import android.content.pm.PackageManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit
import android.Manifest
import android.widget.TextView
import com.pridatro.karta.cam.ui.base.SP_KEY_DEVICE_ID
import com.pridatro.karta.cam.ui.base.SP_NAME
import com.pridatro.karta.cam.ui.databinding.FragmentConnectBinding
import com.pridatro.karta.cam.ui.fragment.ConnectFragment

/**
 * The dashcam screens, from the public entry KartaCamUi.startKartaCamUi: with no device
 * stored, the connect screen opens; Bluetooth is turned on from the Bluetooth-off screen, the camera
 * type is chosen and the add-device screens open the QR scan for a single camera or a group.
 */
@RunWith(RobolectricTestRunner::class)
class KartaCamUiConnectTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    // Bindings rebind on the next frame, so the main looper runs a little past now.
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Before
    fun phoneWithBluetoothLe() {
        // Every test runs on a phone that reports Bluetooth LE.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
    }

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /**
     * The !! fails the test when the view is not the root of a binding.
     */
    private inline fun <reified T : ViewDataBinding> bindingOf(view: View): T = DataBindingUtil.getBinding<T>(view)!!

    private fun startFromEntry(): ConnectActivity {
        // The host app calls the entry from one of its activities.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        KartaCamUi.startKartaCamUi(host, app, "token")
        // The entry only starts an intent; the test builds the activity from it itself.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ConnectActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(ConnectActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    @Test
    fun noDeviceTurnsBluetoothOnAndOpensTheQrScanForASingleCamera() {
        // Bluetooth is off, so the connect screen opens on the Bluetooth-off fragment.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        val activity = startFromEntry()

        val bleOff = activity.supportFragmentManager.findFragmentByTag("bleOff") as BleOffFragment
        bindingOf<FragmentBleOffBinding>(bleOff.requireView()).bleOffBtn.performClick()
        // The button only asks the system to enable Bluetooth. Nothing turns it on here, so the
        // test does that below.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).nextStartedActivity.action)

        // The system turns the adapter on and reports it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // The screen reacts to the state broadcast, and the adapter is enabled first so its state
        // agrees with the broadcast.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        idle()

        val choose = activity.supportFragmentManager.findFragmentByTag("chooseCameraType") as ChooseCameraTypeFragment
        bindingOf<FragmentChooseCameraTypeBinding>(choose.requireView()).singleDeviceCard.performClick()
        idle()

        val add = activity.supportFragmentManager.findFragmentByTag("addSingleDevice") as AddSingleDeviceFragment
        bindingOf<FragmentAddSingleDeviceBinding>(add.requireView()).addDeviceBtn.performClick()

        val scan = shadowOf(activity).nextStartedActivity
        assertEquals(KartaCamQrScan::class.java.name, scan.component?.className)
        assertEquals(DEVICE_TYPE_SINGLE, scan.getIntExtra(EXTRA_DEVICE_TYPE, -1))
        // The connect screen finishes once the scan is started.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun groupCardOpensTheQrScanForTheMasterCamera() {
        // Bluetooth is already on, so the choose-type fragment shows straight away.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val activity = startFromEntry()

        val choose = activity.supportFragmentManager.findFragmentByTag("chooseCameraType") as ChooseCameraTypeFragment
        bindingOf<FragmentChooseCameraTypeBinding>(choose.requireView()).groupDeviceCard.performClick()
        idle()

        val add = activity.supportFragmentManager.findFragmentByTag("addGroupDevice") as AddGroupDeviceFragment
        bindingOf<FragmentAddGroupDeviceBinding>(add.requireView()).addDeviceBtn.performClick()

        val scan = shadowOf(activity).nextStartedActivity
        assertEquals(KartaCamQrScan::class.java.name, scan.component?.className)
        // This is the same scan screen as for a single camera; only the extra tells it to add a
        // group.
        assertEquals(DEVICE_TYPE_GROUP, scan.getIntExtra(EXTRA_DEVICE_TYPE, -1))
    }

    @Test
    fun storedIdThatIsNotFoundConnectsAndShowsTheConnectError() {
        // Scan and connect timeouts run on the computation scheduler, which the test moves forward.
        val clock = TestScheduler()
        // Set before the entry starts, so the scan and connect timeouts run on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // The connect checks the adapter KartaIot keeps.
        shadowOf(com.pridatro.karta.cam.kartaIotAdapter()).setEnabled(true)
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        )
        // No peer advertises this id, yet it is stored as if a camera had been added before.
        app.getSharedPreferences(SP_NAME, 0).edit().putString(SP_KEY_DEVICE_ID, "GKS000042NOPE00").commit()
        val activity = startFromEntry()

        // The stored id is not connected, so the connect screen opens and connects by itself.
        val connect = activity.supportFragmentManager.findFragmentByTag("connect") as ConnectFragment
        val binding = bindingOf<FragmentConnectBinding>(connect.requireView())
        assertEquals(View.VISIBLE, binding.connectingLoading.visibility)
        assertEquals(View.GONE, binding.connectBtn.visibility)

        // KartaIot subscribes on its own thread, so the clock moves on until its timeouts have run.
        val errorBar = binding.connectErrorBar.root as TextView
        val end = System.currentTimeMillis() + 20_000
        // The clock moves one second per round for up to 20 s of real time. The loop ends as soon
        // as the error shows.
        while (errorBar.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
            idle()
            Thread.sleep(20)
        }
        // Checked again after the loop, so a timeout fails here rather than passing silently.
        assertEquals(View.VISIBLE, errorBar.visibility)
        // No device answers the scan: error 10013, which the code shows as its scan error.
        assertEquals(app.getString(com.pridatro.karta.cam.ui.base.R.string.error_scan_failed), errorBar.text.toString())
        // The connect button comes back after the failure so that the user can retry.
        assertEquals(View.VISIBLE, binding.connectBtn.visibility)
    }
}
