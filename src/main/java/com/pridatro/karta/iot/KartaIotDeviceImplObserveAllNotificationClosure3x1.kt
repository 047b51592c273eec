/*
 * Looks up a key in impl.keystore by the given byte and returns its nullable result.
 */
package com.pridatro.karta.iot

internal class KartaIotDeviceImplObserveAllNotificationClosure3x1(private val impl: KartaIotDeviceImpl) :
  (Byte) -> ByteArray? {
  override fun invoke(b: Byte) = impl.keystore.getKey(b)
}
