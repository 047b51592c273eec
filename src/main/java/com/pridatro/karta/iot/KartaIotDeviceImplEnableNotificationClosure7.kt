/*
 * Returns true for every pairing of a characteristic with a descriptor Triple and ignores both
 * arguments, so no combination passed to it is ever rejected.
 */
package com.pridatro.karta.iot

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

internal object KartaIotDeviceImplEnableNotificationClosure7 :
  (BluetoothGattCharacteristic, Triple<BluetoothGatt?, BluetoothGattDescriptor?, Int>) -> Boolean {
  override fun invoke(
    characteristic: BluetoothGattCharacteristic,
    triple: Triple<BluetoothGatt?, BluetoothGattDescriptor?, Int>
  ) = true
}
