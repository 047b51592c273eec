package com.pridatro.karta.iot.utils

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * RxBluetooth wrapper interface.
 */
interface RxBluetoothSources {

    /**
     * Observe connection state, callback onConnectionStateChange.
     * Return Triple<Gatt, BluetoothProfile.STATE_CONNECTED/STATE_DISCONNECTED.../, GATT_SUCCESS/GATT_FAILURE>
     */
    fun connectionState(): Observable<Triple<BluetoothGatt?, Int, Int>>

    /**
     * Observe services discovered, callback onServicesDiscovered
     * Return Pair<Gatt, <GATT_SUCCESS/GATT_FAILURE>>
     */
    fun servicesDiscovered(): Observable<Pair<BluetoothGatt?, Int>>

    /**
     * Observe characteristic change, callback onCharacteristicChanged
     */
    fun characteristic(): Observable<Pair<BluetoothGatt?, BluetoothGattCharacteristic?>>

    /**
     * Observe characteristic read, onCharacteristicRead
     */
    fun characteristicRead(): Observable<Triple<BluetoothGatt?, BluetoothGattCharacteristic?, Int>>

    /**
     * Observe characteristic write, onCharacteristicWrite
     */
    fun characteristicWrite(): Observable<Triple<BluetoothGatt?, BluetoothGattCharacteristic?, Int>>

    /**
     * Observe descriptor write, onDescriptorWrite
     */
    fun descriptorWrite(): Observable<Triple<BluetoothGatt?, BluetoothGattDescriptor?, Int>>

    /**
     * Observe a disconnect for a device: emits true when the adapter turns off or this device's
     * ACL link drops; it is not emitted for ordinary connection-state callbacks.
     */
    fun disconnectObservable(): Observable<Boolean>

    /**
     * This is the callback handed to the GATT connection. Its callback methods are the source of
     * the observables above, so the same instance must be used for the whole connection.
     */
    fun asCallback(): BluetoothGattCallback

    /**
     * sources, that can be disposed by gatt
     *
     * @param disposable - some disposable
     */
    fun bind(disposable: Disposable)
}

/**
 * Callback bind extension
 *
 * @param sources Disposer for gatt sources
 */
infix fun Disposable.bind(sources: RxBluetoothSources) = sources.bind(this)
