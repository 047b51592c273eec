package com.pridatro.karta.iot

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGattCharacteristic
import com.pridatro.karta.iot.exception.createReadFinishException

/**
 * Starts the read of the characteristic given at construction; a read the stack refuses, or one
 * without a GATT, fails with a read finish exception.
 */
internal class KartaIotDeviceImplReadOriginCmdClosure1x4(
  private val impl: KartaIotDeviceImpl,
  private val characteristic: BluetoothGattCharacteristic
) : (BluetoothGattCharacteristic) -> Unit {
  @SuppressLint("MissingPermission")
  override fun invoke(it: BluetoothGattCharacteristic) {
    impl.throwErrorIfNoConnectPermission()
    if (impl.bluetoothGatt?.readCharacteristic(characteristic) != true) throw createReadFinishException()
  }
}
