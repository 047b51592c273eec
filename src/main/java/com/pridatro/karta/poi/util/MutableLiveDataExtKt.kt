@file:JvmName("MutableLiveDataExtKt")

package com.pridatro.karta.poi.util

import androidx.lifecycle.MutableLiveData

/** notifies all observers when mutation is done on the MutableLiveData */
fun <T> MutableLiveData<T>.notifyObserver() {
    // Re-assigning the same object still triggers a dispatch, so observers see in-place changes;
    // must run on the main thread.
    this.value = this.value
}
