/*
 * Computes how many minutes remain in a configured daily working window, and routes the UI to
 * camera settings or to upload-error dialogs. The minute calculation shifts the GMT hour by the
 * settings' zone offset to get a local minute of the day, then compares it with the window's start
 * and end minutes. Both settings openers pick their destination from whether KartaCamManager
 * reports a connected KartaCam. One navigates through a NavController; the other adds a fragment
 * to the recording container. showDefaultError maps an UploadError to a dialog with a red title,
 * whose OK button dismisses it before running the optional callback.
 */
package com.fenvovel.osv.kartacam

import android.content.Context
import android.content.res.Resources

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController

import com.pridatro.karta.cam.model.SettingInfoData
import com.fenvovel.osv.R
import com.fenvovel.osv.common.dialog.KVDialog
import com.fenvovel.osv.common.model.base.KVBaseFragment
import com.fenvovel.osv.kartacam.model.UploadError
import com.fenvovel.osv.kartacam.ui.CameraTypeSelectionFragment
import com.fenvovel.osv.ui.fragment.settings.kartacam.KartaCamSettingsFragment
import com.fenvovel.osv.utils.ActivityUtils
import com.fenvovel.osv.utils.Log

import java.util.concurrent.TimeUnit

object KartaCamUtils {

    /**
     * Returns defaultWorkingMinutes unchanged when the current local time is outside the window;
     * otherwise it returns the minutes left until the window's end.
     */
    fun getRemainingWorkingMinutes(
        hourOfDayGmtTime: Int, minutes: Int, settingsData: SettingInfoData, defaultWorkingMinutes: Long
    ): Long {
        var workingMinutesLeft = defaultWorkingMinutes
        val startIntervalInMinutes: Long =
            TimeUnit.HOURS.toMinutes(settingsData.workStartHour.toLong()) + settingsData.workStartMinute
        val endIntervalInMinutes: Long =
            TimeUnit.HOURS.toMinutes(settingsData.workEndHour.toLong()) + settingsData.workEndMinute
        // The % keeps the shifted hour within -23..23, and mod then lifts negative values into
        // range, so hour 2 with zone -5 becomes 21, or 1260 plus minutes.
        val currentTimeInMinutes =
            TimeUnit.HOURS.toMinutes(((hourOfDayGmtTime + settingsData.zone) % NUMBER_OF_HOURS).mod(NUMBER_OF_HOURS).toLong()) + minutes
        // Both ends are inclusive; a window ending before it starts (22:00..12:12) wraps past
        // midnight.
        val inWindow = if (startIntervalInMinutes <= endIntervalInMinutes) currentTimeInMinutes in startIntervalInMinutes..endIntervalInMinutes
            else currentTimeInMinutes >= startIntervalInMinutes || currentTimeInMinutes <= endIntervalInMinutes
        if (inWindow) {
            // The mod by 1440 handles a window that wraps past midnight: with start 1320, end 120
            // and current 1410, (120 - 1410) mod 1440 gives 150 minutes.
            workingMinutesLeft = (endIntervalInMinutes - currentTimeInMinutes).mod(TimeUnit.HOURS.toMinutes(NUMBER_OF_HOURS.toLong()))
        }
        Log.d(
            "KartaCamUtils",
            "getRemainingWorkingMinutes. Message: currentTimeInMinutes $currentTimeInMinutes, " + "startIntervalInMinutes $startIntervalInMinutes, " + "endIntervalInMinutes $endIntervalInMinutes, " + "remainingMinutes $workingMinutesLeft"
        )
        return workingMinutesLeft
    }

    /**
     * Goes to the settings screen when a KartaCam is connected, otherwise to camera type
     * selection.
     */
    fun NavController.openSettingsWithNavigation() {
        val actionId =
            if (KartaCamManager.getConnectedDevice().isKartaCamConnected()) R.id.kartaCamSettingsFragment else R.id.cameraTypeSelectionFragment
        navigate(actionId)
    }

