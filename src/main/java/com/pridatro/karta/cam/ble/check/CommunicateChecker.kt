/*
 * Declares how to locate the camera's GATT service, its read, write and notify characteristics,
 * and the descriptor value that turns notifications on or off.
 */
package com.pridatro.karta.cam.ble.check

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService

interface CommunicateChecker {
    fun findService(bluetoothGatt: BluetoothGatt): BluetoothGattService?
    fun findReadCharacter(
        bluetoothGattService: BluetoothGattService,
        cmdType: Byte?
    ): BluetoothGattCharacteristic?

    fun findWriteCharacter(bluetoothGattService: BluetoothGattService): BluetoothGattCharacteristic?
    fun findNotifyCharacter(bluetoothGattService: BluetoothGattService): BluetoothGattCharacteristic?
    fun getDescriptorValue(enable: Boolean): ByteArray
}
