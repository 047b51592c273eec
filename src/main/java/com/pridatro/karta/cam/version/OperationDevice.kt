/*
 * Contract for a command channel to a device: notifications, reads by command type, secured
 * writes, and write-then-await-reply calls.
 */
package com.pridatro.karta.cam.version

import com.pridatro.karta.iot.model.ProtocolData

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface OperationDevice {

    val deviceId: String

    fun observeNotification(cmd: Byte): Observable<ByteArray>

    fun observeAllNotification(): Observable<ProtocolData>

    fun <T> observeNotification(commandType: Byte, parseHandler: ParseHandler<T>): Observable<T>

    fun read(cmdType: Byte): Single<ProtocolData>

    fun <T> read(commandType: Byte, parseHandler: ParseHandler<T>): Single<T>

    /**
     * initIV defaults to false, so callers such as the timed writeAndGetNotification can omit it.
     */
    fun write(securityLevel: Byte, cmdType: Byte, payLoad: ByteArray, initIV: Boolean = false): Completable

    fun <T> writeAndGetNotification(
        commandType: Byte,
        writePayload: ByteArray,
        parseHandler: ParseHandler<T>
    ): Single<T>

    /**
     * Same as the overload above, but fails once the given number of seconds passes without a
     * result.
     */
    fun <T> writeAndGetNotification(
        commandType: Byte,
        writePayload: ByteArray,
        parseHandler: ParseHandler<T>,
        timeoutInSeconds: Long
    ): Single<T>
}
