/*
 * Supplies map style strings: a default chosen per client name, and one satellite style.
 */
package com.pridatro.karta.poi.component.map.impl.grab.setting

interface GrabMapStyleProvider {
    fun getDefaultStyle(clientName: String): String

    fun getSatelliteStyle(): String
}
