/*
 * Lets a Disposable tie itself to a connection's bind call fluently.
 */
@file:JvmName("RxBluetoothSourcesKt")

package com.pridatro.karta.cam.utils

import io.reactivex.disposables.Disposable

fun Disposable.bind(sources: RxBluetoothSources) {
    sources.bind(this)
}
