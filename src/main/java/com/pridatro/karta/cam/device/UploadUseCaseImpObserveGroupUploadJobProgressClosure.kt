/*
 * Each call asks the device for the group's upload jobs and finds the job with the captured job
 * id. It reduces that job to a status byte, a total image count and an uploaded image count, each
 * summed over its member jobs. A failed request becomes status 0, which the final filter drops.
 * That call then completes empty instead of failing.
 */
package com.pridatro.karta.cam.device

import io.reactivex.MaybeSource

internal class UploadUseCaseImpObserveGroupUploadJobProgressClosure(
    private val device: KartaCamDevice,
    private val groupId: Long,
    private val groupJobId: Long
) : (Long) -> MaybeSource<out Triple<Byte, Int, Int>> {

    override fun invoke(it: Long): MaybeSource<out Triple<Byte, Int, Int>> =
        device.getGroupUploadJobs(groupId).map { groupJobsResponse ->
            val job = groupJobsResponse.result.groupJobs.find { groupJob ->
                groupJob.groupJobId == groupJobId
            }
            // Status: -1 when the job is missing, 2 when finished, 1 otherwise
            if (job == null) {
                Triple((-1).toByte(), 0, 0)
            } else {
                val finishStatus = (if (job.isFinished) 2 else 1).toByte()

                // Sums are kept in Long and then narrowed with toInt, so a total beyond Int range
                // wraps.
                val totalImageCount = job.memberJobs.fold(0L) { sum, memberJob ->
                    sum + memberJob.totalImageCount
                }.toInt()
                val uploadImageCount = job.memberJobs.fold(0L) { sum, memberJob ->
                    sum + memberJob.uploadImageCount
                }.toInt()

                Triple(finishStatus, totalImageCount, uploadImageCount)
            }
        }.onErrorReturn {
            // Set default value and continue
            Triple(0.toByte(), 0, 0)
        }.filter { (state, _, _) ->
            state != 0.toByte()
        }

}
