/*
 * Data binding adapters that turn camera status values into what views show: battery icon and
 * percentage, signal label and strength icon, GPS label with a tinted icon, connection label, a
 * single-camera status icon and a warning text for a camera group. The adapters keep no state.
 * Data binding calls each one with the current values of the attributes named in its annotation,
 * so an adapter with several attributes decides from their combination.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter

import com.pridatro.karta.cam.device.GroupPosition
import com.pridatro.karta.cam.qrscan.src
import com.fenvovel.osv.R
import com.fenvovel.osv.kartacam.model.KartaCamGpsStatus
import com.fenvovel.osv.kartacam.model.KartaCamSignalMode
import com.fenvovel.osv.kartacam.model.KartaCamStats
import com.fenvovel.osv.ui.custom.KartaCamView
import com.fenvovel.osv.utils.UiUtils

import java.util.HashMap

/**
 * Charging wins over the level: while charging the level is ignored, otherwise UiUtils picks the
 * icon for the level.
 */
@BindingAdapter("loadImage", "isCharging")
fun loadBatteryLevelImage(imageView: ImageView?, batteryLevel: Byte, isCharging: Boolean) {
    if (isCharging) {
        imageView?.setImageResource(R.drawable.ic_battery_is_charging)
    } else {
        imageView?.setImageResource(UiUtils.getBatteryDrawableId(batteryLevel))
    }
}

@BindingAdapter("batteryPercentage")
fun setBatteryPercentage(view: TextView?, batteryLevel: Byte) {
    // Zero or a negative level shows as unknown instead of "0 %"; a level of 42 renders as "42 %".
    if (batteryLevel <= 0) {
        view?.setText(R.string.kartacam_status_unknown)
    } else {
        view?.text = "${batteryLevel.toInt()} %"
    }
}

/**
 * Null, or any mode without its own branch, falls back to the unknown label, and the view is made
 * visible in every case.
 */
@BindingAdapter("android:text")
fun setSignalModeLabel(view: TextView, kartaCamSignalMode: KartaCamSignalMode?) {
    when (kartaCamSignalMode) {
        KartaCamSignalMode.WIFI -> view.setText(R.string.kartacam_signal_mode_wifi)
        KartaCamSignalMode.NETWORK_4G -> view.setText(R.string.kartacam_signal_mode_4g)
        KartaCamSignalMode.NETWORK_3G -> view.setText(R.string.kartacam_signal_mode_3g)
        KartaCamSignalMode.NETWORK_2G -> view.setText(R.string.kartacam_signal_mode_2g)
        else -> view.setText(R.string.kartacam_status_unknown)
    }
    view.visibility = View.VISIBLE
}

/**
 * Visibility depends only on the mode, and the icon is still updated when hidden for WIFI.
 * Example: 60 falls in 51..70 and shows ic_signal_70. Values below 0 or above 100 match no range
 * and leave the previous icon in place.
 */
@BindingAdapter("android:visibility", "signalStrengthLevel")
fun setVisibilityForSignalStrength(view: ImageView?, signalMode: KartaCamSignalMode?, signalStrength: Int) {
    if (signalMode == KartaCamSignalMode.WIFI) {
        view?.visibility = View.GONE
    } else {
        view?.visibility = View.VISIBLE
    }
    if (signalStrength in 71..100) {
        view?.setImageResource(R.drawable.ic_signal_100)
    } else if (signalStrength in 51..70) {
        view?.setImageResource(R.drawable.ic_signal_70)
    } else if (signalStrength in 21..50) {
        view?.setImageResource(R.drawable.ic_signal_50)
    } else if (signalStrength in 6..20) {
        view?.setImageResource(R.drawable.ic_signal_20)
    } else if (signalStrength in 0..5) {
        view?.setImageResource(R.drawable.ic_signal_5)
    }
}

