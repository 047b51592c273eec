/*
 * Returns only the byte-array third element of a triple, dropping both bytes.
 */
package com.pridatro.karta.iot.cipher

object RxCipherRetrieveFramesClosure4 : Function1<Triple<Byte, Byte, ByteArray>, ByteArray> {
    override fun invoke(it: Triple<Byte, Byte, ByteArray>): ByteArray = it.third
}
