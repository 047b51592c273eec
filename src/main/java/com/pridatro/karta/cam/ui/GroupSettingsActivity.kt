/*
 * Settings screen for a camera group that binds GroupSettingsVM, forwards start and stop to it and
 * reacts to two of its LiveData flags. A true upload-finished flag shows the finish popup and a
 * true slave flag shows a dialog that cannot be cancelled. A range from the inherited date picker
 * starts a custom upload, and the group's update time sets the earliest start time the picker
 * allows.
 */
package com.pridatro.karta.cam.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.cam.ui.databinding.ActivityGroupSettingsBinding
import com.pridatro.karta.cam.ui.databinding.PopupSlaveConnectionBinding
import com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVM

class GroupSettingsActivity : BaseSettingsActivity() {

    private lateinit var settingsVM: GroupSettingsVM
    private lateinit var binding: ActivityGroupSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // vmFactory uses the deviceId that DeviceIdActivity set during super.onCreate.
        settingsVM = ViewModelProvider(this, vmFactory)
            .get(GroupSettingsVM::class.java)
        binding = ActivityGroupSettingsBinding.inflate(layoutInflater)
        binding.settingsVm = settingsVM
        setContentView(binding.root)
        // Observers are attached after the binding exists, so their callbacks can use the laid-out
        // views.
        observeCameraTypeChanged(settingsVM)
        observeJobFinished()
        observeSlave()
    }

    override fun onDateRangePickerClicked(view: View, startTime: Long, endTime: Long) {
        settingsVM.startUploadCustom(view, startTime, endTime)
    }

    override fun onStart() {
        super.onStart()
        settingsVM.onStart()
    }

    override fun onStop() {
        super.onStop()
        settingsVM.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        removeCameraTypeObservers(settingsVM)
        settingsVM.isUploadFinish.removeObservers(this)
        settingsVM.isSlave.removeObservers(this)
    }

    override fun getMinStartTimeMillisecondUtc() =
        settingsVM.groupFromCmt?.let { it.updatedAt * 1000 }

    private fun observeJobFinished() = settingsVM.isUploadFinish.observe(this) {
        // Only a true value acts; false updates are ignored.
        if (it) settingsVM.showUploadFinishPopup(this@GroupSettingsActivity)
    }

    private fun observeSlave() = settingsVM.isSlave.observe(this) {
        if (it) showSlavePopup()
    }

    private fun showSlavePopup() {
        val dialogBinding: PopupSlaveConnectionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this), R.layout.popup_slave_connection, null, false
        )
        dialogBinding.vm = settingsVM
        AlertDialog.Builder(this, R.style.KartaRoundDialog)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .show()
    }
}
