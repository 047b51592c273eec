/*
 * Builds and parses framed, checksummed, optionally AES-encrypted packets as RxJava streams.
 * Encoding joins the sections and encrypts everything after byte 0, which stays readable as a key
 * index. It can append the mode's info, then appends a two-byte checksum and splits the result
 * into frames of at most 20 bytes. Decoding reverses this: it strips frame heads up to the last
 * frame, joins the data, verifies and drops the checksum, looks up a key by byte 0 and decrypts.
 * Both directions read IV and AAD from the shared CipherMode constant.
 */
package com.pridatro.karta.iot.cipher

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.nio.ByteBuffer
import java.util.LinkedList
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.experimental.inv

open class RxCipher(private val mode: CipherMode) {

    /**
     * With an empty key, sections of 3 and 40 bytes join to 43 bytes and grow to 45 with the
     * checksum. They leave as frames carrying 18, 18 and 9 data bytes, each behind a 2-byte head.
     */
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
        // The info goes in before the checksum, so the checksum covers it. For GCM that adds 28
        // bytes after the ciphertext.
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
        getKey: (keyIndex: Byte) -> ByteArray?
    ): Maybe<ByteArray> {
        // If getKey returns null for byte 0, the result is empty. If it returns an empty array,
        // the data passes through undecrypted.
        return publisher.retrieveFrames()
            .spliceBytes()
            .checkCrc()
            .decrypt(mode, getKey)
    }


}

const val FRAME_HEAD_LENGTH = 2
private const val GCM_INIT_VECTOR_LENGTH = 12
private const val CBC_INIT_VECTOR_LENGTH = 16
private const val GCM_TAG_LENGTH_BIT = 128
private const val MTU = 20
/**
 * zipWith emits one item per pair, so the output moves at the slower stream's pace and ends when
 * either stream completes. The tuner's values are discarded.
 */
fun <T : Any, R : Any> Observable<T>.tuneWith(tuner: Observable<R>): Observable<T> {
    return this.zipWith(tuner) { stream: T, _: R -> stream }
}

/**
 * The same pacing, with the stream passed as an argument.
 */
@JvmName("tuneWithSource")
fun <T : Any, R : Any> tuneWith(source: Observable<T>, tuner: Observable<R>): Observable<T> = source.tuneWith(tuner)

/**
 * Joins the sections in arrival order; frame heads are already gone (retrieveFrames drops them,
 * and encode's sections have none).
 */
internal fun Observable<ByteArray>.spliceBytes(): Single<ByteArray> {
    // An empty upstream yields an empty array.
    return collect({LinkedList<Byte>()}, { list, frame ->
        frame.forEach { byte -> list += byte }
    }).map { list ->
        list.map { it }.toByteArray()
    }
}

internal fun Single<ByteArray>.splitBytes(): Observable<ByteArray> {
    // chunked(18) turns 45 bytes into pieces of 18, 18 and 9. An empty array gives no chunks, so
    // no frames are emitted.
    return flatMapObservable { bytes ->
        bytes.toList().chunked(MTU - FRAME_HEAD_LENGTH).let {
            Observable.fromIterable(buildFrames(it))
        }
    }
}

// Appends the inverted unsigned byte sum as a low/high checksum pair
internal fun Single<ByteArray>.appendCrc(): Single<ByteArray> {
    // Example: for bytes 0x01 and 0xFF the sum is 256 (0x0100), so crcL is inv(0x00) = 0xFF and
    // crcH is inv(0x01) = 0xFE. Bits of the sum above 0xFFFF are not kept.
    return flatMap { bytes ->
        Observable.fromIterable(bytes.asIterable())
            .map { it.toInt() and 0xFF }
            .reduce(0) { accumulation, current -> accumulation + current }
            .map { sum ->
                ByteBuffer.allocate(bytes.size + 2).apply {
                    put(bytes)
                    put(crcL(sum))
                    put(crcH(sum))
                }.array()
            }
    }
}

internal fun Single<ByteArray>.checkCrc(): Maybe<ByteArray> {
    // Arrays of two bytes or fewer, and checksum mismatches, both end as an empty Maybe rather
    // than an error.
    return filter { it.size > 2 }
        .map { Triple(it.copyOfRange(0, it.size - 2), it[it.size - 2], it[it.size - 1]) }
        .flatMap { triple ->
            Observable.fromIterable(triple.first.asIterable())
                .map { it.toInt() and 0xFF }
                .reduce(0) { accumulation, current -> accumulation + current }
                .filter { sum -> crcL(sum) == triple.second && crcH(sum) == triple.third }
                .map { triple.first }
        }
}

