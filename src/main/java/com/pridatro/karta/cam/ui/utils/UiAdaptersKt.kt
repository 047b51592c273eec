/*
 * Data-binding adapters that turn raw camera state codes into text, colours, icons, visibility and
 * listeners on Android views. The codes are bytes and ints for network type, GPS, battery, Wi-Fi
 * status and upload status. Layouts name the attributes, and the binding framework calls the
 * matching function whenever a bound value changes. Because views are rebound in place, any
 * property an adapter leaves untouched for some input keeps what an earlier binding set. Shared
 * helpers turn null or empty strings into "--", apply colour and start-drawable resources, and
 * format job date ranges, while upload screens split one integer status across three panels.
 */
@file:JvmName("UiAdaptersKt")

package com.pridatro.karta.cam.ui.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pridatro.karta.cam.device.GroupPosition
import com.pridatro.karta.cam.device.KartaCamState
import com.pridatro.karta.cam.model.WifiStatusData
import com.pridatro.karta.cam.network.response.GroupJob
import com.pridatro.karta.cam.network.response.UploadJob
import com.pridatro.karta.cam.ui.R
import com.pridatro.karta.cam.ui.adapter.SettingListAdapter
import com.pridatro.karta.cam.ui.adapter.WifiAdapter
import com.pridatro.karta.cam.ui.viewmodel.ListItemViewModel
import com.pridatro.karta.cam.ui.viewmodel.WifiAddNetworkViewModel
import com.pridatro.karta.cam.ui.viewmodel.WifiRegularItemViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Battery thresholds used by both battery icon mappers; every comparison is strict "greater than"
 * except the last, so exactly 70 falls into the 50–70 icon and exactly 0 into the below-10 icon.
 */
const val BATTERY_100: Byte = 100
const val BATTERY_70: Byte = 70
const val BATTERY_50: Byte = 50
const val BATTERY_20: Byte = 20
const val BATTERY_10: Byte = 10
const val BATTERY_0: Byte = 0

@BindingAdapter("gpsState")
fun updateGpsState(textView: TextView, gpsState: Byte) {
    // Only 1 and 2 have their own strings; 0 and every other value show the unknown-state text,
    // unlike setGroupGps, which gives 0 its own "none" text.
    val strId = when (gpsState) {
        1.toByte() -> R.string.signal_weak
        2.toByte() -> R.string.signal_strong
        else -> R.string.state_unknown
    }
    textView.text = textView.context.getString(strId)
}

@BindingAdapter(value = ["networkType", "wifiStatusData"], requireAll = true)
fun updateNetworkTypeDesc(textView: TextView, networkType: Byte, wifiStatusData: WifiStatusData?) {
    // Type 1 is the Wi-Fi branch, 0/2/3 are cellular generations, and any other value, including
    // 5, reads as offline.
    when (networkType) {
        1.toByte() -> {
            // The SSID is shown only when the Wi-Fi status code is 5; a null wifiStatusData makes
            // the comparison false and yields "--".
            textView.text = if (wifiStatusData?.status == 5.toByte()) {
                wifiStatusData?.ssid
            } else {
                "--"
            }
        }
        0.toByte() -> textView.setText(R.string.network_4G)
        2.toByte() -> textView.setText(R.string.network_3G)
        3.toByte() -> textView.setText(R.string.network_2G)
        else -> textView.setText(R.string.network_offline)
    }
}

@BindingAdapter("batteryState")
fun updateBatteryState(textView: TextView, batteryState: Byte) {
    // Only negative values are treated as unknown; there is no upper bound here, so 120 is shown
    // as "120%".
    textView.text = if (batteryState >= 0) {
        "$batteryState%"
    } else {
        "--"
    }
}

@BindingAdapter("settingListData")
fun setRvAdapter(recyclerView: RecyclerView, data: List<ListItemViewModel>) {
    // A new layout manager and a new SettingListAdapter are created on every rebinding, so scroll
    // position and adapter state are not carried over when the list changes.
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
    recyclerView.adapter = SettingListAdapter(data)
}

@BindingAdapter("textColorId")
fun setTextColor(textView: TextView, @ColorRes colorId: Int) {
    textView.setTextColor(textView.context.resources.getColor(colorId))
}

@BindingAdapter("clickAction")
fun setClickAction(view: View, clickAction: (View) -> Unit) {
    // The stored lambda is wrapped so it always receives the bound view itself, not whatever view
    // the click listener reports.
    view.setOnClickListener { clickAction(view) }
}

@BindingAdapter(value = ["wifiData", "deviceId"], requireAll = true)
fun setWifiAdapter(recyclerView: RecyclerView, data: List<WifiRegularItemViewModel>, deviceId: String) {
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
    // deviceId is handed to every row through the adapter; as with the settings list, each
    // rebinding replaces both the layout manager and the adapter.
    recyclerView.adapter = WifiAdapter(data, deviceId)
}

