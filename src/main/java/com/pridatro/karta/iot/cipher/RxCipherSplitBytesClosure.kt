/*
 * Cuts a byte array into consecutive chunks of 18 bytes, the last possibly shorter, and gathers
 * them in order into one list. That list is handed to buildFrames, and each resulting array is
 * emitted separately.
 */
package com.pridatro.karta.iot.cipher

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiConsumer
import java.util.LinkedList
import java.util.concurrent.Callable

object RxCipherSplitBytesClosure : Function1<ByteArray, ObservableSource<out ByteArray>> {
    override fun invoke(bytes: ByteArray): ObservableSource<out ByteArray> = Observable.fromIterable(bytes.asIterable())
            .buffer(18)
            .collect(Callable { LinkedList<List<Byte>>() }, BiConsumer { list: LinkedList<List<Byte>>, buffer: List<Byte> -> list.add(buffer) })
            .map(::buildFrames)
            .flatMapObservable { Observable.fromIterable(it) }
}
