package com.pridatro.karta.iot

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

/**
 * Keeps only write callbacks of the characteristic given at construction, compared by UUID.
 */
internal class KartaIotDeviceImplWriteClosure2x1(private val characteristic: BluetoothGattCharacteristic) :
  (Triple<BluetoothGatt?, BluetoothGattCharacteristic?, Int>) -> Boolean {
  override fun invoke(it: Triple<BluetoothGatt?, BluetoothGattCharacteristic?, Int>) =
      it.second?.uuid == characteristic.uuid
}
