/*
 * Base view model for Rx work: subscriptions passed to bind with it land in compositeDisposable,
 * and getString formats strings from the application's resources.
 */
package com.pridatro.karta.cam.ui.base.rx

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Application-aware view model whose bound subscriptions are disposed in onCleared.
 */
open class RxViewModel(application: Application) : AndroidViewModel(application), RxBindVm {

    override val compositeDisposable = CompositeDisposable()

    protected fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String =
        getApplication<Application>().getString(resId, *formatArgs)

    override fun onCleared() {
        super.onCleared()
        // clear disposes every bound subscription but, unlike dispose, leaves the container
        // reusable.
        compositeDisposable.clear()
    }
}
