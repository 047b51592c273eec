package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.network.response.UploadJob
import io.reactivex.Observable

private const val UNKNOWN_PIC_NUMBER = -1
private const val TAG = "UploadUseCaseImp"
private const val UPLOAD_UPDATE_INTERVAL = 5L
private const val GROUP_UPLOAD_UPDATE_INTERVAL = 10L
private const val GROUP_UPLOAD_TIMEOUT = 10_000L
private const val GET_IMG_NUM_RETRY_TIME = 3
private const val GET_IMG_NUM_DELAY = 2L

/**
 * Emits (total, uploaded) pairs until no images remain or the device
 * drops its secure connection.
 */
internal fun Observable<Int>.filterUploadJobProgress(
    device: KartaCamDevice,
    uploadJob: UploadJob
) =
    takeUntil { it <= 0 || device.connectState != KartaCamState.CONNECTED_SECURE }
        .map {
            // The upstream value is the count of images still left, so uploaded is total minus
            // remaining; total 120 with 30 left emits 120 to 90.
            val totalImageCount = uploadJob.totalImageCount
            totalImageCount to (totalImageCount - it)
        }
