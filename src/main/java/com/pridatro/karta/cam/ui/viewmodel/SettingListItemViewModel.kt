/*
 * Turns a setting's state into display text and colour. A UI binds to the two observable fields.
 * setSwitchContent shows localized on/off text in green or red. setInfoContent shows any string in
 * the normal black colour. Until either is called, the item shows UNKNOWN_STATE in black.
 */
package com.pridatro.karta.cam.ui.viewmodel

import android.content.Context

import androidx.databinding.ObservableField

import com.pridatro.karta.cam.ui.R

class SettingListItemViewModel(private val context: Context,
                               val titleId: Int,
                               val desc: String) {
    /**
     * Holds a colour resource id, not a colour value, so the binding layer must resolve it.
     */
    val contentColor: ObservableField<Int> = ObservableField(R.color.text_black_normal)
    val content: ObservableField<String> = ObservableField(UNKNOWN_STATE)

    fun setSwitchContent(switchOn: Boolean) {
        if (switchOn) {
            contentColor.set(R.color.text_green)
            content.set(context.getString(R.string.on))
        } else {
            contentColor.set(R.color.text_red)
            content.set(context.getString(R.string.off))
        }
    }

    fun setInfoContent(info: String) {
        contentColor.set(R.color.text_black_normal)
        content.set(info)
    }
}
