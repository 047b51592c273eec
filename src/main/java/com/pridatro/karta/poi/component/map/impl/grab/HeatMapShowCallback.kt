/*
 * Adapts a show action into a no-argument function that runs it.
 */
package com.pridatro.karta.poi.component.map.impl.grab

internal class HeatMapShowCallback(private val show: () -> Unit) : () -> Unit {
    override fun invoke() {
        show()
    }
}
