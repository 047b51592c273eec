/*
 * Copies the accumulated list of bytes into a new byte array, preserving order.
 */
package com.pridatro.karta.iot.cipher

import java.util.LinkedList

object RxCipherSpliceBytesClosure3 : Function1<LinkedList<Byte>, ByteArray> {
    override fun invoke(it: LinkedList<Byte>): ByteArray = it.toByteArray()
}