@BindingAdapter("gpsLabel")
fun setGpsLabel(view: TextView, kartaCamGpsStatus: KartaCamGpsStatus?) {
    view.text = view.resources.getString(kartaCamGpsStatus?.status ?: KartaCamGpsStatus.UNKNOWN.status)
    val colorRes: Int
    val colorIconId: Int
    // Every status other than AVAILABLE, null included, turns both text and icon red.
    if (kartaCamGpsStatus != KartaCamGpsStatus.AVAILABLE) {
        colorRes = R.color.kc_red
        colorIconId = R.color.kc_red
    } else {
        colorRes = R.color.kc_dark
        colorIconId = R.color.kc_grey_dark
    }
    view.setTextColor(ResourcesCompat.getColorStateList(view.resources, colorRes, null))
    // SRC_IN keeps the icon's shape but paints it in the chosen colour; if the drawable can't be
    // loaded, the label shows without an icon.
    val iconGps = ResourcesCompat.getDrawable(view.resources, R.drawable.ic_kartacam_gps, null)?.apply {
        colorFilter = PorterDuffColorFilter(ResourcesCompat.getColor(view.resources, colorIconId, null), PorterDuff.Mode.SRC_IN)
    }
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(iconGps, null, null, null)
}

@BindingAdapter("connectivity", "recording")
fun setKartaCamConnectivityLabel(view: TextView, isKartaCamConnected: Boolean, isRecording: Boolean) {
    if (isKartaCamConnected) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_kartacam_info, 0)
        // While connected, recording replaces the connected label with the recording label.
        view.setText(if (isRecording) R.string.settings_category_recording else R.string.kartacam_connected)
    } else {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_kartacam_info, 0)
        view.setText(R.string.kartacam_disconnected)
    }
}

@BindingAdapter("stats", "connectivity", "masterConnectivity", "isRecording")
fun setKartaCamViewStatus(kartaCamView: KartaCamView, stats: KartaCamStats?, isKartaCamConnected: Boolean, isMasterConnected: Boolean, isRecording: Boolean) {
    // The connected icon needs all five conditions; any one failing shows the warning icon.
    if (isMasterConnected && stats != null && stats.gpsStatus == KartaCamGpsStatus.AVAILABLE && !stats.isCharging && isKartaCamConnected) {
        kartaCamView.statusImageView src R.drawable.ic_karta_cam_connected
    } else {
        kartaCamView.statusImageView src R.drawable.ic_karta_cam_warning
    }
    // INVISIBLE rather than GONE keeps the view's layout space while recording or without master
    // connection.
    if (!isRecording && isMasterConnected) {
        kartaCamView.visibility = View.VISIBLE
    } else {
        kartaCamView.visibility = View.INVISIBLE
    }
}

@BindingAdapter("statsMap", "connectivityMap", "isRecording", "isMasterConnectivity")
fun setKartaCam360WarningsVisibility(kartaCam360WarningsInfoContent: TextView, statsMap: HashMap<GroupPosition, KartaCamStats?>?, connectivityMap: HashMap<GroupPosition, Boolean>?, isRecording: Boolean, isMasterConnected: Boolean) {
    // Order matters: no master connection always shows the warning. Otherwise, only while
    // recording, the first disconnected camera or the first stats entry flagged by showWarning
    // shows it and returns early.
    if (!isMasterConnected) {
        kartaCam360WarningsInfoContent.visibility = View.VISIBLE
        return
    }
    if (isRecording) {
        connectivityMap?.forEach {
            if (!it.value) {
                kartaCam360WarningsInfoContent.visibility = View.VISIBLE
                return
            }
        }
        // A null map is skipped, so if both maps are null the warning is hidden.
        statsMap?.forEach {
            if (showWarning(it.value)) {
                kartaCam360WarningsInfoContent.visibility = View.VISIBLE
                return
            }
        }
        kartaCam360WarningsInfoContent.visibility = View.GONE
    } else {
        kartaCam360WarningsInfoContent.visibility = View.GONE
    }
}

// True when a camera has no stats, no GPS fix, low storage or battery, or is charging.
private fun showWarning(stats: KartaCamStats?): Boolean {
    // Example: freeStorage 4000 or batteryLevel 10 trips the check even with GPS available;
    // exactly 5000 and 15 pass.
    return stats == null ||
            stats.gpsStatus != KartaCamGpsStatus.AVAILABLE ||
            stats.freeStorage < 5000 ||
            stats.batteryLevel < 15 ||
            stats.isCharging
}
