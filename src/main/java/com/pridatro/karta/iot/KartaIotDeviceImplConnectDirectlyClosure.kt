/*
 * Forwards each Pair of a nullable BluetoothGatt and an Int unchanged to
 * impl.onServicesDiscovered, so that method can be passed as a function value.
 */
package com.pridatro.karta.iot

import android.bluetooth.BluetoothGatt

internal class KartaIotDeviceImplConnectDirectlyClosure(private val impl: KartaIotDeviceImpl) :
  (Pair<BluetoothGatt?, Int>) -> Unit {
  override fun invoke(result: Pair<BluetoothGatt?, Int>) = impl.onServicesDiscovered(result)
}
