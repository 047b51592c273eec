package com.pridatro.karta.cam.ui.base.rx

import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * Activity whose bound subscriptions are disposed in onDestroy.
 */
abstract class RxActivity : AppCompatActivity(), RxBindVm {

    override val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        // Uses clear, not dispose, so everything bound so far is disposed but the container still
        // accepts later bind calls.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
