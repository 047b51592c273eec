/*
 * Describes a reactive view of one GATT connection. Each GATT callback event is offered as an
 * Observable of its arguments, bind collects subscriptions to tie to the connection, and
 * asCallback supplies the BluetoothGattCallback that produces the events.
 */
package com.pridatro.karta.cam.utils

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface RxBluetoothSources {
    /**
     * Triples carry gatt, status and newState in that order.
     */
    fun connectionState(): Observable<Triple<BluetoothGatt?, Int, Int>>
    fun servicesDiscovered(): Observable<Pair<BluetoothGatt?, Int>>
    fun characteristicWrite(): Observable<Triple<BluetoothGatt?, BluetoothGattCharacteristic?, Int>>
    fun characteristicRead(): Observable<Triple<BluetoothGatt?, BluetoothGattCharacteristic?, Int>>
    fun characteristic(): Observable<Pair<BluetoothGatt?, BluetoothGattCharacteristic?>>
    fun descriptorWrite(): Observable<Triple<BluetoothGatt?, BluetoothGattDescriptor?, Int>>
    fun disconnectObservable(): Observable<Boolean>
    fun bind(disposable: Disposable)
    fun asCallback(): BluetoothGattCallback
}
