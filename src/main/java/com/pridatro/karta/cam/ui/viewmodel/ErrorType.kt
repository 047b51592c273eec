/*
 * Runtime-retained annotation grouping integer codes for device, Wi-Fi and state errors.
 */
package com.pridatro.karta.cam.ui.viewmodel

@Retention(AnnotationRetention.RUNTIME)
internal annotation class ErrorType {
    companion object {
        const val ERROR_TYPE_DEVICE = 1
        const val ERROR_TYPE_WIFI = 2
        const val ERROR_TYPE_STATE = 3
    }
}
