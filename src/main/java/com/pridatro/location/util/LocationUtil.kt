/*
 * Contract with a single query that reports whether location is enabled.
 */
package com.pridatro.location.util

interface LocationUtil {
    fun isLocationEnabled(): Boolean
}
