/*
 * Finds GATT services and characteristics by UUID and returns null when the wanted UUID is null or
 * nothing matches. It also picks the standard descriptor value that enables or disables
 * notifications.
 */
package com.pridatro.karta.iot.check

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService

import java.util.UUID

internal class CommunicateCheckerImpl : CommunicateChecker {

    override fun findService(bluetoothGatt: BluetoothGatt, expectedUUID: UUID?): BluetoothGattService? {
        val targetUUID = expectedUUID ?: return null
        return bluetoothGatt.services.find { bluetoothGattService ->
            targetUUID == bluetoothGattService.uuid
        }
    }

    override fun getDescriptorValue(enable: Boolean): ByteArray {
        return if (enable) BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        else BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
    }

    override fun findCharacter(
        gattService: BluetoothGattService,
        expectedUUID: UUID?,
        property: Int,
    ): BluetoothGattCharacteristic? {
        val targetUUID = expectedUUID ?: return null
        val characteristics = gattService.characteristics ?: return null
        // A characteristic matches only when its UUID is equal and at least one requested property
        // bit is set. So PROPERTY_NOTIFY and PROPERTY_INDICATE passed together accept either one,
        // and the first characteristic that matches wins.
        return characteristics.find { characteristic ->
            characteristic.uuid == targetUUID &&
                    (characteristic.properties and property) > 0
        }
    }
}
