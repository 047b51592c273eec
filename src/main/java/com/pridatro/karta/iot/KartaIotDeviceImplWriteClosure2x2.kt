package com.pridatro.karta.iot

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGattCharacteristic
import com.pridatro.karta.iot.exception.createWriteSetValueException
import com.pridatro.karta.iot.utils.contents

/**
 * Writes one encoded frame to the characteristic; a value the characteristic or the stack refuses
 * fails the write with a write set value exception.
 */
internal class KartaIotDeviceImplWriteClosure2x2(
  private val impl: KartaIotDeviceImpl,
  private val characteristic: BluetoothGattCharacteristic
) : (ByteArray) -> Unit {
  @SuppressLint("MissingPermission")
  override fun invoke(frame: ByteArray) {
    impl.logger.d("KartaIotDevice", "write frame [${frame.contents()}]")
    impl.throwErrorIfNoConnectPermission()
    if (!characteristic.setValue(frame) || impl.bluetoothGatt?.writeCharacteristic(characteristic) != true) {
      throw createWriteSetValueException()
    }
  }
}
