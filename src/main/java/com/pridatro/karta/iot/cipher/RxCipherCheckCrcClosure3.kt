package com.pridatro.karta.iot.cipher

import io.reactivex.MaybeSource
import io.reactivex.Observable

object RxCipherCheckCrcClosure3 : Function1<Triple<ByteArray, Byte, Byte>, MaybeSource<out ByteArray>> {
    override fun invoke(triple: Triple<ByteArray, Byte, Byte>): MaybeSource<out ByteArray> {
        // Each byte of the first element is mapped and summed from zero; the first element is
        // emitted only if the filter accepts that total.
        return Observable.fromIterable(triple.first.asIterable())
                .map(RxCipherCheckCrcClosure3x1)
                .reduce(0, RxCipherCheckCrcClosure3x2)
                .filter(RxCipherCheckCrcClosure3x3(triple))
                .map(RxCipherCheckCrcClosure3x4(triple))
    }
}
