/*
 * Two call outcomes, each tied to an integer: FAILED is 0 and SUCCESS is 1.
 */
package com.pridatro.karta.poi.component.analytic.model

enum class QEMCallStatus(val status: Int) {
    FAILED(0),
    SUCCESS(1)
}
