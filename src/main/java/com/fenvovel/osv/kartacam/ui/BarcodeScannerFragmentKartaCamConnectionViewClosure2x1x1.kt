package com.fenvovel.osv.kartacam.ui

import android.util.Size
import androidx.camera.view.PreviewView
import androidx.compose.ui.geometry.Rect

/**
 * Result of the camera permission request: once granted, starts the phone camera in the preview
 * with QR analysis over a detection area [BarcodeScannerFragment.QR_DETECTION_AREA_OFFSET] times
 * the size of the drawn QR frame, around its centre. Refused, the preview stays empty.
 */
internal class BarcodeScannerFragmentKartaCamConnectionViewClosure2x1x1(
    private val fragment: BarcodeScannerFragment,
    private val screenWidth: Float,
    private val screenHeight: Float,
    private val previewView: PreviewView,
    private val qrCodeArea: Rect
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (!granted) return
        // inflate adds the delta on all four sides, and the delta comes from the width. For
        // example, with an offset of 1.5 and a 200 px frame, the delta is 50 and the area is 300
        // px wide.
        val detectionArea = qrCodeArea.inflate(qrCodeArea.width * (BarcodeScannerFragment.QR_DETECTION_AREA_OFFSET - 1f) / 2f)
        // The screen size is truncated to whole pixels.
        fragment.startCamera(Size(screenWidth.toInt(), screenHeight.toInt()), previewView, detectionArea)
    }
}
