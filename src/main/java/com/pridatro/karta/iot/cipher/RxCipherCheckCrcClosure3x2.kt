package com.pridatro.karta.iot.cipher

/**
 * Adds the next unsigned byte to the running sum.
 */
object RxCipherCheckCrcClosure3x2 : Function2<Int, Int, Int> {
    override fun invoke(accumulation: Int, current: Int): Int = accumulation + current
}