@BindingAdapter(value = ["wifiStatus", "is5G", "isSaved"], requireAll = true)
fun setWifiItemStatus(textView: TextView, status: Byte, is5G: Boolean, isSaved: Boolean) {
    // Default colour for the label; only the connection-failed status (4) switches it to red.
    var color = com.pridatro.karta.cam.ui.base.R.color.text_gray
    val statusId = when (status) {
        5.toByte() -> R.string.connected
        3.toByte() -> R.string.connecting
        4.toByte() -> {
            color = R.color.kartacam_red
            R.string.connection_failed
        }
        else -> when {
            isSaved -> R.string.saved
            is5G -> R.string.not_support_5g_wifi
            else -> null
        }
    }

    // A null string id means no label applies, and the view is collapsed with GONE so it takes no
    // space in the row.
    if (statusId != null) {
        textView.visibility = View.VISIBLE
        textView.setText(textView.resources.getText(statusId))
        textView.setTextColor(ContextCompat.getColor(textView.context, color))
    } else {
        textView.visibility = View.GONE
    }
}

@BindingAdapter(value = ["wifiItemStatus", "is5G", "isSaved"], requireAll = true)
fun set5GWifiStatus(imageView: ImageView, status: Byte, is5G: Boolean, isSaved: Boolean) {
    // INVISIBLE rather than GONE keeps the icon's space, so row content stays aligned whether or
    // not the icon shows.
    imageView.visibility = if (isOperableWifi(status, is5G, isSaved)) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter(value = ["wifiItemStatus", "is5G", "isSaved"], requireAll = true)
fun set5GWifiStatus(textView: TextView, status: Byte, is5G: Boolean, isSaved: Boolean) {
    // Same decision as the ImageView overload, but applied as a text colour: black for usable
    // networks, grey otherwise.
    val color = if (isOperableWifi(status, is5G, isSaved)) {
        ContextCompat.getColor(textView.context, com.pridatro.karta.cam.ui.base.R.color.text_black_normal)
    } else {
        ContextCompat.getColor(textView.context, com.pridatro.karta.cam.ui.base.R.color.text_gray)
    }
    textView.setTextColor(color)
}

/**
 * A network counts as usable when it is not 5G, or it is saved, or its status passes
 * isActiveWifiStatus. A null status or a null saved flag counts as false, so an unsaved 5G entry
 * with no status is not usable.
 */
fun isOperableWifi(status: Byte?, is5G: Boolean, isSaved: Boolean?): Boolean = !is5G
        || (isSaved == true)
        || (status?.let { isActiveWifiStatus(it) } ?: false)

@BindingAdapter("wifiSignalStrength")
fun setSignalStrength(imageView: ImageView, level: Int) {
    // Bands by level: -62 and above gives three bars, -72 to -63 two, -85 to -73 one, and below
    // -85 none. For example, -70 selects ic_wifi_2, and -86 selects ic_wifi_0.
    when {
        level >= -62 -> imageView.setImageResource(R.drawable.ic_wifi_3)
        level < -62 && level >= -72 -> imageView.setImageResource(R.drawable.ic_wifi_2)
        level < -72 && level >= -85 -> imageView.setImageResource(R.drawable.ic_wifi_1)
        else -> imageView.setImageResource(R.drawable.ic_wifi_0)
    }
}

@BindingAdapter(value = ["capabilities", "wifiItemStatus", "is5G", "isSaved"], requireAll = true)
fun setLockVisibility(imageView: ImageView, capabilities: String, status: Byte?, is5G: Boolean, isSaved: Boolean?) {
    // The lock is hidden for an active connection, for an unsaved 5G network, or when
    // isEncryptedWifi rejects the capabilities string; it shows only for the remaining encrypted
    // entries.
    imageView.visibility = if (isActiveWifiStatus(status) || (is5G && isSaved != true) || !isEncryptedWifi(capabilities)) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

@BindingAdapter(value = ["wifiItemStatus", "isSaved"], requireAll = true)
fun setGearVisibility(view: View, status: Byte, isSaved: Boolean) {
    // The gear appears for the active network or any saved one, since only those have settings to
    // open.
    view.visibility = if (isActiveWifiStatus(status) || isSaved) View.VISIBLE else View.GONE
}

@BindingAdapter(value = ["batteryLevel", "chargeStatus"], requireAll = true)
fun setBatteryLevel(imageView: ImageView, level: Byte, chargeStatus: Byte?) {
    // Charging status 1 overrides the level entirely. For example, level 85 while not charging
    // selects the 70–100 icon, level 100 also lands there, and values above 100 or below 0 fall
    // back to the plain ic_battery.
    val src = when {
        (chargeStatus != null && chargeStatus == 1.toByte()) -> R.drawable.ic_battery_charging_white
        level > BATTERY_100 -> R.drawable.ic_battery
        level > BATTERY_70 -> R.drawable.ic_battery_below_100_above_70_white
        level > BATTERY_50 -> R.drawable.ic_battery_below_70_above_50_white
        level > BATTERY_20 -> R.drawable.ic_battery_below_50_above_20_white
        level > BATTERY_10 -> R.drawable.ic_battery_below_20_above_10_white
        level >= BATTERY_0 -> R.drawable.ic_battery_below_10_white
        else -> R.drawable.ic_battery
    }
    imageView.setImageResource(src)
}

@BindingAdapter(value = ["networkType", "signalLevel"], requireAll = true)
fun setNetworkTypeImage(imageView: ImageView, networkType: Byte, signalLevel: Byte) {
    when (networkType) {
        1.toByte() -> imageView.setImageResource(R.drawable.ic_wifi)
        // All three cellular types share one rendering that paints the signal icon according to
        // signalLevel; Wi-Fi has its own icon, and any other code is offline.
        3.toByte(), 2.toByte(), 0.toByte() -> setSimCardSignalImage(imageView, signalLevel)
        else -> imageView.setImageResource(R.drawable.ic_offline)
    }
}

private fun setSimCardSignalImage(view: ImageView, signalLevel: Byte) {
    // Levels 0–4 are painted as a partial fill; anything else shows the unmodified signal icon.
    if (signalLevel in 0..4) {
        // If the drawable cannot be loaded, the function returns and the image view keeps its
        // previous image.
        val drawable = AppCompatResources.getDrawable(view.context, R.drawable.ic_signal) ?: return

        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        // The output bitmap is square, using the larger intrinsic side, so a non-square icon is
        // drawn at the top-left with empty space on the short side.
        val len = Math.max(width, height)
        val bitmap = drawable.toBitmap(width, height)

        val result = Bitmap.createBitmap(len, len, Bitmap.Config.ARGB_8888)
        val paint = Paint()
        paint.color = Color.WHITE
        // SRC_IN keeps the destination alpha and takes the source colour, so the white rectangle
        // recolours only pixels the icon already drew and leaves transparent areas transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        val canvas = Canvas(result).apply {
            drawBitmap(bitmap, 0f, 0f, null)
            // The fill covers signalLevel quarters of the icon width. For example, level 2 with a
            // 48 px icon whitens x from 0 to 24, level 4 covers the full width, and level 0 gives
            // a zero-width rectangle that leaves the icon unchanged.
            drawRect(0f, 0f, signalLevel * width / 4f, len.toFloat(), paint)
        }

        view.setImageBitmap(result)
    } else {
        view.setImageResource(R.drawable.ic_signal)
    }
}

@BindingAdapter("networkType")
fun setNetworkTypeTitle(textView: TextView, networkType: Byte) {
    when (networkType) {
        1.toByte() -> textView.setText(R.string.wifi)
        // Groups the same cellular codes as setNetworkTypeImage under one "cellular" title; any
        // other code falls back to a generic network title.
        0.toByte(), 2.toByte(), 3.toByte() -> textView.setText(R.string.cellular)
        else -> textView.setText(R.string.network)
    }
}

@BindingAdapter("cameraId", "normalVersion", "recoveryVersion", "imei", "imsi")
fun setHardwareData(textView: TextView, cameraId: String?, normalVersion: String?, recoveryVersion: String?, imei: String?, imsi: String?) {
    // All five values go through getShowStr, so each missing or empty field appears as "--" in the
    // formatted string rather than as "null" or a blank.
    textView.text = textView.context.getString(R.string.setting_hardware_info, getShowStr(cameraId), getShowStr(normalVersion), getShowStr(recoveryVersion), getShowStr(imei), getShowStr(imsi))
}

@BindingAdapter("firmware")
fun setFirmware(textView: TextView, firmware: String) {
    setReplaceString(textView, R.string.firmware, firmware)
}

@BindingAdapter("recovery")
fun setRecovery(textView: TextView, recovery: String) {
    setReplaceString(textView, R.string.recovery, recovery)
}

@BindingAdapter("imei")
fun setImei(textView: TextView, imei: String) {
    setReplaceString(textView, R.string.imei, imei)
}

@BindingAdapter("imsi")
fun setImsi(textView: TextView, imsi: String) {
    setReplaceString(textView, R.string.imsi, imsi)
}

/**
 * Shared by the firmware, recovery, IMEI and IMSI adapters: the value fills the single format
 * argument of the given string resource, with "--" standing in for null or empty.
 */
private fun setReplaceString(view: TextView, @StringRes stringId: Int, replace: String?) {
    view.text = view.context.getString(stringId, getShowStr(replace))
}

private fun getShowStr(originStr: String?): String = if (originStr.isNullOrEmpty()) "--" else originStr

@BindingAdapter("connectLoadingType")
fun setConnectLoadingType(textView: TextView, loadingType: Int) {
    val context = textView.context
    // Type 1 uses the connecting tips from the base UI module and 2 the unlinking tips; any other
    // value clears the text to an empty string.
    val content = when (loadingType) {
        1 -> {
            context.getString(com.pridatro.karta.cam.ui.base.R.string.connecting_tips)
        }
        2 -> {
            context.getString(R.string.unlinking_tips)
        }
        else -> {
            ""
        }
    }

    textView.text = content
}

@BindingAdapter("android:enabled")
fun setConnectEnabled(view: View, kartaCamState: KartaCamState) {
    // Binding picks this overload when the "android:enabled" expression has type KartaCamState;
    // the view is enabled only in CONNECTED_SECURE, and every other state disables it.
    view.isEnabled = kartaCamState == KartaCamState.CONNECTED_SECURE
}

@BindingAdapter("onCheckedChange")
fun setOnCheckedChange(button: CompoundButton, listener: (buttonView : CompoundButton, isChecked: Boolean) -> Unit) {
    // The two-argument Kotlin lambda is converted to the single-method listener interface, so the
    // binding expression receives the button and the new checked state.
    button.setOnCheckedChangeListener(listener)
}

@BindingAdapter("passwordVisible")
fun setPasswordVisible(editText: EditText, visible: Boolean) {
    // Both branches keep TYPE_CLASS_TEXT and swap only the password variation, so the field stays
    // a text field while its characters are masked or shown.
    editText.inputType = if (visible)
            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        else
            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
    // Replacing the input type is followed by moving the caret to the end of the current text, so
    // toggling visibility does not leave the cursor at the start.
    editText.setSelection(editText.text.length)
}

@BindingAdapter("securityList")
fun setSecurityList(spinner: Spinner, vm: WifiAddNetworkViewModel) {
    spinner.adapter = vm.adapter
    spinner.onItemSelectedListener = vm.listener
}

@BindingAdapter(value = ["isWifiOpen", "wifiStatusData"], requireAll = true)
fun setSettingWifiItem(textView: TextView, isWifiOpen: Boolean, wifiStatusData: WifiStatusData?) {
    val context = textView.context
    // The Wi-Fi-off case wins over any status data and returns early, so a stale connected status
    // is not shown while Wi-Fi is off.
    if (!isWifiOpen) {
        textView.text = context.getString(R.string.off)
        return
    }

    // Status 3 shows "connecting" and 5 shows the SSID; a null wifiStatusData or any other status
    // shows "not connected".
    textView.text = when (wifiStatusData?.status) {
        3.toByte() -> {
            context.getString(R.string.connecting)
        }
        5.toByte() -> {
            wifiStatusData?.ssid
        }
        else -> {
            context.getString(R.string.not_connected)
        }
    }
}

@BindingAdapter("switchSwipe")
fun setSwitchSwipe(switch: SwitchCompat, swipe: Boolean) {
    if (!swipe) {
        // Returning true for move events consumes drags, so the thumb cannot be swiped while taps
        // still reach the switch. Passing true installs nothing, so the method only ever adds this
        // restriction.
        switch.setOnTouchListener { _, event -> event.actionMasked == MotionEvent.ACTION_MOVE }
    }
}

@BindingAdapter("apnIcon")
fun setApnIcon(imageView: ImageView, apnEnable: Boolean) {
    // The icon is loaded through AppCompatResources so vector drawables resolve on every supported
    // API level.
    imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context,
        if (apnEnable) {
            R.drawable.ic_apn_enable
        } else {
            R.drawable.ic_apn_disable
        }))
}

