package com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel

import com.fenvovel.osv.R

/**
 * Error flags of a KartaCam settings card.
 * The description resource is chosen once, from the flags given at construction.
 */
class KartaCamSettingsErrorStatus(var isDisconnectError: Boolean = false,
                                  var isGpsError: Boolean = false,
                                  var isNetworkError: Boolean = false) {

    /**
     * Computed once at construction, so later flag changes never update it; disconnect wins over
     * GPS, GPS over network, and 0 means no error.
     */
    val errorDescriptionResId = when {
        isDisconnectError -> R.string.kartacam_settings_camera_disconnected
        isGpsError -> R.string.kartacam_settings_gps_error
        isNetworkError -> R.string.kartacam_settings_network_error
        else -> 0
    }

}
