package com.pridatro.karta.iot.cipher

/**
 * Reads a byte as unsigned, 0 to 255.
 */
object RxCipherCheckCrcClosure3x1 : Function1<Byte, Int> {
    override fun invoke(byte: Byte): Int = byte.toInt() and 0xFF
}
