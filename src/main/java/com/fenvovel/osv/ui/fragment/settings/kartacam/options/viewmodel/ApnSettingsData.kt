/*
 * Holds the editable access-point fields as Compose state, each starting empty, so text inputs
 * write into them and a view model reads them directly.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.options.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class ApnSettingsData(
    val name: MutableState<String> = mutableStateOf(""),
    val mcc: MutableState<String> = mutableStateOf(""),
    val mnc: MutableState<String> = mutableStateOf(""),
    val username: MutableState<String> = mutableStateOf(""),
    val password: MutableState<String> = mutableStateOf(""),
)
