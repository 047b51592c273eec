package com.pridatro.karta.iot

import android.bluetooth.BluetoothGattCharacteristic
import com.pridatro.karta.iot.exception.createReadFinishException

/**
 * Pairs the read value with the characteristic whose read was started, keeping the value; a read
 * that returned no value fails with a read finish exception.
 */
internal object KartaIotDeviceImplReadOriginCmdClosure1x5 :
  (ByteArray?, BluetoothGattCharacteristic) -> ByteArray {
  override fun invoke(value: ByteArray?, characteristic: BluetoothGattCharacteristic) =
      value ?: throw createReadFinishException()
}
