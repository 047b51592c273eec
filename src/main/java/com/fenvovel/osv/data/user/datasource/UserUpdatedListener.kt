package com.fenvovel.osv.data.user.datasource

import com.fenvovel.osv.data.user.model.User

/**
 * Told when the signed-in user changes; null on sign-out.
 */
interface UserUpdatedListener {
    /**
     * UserRepository calls this on the thread that saved or deleted the user, after the change is
     * written.
     */
    fun onUserChanged(user: User?)
}
