/*
 * Applies parseHandler to the payLoad of a ProtocolData, logs the resulting model at debug level
 * and returns it; a null result from parseHandler throws the exception built by
 * createCommandInvalidException.
 */
package com.pridatro.karta.iot

import com.pridatro.karta.iot.exception.createCommandInvalidException
import com.pridatro.karta.iot.model.ProtocolData

internal class KartaIotDeviceImplReadClosure2<T>(
  private val parseHandler: (ByteArray) -> T?,
  private val impl: KartaIotDeviceImpl
) : (ProtocolData) -> T {
  override fun invoke(it: ProtocolData) =
      parseHandler(it.payLoad)?.also { model -> impl.logger.d("KartaIotDevice", "read $model") }
          ?: throw createCommandInvalidException()
}
