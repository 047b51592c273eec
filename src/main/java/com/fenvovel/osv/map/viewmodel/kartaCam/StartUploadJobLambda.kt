/*
 * Takes the group's creation time and starts an upload job for the model's group on the model's
 * view model scope.
 */
package com.fenvovel.osv.map.viewmodel.kartaCam

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.math.max

internal class StartUploadJobLambda(
    private val model: GroupKartaCamUploadViewModel,
    private val startTime: Long,
    private val endTime: Long
) : (Long) -> Unit {
    /**
     * Example: start 100, end 500, creation 300 gives 300 to 500; creation 600 gives 600 to 600.
     */
    override fun invoke(creationTime: Long) {
        // With a null kartaDevice the launched coroutine does nothing, so neither handler runs.
        model.viewModelScope.launch {
            // the upload interval is clamped so it never begins before the group was created
            model.kartaDevice?.startUploadJob(model.group,
                max(startTime, creationTime),
                max(endTime, creationTime),
                successHandler = startUploadJobSuccessHandler(model),
                errorHandler = { error ->
                    model.onUploadFailed(error)
                })
        }
    }
}
