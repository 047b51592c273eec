/*
 * Checks the Int status in a descriptor Triple and throws the exception built by
 * createEnableNotificationException unless it equals GATT_SUCCESS; otherwise it returns normally
 * without any effect.
 */
package com.pridatro.karta.iot

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattDescriptor
import com.pridatro.karta.iot.exception.createEnableNotificationException

internal object KartaIotDeviceImplEnableNotificationClosure5 :
  (Triple<BluetoothGatt?, BluetoothGattDescriptor?, Int>) -> Unit {
  override fun invoke(it: Triple<BluetoothGatt?, BluetoothGattDescriptor?, Int>) {
    if (it.third != BluetoothGatt.GATT_SUCCESS) {
      throw createEnableNotificationException()
    }
  }
}
