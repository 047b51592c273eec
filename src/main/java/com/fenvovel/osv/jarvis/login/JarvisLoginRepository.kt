package com.fenvovel.osv.jarvis.login

import com.fenvovel.osv.application.Environment
import com.fenvovel.osv.data.user.datasource.UserRepository
import com.fenvovel.osv.data.user.model.JarvisDetails
import com.fenvovel.osv.data.user.model.User
import com.fenvovel.osv.jarvis.login.model.JarvisLoginResponse
import com.fenvovel.osv.jarvis.login.network.JarvisLoginApi
import com.fenvovel.osv.jarvis.login.network.JarvisLoginRequest
import com.fenvovel.osv.jarvis.login.network.JarvisRequestBody
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Partner (Jarvis) sign-in: exchanges the OAuth token of the partner account for Jarvis tokens
 * and keeps the signed-in user; signs out on the server and locally.
 */
class JarvisLoginRepository(
    private val jarvisLoginApi: JarvisLoginApi,
    private val userRepository: UserRepository
) {

    /**
     * Signs in with the OAuth token of [provider]; the user is saved when the server accepts it.
     */
    fun login(provider: String, oauthToken: String): Single<User> {
        // The user is saved only after a successful response; a failed call or mapping saves
        // nothing and emits the error.
        return jarvisLoginApi.login(Environment.getServer().baseUrl, JarvisLoginRequest(provider, oauthToken))
            .map { response -> response.toUser() }
            .doOnSuccess { userRepository.saveUser(it) }
    }

    /**
     * Signs out; the user is removed locally even when the server can't be reached.
     */
    fun logout(): Completable {
        // With no stored user or no Jarvis details there are no tokens to send, so only the local
        // user is deleted.
        val jarvisDetails = userRepository.getUserBlocking()?.jarvisDetails
            ?: return Completable.fromAction { userRepository.deleteUser() }
        // Order matters: onErrorComplete must come before doOnComplete, or a server error would
        // skip the local delete.
        return jarvisLoginApi.logout(Environment.getServer().baseUrl, JarvisRequestBody(jarvisDetails.jarvisAccessToken, jarvisDetails.jarvisRefreshToken))
            .onErrorComplete()
            .doOnComplete { userRepository.deleteUser() }
    }

    /**
     * id is the kv user id; the full name fills both userName and jarvisUserName.
     */
    private fun JarvisLoginResponse.toUser(): User = User(
        id = userInfo.kvUserId,
        userName = userInfo.fullName,
        jarvisDetails = JarvisDetails(
            jarvisUserId = userInfo.userId,
            jarvisUserName = userInfo.fullName,
            jarvisAccessToken = accessToken,
            jarvisRefreshToken = refreshToken,
            orgName = userInfo.orgName,
            orgCode = userInfo.orgCode
        )
    )
}
