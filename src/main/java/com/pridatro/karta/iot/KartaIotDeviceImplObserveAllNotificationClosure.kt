/*
 * Takes the value bytes of the characteristic in a Pair and substitutes an empty array when the
 * characteristic or its value is null.
 */
package com.pridatro.karta.iot

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

internal object KartaIotDeviceImplObserveAllNotificationClosure :
  (Pair<BluetoothGatt?, BluetoothGattCharacteristic?>) -> ByteArray {
  override fun invoke(it: Pair<BluetoothGatt?, BluetoothGattCharacteristic?>) =
      it.second?.value ?: ByteArray(0)
}
