/*
 * Declares the contract for one IoT peripheral: its identity and scan data, a mutable connection
 * state that can also be observed, and connecting with settings plus a function that turns a
 * string into a key. Traffic runs as writes, reads and notifications selected by a command type
 * byte or a UUID.
 */
package com.pridatro.karta.iot

import android.app.Application
import android.bluetooth.BluetoothDevice
import com.pridatro.karta.iot.check.KartaIotScanRecord
import com.pridatro.karta.iot.model.ProtocolData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID

interface KartaIotDevice {
    val application:Application
    val serialNumber: String
    val bluetoothDevice: BluetoothDevice
    val kartaIotScanRecord: KartaIotScanRecord
    var kartaIotState: KartaIotState
    /**
     * Written by disconnect callers; the trigger closures read it to tell a user-requested
     * disconnect from a dropped link.
     */
    var userDisconnect: Boolean
    fun observeKartaIotState(): Observable<KartaIotState>
    fun connect(
        connectSettings: ConnectSettings,
        staticKeyFetcher: (String) -> Single<String>,
    ): Single<KartaIotDevice>

    fun disconnect(userDisconnect: Boolean = false)
    fun disconnectCompletable(userDisconnect: Boolean = false): Completable
    fun observeAllNotification(): Observable<ProtocolData>

    /**
     * Notifications are matched by command type byte, and the raw payload is handed to
     * parseHandler; payloads it cannot parse (null) are skipped.
     */
    fun <T> observeNotification(commandType: Byte, parseHandler: (ByteArray) -> T?): Observable<T>

    /**
     * Returns a Single, so the caller gets one parsed reply rather than a stream.
     */
    fun <T> writeAndGetNotification(commandType: Byte, writePayload: ByteArray, parseHandler: (ByteArray) -> T?): Single<T>

    fun write(
        securityLevel: Byte,
        commandType: Byte,
        payLoad: ByteArray,
        initIV: Boolean = false
    ): Completable

    fun observeNotification(commandType: Byte):Observable<ByteArray>

    fun read(uuid: UUID): Single<ProtocolData>
    fun <T> read(uuid: UUID, parseHandler: (ByteArray) -> T?): Single<T>
}