@BindingAdapter("apnTitle")
fun setApnTitle(textView: TextView, apnEnable: Boolean) {
    val context = textView.context
    if (apnEnable) {
        // Title colour and text change together, so the disabled APN state reads as grey
        // "unavailable" text.
        textView.setTextColor(context.resources.getColor(com.pridatro.karta.cam.ui.base.R.color.text_black_normal))
        textView.setText(R.string.apn)
    } else {
        textView.setTextColor(context.resources.getColor(com.pridatro.karta.cam.ui.base.R.color.text_gray))
        textView.setText(R.string.apn_unavailable)
    }
}

@BindingAdapter("apnDesc")
fun setApnDesc(textView: TextView, apnEnable: Boolean) = if (apnEnable) {
    textView.setText(R.string.apn_desc)
} else {
    textView.setText(R.string.apn_insert_sim)
}

@BindingAdapter("startUploadVisibility")
fun setStartUploadVisibility(view: View, status: Int) {
    // Statuses 1 and 3 show the start panel, 2 and 4 the progress panel, and 5 and 6 the waiting
    // panel. Any other value hides all three.
    view.visibility = if (status == 1
        || status == 3) View.VISIBLE else View.GONE
}

@BindingAdapter(value = ["startUploadVisibility", "uploadUserJob", "isStroke"], requireAll = true)
fun  setUploadBtnStatus(button: Button, status: Int, uploadJob: UploadJob?, isStroke: Boolean) {
    // Status 1 always allows a new upload; status 3 allows one only when no upload job is present,
    // otherwise the button stays visible but disabled.
    if (status == 1) {
        button.visibility = View.VISIBLE
        setUploadBtnEnabled(button, isStroke)
    } else if (status == 3) {
        button.visibility = View.VISIBLE
        if (uploadJob == null) {
            setUploadBtnEnabled(button, isStroke)
        } else {
            setUploadBtnDisabled(button, isStroke)
        }
    } else {
        button.visibility = View.GONE
    }
}

