/*
 * Returns true once the status byte is 2, or once the device has left the CONNECTED_SECURE state.
 */
package com.pridatro.karta.cam.device

internal class UploadUseCaseImpObserveGroupUploadJobProgressClosure2(
    private val device: KartaCamDevice
) : (Triple<Byte, Int, Int>) -> Boolean {

    override fun invoke(triple: Triple<Byte, Int, Int>): Boolean {
        return triple.first == 2.toByte() || device.getConnectState() != KartaCamState.CONNECTED_SECURE
    }
}