    fun FragmentManager.openSettings() {
        val tag: String
        val fragment: KVBaseFragment
        if (KartaCamManager.getConnectedDevice().isKartaCamConnected()) {
            tag = KartaCamSettingsFragment.TAG
            fragment = KartaCamSettingsFragment.newInstance()
        } else {
            tag = CameraTypeSelectionFragment.TAG
            fragment = CameraTypeSelectionFragment.newInstance()
        }
        // Whichever fragment is chosen goes into the recording container under its own TAG.
        ActivityUtils.addFragmentToContainer(
            this,
            fragment,
            R.id.layout_activity_recording_container,
            true,
            tag
        )
    }

    fun UploadError.showDefaultError(
        context: Context,
        resources: Resources,
        errorCode: Int?,
        positiveAction: (() -> Unit)? = null
    ) {
        // A null code becomes an empty string, so the format arguments below still receive a
        // value.
        val errorCodeString = errorCode?.toString() ?: ""
        val dialog = KVDialog.Builder(context)
        when (this) {
            // The two start-upload failures also block dismissal by touching outside the dialog;
            // the other cases leave that setting as the builder has it.
            UploadError.START_UPLOAD_FAILED -> dialog.setTitleResId(R.string.upload_something_went_wrong)
                .setInfoResText(
                    resources.getString(
                        R.string.start_upload_failed, errorCodeString
                    )
                ).setPositiveButton(R.string.ok_label) {
                // The dialog is dismissed first, so the callback runs with it already closed.
                it.dismiss()
                positiveAction?.invoke()
            }.setCancelableOnOutsideClick(false).setTitleTextColor(R.color.color_EB3030)

            UploadError.START_UPLOAD_NO_IMAGES -> dialog.setTitleResId(R.string.upload_something_went_wrong)
                .setInfoResText(
                    resources.getString(
                        R.string.start_upload_all_no_img, errorCodeString
                    )
                ).setPositiveButton(R.string.ok_label) {
                it.dismiss()
                positiveAction?.invoke()
            }.setCancelableOnOutsideClick(false).setTitleTextColor(R.color.color_EB3030)

            UploadError.SEQUENCE_NOT_FINISHED -> dialog.setTitleResId(R.string.sequence_not_finished)
                .setInfoResText(
                    resources.getString(
                        R.string.sequence_not_finished_info, errorCodeString
                    )
                ).setPositiveButton(R.string.ok_label) {
                it.dismiss()
                positiveAction?.invoke()
            }.setTitleTextColor(R.color.color_EB3030)

            UploadError.KARTACAM_NOT_CONNECTED -> dialog.setTitleResId(R.string.kartacam_not_connected)
                .setInfoResId(R.string.kartacam_not_connected_for_upload)
                .setPositiveButton(R.string.ok_label) {
                    it.dismiss()
                    positiveAction?.invoke()
                }.setTitleTextColor(R.color.color_EB3030)

            UploadError.KARTACAM_NO_INTERNET -> dialog.setTitleResId(R.string.kartacam_no_internet)
                .setInfoResId(R.string.kartacam_no_internet)
                .setPositiveButton(R.string.ok_label) {
                    it.dismiss()
                    positiveAction?.invoke()
                }.setTitleTextColor(R.color.color_EB3030)

            else -> dialog.setTitleResId(R.string.upload_something_went_wrong)
                .setPositiveButton(R.string.ok_label) {
                    it.dismiss()
                    positiveAction?.invoke()
                }.setTitleTextColor(R.color.color_EB3030).setInfoResText(
                    resources.getString(
                        R.string.kartacam_upload_generic_error, errorCodeString
                    )
                )
        }
        // Every branch ends with this shared step: the icon area is hidden, then the dialog is
        // built and shown.
        dialog.setIconLayoutVisibility(false).build().show()
    }

    /**
     * Hours in a day; it wraps the zone-shifted hour and, converted to 1440 minutes, the
     * remaining-minute difference.
     */
    private const val NUMBER_OF_HOURS = 24
}