private fun setUploadBtnEnabled(button: Button, isStroke: Boolean) {
    // Every call resets clickability, background, text colour and start drawable, so a button
    // rebound from the disabled style shows none of that style's leftovers.
    button.isClickable = true
    button.isEnabled = true
    if (isStroke) {
        button.setBackgroundResource(R.drawable.card_button_stroke_bg)
        setTextColorId(button as TextView, com.pridatro.karta.cam.ui.base.R.color.theme_color)
        button.setDrawableStartId(R.drawable.ic_date_picker)
    } else {
        button.setBackgroundResource(R.drawable.connect_btn_enabled_bg)
        setTextColorId(button as TextView, com.pridatro.karta.cam.ui.base.R.color.text_white)
        // The filled style carries no icon, so any compound drawable a stroke binding left behind
        // is cleared.
        button.setCompoundDrawablesRelative(null, null, null, null)
    }
}

private fun setUploadBtnDisabled(button: Button, isStroke: Boolean) {
    button.isClickable = false
    button.isEnabled = false

    // Both styles share one disabled background and white text; only the stroke style keeps an
    // icon, swapped for its disabled variant.
    button.setBackgroundResource(R.drawable.connect_btn_disabled_bg)
    setTextColorId(button as TextView, com.pridatro.karta.cam.ui.base.R.color.text_white)
    if (isStroke) {
        button.setDrawableStartId(R.drawable.ic_date_picker_disabled)
    } else {
        button.setCompoundDrawablesRelative(null, null, null, null)
    }
}


