/*
 * Takes a Unit value, performs no action and returns Unit.
 */
package com.pridatro.karta.iot

internal object KartaIotDeviceImplObserveGattStateClosure3 : (Unit) -> Unit {
  override fun invoke(unit: Unit) {}
}
