/*
 * Cancellation handle for a pending location request, handed to callers.
 */
package com.pridatro.location.listener

interface LocationTask {

    fun cancel()
}
