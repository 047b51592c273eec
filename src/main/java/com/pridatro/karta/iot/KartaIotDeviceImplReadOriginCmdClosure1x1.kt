/*
 * Returns true for a characteristic Triple whose characteristic has the same UUID as the
 * characteristic given at construction; the gatt and the status are ignored.
 */
package com.pridatro.karta.iot

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

internal class KartaIotDeviceImplReadOriginCmdClosure1x1(private val characteristic: BluetoothGattCharacteristic) :
  (Triple<BluetoothGatt?, BluetoothGattCharacteristic?, Int>) -> Boolean {
  override fun invoke(it: Triple<BluetoothGatt?, BluetoothGattCharacteristic?, Int>) =
      it.second?.uuid == characteristic.uuid
}
