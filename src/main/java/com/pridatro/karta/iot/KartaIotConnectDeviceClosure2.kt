package com.pridatro.karta.iot

/**
 * Function to call disconnect and set state to disconnected
 */
internal class KartaIotConnectDeviceClosure2(
    private val device: KartaIotDevice
) : (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) {
        // The state is set to DISCONNECTED before disconnect is called, so it already reads
        // disconnected while disconnect runs.
        device.kartaIotState = KartaIotState.DISCONNECTED
        device.disconnect()
    }
}
