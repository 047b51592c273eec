/*
 * Keeps gap justification results for a screen across configuration changes and loads them through
 * GapJustificationNetworkHandler. A fetch posts the handler's list of closed roads into private
 * mutable LiveData, which the UI observes through read-only getters; failures are only logged. The
 * handler's resources are released when the ViewModel is cleared.
 */
package com.fenvovel.osv.report.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenvovel.osv.report.model.ClosedRoad
import com.fenvovel.osv.report.network.GapJustificationNetworkHandler
import com.fenvovel.osv.utils.Log

/**
 * ViewModel to handle the rotation and other specific lifecycle events.
 */
class GapJustificationViewModel(private val gapJustificationNetworkHandler: GapJustificationNetworkHandler): ViewModel() {

    private val mutableShouldReLogin: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts with an empty list so observers see a non-null value before any fetch finishes.
     */
    private val mutableReportedIssue: MutableLiveData<List<ClosedRoad>> = MutableLiveData(arrayListOf())

    val shouldReLogin: LiveData<Boolean>
        get() {
            return mutableShouldReLogin
        }

    val gapJustification: LiveData<List<ClosedRoad>>
        get() {
            return mutableReportedIssue
        }

    override fun onCleared() {
        super.onCleared()
        gapJustificationNetworkHandler.clearResources()
    }

    fun getGapJustification(context: Context, taskId: String) {
        gapJustificationNetworkHandler.getGapJustification(taskId, context, {
            // postValue is safe to call from any thread, and LiveData delivers the newest value to
            // observers on the main thread.
            mutableReportedIssue.postValue(it)
        }, {
            Log.d(TAG, "getGapJustification. Status: error. Message: ${it.message}")
        })
    }

    companion object {
        const val TAG = "GapJustificationViewModel"
    }
}
