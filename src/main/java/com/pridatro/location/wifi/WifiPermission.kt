/*
 * Declares one check that reports whether the needed Wi-Fi permissions are granted.
 */
package com.pridatro.location.wifi

interface WifiPermission {
    fun isGranted(): Boolean
}
