/*
 * Keeps the signed-in user as one Gson JSON string under a single key in private shared
 * preferences. Every read parses that string again; saveUser and deleteUser write it with commit,
 * which waits for the write, and then call each registered listener with the new user or null.
 * getInstance hands out one shared instance.
 */
package com.fenvovel.osv.data.user.datasource

import android.content.Context
import android.content.SharedPreferences
import com.fenvovel.osv.data.user.model.User
import com.google.gson.Gson
import io.reactivex.Maybe
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the signed-in user in the app's storage, so that it is read back at the next start, and
 * tells the listeners when it changes.
 */
class UserRepository private constructor(context: Context) : UserDataSource {

    /**
     * The application context lets the shared instance outlive the activity or service that first
     * asked for it.
     */
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val gson = Gson()

    private val listeners = CopyOnWriteArrayList<UserUpdatedListener>()

    /**
     * Reads only when subscribed; a null from getUserBlocking makes the Maybe complete empty.
     */
    override fun getUser(): Maybe<User> = Maybe.fromCallable<User> { getUserBlocking() }

    override fun getUserBlocking(): User? {
        val json = preferences.getString(KEY_USER, null) ?: return null
        return gson.fromJson(json, User::class.java)
    }

    override fun saveUser(user: User) {
        // commit finishes the write before the listeners run, so a listener that reads the user
        // sees the new value.
        preferences.edit().putString(KEY_USER, gson.toJson(user)).commit()
        // The copy-on-write list lets a listener add or remove listeners during this loop without
        // breaking it.
        listeners.forEach { it.onUserChanged(user) }
    }

    override fun deleteUser() {
        preferences.edit().remove(KEY_USER).commit()
        listeners.forEach { it.onUserChanged(null) }
    }

    fun addUserUpdatedListener(listener: UserUpdatedListener) {
        // A listener already registered is not added twice, so it is called once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeUserUpdatedListener(listener: UserUpdatedListener) {
        listeners.remove(listener)
    }

    companion object {
        private const val PREFS_NAME = "kartaview_user"
        private const val KEY_USER = "user"

        @Volatile
        private var instance: UserRepository? = null

        @JvmStatic
        fun getInstance(context: Context): UserRepository {
            // Only the first caller's context is used; later contexts are ignored once the
            // instance exists.
            return instance ?: synchronized(this) {
                instance ?: UserRepository(context).also { instance = it }
            }
        }
    }
}
