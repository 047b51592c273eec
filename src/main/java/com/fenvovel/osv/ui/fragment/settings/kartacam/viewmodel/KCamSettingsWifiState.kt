package com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel

/**
 * Used to inject the wifi name and the status of the wifi from OSV app.
 */
data class KCamSettingsWifiState(val isOpen: Boolean = false, val connectedNetworkName: String? = null, val openWifiScreen: Boolean = true)
