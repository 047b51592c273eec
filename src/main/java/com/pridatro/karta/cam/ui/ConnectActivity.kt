/*
 * Hosts the device-connection flow in one fragment container and picks the screen from Bluetooth
 * state and from whether a device id came with the intent. onCreate reads the auto-connect flag
 * after the base class has parsed deviceId, then checkBle routes: Bluetooth off shows
 * BleOffFragment, on with an empty deviceId shows the camera-type chooser, and on with an id shows
 * the connect fragment. Screens shown by replace leave no back stack, while the add-device screens
 * are stacked over the current one and popped by onBackPressed before the activity itself handles
 * back. Each show method that builds a transaction reuses a fragment already registered under its
 * tag instead of creating a second one.
 */
package com.pridatro.karta.cam.ui

import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import com.pridatro.karta.cam.ui.databinding.ActivityConnectBinding
import com.pridatro.karta.cam.ui.fragment.AddGroupDeviceFragment
import com.pridatro.karta.cam.ui.fragment.AddSingleDeviceFragment
import com.pridatro.karta.cam.ui.fragment.BleOffFragment
import com.pridatro.karta.cam.ui.fragment.ChooseCameraTypeFragment
import com.pridatro.karta.cam.ui.fragment.newConnectFragment
import com.pridatro.karta.cam.ui.utils.checkBleEnabled
import com.pridatro.karta.cam.ui.utils.parseAutoConnectIntent

private const val BLE_OFF_FRAGMENT_TAG = "bleOff"

private const val CONNECT_FRAGMENT_TAG = "connect"

private const val CHOOSE_CAMERA_TYPE_TAG = "chooseCameraType"

private const val ADD_SINGLE_DEVICE_FRAGMENT_TAG = "addSingleDevice"

private const val ADD_GROUP_DEVICE_FRAGMENT_TAG = "addGroupDevice"

class ConnectActivity : DeviceIdActivity() {

    private var autoConnect = false
    private lateinit var binding: ActivityConnectBinding

    /**
     * Passed by DeviceIdActivity into the action bar view model factory, so this screen's action
     * bar hides the device status.
     */
    override fun shouldActionBarShowStatus() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read after super.onCreate has already set deviceId, so the routing in checkBle sees both
        // values.
        autoConnect = parseAutoConnectIntent(intent)
        binding = ActivityConnectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs on every onCreate, including recreation, and the tag lookups then return the
        // restored fragment rather than stacking a fresh copy.
        checkBle()
    }

    @VisibleForTesting
    internal fun checkBle() {
        // Routing happens only at this point, so if checkBleEnabled's result changes later the
        // shown screen is not switched here.
        if (checkBleEnabled()) showBleOnFragment()
        else showBleOffFragment()
    }

    @VisibleForTesting
    internal fun showBleOffFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val bleOffFragment = supportFragmentManager.findFragmentByTag(BLE_OFF_FRAGMENT_TAG)
            ?: BleOffFragment()
        // Replace removes whatever is in the container, and no back stack entry is added, so back
        // from this screen reaches onBackPressed with an empty stack.
        transaction.replace(R.id.connect_fragment_container_view, bleOffFragment, BLE_OFF_FRAGMENT_TAG)
        // Committing this way does not throw if the activity state was already saved, but the
        // change may then be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    @VisibleForTesting
    internal fun showBleOnFragment() {
        // For example, an intent without a device id leaves deviceId empty, so the chooser is
        // shown instead of the connect screen.
        if (deviceId.isEmpty()) showChooseCameraTypeFragment() else showConnectFragment()
    }

    @VisibleForTesting
    internal fun showConnectFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val connectFragment = supportFragmentManager.findFragmentByTag(CONNECT_FRAGMENT_TAG)
            ?: newConnectFragment(deviceId, autoConnect)
        transaction.replace(R.id.connect_fragment_container_view, connectFragment, CONNECT_FRAGMENT_TAG)
        transaction.commitAllowingStateLoss()
    }

    fun showChooseCameraTypeFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val cameraTypeFragment = supportFragmentManager.findFragmentByTag(CHOOSE_CAMERA_TYPE_TAG)
            ?: ChooseCameraTypeFragment()
        transaction.replace(R.id.connect_fragment_container_view, cameraTypeFragment, CHOOSE_CAMERA_TYPE_TAG)
        transaction.commitAllowingStateLoss()
    }

    fun showAddSingleDeviceFragment() {
        // Clears the id shared with DeviceIdActivity, so later vmFactory and getDevice calls use
        // an empty id.
        deviceId = ""
        val transaction = supportFragmentManager.beginTransaction()
        val addSingleDeviceFragment = supportFragmentManager.findFragmentByTag(ADD_SINGLE_DEVICE_FRAGMENT_TAG)
            ?: AddSingleDeviceFragment()
        // The back stack entry lets onBackPressed undo this add and show the fragment underneath
        // again.
        transaction.addToBackStack(null)
        // Add instead of replace keeps the current fragment, such as the chooser, beneath the new
        // one.
        transaction.add(R.id.connect_fragment_container_view, addSingleDeviceFragment, ADD_SINGLE_DEVICE_FRAGMENT_TAG)
        transaction.commitAllowingStateLoss()
    }

    fun showAddGroupDeviceFragment() {
        // Clears the shared id as the single-device path does.
        deviceId = ""
        val transaction = supportFragmentManager.beginTransaction()
        val addGroupDeviceFragment = supportFragmentManager.findFragmentByTag(ADD_GROUP_DEVICE_FRAGMENT_TAG)
            ?: AddGroupDeviceFragment()
        transaction.addToBackStack(null)
        transaction.add(R.id.connect_fragment_container_view, addGroupDeviceFragment, ADD_GROUP_DEVICE_FRAGMENT_TAG)
        transaction.commitAllowingStateLoss()
    }

    @Suppress("SameParameterValue")
    private fun replaceFragment(tag: String, fragmentBuilder: () -> Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = supportFragmentManager.findFragmentByTag(tag)
            ?: fragmentBuilder()
        transaction.replace(R.id.connect_fragment_container_view, fragment, tag)
        transaction.commitAllowingStateLoss()
    }

    @Suppress("SameParameterValue")
    private fun addFragment(tag: String, fragmentBuilder: () -> Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = supportFragmentManager.findFragmentByTag(tag)
            ?: fragmentBuilder()
        transaction.addToBackStack(null)
        transaction.add(R.id.connect_fragment_container_view, fragment, tag)
        transaction.commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        // A count of 0 means only replaced screens are present, so back leaves the activity;
        // otherwise the latest add transaction is undone.
        if (supportFragmentManager.backStackEntryCount == 0) {
            super.onBackPressed()
        } else {
            supportFragmentManager.popBackStack()
        }
    }
}
