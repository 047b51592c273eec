/*
 * Appends every byte of a section to the end of the shared list, keeping order, as an accumulator
 * step.
 */
package com.pridatro.karta.iot.cipher

import java.util.LinkedList

object RxCipherSpliceBytesClosure2 : Function2<LinkedList<Byte>, ByteArray, Unit> {
    override fun invoke(list: LinkedList<Byte>, section: ByteArray) {
        list.addAll(section.asIterable())
    }
}
