/*
 * Carries a call outcome: a status, defaulting to SUCCESS, with an optional code and message.
 */
package com.pridatro.karta.poi.component.analytic.model

data class QEMCall(
    val qemCallStatus: QEMCallStatus = QEMCallStatus.SUCCESS,
    val code: Int? = null,
    val msg: String? = null
)
