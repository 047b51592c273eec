/*
 * The interface is sealed, so only the enum families in this package implement it. getName gives
 * the stored text.
 */
package com.pridatro.karta.poi.component.db.model

sealed interface PoiType {
    fun getName(): String
}
