/*
 * Tests whether the descriptor in a Triple of gatt, descriptor and status has the UUID
 * NOTIFY_DESCRIPTOR_UUID; the gatt and the status are ignored.
 */
package com.pridatro.karta.iot

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattDescriptor

internal object KartaIotDeviceImplEnableNotificationClosure4 :
  (Triple<BluetoothGatt?, BluetoothGattDescriptor?, Int>) -> Boolean {
  override fun invoke(it: Triple<BluetoothGatt?, BluetoothGattDescriptor?, Int>) =
      it.second?.uuid == NOTIFY_DESCRIPTOR_UUID
}