@BindingAdapter("uploadStateVisibility")
fun setUploadStateVisibility(view: View, status: Int) {
    view.visibility = if (status == 2 || status == 4) View.VISIBLE else View.GONE
}

@BindingAdapter("uploadWaitingVisibility")
fun setUploadWaitingVisibility(view: View, status: Int) {
    view.visibility = if (status == 5 || status == 6) View.VISIBLE else View.GONE
}

@BindingAdapter("startUploadTitle")
fun setStartUploadTitle(textView: TextView, status: Int) {
    // Status 3 uses the alternate title; every other status shows the plain upload title.
    textView.setText(if (status == 3) R.string.upload_cmt_title else R.string.upload)
}

@BindingAdapter("startUploadButtonText")
fun setStartUploadButtonText(textView: TextView, status: Int) {
    textView.setText(if (status == 3) R.string.start_another_upload else R.string.start_upload)
}

@BindingAdapter(value = ["uploadStatus", "uploadJobTitle"], requireAll = true)
fun setUploadStateTitle(textView: TextView, status: Int, uploadJob: UploadJob?) {
    // Visibility is applied first, so for statuses other than 2 and 4 the view is hidden and its
    // old text is left as is.
    setUploadStateVisibility(textView, status)
    if (status == 2) {
        setTextColorId(textView, com.pridatro.karta.cam.ui.base.R.color.text_black_normal)
        // Upload type 1 and 2 have specific titles; a null job or any other type falls back to the
        // generic uploading text.
        val detailText = when (uploadJob?.uploadType) {
            1 -> R.string.uploading_all
            2 -> R.string.uploading_custom
            else -> R.string.uploading
        }
        textView.setText(detailText)
    } else if (status == 4) {
        setTextColorId(textView, R.color.kartacam_red)
        textView.setText(R.string.uploading_offline_title)
    }
}

@BindingAdapter(value = ["uploadStatus", "uploadJobDate"], requireAll = true)
fun setUploadStateDesc(textView: TextView, status: Int, uploadJob: UploadJob?) {
    setUploadStateVisibility(textView, status)
    if (status == 2) {
        // A null job shows "--"; otherwise both UTC timestamps are converted with
        // timeStamp2LocalTime and joined by formatDateRange.
        val detailText = if (uploadJob == null) {
            "--"
        } else {
            val startDate = uploadJob.startTimeUtc.timeStamp2LocalTime()
            val endDate = uploadJob.endTimeUtc.timeStamp2LocalTime()
            formatDateRange(startDate, endDate)
        }
        textView.text = detailText
    } else if (status == 4) {
        textView.setText(R.string.uploading_offline_desc)
    }
}

/**
 * When isSameYear holds for both ends, the year is printed once at the end, as in "MMM dd - MMM
 * dd, yyyy"; otherwise both ends carry their year. Locale.ENGLISH keeps month abbreviations in
 * English whatever the device language.
 */
fun formatDateRange(startTime: Calendar, endTime: Calendar): String {
    val monthDayDf: SimpleDateFormat
    val completeDf: SimpleDateFormat

    return if (startTime.isSameYear(endTime)) {
        monthDayDf = SimpleDateFormat("MMM dd", Locale.ENGLISH)
        completeDf = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
        "${monthDayDf.format(startTime.time)} - ${completeDf.format(endTime.time)}"
    } else {
        completeDf = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
        "${completeDf.format(startTime.time)} - ${completeDf.format(endTime.time)}"
    }
}

