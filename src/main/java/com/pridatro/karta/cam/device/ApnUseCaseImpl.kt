/*
 * Reads the device's APN state and sends it new APN settings. configureApn checks the
 * configuration locally, writes it with arguments 2 and 7, and at the same time waits for the
 * first payload from notification 7. observeResponse turns that payload into either plain
 * completion or a ConfigureApnException. The write and the wait together are bounded by the
 * default Completable setTimeout.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.exception.ConfigureApnException
import com.pridatro.karta.cam.model.ApnConfigurationData
import com.pridatro.karta.cam.model.ApnStateData
import com.pridatro.karta.cam.model.parseApnStateData
import com.pridatro.karta.cam.utils.Logger
import com.pridatro.karta.cam.version.OperationDevice
import io.reactivex.Completable
import io.reactivex.Single

internal class ApnUseCaseImpl(
    private val logger: Logger,
) : ApnUseCase {
    /**
     * Issues a read with argument 8 and hands the returned bytes to parseApnStateData.
     */
    override fun getApnInfo(device: OperationDevice): Single<ApnStateData> =
        device.read(8) { bytePayload -> parseApnStateData(bytePayload) }

    override fun configureApn(device: OperationDevice, configurationData: ApnConfigurationData): Completable {
        // make sure that apn configuration data format is correct
        val sendConfigurationCommand = Single.just(configurationData)
            .flatMapCompletable {
                // This check runs inside the flatMapCompletable lambda, so an invalid
                // configuration fails the returned Completable when it is subscribed, not when
                // configureApn is called.
                if (configurationData.isValid()) {
                    logger.d(
                        "ApnUseCaseImpl",
                        "write: configureApn $it"
                    )
                    device.write(2, 7, it.toByteArray())
                } else {
                    // This uses the same 0x81 code as the device's format-error reply, so a local
                    // rejection and a device rejection reach callers identically.
                    throw ConfigureApnException(
                        "Apn configuration has incorrect format.",
                        0x81.toByte(),
                        10036
                    )
                }
            }

        // observe response of sending configuration command
        val observeResponseDataOfSendConfigurationCommand = observeResponse(device).ignoreElement()

        // mergeArray subscribes to both sources at once, so the listener is already active while
        // the write happens. The merge completes only after both complete, and an error from
        // either one ends it.
        return Completable
            .mergeArray(
                sendConfigurationCommand,
                observeResponseDataOfSendConfigurationCommand
            )
            .setTimeout()
    }

    private fun observeResponse(device: OperationDevice): Single<ByteArray> {
        return device.observeNotification(7)
            .firstOrError()
            .doOnSuccess {
                // Whole payloads are compared byte for byte. For example, [0x00] succeeds and
                // [0x82] is a save failure, but [0x00, 0x01] falls to else because its length
                // differs.
                when {
                    it.contentEquals(APN_SET_SUCCESSFULLY) -> {}
                    it.contentEquals(APN_FORMAT_ERROR) -> throw ConfigureApnException(
                        "Apn configuration has incorrect format.",
                        0x81.toByte(),
                        10036
                    )
                    it.contentEquals(APN_SAVED_FAIL) -> throw ConfigureApnException(
                        "Failed to save APN config.",
                        0x82.toByte(),
                        10036
                    )
                    else -> {
                        // For an unknown reply, the first byte becomes the error code, or -1 if
                        // the payload is empty.
                        throw ConfigureApnException(
                            "Configure apn failed.",
                            if (it.isNotEmpty()) it[0] else (-1).toByte(),
                            10018
                        )
                    }
                }
            }
    }
}
