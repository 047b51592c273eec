/*
 * Reports whether the app currently holds location permission.
 */
package com.pridatro.location.permission

interface LocationPermission {
    fun isGranted(): Boolean
}
