/*
 * Locates the camera's GATT service and characteristics using the UUID constants from
 * CommunicateCheckerKt. findService picks the first discovered service whose UUID is SERVICE_UUID,
 * and the characteristic lookups then search inside that service. Each lookup requires both the
 * expected UUID and the expected property bit, and returns null when nothing matches.
 */
package com.pridatro.karta.cam.ble.check

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService

import java.util.UUID

class CommunicateCheckerImp: CommunicateChecker {
    override fun findService(bluetoothGatt: BluetoothGatt): BluetoothGattService? {
        return bluetoothGatt.services
            .firstOrNull {
                SERVICE_UUID == it.uuid
            }
    }

    override fun findReadCharacter(
        bluetoothGattService: BluetoothGattService,
        cmdType: Byte?
    ): BluetoothGattCharacteristic? {
        // Maps the command type to a read UUID: 4 gives hardware, 8 gives APN and 5 gives setting
        // info; any other value, or null, returns null before any search.
        val cmdCharacterUUID = when (cmdType) {
            4.toByte() -> READ_HARDWARE_CHARACTERISTIC_UUID
            8.toByte() -> READ_APN_CHARACTERISTIC_UUID
            5.toByte() -> READ_SETTING_INFO_UUID
            else -> null
        } ?: return null
        return findCharacter(
            bluetoothGattService, cmdCharacterUUID,
            BluetoothGattCharacteristic.PROPERTY_READ
        )
    }

    override fun findWriteCharacter(bluetoothGattService: BluetoothGattService): BluetoothGattCharacteristic? {
        return findCharacter(
            bluetoothGattService, WRITE_CHARACTERISTIC_UUID,
            BluetoothGattCharacteristic.PROPERTY_WRITE
        )
    }

    override fun findNotifyCharacter(bluetoothGattService: BluetoothGattService): BluetoothGattCharacteristic? {
        return findCharacter(
            bluetoothGattService, NOTIFY_CHARACTERISTIC_UUID,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY
        )
    }

    override fun getDescriptorValue(enable: Boolean): ByteArray {
        return if (enable) {
            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        } else {
            BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
        }
    }

    private fun findCharacter(
        gattService: BluetoothGattService,
        uuid: UUID,
        property: Int
    ): BluetoothGattCharacteristic? {
        return gattService.characteristics?.firstOrNull {
            // The infix and binds tighter than >, so this reads (properties and property) > 0.
            // Example: properties 0x0A (READ 0x02 plus WRITE 0x08) with PROPERTY_WRITE 0x08 gives
            // 8, which matches. A null characteristics list gives null.
            uuid == it.uuid && it.properties and property > 0
        }
    }
}
