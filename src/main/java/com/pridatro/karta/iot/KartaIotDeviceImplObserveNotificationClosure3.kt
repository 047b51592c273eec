/*
 * Maps each ProtocolData to its payLoad bytes, with no copying or checks.
 */
package com.pridatro.karta.iot

import com.pridatro.karta.iot.model.ProtocolData

internal object KartaIotDeviceImplObserveNotificationClosure3 :
  (ProtocolData) -> ByteArray {
  override fun invoke(it: ProtocolData) = it.payLoad
}
