package com.pridatro.karta.cam.ui.base.rx

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * View model without an application whose bound subscriptions are disposed in onCleared.
 */
open class RxSimpleViewModel : ViewModel(), RxBindVm {

    override val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // Uses clear, not dispose, so bound work stops when the view model is cleared and the
        // container remains usable.
        compositeDisposable.clear()
    }
}
