/*
 * Suspending block that builds a request for one group's upload jobs and queues it on the device's
 * channel. The Single is subscribed and observed on the IO scheduler, its result is narrowed to
 * unfinished jobs, and SingleOperation pairs it with the result and error callbacks.
 */
package com.fenvovel.osv.kartacam

import com.pridatro.karta.cam.network.response.GroupJob
import com.fenvovel.osv.common.model.base.SingleOperation

import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope

internal class GroupCameraDeviceGetGroupUploadJobsClosure2x1(
    private val device: GroupCameraDevice,
    private val groupId: Long,
    private val onResult: (List<GroupJob>) -> Unit,
    private val onError: (Throwable) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The mapped list is empty when every job is finished, and that empty list is still the
        // Single's success value, not an error.
        val operation = SingleOperation(
            device.kartaCamDevice.getGroupUploadJobs(groupId)
                .subscribeOn(Schedulers.io())
                .map { response ->
                    // only jobs that are still running are reported
                    return@map response.result.groupJobs.filter { !it.isFinished }
                }
                .observeOn(Schedulers.io()),
            { onResult(it) },
            { onError(it) }
        )
        // send may suspend until the channel accepts the operation; nothing in this block
        // subscribes to the Single itself.
        device.channel.send(operation)
    }
}
