/*
 * Passes a byte array on only when it holds more than two bytes.
 */
package com.pridatro.karta.iot.cipher

object RxCipherRetrieveFramesClosure : Function1<ByteArray, Boolean> {
    override fun invoke(it: ByteArray): Boolean = it.size > 2
}
