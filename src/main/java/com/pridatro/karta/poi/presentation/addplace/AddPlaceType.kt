/*
 * Lists the kinds of place submission the add-place screen can open for.
 */
package com.pridatro.karta.poi.presentation.addplace

enum class AddPlaceType {
    IMPROVEMENT,
    ADJUSTMENT,
    ADD
}
