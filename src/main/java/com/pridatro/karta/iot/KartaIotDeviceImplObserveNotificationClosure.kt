/*
 * Matches each ProtocolData whose commandType equals the byte given at construction.
 */
package com.pridatro.karta.iot

import com.pridatro.karta.iot.model.ProtocolData

internal class KartaIotDeviceImplObserveNotificationClosure(private val commandType: Byte) :
  (ProtocolData) -> Boolean {
  override fun invoke(data: ProtocolData) = data.commandType == commandType
}