@BindingAdapter(value = ["leftImage", "uploadJobTotalImage", "showPercentage"], requireAll = true)
fun setUploadProgress(textView: TextView, leftImage: Int, uploadJob: UploadJob?, showPercentage: Boolean) {
    val context = textView.context
    // Negative counts, a missing job, or more images left than in total all show "--" instead of a
    // misleading ratio.
    val progressText = if (leftImage < 0
        || uploadJob == null
        || uploadJob.totalImageCount < 0
        || uploadJob.totalImageCount < leftImage)
            "--"
    else if (showPercentage)
        // The percentage is done images times 100 divided by total, using integer division. For
        // example, 200 total with 50 left gives 150*100/200 = 75, and a total of 0 gives 100 so an
        // empty job reads as complete.
        context.getString(R.string.uploading_progress, (if (uploadJob.totalImageCount > 0) (uploadJob.totalImageCount - leftImage) * 100 / uploadJob.totalImageCount else 100)  )
    else
        context.getString(R.string.progress_splash, uploadJob.totalImageCount - leftImage, uploadJob.totalImageCount)

    textView.text = progressText
}

@BindingAdapter(value = ["uploadStatus", "uploadStateBtn"], requireAll = true)
fun setCancelUploadText(textView: TextView, status: Int, uploadJob: UploadJob?) {
    setUploadStateVisibility(textView, status)
    if (status == 2) {
        // Status 2 shows a red cancel button whose label depends on the upload type, and status 4
        // a normal button with offline text. For other statuses the earlier visibility call hides
        // it.
        textView.setBackgroundResource(R.drawable.card_button_red_bg)
        setCancelUploadBtnText(textView, uploadJob)
    } else if (status == 4) {
        textView.setBackgroundResource(R.drawable.connect_btn_enabled_bg)
        textView.setText(R.string.uploading_offline_btn)
    }
}

@BindingAdapter("uploadStateBtn")
fun setCancelUploadBtnText(textView: TextView, uploadJob: UploadJob?) {
    // Only upload type 2 gets the custom-cancel label; a null job or any other type shows the
    // plain cancel text.
    textView.setText(if (uploadJob?.uploadType == 2) R.string.cancel_custom_upload else R.string.cancel)
}

@BindingAdapter(value = ["featureVersion", "cameraStatus"], requireAll = true)
fun setLiveViewButtonState(button: Button, featureVersion: Byte, cameraStatus: Byte) {
    // Feature versions below 4 hide the button entirely; otherwise it is always visible, disabled
    // only for camera status 7.
    if (featureVersion < 4) {
        button.visibility = View.GONE
    } else {
        if (cameraStatus == 7.toByte()) {
            button.setBackgroundResource(R.drawable.connect_btn_disabled_bg)
            button.visibility = View.VISIBLE
            button.isClickable = false
            button.isEnabled = false
        } else {
            button.setBackgroundResource(R.drawable.connect_btn_enabled_bg)
            button.visibility = View.VISIBLE
            button.isClickable = true
            button.isEnabled = true
        }
    }
}

@BindingAdapter(value = ["groupIcon", "isConnected"], requireAll = true)
fun setGroupIcon(imageView: ImageView, position: GroupPosition, isConnected: Boolean) {
    // The when has no else branch, so adding a value to GroupPosition makes this mapping fail to
    // compile until it is handled.
    val resId = when (position) {
        GroupPosition.FRONT -> if (isConnected) R.drawable.ic_camera_front else R.drawable.ic_camera_front_grey
        GroupPosition.BACK -> if (isConnected) R.drawable.ic_camera_back else R.drawable.ic_camera_back_grey
        GroupPosition.LEFT -> if (isConnected) R.drawable.ic_camera_left else R.drawable.ic_camera_left_grey
        GroupPosition.RIGHT -> if (isConnected) R.drawable.ic_camera_right else R.drawable.ic_camera_right_grey
    }
    imageView.setImageResource(resId)
}

@BindingAdapter("groupGps")
fun setGroupGps(textView: TextView, gpsState: Byte) {
    textView.context.run {
        // GPS 0 gets a "none" label; values 1 and 2 share the same icon and differ only in text.
        when (gpsState) {
            0.toByte() -> {
                textView.setText(R.string.signal_none)
                textView.setDrawableStartId(R.drawable.ic_gps_none_gray)
            }
            1.toByte() -> {
                textView.setText(R.string.signal_weak)
                textView.setDrawableStartId(R.drawable.ic_gps_gray)
            }
            2.toByte() -> {
                textView.setText(R.string.signal_strong)
                textView.setDrawableStartId(R.drawable.ic_gps_gray)
            }
            else -> {
                textView.setText(R.string.state_unknown)
                textView.setDrawableStartId(R.drawable.ic_gps_none_gray)
            }
        }
    }
}

