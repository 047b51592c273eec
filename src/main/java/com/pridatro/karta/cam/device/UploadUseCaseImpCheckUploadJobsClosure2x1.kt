/*
 * True for any nonzero count, negative values included.
 */
package com.pridatro.karta.cam.device

internal object UploadUseCaseImpCheckUploadJobsClosure2x1 : (Int) -> Boolean {
    override fun invoke(num: Int) = num != 0
}
