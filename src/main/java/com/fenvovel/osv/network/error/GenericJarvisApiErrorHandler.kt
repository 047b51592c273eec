/*
 * Each onError call ends in at most one listener callback. Anything other than an HTTP 401 gets
 * onError. A missing partner token or a failed refresh gets reLogin. onRefreshTokenSuccess comes
 * once the new tokens are saved. The refresh runs on the IO scheduler and reports on the main
 * thread; a refresh cleared by dispose reports nothing.
 */
package com.fenvovel.osv.network.error

import com.fenvovel.osv.application.Environment
import com.fenvovel.osv.data.user.datasource.UserRepository
import com.fenvovel.osv.jarvis.login.network.JarvisLoginApi
import com.fenvovel.osv.jarvis.login.network.JarvisRequestBody
import com.fenvovel.osv.utils.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * Handles the errors of the Jarvis APIs: on an expired token (HTTP 401) it refreshes the token and
 * lets the caller retry; when the refresh fails it signs the user out and asks for a new sign-in.
 */
class GenericJarvisApiErrorHandler(
    private val jarvisLoginApi: JarvisLoginApi,
    private val userRepository: UserRepository
) {

    /**
     * Holds every pending refresh. clear() cancels them but keeps the container usable for later
     * calls.
     */
    private val disposables = CompositeDisposable()

    fun onError(throwable: Throwable, listener: GenericJarvisApiErrorHandlerListener) {
        if (throwable !is HttpException || throwable.code() != HTTP_UNAUTHORIZED) {
            listener.onError()
            return
        }
        // The user is read synchronously before any refresh starts. A missing user, or one without
        // partner details, goes straight to sign-out.
        val user = userRepository.getUserBlocking()
        val jarvisDetails = user?.jarvisDetails
        if (jarvisDetails == null) {
            signOut(listener)
            return
        }
        disposables.add(jarvisLoginApi.refreshToken(Environment.getServer().baseUrl,
            JarvisRequestBody(jarvisDetails.jarvisAccessToken, jarvisDetails.jarvisRefreshToken))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                Log.d(TAG, "onError. Status: token refreshed.")
                // Both tokens are replaced in a copy of the stored user. The copy is saved before
                // the listener is told, so a retry started from the callback runs after the save.
                userRepository.saveUser(user.copy(jarvisDetails = jarvisDetails.copy(
                    jarvisAccessToken = response.accessToken,
                    jarvisRefreshToken = response.refreshToken)))
                listener.onRefreshTokenSuccess()
            }, { error ->
                Log.d(TAG, "onError. Status: token refresh failed. Message: ${error.message}")
                signOut(listener)
            }))
    }

    private fun signOut(listener: GenericJarvisApiErrorHandlerListener) {
        userRepository.deleteUser()
        listener.reLogin()
    }

    fun dispose() {
        disposables.clear()
    }

    private companion object {
        const val TAG = "GenericJarvisApiErrorHandler"
        const val HTTP_UNAUTHORIZED = 401
    }
}
