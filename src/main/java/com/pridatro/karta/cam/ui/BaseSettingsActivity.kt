/*
 * Base settings screen that offers a date-range picker limited to past days, and optionally to the
 * device's earliest data. It also swaps to the other settings screen when the observed camera type
 * no longer matches. Subclasses call observeCameraTypeChanged to start that switching and
 * removeCameraTypeObservers to stop it. They receive the chosen range in onDateRangePickerClicked.
 * The keepSettings intent extra turns the switching off entirely.
 */
package com.pridatro.karta.cam.ui

import android.os.Bundle
import android.view.View

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.pridatro.karta.cam.model.CameraTypeData
import com.pridatro.karta.cam.model.Group
import com.pridatro.karta.cam.ui.utils.hour
import com.pridatro.karta.cam.ui.utils.minute
import com.pridatro.karta.cam.ui.utils.second
import com.pridatro.karta.cam.ui.viewmodel.settings.BaseSettingsViewModel

import java.util.Calendar

import kotlin.math.max

private const val DATE_RANGE_PICKER_TAG = "dateRange"

/**
 * Milliseconds within which a repeated picker click is ignored.
 */
private const val CLICK_INTERVAL = 2000

abstract class BaseSettingsActivity : DeviceIdActivity() {

    /**
     * Read from the launch intent; when true, the screen never switches between single and group
     * settings.
     */
    private var keepSettings = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        keepSettings = intent?.getBooleanExtra("keepSettings", false) ?: false
    }

    abstract fun onDateRangePickerClicked(view: View, startTime: Long, endTime: Long)

    /**
     * Starts at -1 so that the first click always opens the picker.
     */
    private var datePickerClickTime = -1L

    fun showDateRange(view: View) {
        val now = System.currentTimeMillis()

        // Every click, ignored or not, restarts the window. Clicks at 10000, 11500 and 13000 open
        // the picker only on the first, because each later click is within 2000 ms of the one
        // before it.
        if (now - datePickerClickTime <= CLICK_INTERVAL) {
            datePickerClickTime = now
            return
        }
        datePickerClickTime = now

        val builder = MaterialDatePicker.Builder.dateRangePicker()

        val constraintsBuilder = CalendarConstraints.Builder()

        val minTimeMillisecondUtc = getMinStartTimeMillisecondUtc()
        // With no earliest time, only today and earlier days are selectable.
        val validator = if (minTimeMillisecondUtc == null) {
            DateValidatorPointBackward.now()
        } else {
            // The earliest allowed day is moved to local midnight, and then to the picker's UTC
            // value of that day, so that whole day stays selectable in every time zone.
            val minStart = Calendar.getInstance().apply {
                timeInMillis = minTimeMillisecondUtc
                hour = 0
                minute = 0
                second = 0
                set(Calendar.MILLISECOND, 0)
            }.let { it.timeInMillis + it.timeZone.getOffset(it.timeInMillis) }

            // A day must pass both rules: it cannot be in the future and cannot be before
            // minStart.
            CompositeDateValidator.allOf(
                listOf(
                    DateValidatorPointBackward.now(), // 不能选择未来日期
                    DateValidatorPointForward.from(minStart) // 不能比本机最早数据的时间还早
                )
            )
        }


        builder.setCalendarConstraints(
            constraintsBuilder.setValidator(validator).build()
        ).setTitleText(R.string.choose_dates)
            .setTheme(R.style.KartaCamMaterialDialog)

        val picker = builder.build()

        picker.addOnPositiveButtonClickListener { pair ->
            val start = getMinStartTimeMillisecondUtc()?.let {
                // Clamps the start to the earliest data time, because the picker returns the start
                // of the chosen day, which may fall before it.
                max(pair.first!!, it)
            } ?: pair.first!!
            val end = pair.second

            onDateRangePickerClicked(view, start, end)
        }
        picker.show(supportFragmentManager, DATE_RANGE_PICKER_TAG)
    }

    /**
     * 本机数据最早的时间
     */
    protected open fun getMinStartTimeMillisecondUtc(): Long? {
        return null
    }

    /**
     * When the type disagrees with this screen, this finishes it and opens the matching one. Group
     * data on a single screen opens group settings, and other data on a group screen opens single
     * settings.
     */
    private fun changeSettingsIfNeed(cameraTypeData: CameraTypeData?) {
        if (keepSettings) {
            return
        }
        // Avoids launching a second screen while this one is already closing.
        if (isFinishing) return

        when (cameraTypeData) {
            is Group -> {
                if (this is SingleSettingsActivity) {
                    startGroupSettingsActivity(this, deviceId)
                    finish()
                }
            }

            else -> {
                if (this is GroupSettingsActivity) {
                    startSingleSettingsActivity(this, deviceId)
                    finish()
                }
            }
        }
    }

    protected fun observeCameraTypeChanged(settingsVM: BaseSettingsViewModel) {
        // The observer is tied to this activity's lifecycle, so changes are delivered only while
        // the activity is active.
        settingsVM.cameraTypeData.observe(this) {
            changeSettingsIfNeed(it)
        }
    }

    protected fun removeCameraTypeObservers(settingsVM: BaseSettingsViewModel) {
        settingsVM.cameraTypeData.removeObservers(this)
    }

}
