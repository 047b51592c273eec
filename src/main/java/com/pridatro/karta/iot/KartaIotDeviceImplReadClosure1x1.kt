package com.pridatro.karta.iot

/**
 * originCmd must hold at least three bytes, or indexing byte 2 throws.
 */
internal class KartaIotDeviceImplReadClosure1x1(
  private val impl: KartaIotDeviceImpl,
  private val originCmd: ByteArray
) : (Byte) -> ByteArray? {
  // The key index is taken from byte 2 of the origin command, not from the argument
  override fun invoke(b: Byte) = impl.keystore.getKey(originCmd[2])
}
