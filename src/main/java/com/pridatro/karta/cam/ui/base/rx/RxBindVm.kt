package com.pridatro.karta.cam.ui.base.rx

import io.reactivex.disposables.CompositeDisposable

/**
 * Owner of Rx subscriptions: everything bound to it is disposed together when the owner ends.
 */
interface RxBindVm {

    /**
     * Must stay the same instance for the owner's lifetime, because bind adds to it.
     */
    val compositeDisposable: CompositeDisposable
}
