package com.pridatro.karta.iot.cipher

/**
 * Accepts the sum only when its checksum pair equals the low and high bytes carried in the
 * triple.
 */
class RxCipherCheckCrcClosure3x3(private val triple: Triple<ByteArray, Byte, Byte>) : Function1<Int, Boolean> {
    override fun invoke(sum: Int): Boolean = crcL(sum) == triple.second && crcH(sum) == triple.third
}
