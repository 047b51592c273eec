package com.pridatro.karta.iot.cipher

/**
 * Emits the checked data, the first element of the triple.
 */
class RxCipherCheckCrcClosure3x4(private val triple: Triple<ByteArray, Byte, Byte>) : Function1<Int, ByteArray> {
    override fun invoke(sum: Int): ByteArray = triple.first
}
