/*
 * Returns true for an array of one or more bytes and false for a zero-length one.
 */
package com.pridatro.karta.iot

internal object KartaIotDeviceImplObserveAllNotificationClosure2 : (ByteArray) -> Boolean {
  override fun invoke(it: ByteArray) = it.isNotEmpty()
}
