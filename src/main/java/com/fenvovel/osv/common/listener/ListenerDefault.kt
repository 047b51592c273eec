package com.fenvovel.osv.common.listener

/**
 * A callback without arguments.
 */
fun interface ListenerDefault {
    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun onCallback()
}
