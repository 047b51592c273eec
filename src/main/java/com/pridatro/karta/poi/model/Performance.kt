/*
 * Pairs a performance title with a mutable count that starts at zero.
 */
package com.pridatro.karta.poi.model

data class Performance(val title: PerformanceTitle, var number: Int = 0)
