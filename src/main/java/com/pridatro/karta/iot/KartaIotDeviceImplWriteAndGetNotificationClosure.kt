package com.pridatro.karta.iot

/**
 * Keeps the parsed notification once the write has completed too; the write's flag is dropped.
 */
internal class KartaIotDeviceImplWriteAndGetNotificationClosure<T> : (T, Boolean) -> T {
  override fun invoke(notification: T, written: Boolean) = notification
}
