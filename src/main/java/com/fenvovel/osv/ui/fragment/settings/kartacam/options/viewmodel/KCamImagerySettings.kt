package com.fenvovel.osv.ui.fragment.settings.kartacam.options.viewmodel

/**
 * Represents imagery runtime settings for KartaCam.
 *
 * @property imageCaptureTimelapsInS time lapse interval in seconds.
 * @property imagCaptureDistanceInM capture distance interval in meters.
 * @property imageQuality selected image quality, if available.
 * @property resolution selected resolution.
 */
data class KCamImagerySettings(
    val imageCaptureTimelapsInS: Int = 0,
    val imagCaptureDistanceInM: Int = 0,
    val imageQuality: Byte? = 0.toByte(),
    val resolution: Int = 0,
)
