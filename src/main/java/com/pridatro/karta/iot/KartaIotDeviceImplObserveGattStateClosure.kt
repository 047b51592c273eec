/*
 * Returns true when the first Int of the Triple equals GATT_SUCCESS; the gatt and the second Int
 * are not examined.
 */
package com.pridatro.karta.iot

import android.bluetooth.BluetoothGatt

internal object KartaIotDeviceImplObserveGattStateClosure :
  (Triple<BluetoothGatt?, Int, Int>) -> Boolean {
  override fun invoke(it: Triple<BluetoothGatt?, Int, Int>) =
      it.second == BluetoothGatt.GATT_SUCCESS
}
