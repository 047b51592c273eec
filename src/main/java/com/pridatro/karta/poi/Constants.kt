/*
 * Shared numeric and string defaults for status codes, map zoom and language.
 */
package com.pridatro.karta.poi

object Constants {
    const val SUCCESS_STATUS_CODE = 0
    const val GENERIC_FAILURE_CODE = 999

    const val DEFAULT_ZOOM_LEVEL = 16f
    const val DEFAULT_LANGUAGE_CODE = "en"
}
