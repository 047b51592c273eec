/*
 * Maps camera values to drawable and string resources and shows snack bars. Each mapping is a when
 * or a lookup over constants and enums with no shared state, so the calls can come in any order.
 */
package com.fenvovel.osv.utils

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenvovel.osv.R
import com.fenvovel.osv.common.model.data.SnackBarItem
import com.fenvovel.osv.kartacam.model.KartaCamGpsStatus
import com.fenvovel.osv.kartacam.model.KartaCamSignalMode
import com.fenvovel.osv.kartacam.model.KartaCamSignalStrength
import com.google.android.material.snackbar.Snackbar

/**
 * Icons, labels and snack bars of the UI.
 */
object UiUtils {

    /**
     * Inclusive upper bounds of the battery bands, tested from lowest up, so a level lands in the
     * first band it does not exceed.
     */
    private const val BATTERY_CRITICAL = 10
    private const val BATTERY_LOW = 20
    private const val BATTERY_MEDIUM = 50
    private const val BATTERY_HIGH = 70

    /**
     * Camera positions of a group device, as the dashcam SDK's GroupPosition numbers them.
     */
    private const val POSITION_FRONT: Byte = 0
    private const val POSITION_RIGHT: Byte = 1
    private const val POSITION_BACK: Byte = 2

    @JvmStatic
    @DrawableRes
    fun getBatteryDrawableId(batteryLevel: Byte, isCharging: Boolean = false): Int {
        // Charging comes before any level. E.g. level 15 is not ≤10 but ≤20, giving the below-20
        // icon; 71 passes every bound to the top icon; a negative byte takes the critical icon.
        return when {
            isCharging -> R.drawable.ic_battery_charging
            batteryLevel <= BATTERY_CRITICAL -> R.drawable.ic_battery_below_10
            batteryLevel <= BATTERY_LOW -> R.drawable.ic_battery_below_20_above_10
            batteryLevel <= BATTERY_MEDIUM -> R.drawable.ic_battery_below_50_above_20
            batteryLevel <= BATTERY_HIGH -> R.drawable.ic_battery_below_70_above_50
            else -> R.drawable.ic_battery_below_100_above_70
        }
    }

    @JvmStatic
    @DrawableRes
    fun getCameraDrawableRes(position: Byte): Int {
        // Any position other than 0, 1 or 2, e.g. 3 or a negative byte, gets the left camera icon.
        return when (position) {
            POSITION_FRONT -> R.drawable.ic_camera_front
            POSITION_RIGHT -> R.drawable.ic_camera_right
            POSITION_BACK -> R.drawable.ic_camera_back
            else -> R.drawable.ic_camera_left
        }
    }

    @JvmStatic
    @DrawableRes
    fun getInactiveCameraDrawableRes(position: Byte): Int {
        // Same position mapping as getCameraDrawableRes, returning the grey icons.
        return when (position) {
            POSITION_FRONT -> R.drawable.ic_camera_front_grey
            POSITION_RIGHT -> R.drawable.ic_camera_right_grey
            POSITION_BACK -> R.drawable.ic_camera_back_grey
            else -> R.drawable.ic_camera_left_grey
        }
    }

    /**
     * @param gpsStatus the string resource of a [KartaCamGpsStatus]
     */
    @JvmStatic
    @DrawableRes
    fun getGpsDrawableRes(gpsStatus: Int): Int {
        // Only AVAILABLE's status gets the GPS icon; every other value, known or not, gets the
        // no-GPS icon.
        return if (gpsStatus == KartaCamGpsStatus.AVAILABLE.status) R.drawable.ic_gps else R.drawable.ic_gps_none
    }

    @JvmStatic
    @StringRes
    fun getGpsStringRes(gpsStatus: Int): Int {
        // Returns the given value when it equals some entry's status, else UNKNOWN's; e.g. an id
        // matching no entry falls back to UNKNOWN.status.
        return KartaCamGpsStatus.values().firstOrNull { it.status == gpsStatus }?.status ?: KartaCamGpsStatus.UNKNOWN.status
    }

    @JvmStatic
    @StringRes
    fun getSignalModeRes(signalMode: KartaCamSignalMode): Int {
        // The when covers every enum entry without an else, so a new entry stops compilation until
        // it is mapped here.
        return when (signalMode) {
            KartaCamSignalMode.WIFI -> R.string.wifi
            KartaCamSignalMode.NETWORK_4G -> R.string.network_4G
            KartaCamSignalMode.NETWORK_3G -> R.string.network_3G
            KartaCamSignalMode.NETWORK_2G -> R.string.network_2G
            KartaCamSignalMode.UNKNOWN -> R.string.kartacam_status_unknown
        }
    }

    @JvmStatic
    @DrawableRes
    fun getNetworkStrengthIconResId(signalStrength: KartaCamSignalStrength, signalMode: KartaCamSignalMode): Int {
        // An unknown mode shows the offline icon whatever the strength.
        if (signalMode == KartaCamSignalMode.UNKNOWN) {
            return R.drawable.ic_offline
        }
        return when (signalStrength) {
            KartaCamSignalStrength.SIGNAL_LEVEL_0 -> R.drawable.ic_signal_0
            KartaCamSignalStrength.SIGNAL_LEVEL_1 -> R.drawable.ic_signal_1
            KartaCamSignalStrength.SIGNAL_LEVEL_2 -> R.drawable.ic_signal_2
            KartaCamSignalStrength.SIGNAL_LEVEL_3 -> R.drawable.ic_signal_3
            KartaCamSignalStrength.SIGNAL_LEVEL_4 -> R.drawable.ic_signal_4
        }
    }

    /**
     * Shows the item's title as a snack bar over the given view, with its action when it has one.
     */
    @JvmStatic
    fun showSnackBar(context: Context, view: View, item: SnackBarItem) {
        // A duration of 0 falls back to Snackbar.LENGTH_LONG; other values are passed through.
        val snackbar = Snackbar.make(view, context.getString(item.title), item.duration.takeIf { it != 0 } ?: Snackbar.LENGTH_LONG)
        // The action is set only when label and listener are both present; with either null the
        // snack bar shows the title alone.
        if (item.actionLabel != null && item.actionListener != null) {
            snackbar.setAction(item.actionLabel, item.actionListener)
        }
        snackbar.show()
    }
}
