/*
 * Defines row type constants and a settings row whose content text and color start as
 * UNKNOWN_STATE and black. They then become a green on or red off label, or plain black info text.
 */
package com.pridatro.karta.cam.ui.viewmodel

import android.content.Context
import androidx.annotation.StringRes
import androidx.databinding.ObservableField
import com.pridatro.karta.cam.ui.R

const val SETTINGS_ITEM = 1

const val HARDWARE_ITEM = 2

const val UNKNOWN_STATE = "--"

class SettingsItemViewModel(

    private val context: Context,

    @StringRes
    val titleId: Int,

    val desc: String,

    val width: Int = context.resources.getDimensionPixelSize(R.dimen.dp100)

) : ListItemViewModel(type = 1) {

    /**
     * Holds a color resource id, not a resolved color value.
     */
    val contentColor = ObservableField<Int>(com.pridatro.karta.cam.ui.base.R.color.text_black_normal)

    val content = ObservableField<String>(UNKNOWN_STATE)

    fun setSwitchContent(switchOn: Boolean) {
        if (switchOn) {
            contentColor.set(R.color.kartacam_green)
            content.set(context.getString(R.string.on))
        } else {
            contentColor.set(R.color.kartacam_red)
            content.set(context.getString(R.string.off))
        }
    }

    fun setInfoContent(info: String) {
        // Resets the color so a row that showed a switch state drops its green or red.
        contentColor.set(com.pridatro.karta.cam.ui.base.R.color.text_black_normal)
        content.set(info)
    }
}
