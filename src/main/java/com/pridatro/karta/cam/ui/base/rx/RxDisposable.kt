@file:JvmName("RxDisposableKt")

package com.pridatro.karta.cam.ui.base.rx

import io.reactivex.disposables.Disposable

/**
 * Ties this subscription to the owner, which disposes it when it is cleared or destroyed.
 */
fun Disposable.bind(owner: RxBindVm) {
    // A finished subscription is not removed here; it stays held until the owner clears.
    owner.compositeDisposable.add(this)
}
