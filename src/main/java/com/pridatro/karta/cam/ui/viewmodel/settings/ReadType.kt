/*
 * Numbers the kinds of request, six reads and one Wi-Fi push, as the Int constants 1 to 7.
 */
package com.pridatro.karta.cam.ui.viewmodel.settings

import androidx.annotation.IntDef

/**
 * IntDef lets lint flag any Int annotated with ReadType that is not one of these seven constants.
 */
@IntDef(
    ReadType.READ_WORK_STATUS,
    ReadType.READ_HARDWARE,
    ReadType.READ_WIFI_STATUS,
    ReadType.READ_SETTINGS,
    ReadType.READ_APN,
    ReadType.READ_UPLOAD_INFO,
    ReadType.PUSH_WIFI
)
@Retention(AnnotationRetention.RUNTIME)
annotation class ReadType {
    companion object {
        const val READ_WORK_STATUS = 1
        const val READ_HARDWARE = 2
        const val READ_WIFI_STATUS = 3
        const val READ_SETTINGS = 4
        const val READ_APN = 5
        const val READ_UPLOAD_INFO = 6
        const val PUSH_WIFI = 7
    }
}