internal fun Single<ByteArray>.encrypt(
    key: ByteArray,
    mode: CipherMode
): Single<ByteArray> {
    // Byte 0 is kept out of the cipher input and put back in front, so the decoder can choose a
    // key from it. An empty key returns the data unchanged.
    return map { data ->
        if (key.isEmpty()) {
            data
        } else {
            Cipher.getInstance("AES/${mode.cipherModeName}/${mode.encryptPadding}").run {
                init(
                    Cipher.ENCRYPT_MODE,
                    SecretKeySpec(key, "AES"),
                    mode.algorithmParameterSpec
                )
                mode.updateCipher(this)
                doFinal(data.copyOfRange(1, data.size))
            }.let {
                ByteBuffer.allocate(it.size + 1).run {
                    put(data[0])
                    put(it)
                    array()
                }
            }
        }
    }
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun Maybe<ByteArray>.decrypt(
    mode: CipherMode,
    noinline getKey: (id: Byte) -> ByteArray?
): Maybe<ByteArray> {
    // getKey runs twice per packet, once here and once in map, so it must give the same answer
    // both times or the !! below throws.
    return filter { getKey(it[0]) != null }
        .map { data ->
            val key = getKey(data[0])!!
            if (key.isEmpty()) {
                data
            } else {
                Cipher.getInstance("AES/${mode.cipherModeName}/${mode.decryptPadding}").run {
                    init(
                        Cipher.DECRYPT_MODE,
                        SecretKeySpec(key, "AES"),
                        mode.algorithmParameterSpec
                    )
                    mode.updateCipher(this)
                    doFinal(data.copyOfRange(1, data.size))
                }.let {
                    ByteBuffer.allocate(it.size + 1).run {
                        put(data[0])
                        put(it)
                        array()
                    }
                }
            }
        }
}


/**
 * Frame byte 0 is the frame count and byte 1 the index; a header-only frame passes only as index
 * 0. The stream stops after the last index arrives, or a frame with no data.
 */
internal fun Observable<ByteArray>.retrieveFrames(): Observable<ByteArray> {
    // A frame of 1 byte is dropped, as is a header-only frame such as [3, 1], while [3, 0] passes.
    // takeUntil also emits the matching frame, so with a count of 3 the stream completes after
    // index 2. Frames are not reordered, and head bytes are read as signed values.
    return filter { frame ->
        frame.size >= FRAME_HEAD_LENGTH && (frame[1] == 0.toByte() || frame.size > FRAME_HEAD_LENGTH)
    }.map { frame ->
        Triple(
            frame[0].toInt(),
            frame[1].toInt(),
            frame.map { it }.subList(fromIndex = 2, toIndex = frame.size)
        )
    }.takeUntil { (network, index, data) ->
        network - 1 == index || data.isEmpty()
    }.map { (_, _, data) ->
        data.map { it }.toByteArray()
    }
}

/**
 * Three sections get the heads [3, 0], [3, 1] and [3, 2]. Counts and indexes are written with
 * toByte, so values above 255 wrap.
 */
internal fun buildFrames(sections: List<Collection<Byte>>) = ArrayList<ByteArray>(sections.size).apply {
    repeat(sections.size) { index ->
        ByteBuffer.allocate(FRAME_HEAD_LENGTH + sections[index].size).run {
            put(sections.size.toByte())
            put(index.toByte())
            put(sections[index].toByteArray())
            add(this.array())
        }
    }
}

/**
 * Together, crcL and crcH store the low and high bytes of the sum with every bit inverted.
 */
internal fun crcL(sum: Int) = (sum and 0xFF).toByte().inv()

internal fun crcH(it: Int) = ((it and 0xFF00) shr 8).toByte().inv()

internal fun Single<ByteArray>.appendInfo(info: ByteArray): Single<ByteArray> {
    return map {
        val raw = it
        ByteBuffer.allocate(raw.size + info.size).run {
            put(raw)
            put(info)
            array()
        }
    }
}
