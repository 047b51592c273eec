package com.pridatro.karta.iot.cipher

/**
 * Keeps only frames whose first header byte is one more than the second.
 */
object RxCipherRetrieveFramesClosure3 : Function1<Triple<Byte, Byte, ByteArray>, Boolean> {
    /**
     * Byte arithmetic promotes to Int, so first 0 and second -1 match.
     */
    override fun invoke(it: Triple<Byte, Byte, ByteArray>): Boolean = it.first - 1 == it.second.toInt()
}
