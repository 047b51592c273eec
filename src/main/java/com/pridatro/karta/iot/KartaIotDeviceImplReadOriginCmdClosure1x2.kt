/*
 * Throws the exception built by createReadFinishException when the Int status of a characteristic
 * Triple is anything other than GATT_SUCCESS; otherwise it returns without any effect.
 */
package com.pridatro.karta.iot

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import com.pridatro.karta.iot.exception.createReadFinishException

internal object KartaIotDeviceImplReadOriginCmdClosure1x2 :
  (Triple<BluetoothGatt?, BluetoothGattCharacteristic?, Int>) -> Unit {
  override fun invoke(it: Triple<BluetoothGatt?, BluetoothGattCharacteristic?, Int>) {
    if (it.third != BluetoothGatt.GATT_SUCCESS) throw createReadFinishException()
  }
}
