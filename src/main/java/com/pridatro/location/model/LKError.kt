/*
 * Pairs an error category with an optional readable message.
 */
package com.pridatro.location.model

data class LKError(
    val errorCode: LKErrorType,
    val message: String?
)
