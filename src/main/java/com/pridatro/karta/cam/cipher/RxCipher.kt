/*
 * Encodes byte messages into numbered frames and decodes them back, using RxJava chains. Encoding
 * concatenates the sections, AES-encrypts everything after the first byte, can append the IV,
 * appends a two-byte checksum, and cuts the result into frames of at most MTU bytes. Decoding runs
 * in the reverse order: it strips frame heads up to the last frame, concatenates, verifies and
 * drops the checksum, then decrypts with a key chosen by the clear first byte. A bad checksum, a
 * too-short message or an unknown key yields an empty Maybe rather than an error.
 */
package com.pridatro.karta.cam.cipher

import android.annotation.SuppressLint
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.nio.ByteBuffer
import java.util.LinkedList
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

open class RxCipher {

    /**
     * Example with 40 input bytes and a 16-byte key: byte 0 stays clear, and the other 39 bytes
     * pad to 48, giving 49 bytes. The checksum makes that 51, which splits into frames carrying
     * 18, 18 and 15 bytes.
     */
    open fun encode(key: ByteArray, iv: ByteArray, vararg sections: ByteArray): Observable<ByteArray> {
        return Observable.fromIterable(sections.asIterable())
                .spliceBytes()
                .encrypt(key, iv)
                .appendCrc()
                .splitBytes()
    }

    /**
     * Same as encode, but the IV bytes follow the ciphertext and sit inside the checksum, so the
     * receiver can read them from the message.
     */
    open fun encodeAndInit(key: ByteArray, iv: ByteArray, vararg sections: ByteArray): Observable<ByteArray> {
        return Observable.fromIterable(sections.asIterable())
                .spliceBytes()
                .encrypt(key, iv)
                .appendIV(iv)
                .appendCrc()
                .splitBytes()
    }

    fun decode(key: ByteArray, iv: ByteArray, publisher: Observable<ByteArray>): Maybe<ByteArray> {
        return publisher.retrieveFrames()
                .spliceBytes()
                .checkCrc()
                .decrypt(iv) { key }
    }

    /**
     * getKey receives the clear first byte of the message; returning null drops the message.
     */
    fun decodeWithKeyGetter(publisher: Observable<ByteArray>, iv: ByteArray,
                            getKey: (Byte) -> ByteArray): Maybe<ByteArray> {
        return publisher.retrieveFrames()
                .spliceBytes()
                .checkCrc()
                .decrypt(iv, getKey)
    }

}

/**
 * Items of this stream are emitted only as fast as tuner emits, and the result ends when either
 * source ends.
 */
fun <T, R> Observable<T>.tuneWith(tuner: Observable<R>): Observable<T> = zipWith(tuner, BiFunction { stream, _ -> stream })

@SuppressLint("CheckResult")
internal fun Observable<ByteArray>.spliceBytes(): Single<ByteArray> {
    // All sections are flattened in order into one array with no separators, so section boundaries
    // are not kept.
    return collect({ LinkedList<Byte>() }, { list, section -> list.addAll(section.toList()) }).map { it.toByteArray() }
}

// Cuts the payload into sections that fit into one MTU together with the frame head
internal fun Single<ByteArray>.splitBytes(): Observable<ByteArray> =
        flatMapObservable { data ->
            Observable.fromIterable(data.asIterable())
                    .buffer(MTU - FRAME_HEAD_LENGTH)
                    .collect({ LinkedList<List<Byte>>() }, { list, section -> list.add(section) })
                    .map { buildFrames(it) }
                    .flatMapObservable { Observable.fromIterable(it) }
        }

/**
 * Frame size limit; each split section holds MTU minus the two head bytes, which is 18 bytes.
 */
internal const val MTU = 20

internal fun Single<ByteArray>.encrypt(key: ByteArray,
                                       iv: ByteArray) =
        map { src ->
            when {
                key.isEmpty() -> src
                else -> {
                    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                    val keySpec = SecretKeySpec(key, "AES")
                    val ivSpec = IvParameterSpec(iv)
                    cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
                    // The first byte is kept in the clear because decrypt looks up the key by it.
                    // src needs at least one byte, or src[0] fails.
                    val encrypted = cipher.doFinal(src.copyOfRange(1, src.size))
                    ByteBuffer.allocate(encrypted.size + 1)
                            .apply {
                                put(src[0])
                                put(encrypted)
                            }
                            .array()
                }
            }
        }

