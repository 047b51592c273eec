/*
 * Logs a connect failure as an error under the KartaIot tag.
 */
package com.pridatro.karta.iot

/**
 * Logger for connect error
 */
internal object KartaIotConnectClosure2 : (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) {
        KartaIot.logger.e("KartaIot", "connectBle failed $e")
    }
}
