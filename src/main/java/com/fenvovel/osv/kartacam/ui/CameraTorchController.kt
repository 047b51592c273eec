/*
 * Keeps the bound camera and switches its torch. It records the requested state in the view model
 * only when a flash unit exists.
 */
package com.fenvovel.osv.kartacam.ui

import androidx.camera.core.Camera
import com.fenvovel.osv.kartacam.ui.model.BarcodeScannerViewModel

class CameraTorchController(private val barcodeScannerViewModel: BarcodeScannerViewModel) {

    private var camera: Camera? = null

    fun setCamera(camera: Camera) {
        this.camera = camera
    }

    fun enableTorch(enable: Boolean) {
        // Calls made before setCamera do nothing.
        val camera = camera ?: return
        if (camera.cameraInfo.hasFlashUnit()) {
            camera.cameraControl.enableTorch(enable)
            this.barcodeScannerViewModel.updateTorchEnabled(enable)
        }
    }
}
