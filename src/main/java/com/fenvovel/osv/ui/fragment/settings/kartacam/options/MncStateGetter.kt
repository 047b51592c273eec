package com.fenvovel.osv.ui.fragment.settings.kartacam.options

import androidx.compose.runtime.MutableState

import com.fenvovel.osv.ui.fragment.settings.kartacam.options.viewmodel.ApnSettingsData

/**
 * Provides the MNC state of the given APN settings data.
 */
internal class MncStateGetter(
    private val apnSettingsData: ApnSettingsData
) : () -> MutableState<String> {

    /**
     * Returns the MutableState itself rather than its value, so callers can read and write it.
     */
    override fun invoke(): MutableState<String> {
        return apnSettingsData.mnc
    }
}
