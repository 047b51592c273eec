/*
 * Forwards each Triple of a nullable BluetoothGatt and two Ints unchanged to
 * impl.onConnectionStateChange, so that method can be passed as a function value.
 */
package com.pridatro.karta.iot

import android.bluetooth.BluetoothGatt

internal class KartaIotDeviceImplConnectDirectlyClosure3(private val impl: KartaIotDeviceImpl) :
  (Triple<BluetoothGatt?, Int, Int>) -> Unit {
  override fun invoke(result: Triple<BluetoothGatt?, Int, Int>) = impl.onConnectionStateChange(
      result)
}
