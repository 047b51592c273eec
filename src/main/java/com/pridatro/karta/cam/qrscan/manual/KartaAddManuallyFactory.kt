/*
 * Builds KartaAddManuallyViewModel with constructor arguments that the default factories cannot
 * supply. The base class receives the target class, and createCustomVm returns a new instance on
 * each call.
 */
package com.pridatro.karta.cam.qrscan.manual

import android.app.Application
import com.pridatro.karta.cam.ui.base.vm.CustomVmFactory
import com.pridatro.karta.cam.ui.base.vm.ErrorOutput

class KartaAddManuallyFactory(
    private val application: Application, private val deviceType: Int,
    private val errorOutput: ErrorOutput,
) : CustomVmFactory<KartaAddManuallyViewModel>(KartaAddManuallyViewModel::class.java) {

    override fun createCustomVm(): KartaAddManuallyViewModel {
        return KartaAddManuallyViewModel(application, deviceType, errorOutput)
    }
}
