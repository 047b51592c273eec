/*
 * Runs the settings screen, whose layout binds both the settings view model and its nested upload
 * view model. Bluetooth broadcasts and upload-finished updates reach that view model, so the view
 * model must exist before the receiver is registered. A chosen date range from a throttled picker
 * is passed to the upload view model, and a popup appears once it reports the upload as finished.
 * The receiver and observers are removed in onDestroy.
 */
package com.pridatro.karta.cam.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.pridatro.karta.cam.ui.databinding.ActivitySettingBinding
import com.pridatro.karta.cam.ui.receiver.BluetoothReceiver
import com.pridatro.karta.cam.ui.receiver.registerBluetoothReceiver
import com.pridatro.karta.cam.ui.viewmodel.SettingViewModel

/**
 * All the setting options are available in this page
 * It allows the user to upload recordings for a chosen date range, and reconnects to the camera when Bluetooth is turned on
 */
class SettingActivity : DeviceIdActivity() {

    private lateinit var settingVM: SettingViewModel

    private lateinit var dataBinding: ActivitySettingBinding

    /**
     * Starting at -1 makes the first click's time gap far larger than the interval, so the first
     * click always opens the picker.
     */
    private var datePickerClickTime = -1L

    /**
     * Turning Bluetooth on asks the view model to reconnect to the camera; settingVM must be set
     * before this can fire.
     */
    private val bluetoothReceiver = object : BluetoothReceiver() {
        override fun bluetoothOn() {
            settingVM.connectIfNeeded()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the binding and receiver setup below, which read settingVM.
        initViewModel(intent)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        dataBinding.settingVM = settingVM
        dataBinding.uploadVM = settingVM.uploadViewModel
        // Setting a lifecycle owner lets LiveData fields in the layout refresh while the screen is
        // active.
        dataBinding.lifecycleOwner = this
        registerBluetoothReceiver(this, bluetoothReceiver)
        observeUploadFinish()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(bluetoothReceiver)
        settingVM.uploadViewModel.isUploadFinish().removeObservers(this)
    }

    private fun initViewModel(intent: Intent) {
        // The view model comes from the inherited vmFactory rather than from the intent.
        settingVM = ViewModelProvider(this, vmFactory).get(SettingViewModel::class.java)
    }

    fun showDateRange(view: View) {
        // Prevent multiple time clicking, if user have clicked once, then he cannot click for next 2 secs
        val time = System.currentTimeMillis()
        // Blocked clicks also reset the timer, so taps at 0, 1500 and 3000 ms open the picker only
        // at 0, and the next opening needs a tap more than 2000 ms after 3000.
        if (time - datePickerClickTime <= CLICK_INTERVAL) {
            datePickerClickTime = time
            return
        } else {
            datePickerClickTime = time
        }

        val picker = MaterialDatePicker.Builder.dateRangePicker()
            .setCalendarConstraints(
                CalendarConstraints.Builder()
                    .setValidator(DateValidatorPointBackward.now())
                    .build()
            )
            .setTitleText(R.string.choose_dates)
            .setTheme(R.style.KartaCamMaterialDialog)
            .build()
        picker.addOnPositiveButtonClickListener(object :
            MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {

            override fun onPositiveButtonClick(selection: Pair<Long, Long>) {
                // The range picker gives the start and end days as epoch milliseconds in UTC.
                settingVM.uploadViewModel.chooseUploadDateRange(view, selection.first, selection.second)
            }
        })
        picker.show(
            supportFragmentManager,
            DATE_RANGE_PICKER_TAG
        )
    }

    private fun observeUploadFinish() {
        // Shows the popup only when the value is true, and not when it is false.
        settingVM.uploadViewModel.isUploadFinish().observe(this,
            Observer<Boolean> { finish -> if (finish) settingVM.uploadViewModel.showUploadFinishPopup(this) })
    }
}
