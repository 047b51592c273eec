/*
 * Gives ViewModelProvider a way to build GroupCameraStatsViewModel with the application, device
 * id, master id and group position it needs. Any other class goes to the parent factory.
 */
package com.pridatro.karta.cam.ui.viewmodel.stats

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.pridatro.karta.cam.device.GroupPosition

class GroupCameraStatsVmFactory(
    private val application: Application,
    private val deviceId: String,
    private val masterId: String,
    private val position: GroupPosition
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches only this exact class, not subclasses.
        return if (modelClass == GroupCameraStatsViewModel::class.java) {
            GroupCameraStatsViewModel(application, deviceId, masterId, position) as T
        } else {
            // Falls back to NewInstanceFactory, which builds the class through its no-argument
            // constructor.
            super.create(modelClass)
        }
    }
}
