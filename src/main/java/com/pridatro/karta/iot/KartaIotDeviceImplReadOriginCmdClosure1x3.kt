/*
 * Returns the value bytes of the characteristic in the Triple, or null when that characteristic is
 * null.
 */
package com.pridatro.karta.iot

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

internal object KartaIotDeviceImplReadOriginCmdClosure1x3 :
  (Triple<BluetoothGatt?, BluetoothGattCharacteristic?, Int>) -> ByteArray? {
  override fun invoke(it: Triple<BluetoothGatt?, BluetoothGattCharacteristic?, Int>) =
      it.second?.value
}
