package com.fenvovel.osv.kartacam

/**
 * Kind of Wi-Fi network given to the camera; [value] is the type the camera's Wi-Fi command takes.
 */
enum class DeviceWifiType(val value: Byte) {
    /**
     * The byte is what the camera receives; reordering the constants does not change it.
     */
    NORMAL(0),
    HIDDEN(1)
}
