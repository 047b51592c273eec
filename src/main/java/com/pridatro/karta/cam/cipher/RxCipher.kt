package com.pridatro.karta.cam.cipher

import io.reactivex.Maybe
import io.reactivex.Observable

open class RxCipher {

    /**
     * Sections are joined, encrypted, given a CRC over the ciphertext, then split back into
     * frames.
     */
    open fun encode(key: ByteArray, iv: ByteArray, vararg sections: ByteArray): Observable<ByteArray> {
        return Observable.fromIterable(sections.asIterable())
                .spliceBytes()
                .encrypt(key, iv)
                .appendCrc()
                .splitBytes()
    }

    /**
     * Like encode, but the IV is appended after the ciphertext and before the CRC, so the CRC
     * covers it too.
     */
    open fun encodeAndInit(key: ByteArray, iv: ByteArray, vararg sections: ByteArray): Observable<ByteArray> {
        return Observable.fromIterable(sections.asIterable())
                .spliceBytes()
                .encrypt(key, iv)
                .appendIV(iv)
                .appendCrc()
                .splitBytes()
    }

    /**
     * Frames are joined and the CRC is checked before decrypting.
     */
    fun decode(key: ByteArray, iv: ByteArray, publisher: Observable<ByteArray>): Maybe<ByteArray> {
        return publisher.retrieveFrames()
                .spliceBytes()
                .checkCrc()
                .decrypt(iv) { key }
    }

    /**
     * The key is chosen by a byte from the decoded payload rather than fixed up front.
     */
    fun decodeWithKeyGetter(publisher: Observable<ByteArray>, iv: ByteArray,
                            getKey: (Byte) -> ByteArray): Maybe<ByteArray> {
        return publisher.retrieveFrames()
                .spliceBytes()
                .checkCrc()
                .decrypt(iv, getKey)
    }

}
