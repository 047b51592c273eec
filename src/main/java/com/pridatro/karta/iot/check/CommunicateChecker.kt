/*
 * Declares lookups of a GATT service and characteristic by UUID, plus the descriptor bytes that
 * turn notifications on or off.
 */
package com.pridatro.karta.iot.check

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService

import java.util.UUID

internal interface CommunicateChecker {

    fun findService(bluetoothGatt: BluetoothGatt, expectedUUID: UUID?): BluetoothGattService?

    fun findCharacter(
        gattService: BluetoothGattService,
        expectedUUID: UUID?,
        property: Int,
    ): BluetoothGattCharacteristic?

    fun getDescriptorValue(enable: Boolean): ByteArray
}