@SuppressLint("CheckResult")
internal fun Maybe<ByteArray>.decrypt(iv: ByteArray,
                                      getKey: (Byte) -> ByteArray?) =
        this.filter { getKey(it[0]) != null }
                .map { src ->
                    val key = getKey(src[0])!!
                    when {
                        key.isEmpty() -> src
                        else -> {
                            // NoPadding returns the decrypted bytes as they are, so padding added
                            // by encrypt is not removed here. The input after the first byte must
                            // be a multiple of the 16-byte AES block.
                            val cipher = Cipher.getInstance("AES/CBC/NoPadding")
                            val keySpec = SecretKeySpec(key, "AES")
                            val ivSpec = IvParameterSpec(iv)
                            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
                            val encrypted = cipher.doFinal(src.copyOfRange(1, src.size))
                            ByteBuffer
                                    .allocate(encrypted.size + 1)
                                    .apply {
                                        put(src[0])
                                        put(encrypted)
                                    }
                                    .array()
                        }
                    }
                }

// The checksum is the inverted unsigned byte sum, stored low byte first
internal fun crcL(sum: Int): Byte = (sum and 0xff).toByte().inv()

/**
 * (sum and 0xff00) is evaluated before shr. Example: bytes 0x01 and 0xFF sum to 0x0100, so crcL is
 * inv(0x00)=0xFF and crcH is inv(0x01)=0xFE. Bits above 15 of the sum are ignored.
 */
internal fun crcH(sum: Int): Byte = (sum and 0xff00 shr 8).toByte().inv()

internal fun Single<ByteArray>.appendCrc(): Single<ByteArray> {
    // Each byte is read as unsigned, so 0xFF adds 255 rather than -1, matching checkCrc.
    return flatMap { src ->
        Observable.fromIterable(src.toList())
                .map { b -> b.toInt() and 0xff }
                .reduce(0) { a, b -> a.plus(b) }
                .map { sum ->
                    ByteBuffer.allocate(src.size + 2).apply {
                        put(src)
                        put(crcL(sum))
                        put(crcH(sum))
                    }
                            .array()
                }
    }
}

@SuppressLint("CheckResult")
internal fun Single<ByteArray>.checkCrc(): Maybe<ByteArray> {
    // A message of two bytes or fewer cannot hold data plus a checksum, so it is dropped.
    return this.filter { it.size > 2 }
            .map { xs -> Triple(xs.copyOfRange(0, xs.size - 2), xs[xs.size - 2], xs[xs.size - 1]) }
            .flatMap { (data, lowPart, highPart) ->
                Observable.fromIterable(data.toList())
                        .map { b -> b.toInt() and 0xff }
                        .reduce(0) { a, b -> a.plus(b) }
                        .filter { sum -> crcL(sum) == lowPart && crcH(sum) == highPart }
                        .map { data }
            }
}

@SuppressLint("CheckResult")
internal fun Observable<ByteArray>.retrieveFrames(): Observable<ByteArray> {
    // Frames holding only a head are dropped. takeUntil keeps the frame whose index equals count
    // minus one and then completes. Frames are joined in arrival order, and the indexes before the
    // last frame are not compared.
    return filter { it.size > 2 }
            .map { xs -> Triple(xs[0], xs[1], xs.copyOfRange(2, xs.size)) }
            .takeUntil { (total, seq) -> total - 1 == seq.toInt() }
            .map { things -> things.third }
}

internal const val FRAME_HEAD_LENGTH = 2

// Each frame is [section count, section index, section bytes...]
internal fun buildFrames(sections: List<Collection<Byte>>): ArrayList<ByteArray> {
    // Example: three sections give [3,0,...], [3,1,...] and [3,2,...]. The count and the index are
    // stored as one byte each.
    val ret = ArrayList<ByteArray>(sections.size)
    for (seq in sections.indices) {
        ByteBuffer.allocate(sections[seq].size + FRAME_HEAD_LENGTH)
                .apply {
                    put(sections.size.toByte())
                    put(seq.toByte())
                    put(sections[seq].toByteArray())
                }.array().apply { ret.add(this) }
    }
    return ret
}

/**
 * The IV goes after the data, so the checksum added later by appendCrc also covers it.
 */
internal fun Single<ByteArray>.appendIV(iv: ByteArray) =
        map { src ->
            ByteBuffer
                    .allocate(src.size + iv.size)
                    .apply {
                        put(src)
                        put(iv)
                    }
                    .array()
        }
