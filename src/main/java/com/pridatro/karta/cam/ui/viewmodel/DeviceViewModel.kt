/*
 * Drives one device's screen. It looks up the device by id in the manager and runs a chain of read
 * tasks through a BehaviorSubject of (task type, retries left) pairs. Each finished or failed task
 * pushes the next pair. readNext picks the following type, and readErrorHandler chooses between
 * retrying, moving on, or completing when the device is disconnected. Subclasses steer the chain
 * through the open hooks for the next type, the retry code and the retry delay.
 */
package com.pridatro.karta.cam.ui.viewmodel

import android.app.Application
import androidx.annotation.VisibleForTesting
import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.exception.KartaCamException
import com.pridatro.karta.cam.exception.getKartaCamErrorCode
import com.pridatro.karta.cam.ui.base.error.ErrorShow
import com.pridatro.karta.cam.ui.base.error.ErrorShowToastImpl
import com.pridatro.karta.cam.ui.base.rx.RxViewModel
import com.pridatro.karta.cam.ui.base.rx.bind
import com.pridatro.karta.cam.ui.utils.checkConnectDevice
import com.pridatro.karta.cam.utils.LogUtils
import com.pridatro.karta.cam.utils.Logger
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * Delay in seconds before a retried read is pushed again.
 */
private const val RETRY_INTERVAL = 1L

/**
 * Attempts per task type, counting the first. A failing read is retried with 2 left, then 1, and
 * moves on when the count reaches 0, so there are at most three tries.
 */
const val RETRY_TIME = 3

private const val TAG = "DeviceViewModel"

open class DeviceViewModel(
    application: Application,
    val deviceId: String,
    internal val logger: Logger = LogUtils,
    protected val kartaCamManager: KartaCamManager = KartaCamManager,
    internal val errorShow: ErrorShow = ErrorShowToastImpl(application),
    internal val mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread()
) : RxViewModel(application) {

    /**
     * Looked up again in the manager's map on each access; null when no entry has this id.
     */
    val device: KartaCamDevice?
        get() = getDevice(deviceId)

    protected fun getDevice(deviceId: String): KartaCamDevice? {
        return kartaCamManager.deviceMap[deviceId]
    }

    // Runs the read tasks one after another, starting at startReadType and moving on via getNextReadTaskType
    protected open fun readSequentially(startReadType: Int, readTasks: Map<Int, Single<*>>) {
        if (readTasks.isEmpty()) {
            return
        }
        // The subject emits this start pair on subscription, so the first task runs at once.
        val nextTaskStream = BehaviorSubject.createDefault(Pair(startReadType, RETRY_TIME))
        nextTaskStream.subscribe({ (type, retryTime) ->
            val task = readTasks[type] ?: return@subscribe
            task.subscribe({
                readNext(type, nextTaskStream)
            }, { error ->
                readErrorHandler(type, nextTaskStream, error, retryTime - 1)
            }).bind(this)
        }, {
            // errors are ignored
        }).bind(this)
    }

    /**
     * The default never returns null, so the chain ends only at a type missing from readTasks or
     * on disconnect.
     */
    protected open fun getNextReadTaskType(currentType: Int): Int? {
        return currentType + 1
    }

    @VisibleForTesting
    internal fun readErrorHandler(
        currentReadPosition: Int,
        subject: BehaviorSubject<Pair<Int, Int>>,
        error: Throwable,
        retryTime: Int = RETRY_TIME
    ) {
        if (!isDeviceConnected()) {
            logger.d(TAG, "readErrorHandler stop: device disconnected.")
            // Completing stops further emissions, so no later task in the chain runs.
            subject.onComplete()
            return
        }

        val readcode = error.getKartaCamErrorCode()
        val readRetryCode = getReadRetryCode(currentReadPosition)
        // Moves on when this type has no retry code, the error code differs, or retries are used
        // up.
        if (readRetryCode == null || readcode != readRetryCode || retryTime <= 0) {
            readNext(currentReadPosition, subject)
        } else {
            // Only the sign of retryReadInterval matters. A positive value waits RETRY_INTERVAL,
            // and zero or less re-runs at once.
            if (retryReadInterval() > 0) {
                Observable.timer(RETRY_INTERVAL, TimeUnit.SECONDS).subscribe({
                    subject.onNext(Pair(currentReadPosition, retryTime))
                }, {
                    // errors are ignored
                }).bind(this)
            } else {
                subject.onNext(Pair(currentReadPosition, retryTime))
            }
        }
    }

    internal fun readNext(currentType: Int, subject: BehaviorSubject<Pair<Int, Int>>) {
        val nextTaskType: Int? = getNextReadTaskType(currentType)
        if (nextTaskType == null) {
            subject.onComplete()
        } else {
            // Each new type starts with a full retry budget.
            subject.onNext(Pair(nextTaskType, RETRY_TIME))
        }
    }

    protected open fun isDeviceConnected(): Boolean {
        return checkConnectDevice(kartaCamManager, deviceId) != null
    }

    protected fun createNoConnectionException(): KartaCamException {
        return KartaCamException("device disconnected", 10004)
    }

    /**
     * Null, the default, means failures are never retried.
     */
    protected open fun getReadRetryCode(readType: Int): Int? {
        return null
    }

    protected open fun retryReadInterval(): Long {
        return 1L
    }
}
