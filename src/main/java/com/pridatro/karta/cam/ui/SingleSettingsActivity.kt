/*
 * Runs the settings screen for a single device. onCreate gets a SingleSettingsVM from vmFactory,
 * binds it and its upload and account-binding child view models into the inflated layout, and then
 * connects outside events to the view model. A Bluetooth receiver calls connectIfNeeded when
 * Bluetooth turns on, a true upload-finished value shows a popup, and camera-type changes are
 * observed through the base class. onDestroy unregisters the receiver and removes the observers
 * that onCreate added.
 */
package com.pridatro.karta.cam.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.cam.ui.databinding.ActivitySingleSettingsBinding
import com.pridatro.karta.cam.ui.receiver.BluetoothReceiver
import com.pridatro.karta.cam.ui.receiver.registerBluetoothReceiver
import com.pridatro.karta.cam.ui.viewmodel.settings.SingleSettingsVM

class SingleSettingsActivity : BaseSettingsActivity() {
    private lateinit var settingsVM: SingleSettingsVM
    private lateinit var binding: ActivitySingleSettingsBinding
    /**
     * The receiver is built with the activity but reads settingsVM only when a broadcast arrives,
     * so it must be registered after initViewModel has set that lateinit field.
     */
    private val bluetoothReceiver = object : BluetoothReceiver() {
        override fun bluetoothOn() {
            settingsVM.connectIfNeeded()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run first: the binding assignments and the receiver registration below all
        // read the lateinit settingsVM and would throw if it were unset.
        initViewModel(intent)
        binding = ActivitySingleSettingsBinding.inflate(layoutInflater)
        binding.settingVM = settingsVM
        binding.uploadVM = settingsVM.uploadViewModel
        binding.bindAccountVM = settingsVM.bindAccountViewModel
        // Without a lifecycle owner, LiveData used in the layout expressions would not update the
        // views.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        registerBluetoothReceiver(this, bluetoothReceiver)
        observeUploadFinish()
        observeCameraTypeChanged(settingsVM)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(bluetoothReceiver)
        settingsVM.uploadViewModel.isUploadFinish.removeObservers(this)
        removeCameraTypeObservers(settingsVM)
    }

    private fun initViewModel(intent: Intent) {
        // Scoped to this activity through ViewModelProvider, so the same instance is returned
        // after a configuration change.
        settingsVM = ViewModelProvider(this, vmFactory)
            .get(SingleSettingsVM::class.java)
    }

    private fun observeUploadFinish() {
        val uploadFinish = settingsVM.uploadViewModel.isUploadFinish
        uploadFinish.observe(this) {
            // False values are ignored, so the popup appears only when the flag becomes true.
            if (it) {
                settingsVM.uploadViewModel.showUploadFinishPopup(this)
            }
        }
    }

    override fun onDateRangePickerClicked(view: View, startTime: Long, endTime: Long) {
        // The picker's view and range are passed on unchanged; range checks are left to the upload
        // view model.
        settingsVM.uploadViewModel.chooseUploadDateRange(view, startTime, endTime)
    }
}
