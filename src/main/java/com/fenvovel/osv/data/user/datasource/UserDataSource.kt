package com.fenvovel.osv.data.user.datasource

import com.fenvovel.osv.data.user.model.User
import io.reactivex.Maybe

/**
 * Access to the signed-in user.
 */
interface UserDataSource {

    /**
     * Emits the signed-in user, or completes empty when nobody is signed in.
     */
    fun getUser(): Maybe<User>

    /**
     * Reads the stored user on the calling thread; null when nobody is signed in.
     */
    fun getUserBlocking(): User?

    fun saveUser(user: User)

    fun deleteUser()
}
