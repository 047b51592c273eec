package com.fenvovel.osv.common.model.base

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * A device call queued to run after the ones before it: [run] subscribes to the call and returns
 * when it has ended, handing the result to the callbacks.
 */
sealed class Operation {
    /**
     * Returns only once the call has succeeded, failed or been cancelled. Errors go to the
     * callback and are not thrown out of run.
     */
    abstract suspend fun run()
}

/**
 * Runs a [Single]: [onSuccess] with its value or [onError].
 */
class SingleOperation<T : Any>(
    private val single: Single<T>,
    private val onSuccess: (T) -> Unit,
    private val onError: (Throwable) -> Unit
) : Operation() {
    /**
     * Each callback runs before resume, so the next operation starts only after this result has
     * been handled.
     */
    override suspend fun run() = suspendCancellableCoroutine<Unit> { continuation ->
        val disposable = single.subscribe({
            onSuccess(it)
            continuation.resume(Unit)
        }, {
            onError(it)
            continuation.resume(Unit)
        })
        // Cancelling the waiting coroutine disposes the subscription, so its callbacks don't run
        // afterwards.
        continuation.invokeOnCancellation { disposable.dispose() }
    }
}

/**
 * Runs a [Maybe]: [onSuccess] with its value, [onComplete] when it ends empty, or [onError].
 */
class MaybeOperation<T : Any>(
    private val maybe: Maybe<T>,
    private val onSuccess: (T) -> Unit,
    private val onError: (Throwable) -> Unit,
    private val onComplete: () -> Unit = {}
) : Operation() {
    // Exactly one of the three callbacks runs, and then the coroutine resumes.
    override suspend fun run() = suspendCancellableCoroutine<Unit> { continuation ->
        val disposable = maybe.subscribe({
            onSuccess(it)
            continuation.resume(Unit)
        }, {
            onError(it)
            continuation.resume(Unit)
        }, {
            onComplete()
            continuation.resume(Unit)
        })
        continuation.invokeOnCancellation { disposable.dispose() }
    }
}

/**
 * Runs a [Completable]: [onComplete] or [onError].
 */
class CompletableOperation(
    private val completable: Completable,
    private val onComplete: () -> Unit,
    private val onError: (Throwable) -> Unit
) : Operation() {
    override suspend fun run() = suspendCancellableCoroutine<Unit> { continuation ->
        val disposable = completable.subscribe({
            onComplete()
            continuation.resume(Unit)
        }, {
            onError(it)
            continuation.resume(Unit)
        })
        continuation.invokeOnCancellation { disposable.dispose() }
    }
}
