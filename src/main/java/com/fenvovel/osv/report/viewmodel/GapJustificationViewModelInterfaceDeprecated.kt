/*
 * Defines the v1 contract for a gap justification screen: fetch a task's justification, submit
 * one, each reporting through success or error callbacks, and expose loader, location-error and
 * internet-error flags as observable Compose state.
 */
package com.fenvovel.osv.report.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import com.fenvovel.osv.map.render.model.TaskParcelizeData

@Deprecated(message = "Used for v1, for v2 use GapJustificationViewModel")
interface GapJustificationViewModelInterfaceDeprecated {

    fun getGapJustification(
        taskParcelizeData: TaskParcelizeData,
        context: Context,
        onSuccess: () -> Unit,
        onError: () -> Unit
    )

    /**
     * The note defaults to null, so callers may submit only a type.
     */
    fun submitGapJustification(
        type: Int,
        context: Context,
        note: String? = null,
        onSuccess: () -> Unit,
        onError: () -> Unit
    )

    fun resetState()
    fun isLoaderVisible(): MutableState<Boolean>
    fun isLocationError(): MutableState<Boolean>
    fun isInternetError(): MutableState<Boolean>

}
