/*
 * Parses raw bytes with parseReadByte under impl.connectSettings and logs the parsed ProtocolData
 * at debug level; a null parse throws the exception built by createCommandInvalidException.
 */
package com.pridatro.karta.iot

import com.pridatro.karta.iot.exception.createCommandInvalidException
import com.pridatro.karta.iot.model.ProtocolData
import com.pridatro.karta.iot.model.parseReadByte

internal class KartaIotDeviceImplReadClosure1x2(private val impl: KartaIotDeviceImpl) :
  (ByteArray) -> ProtocolData {
  override fun invoke(it: ByteArray) =
      parseReadByte(it, impl.connectSettings)?.also { impl.logger.d("KartaIotDevice", "read $it") }
          ?: throw createCommandInvalidException()
}