@BindingAdapter(value = ["groupNetwork", "groupCellularLevel"], requireAll = true)
fun setGroupNetwork(textView: TextView, networkType: Byte, cellularLevel: Byte) {
    // Unlike setNetworkTypeDesc, only 5 is labelled offline here, and unrecognised codes show the
    // unknown-state text.
    when (networkType) {
        1.toByte() -> {
            textView.setText(R.string.wifi)
            textView.setDrawableStartId(R.drawable.ic_wifi_gray)
        }
        3.toByte() -> {
            textView.setText(R.string.network_2G)
            setGroupCellularDrawable(textView, cellularLevel)
        }
        2.toByte() -> {
            textView.setText(R.string.network_3G)
            setGroupCellularDrawable(textView, cellularLevel)
        }
        0.toByte() -> {
            textView.setText(R.string.network_4G)
            setGroupCellularDrawable(textView, cellularLevel)
        }
        5.toByte() -> {
            textView.setText(R.string.network_offline)
            textView.setDrawableStartId(R.drawable.ic_offline_gray)
        }
        else -> {
            textView.setText(R.string.state_unknown)
            textView.setDrawableStartId(R.drawable.ic_offline_gray)
        }
    }
}

private fun setGroupCellularDrawable(textView: TextView, cellularLevel: Byte) {
    textView.setDrawableStartId(getGroupCellularDrawableId(cellularLevel))
}

/**
 * Levels 1–4 map to their own bar icons; 0, negative and larger values all map to the zero-bar
 * icon.
 */
fun getGroupCellularDrawableId(cellularLevel: Byte): Int = when (cellularLevel) {
    1.toByte() -> R.drawable.ic_signal_1
    2.toByte() -> R.drawable.ic_signal_2
    3.toByte() -> R.drawable.ic_signal_3
    4.toByte() -> R.drawable.ic_signal_4
    else -> R.drawable.ic_signal_0
}

/**
 * A sizeDimenId of 0 means intrinsic size; any other value is read as a dimension resource, and
 * the drawable is scaled to a square of that many pixels.
 */
fun TextView.setDrawableStartId(drawableId: Int, sizeDimenId: Int = 0) {
    if (sizeDimenId == 0) {
        setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0)
    } else {
        // If the drawable resource cannot be loaded, the compound drawables are left unchanged.
        getDrawable(this, drawableId)?.let { drawable ->
            val defaultSize = context.resources.getDimensionPixelSize(sizeDimenId)
            drawable.setBounds(0, 0, defaultSize, defaultSize)
            setCompoundDrawablesRelative(drawable, null, null, null)
        }
    }
}

@BindingAdapter(value = ["groupBatteryLevel", "groupChargingStatus"], requireAll = true)
fun setGroupBattery(textView: TextView, batteryLevel: Byte, chargingStatus: Byte) {
    // Format battery level text
    if (batteryLevel < 0 || batteryLevel > 100) {
        // The label treats values outside 0–100 as unknown, while the icon is still chosen from
        // the raw level, so 120 shows unknown text beside the plain battery icon.
        textView.setText(R.string.state_unknown)
    } else {
        textView.text = "$batteryLevel%"
    }

    textView.setDrawableStartId(getBatteryIconId(batteryLevel, chargingStatus))
}

/**
 * Same thresholds as setBatteryLevel, but selects the non-white icon set used on group cards;
 * charging status 1 takes precedence over any level.
 */
private fun getBatteryIconId(batteryLevel: Byte, chargeStatus: Byte?): Int {
    return when {
        (chargeStatus != null && chargeStatus == 1.toByte()) -> R.drawable.ic_battery_charging
        batteryLevel > BATTERY_100 -> R.drawable.ic_battery
        batteryLevel > BATTERY_70 -> R.drawable.ic_battery_below_100_above_70
        batteryLevel > BATTERY_50 -> R.drawable.ic_battery_below_70_above_50
        batteryLevel > BATTERY_20 -> R.drawable.ic_battery_below_50_above_20
        batteryLevel > BATTERY_10 -> R.drawable.ic_battery_below_20_above_10
        batteryLevel >= BATTERY_0 -> R.drawable.ic_battery_below_10
        else -> R.drawable.ic_battery
    }
}

