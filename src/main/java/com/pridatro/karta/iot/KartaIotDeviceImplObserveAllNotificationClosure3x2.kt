/*
 * Parses raw bytes with parseReadByte under impl.connectSettings and wraps the result in
 * Maybe.just; when parsing yields null it returns Maybe.empty, so unparseable bytes emit nothing
 * rather than an error.
 */
package com.pridatro.karta.iot

import com.pridatro.karta.iot.model.ProtocolData
import com.pridatro.karta.iot.model.parseReadByte
import io.reactivex.Maybe
import io.reactivex.MaybeSource

internal class KartaIotDeviceImplObserveAllNotificationClosure3x2(private val impl: KartaIotDeviceImpl) :
  (ByteArray) -> MaybeSource<out ProtocolData> {
  override fun invoke(it: ByteArray) =
      parseReadByte(it, impl.connectSettings)?.let { parsedData -> Maybe.just(parsedData) }
          ?: Maybe.empty<ProtocolData>()
}
