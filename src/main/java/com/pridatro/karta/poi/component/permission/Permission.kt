/*
 * Declares a single check for whether a whole set of permission names is granted.
 */
package com.pridatro.karta.poi.component.permission

interface Permission {
    fun granted(permissions: Array<String>): Boolean
}
