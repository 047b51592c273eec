package com.pridatro.karta.iot.utils

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Rx view of one GATT connection's callbacks. Each stream carries the gatt plus the callback's
 * arguments, and status values are BluetoothGatt codes such as GATT_SUCCESS.
 */
interface RxBluetoothSources {
    /**
     * connectionState
     * onConnectionStateChange returns status and newStatus of onConnectionStateChange
     */
    fun connectionState(): Observable<Triple<BluetoothGatt?, Int, Int>>

    /**
     * servicesDiscovered
     * onServicesDiscovered returns status of onServicesDiscovered
     */
    fun servicesDiscovered(): Observable<Pair<BluetoothGatt?, Int>>

    /**
     * onCharacteristicWrite
     * onCharacteristicWrite returns status of onCharacteristicWrite
     */
    fun characteristicWrite(): Observable<Triple<BluetoothGatt?, BluetoothGattCharacteristic?, Int>>

    /**
     * onCharacteristicRead
     * onCharacteristicRead returns status of onCharacteristicRead
     */
    fun characteristicRead(): Observable<Triple<BluetoothGatt?, BluetoothGattCharacteristic?, Int>>

    /**
     * notify
     * onCharacteristicChanged returns status of onCharacteristicChanged
     */
    fun characteristic(): Observable<Pair<BluetoothGatt?, BluetoothGattCharacteristic?>>

    /**
     * onDescriptorWrite
     * onDescriptorWrite returns status of onDescriptorWrite
     */
    fun descriptorWrite(): Observable<Triple<BluetoothGatt?, BluetoothGattDescriptor?, Int>>

    /**
     * sources, that can be disposed by gatt
     *
     * @param disposable - some disposable
     */
    fun bind(disposable: Disposable)

    /**
     * Callback
     */
    fun asCallback(): BluetoothGattCallback

    /**
     * Emits true when the adapter turns off or this device's ACL link drops; it is not emitted for
     * ordinary connection-state callbacks.
     */
    fun disconnectObservable(): Observable<Boolean>
}

/**
 * Callback bind extension
 *
 * @param sources Disposer for gatt sources
 */
infix fun Disposable.bind(sources: RxBluetoothSources) = sources.bind(this)
