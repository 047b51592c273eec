package com.pridatro.karta.iot

/**
 * Function that fails with the original connect error.
 */
internal class KartaIotCheckPowerOffClosure(
    private val connectError: Throwable
) : (KartaIotDevice) -> Unit {
    /**
     * The device argument is ignored; calling this always throws the connect error it was built
     * with.
     */
    override operator fun invoke(device: KartaIotDevice) {
        throw connectError
    }
}
