/*
 * Private runtime annotation holding integer codes for reading state, hardware, Wi-Fi status,
 * settings, APN and upload information.
 */
package com.pridatro.karta.cam.ui.viewmodel

@Retention(AnnotationRetention.RUNTIME)
private annotation class ReadType {
    companion object {
        const val READ_STATE = 1
        const val READ_HARDWARE = 2
        const val READ_WIFI_STATUS = 3
        const val READ_SETTINGS = 4
        const val READ_APN = 5
        const val READ_UPLOAD_INFO = 6
    }
}
