package com.fenvovel.osv.kartacam

import com.pridatro.karta.cam.exception.getKartaCamErrorCode
import com.pridatro.karta.iot.exception.getKartaIotErrorCode
import com.fenvovel.osv.utils.Log

internal class InitializeErrorHandler(
    private val kartaDeviceId: String
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        val kartaCamErrorCode = getKartaCamErrorCode(it)
        // falls back to the IoT error code when the error carries no camera error code
        val kartaDeviceCode = if (kartaCamErrorCode == -1) getKartaIotErrorCode(it) else kartaCamErrorCode
        Log.d("KartaCamManager", "initialize. first time connect error. code: $kartaDeviceCode message: ${it.message}")
        // A failed first connect reaches no caller. It is logged, and then auto-reconnect is
        // observed for the same id.
        KartaCamManager.observeAutoReconnect(kartaDeviceId)
    }
}
