/*
 * Splits an array into its first two bytes and a copy of the remainder; arrays shorter than two
 * bytes throw.
 */
package com.pridatro.karta.iot.cipher

object RxCipherRetrieveFramesClosure2 : Function1<ByteArray, Triple<Byte, Byte, ByteArray>> {
    override fun invoke(it: ByteArray): Triple<Byte, Byte, ByteArray> = Triple(it[0], it[1], it.copyOfRange(2, it.size))
}
