/*
 * Wraps a device disconnect as a suspend block: KartaCamManager.disconnectDevice runs on the io
 * scheduler, its result is delivered on the Android main thread, and success or failure goes back
 * to the caller's callbacks and the view model.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel

import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.utils.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope

internal class KartaCamSettingsViewModelDisconnectClosure1x1x1(
    private val id: String,
    private val onSuccess: () -> Unit,
    private val model: KartaCamSettingsViewModel,
    private val onError: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the method only subscribes and returns without waiting for
     * the disconnect to finish.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        KartaCamManager.disconnectDevice(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Log.d("KartaCamSettingsViewModel", "disconnectDevice success")
                    onSuccess()
                    model.compositeDisposable.dispose()
                    model.compositeDisposable.clear()
                    // isLoading is set to false only on this success path; the error branch below
                    // does not set it directly.
                    model.isLoading.value = false
                },
                { throwable ->
                    Log.d("KartaCamSettingsViewModel", "disconnectDevice onError. error: ${throwable.message}")
                    model.onDisconnectError(throwable, onError)
                }
            )
    }
}
