package com.pridatro.karta.cam.ui.base.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped show (true) / dismiss (false) flag of a BaseDialogFragment; null means no request.
 */
class BaseDialogFragmentVm : ViewModel() {

    /**
     * Null until the first request, so observers see neither show nor dismiss before one.
     */
    private val show = MutableLiveData<Boolean?>()

    fun isShow(): MutableLiveData<Boolean?> = show
}