@BindingAdapter("booleanInvisibleVisibility")
fun setBooleanInvisibleVisibility(view: View, visible: Boolean) {
    // Uses INVISIBLE instead of GONE so the hidden view still reserves its layout space.
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

private fun setTextColorId(view: TextView, colorId: Int) {
    view.setTextColor(view.context.resources.getColor(colorId))
}

private fun getDrawable(view: View, drawableId: Int): Drawable? {
    return ResourcesCompat.getDrawable(view.context.resources, drawableId, null)
}

@BindingAdapter("redTextId", "blackTextId")
fun setTwoColorText(textView: TextView, redTextId: Int, blackTextId: Int) {
    val context = textView.context
    val redText = context.getString(redTextId)
    val blackText = context.getString(blackTextId)

    // The two strings are joined by a single space. The red span covers only the first string, and
    // the black span runs from its end to the end of the result, so the space takes the black
    // colour.
    val result = SpannableString("$redText $blackText")
    result.setSpan(ForegroundColorSpan(ContextCompat.getColor(textView.context, R.color.kartacam_red)), 0, redText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    result.setSpan(ForegroundColorSpan(ContextCompat.getColor(textView.context, com.pridatro.karta.cam.ui.base.R.color.text_black_normal)), redText.length, result.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    textView.text = result
}

@BindingAdapter(value = ["isConnected", "isUploading", "memberUploadProgress", "networkType"], requireAll = true)
fun setOfflineText(textView: TextView, isConnected: Boolean, isUploading: Boolean, memberUploadProgress: Int, networkType: Byte) {
    // The offline notice shows only while connected, uploading, below 100 percent, and with a
    // network type that isOnline rejects, such as 5.
    textView.visibility = if (isConnected && isUploading && memberUploadProgress < 100 && !isOnline(networkType))
        View.VISIBLE
    else
        View.GONE
}

@BindingAdapter("memberUploadProgress")
fun setMemberUploadProgress(textView: TextView, memberUploadProgress: Int) {
    // Values 0–99 show a percentage and exactly 100 hides the text but keeps its space; negative
    // or larger values show "--".
    if (memberUploadProgress in 0..99) {
        textView.visibility = View.VISIBLE
        textView.text = "$memberUploadProgress%"
    } else if (memberUploadProgress == 100) {
        textView.visibility = View.INVISIBLE
    } else {
        textView.visibility = View.VISIBLE
        textView.text = "--"
    }
}

@BindingAdapter("groupJobDate")
fun setGroupJobDate(textView: TextView, groupJob: GroupJob?) {
    textView.text = if (groupJob == null) {
        "--"
    } else {
        val startDate = groupJob.startTimeUtc.timeStamp2LocalTime()
        val endDate = groupJob.endTimeUtc.timeStamp2LocalTime()
        formatDateRange(startDate, endDate)
    }
}

@BindingAdapter(value = ["groupJobImageCount", "uploadFinished"], requireAll = true)
fun setGroupJobImageCount(textView: TextView, groupJob: GroupJob?, uploadFinished: Boolean) {
    var text: CharSequence = "--"
    // A null group job leaves the "--" default.
    groupJob?.let {
        // A finished upload shows total over total, regardless of the member counts.
        if (uploadFinished) {
            text = "${it.totalImgCount}/${it.totalImgCount}"
        } else {
            var count = 0L
            var total = 0L
            it.memberJobs.forEach { job ->
                count += job.uploadImageCount
                total += job.totalImageCount
            }
            // The summed upload count is capped at the summed total. For example, members at 40/40
            // and 55/50 sum to 95/90, which is shown as "90/90".
            count = count.coerceAtMost(total)
            text = "$count/$total"
        }
    }

    textView.text = text
}

@BindingAdapter("groupTitle")
fun setGroupTitle(textView: TextView, uploadStatus: Int) {
    // Status 1 shows the uploading title; every other value shows the status card title.
    textView.setText(if (uploadStatus == 1) R.string.uploading else R.string.cam360_status_card_title)
}

@BindingAdapter("firstLineIntent", "restLineIntent", requireAll = false)
fun setTextIndent(textView: TextView, firstIntent: Int? = 0, restLineIntent: Int? = 0) {
    // The existing text is read back as a plain string, so this adapter must run after the text is
    // set, and any spans already on the text are dropped.
    val text = textView.text.toString()
    val span = SpannableString(text)

    // A null indent value falls back to 0, so setting only one of the two attributes still works.
    val indent = LeadingMarginSpan.Standard(firstIntent ?: 0, restLineIntent ?: 0)
    span.setSpan(indent, 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    textView.text = span
}

@BindingAdapter("listItemWidth")
fun setListItemWidth(textView: TextView, width: Int) {
    val layoutParams = textView.layoutParams
    // Writing the params back through the setter, rather than only mutating the width field, makes
    // the view lay itself out again with the new width.
    layoutParams.width = width
    textView.layoutParams = layoutParams
}

@BindingAdapter("groupUploadVisibility")
fun setGroupUploadVisibility(view: View, groupUploadStatus: Int) {
    // Only status 0 shows this view; every other status hides it with GONE.
    view.visibility = if (groupUploadStatus == 0) View.VISIBLE else View.GONE
}

@BindingAdapter("groupEnterIcon")
fun setGroupEnterIcon(imageView: ImageView, isConnected: Boolean) {
    // A disconnected group shows the disabled arrow, so the entry point looks inactive.
    imageView.setImageResource(if (isConnected) R.drawable.ic_arrow_black else R.drawable.ic_arrow_back_disabled)
}

fun isOnline(networkType: Byte): Boolean {
    // Only the four connection codes 0–3 count as online, so 5 and any unknown code read as
    // offline.
    return networkType == 3.toByte()
            || networkType == 2.toByte()
            || networkType == 0.toByte()
            || networkType == 1.toByte()
}
