/*
 * Shows and dismisses a loading dialog from an activity, from a view, or around an Rx stream. Each
 * show builds a new LoadingDialog and binds it to the activity. Dismissal looks up a fragment by
 * the loading tag and sends the request through that instance's shared state.
 */
package com.pridatro.karta.cam.ui.base.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.pridatro.karta.cam.ui.base.utils.activity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

private const val LOADING_DIALOG_TAG = "loading"

fun FragmentActivity.showLoadingDialog() {
    val loadingFragment = LoadingDialog()
    loadingFragment.bindToFragmentActivity(this)
    loadingFragment.showDialog()
}

fun FragmentActivity.dismissLoadingDialog() {
    val fm = supportFragmentManager
    val dialog = fm.findFragmentByTag(LOADING_DIALOG_TAG) as LoadingDialog?
    dialog?.dismissDialog()
}

/**
 * Does nothing when activity(this) does not give a FragmentActivity.
 */
fun View.showLoadingDialog() = (activity(this) as? FragmentActivity)?.showLoadingDialog()

fun View.dismissLoadingDialog() = (activity(this) as? FragmentActivity)?.dismissLoadingDialog()

/**
 * The dialog is requested when the stream is subscribed and dismissed in doFinally, which fires
 * after completion, error or disposal. The Single and Maybe overloads below follow the same
 * pattern.
 */
fun Completable.bindLoading(view: View): Completable {
    return this
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view.showLoadingDialog() }
        .doFinally { view.dismissLoadingDialog() }
}

fun <T> Single<T>.bindLoading(view: View): Single<T> {
    return this
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view.showLoadingDialog() }
        .doFinally { view.dismissLoadingDialog() }
}

fun <T> Maybe<T>.bindLoading(view: View): Maybe<T> {
    return this
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view.showLoadingDialog() }
        .doFinally { view.dismissLoadingDialog() }
}
