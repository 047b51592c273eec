/*
 * Builds the camera stats screen by inflating its data-bound layout, creating the stats view model
 * through a factory that carries the inherited device id, and binding that view model to the
 * layout.
 */
package com.pridatro.karta.cam.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.cam.ui.databinding.ActivityCameraStatsBinding
import com.pridatro.karta.cam.ui.viewmodel.CameraStatsViewModel
import com.pridatro.karta.cam.ui.viewmodel.DeviceIdVmFactory

/**
 * Shows the stats of the camera
 */
class CameraStatsActivity : DeviceIdActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityCameraStatsBinding>(this, R.layout.activity_camera_stats)
        val vmFactory = DeviceIdVmFactory(application, deviceId)
        // ViewModelProvider keeps one view model per activity scope, so the factory only builds a
        // new one when none survives from an earlier configuration.
        val vm = ViewModelProvider(this, vmFactory).get(CameraStatsViewModel::class.java)
        binding.cameraStatsVM = vm
        setContentView(binding.root)
    }
}
