/*
 * Sets up KartaCamManager from stored prefs, then handles any saved device id; isInitialized is
 * set only at the end, even when no id is stored.
 */
package com.fenvovel.osv.kartacam

import com.fenvovel.osv.application.Environment

private suspend fun initializeWithPrefs(prefs: KartaCamManager.KartaCamPrefs): Boolean {
    KartaCamManager.initializeKartaCamManager(KartaCamManager.app, prefs.lastKartaCamDeviceId, Environment.getServer().serverType)
    KartaCamManager.checkIfNeedToUseMockedDevice(prefs.kartaCamMockedType, prefs.lastKartaCamDeviceId)
    KartaCamManager.observeTokenExpiration()
    prefs.lastKartaCamDeviceId?.let { kartaDeviceId ->
        if (KartaCamManager.isInitialized) {
            KartaCamManager.observeAutoReconnect(kartaDeviceId)
        } else {
            KartaCamManager.firstTimeConnect(
                deviceId = kartaDeviceId,
                onSuccess = InitializeSuccessLogger::invoke,
                onError = InitializeErrorHandler(kartaDeviceId)::invoke
            )
        }
    }
    KartaCamManager.isInitialized = true
    return true
}
