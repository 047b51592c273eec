package com.pridatro.karta.iot.cipher

import io.reactivex.Maybe
import io.reactivex.Observable

open class RxCipher(private val mode: CipherMode) {

    open fun encode(key: ByteArray, vararg sections: ByteArray): Observable<ByteArray> {
        return Observable.fromIterable(sections.asIterable())
            .spliceBytes()
            .encrypt(key, mode)
            .appendCrc()
            .splitBytes()
    }

    /**
     * Handles key initialisation by appending the mode's append info after encryption
     */
    open fun encodeAndInit(key: ByteArray, vararg sections: ByteArray): Observable<ByteArray> {
        return Observable.fromIterable(sections.asIterable())
            .spliceBytes()
            .encrypt(key, mode)
            .appendInfo(mode.appendInfo)
            .appendCrc()
            .splitBytes()
    }

    fun decode(key: ByteArray, publisher: Observable<ByteArray>): Maybe<ByteArray> {
        return publisher.retrieveFrames()
            .spliceBytes()
            .checkCrc()
            .decrypt(mode) { key }
    }

    /**
     * Handles decoding with the keys of different index
     */
    fun decodeWithKeyGetter(
        publisher: Observable<ByteArray>,
        getKey: (keyIndex: Byte) -> ByteArray
    ): Maybe<ByteArray> {
        return publisher.retrieveFrames()
            .spliceBytes()
            .checkCrc()
            .decrypt(mode, getKey)
    }


}
