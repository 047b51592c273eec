/*
 * Error fallback that drops the throwable and returns two zero Longs.
 */
package com.fenvovel.osv.tasks.viewmodels

internal val ZeroPairOnError: (Throwable) -> Pair<Long, Long> = { Pair(0L, 0L) }
