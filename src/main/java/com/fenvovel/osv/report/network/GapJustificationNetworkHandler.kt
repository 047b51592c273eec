/*
 * Each public call first checks connectivity, then subscribes to a use-case Single on the IO
 * scheduler and delivers results on the main thread. Every subscription is kept in one
 * CompositeDisposable, which clearResources empties. Failures go through handleError, where the
 * generic handler's answer picks one of three paths: make the call again, pass on the original
 * error, or report that the user must log in again.
 */
package com.fenvovel.osv.report.network

import android.content.Context
import com.fenvovel.osv.data.user.datasource.UserRepository
import com.fenvovel.osv.network.error.GenericJarvisApiErrorHandler
import com.fenvovel.osv.network.error.GenericJarvisApiErrorHandlerListener
import com.fenvovel.osv.report.model.ClosedRoad
import com.fenvovel.osv.report.usecase.GapJustificationUseCase
import com.fenvovel.osv.utils.Log
import com.fenvovel.osv.utils.NetworkUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Makes the gap justification (v2) calls for the signed-in partner user. An expired token is
 * refreshed and the call made again; failures reach the caller as errors whose messages tell them
 * apart: [NO_INTERNET_ERROR], [RELOGIN_ERROR].
 */
class GapJustificationNetworkHandler(
    private val gapJustificationUseCase: GapJustificationUseCase,
    private val genericHandler: GenericJarvisApiErrorHandler,
    private val userRepository: UserRepository
) {

    private val disposables = CompositeDisposable()

    /**
     * Fetches the gap justifications reported for task [taskId].
     */
    fun getGapJustification(taskId: String, context: Context, onSuccess: (List<ClosedRoad>) -> Unit, onError: (Throwable) -> Unit) {
        if (!NetworkUtils.isInternetAvailable(context)) {
            // Reported synchronously on the caller's thread, before any subscription is made.
            onError(Throwable(NO_INTERNET_ERROR))
            return
        }
        disposables.add(gapJustificationUseCase.getGapJustification(taskId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                onSuccess(response.result.data)
            }, { throwable ->
                handleError(throwable, { getGapJustification(taskId, context, onSuccess, onError) }, onError)
            }))
    }

    /**
     * Reports a gap of task [taskId] of type [gapType] on the given road segments, with an optional
     * note.
     */
    fun submitGapJustification(context: Context, taskId: String, gapType: Int, roadSegments: List<List<List<Double>>>, note: String?,
                               onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        if (!NetworkUtils.isInternetAvailable(context)) {
            onError(Throwable(NO_INTERNET_ERROR))
            return
        }
        // Falls back to 0 when there is no user, no jarvis details, or an id that is not a whole
        // number such as "12a". The report is still sent in that case.
        val userId = userRepository.getUserBlocking()?.jarvisDetails?.jarvisUserId?.toLongOrNull() ?: 0L
        disposables.add(gapJustificationUseCase.reportGapJustification(taskId, userId, gapType, roadSegments, note)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSuccess()
            }, { throwable ->
                handleError(throwable, { submitGapJustification(context, taskId, gapType, roadSegments, note, onSuccess, onError) }, onError)
            }))
    }

    private fun handleError(throwable: Throwable, retry: () -> Unit, onError: (Throwable) -> Unit) {
        Log.d(TAG, "handleError. Message: ${throwable.message}")
        genericHandler.onError(throwable, object : GenericJarvisApiErrorHandlerListener {
            override fun onRefreshTokenSuccess() {
                // Re-runs the whole public method, connectivity check included. If that call
                // fails, its error comes back through handleError again.
                retry()
            }

            override fun onError() {
                // Passes on the original throwable rather than a wrapped one, so its message is
                // the server's error and not one of the constants.
                onError(throwable)
            }

            override fun reLogin() {
                // Callers tell this case apart by comparing the message with RELOGIN_ERROR.
                onError(Throwable(RELOGIN_ERROR))
            }
        })
    }

    fun clearResources() {
        // clear disposes the current calls but leaves the container usable, so the handler can
        // make new calls afterwards.
        disposables.clear()
        genericHandler.dispose()
    }

    companion object {
        private const val TAG = "GapJustificationNetworkHandler"
        const val NO_INTERNET_ERROR = "No Internet error"
        const val RELOGIN_ERROR = "Cannot refresh token, relogin"
    }
}
