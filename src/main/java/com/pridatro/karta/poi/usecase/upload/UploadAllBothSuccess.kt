/*
 * Reports success only when both boolean upload results are true.
 */
package com.pridatro.karta.poi.usecase.upload

class UploadAllBothSuccess {
    fun combine(
        first: Boolean,
        second: Boolean
    ) = first && second
}
