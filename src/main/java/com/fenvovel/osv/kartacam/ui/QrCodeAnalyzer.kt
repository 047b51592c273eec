/*
 * Scans CameraX analysis frames for QR codes with ML Kit and reports the first code whose text
 * matches a DeviceType pattern. Each frame is either dropped while paused or converted and
 * processed asynchronously, and its proxy is closed once processing completes. After a hit,
 * reporting stops until the callback runs the lambda it was given; pauseAnalyzer and
 * resumeAnalyzer gate scanning separately from that flag.
 */
package com.fenvovel.osv.kartacam.ui

import android.annotation.SuppressLint

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.compose.ui.geometry.Rect

import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.fenvovel.osv.kartacam.DeviceType

class QrCodeAnalyzer(
    private var detectionAreaRect: Rect? = null,
    private val onScanSuccess: (barcode: Barcode, deviceType: DeviceType, sendBarcodes: () -> Unit) -> Unit,
    private val onScanFailed: () -> Unit
) : ImageAnalysis.Analyzer {

    private var isPaused: Boolean = false
    /**
     * Cleared on a match and set again only by the lambda passed to onScanSuccess, so frames in
     * between are still scanned but report nothing.
     */
    private var sendBarcodes = true

    @SuppressLint("UnsafeExperimentalUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        // Paused frames must still be closed, otherwise CameraX stops delivering new ones.
        if (isPaused) {
            imageProxy.close()
            return
        }

        // A proxy without an underlying image is closed without being scanned.
        imageProxy.image?.let { mediaImage ->
            val options = BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                .build()
            val scanner = BarcodeScanning.getClient(
                options
            )
            // Passing the frame's rotation lets the scanner interpret the image in its upright
            // orientation.
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

            scanner.process(image)
                .addOnSuccessListener {
                    if (sendBarcodes) {
                        // Barcodes are checked in the order ML Kit returns them, and only the
                        // first one with a known device type is reported per frame.
                        it.forEach { barcode: Barcode ->
                            var deviceType = barcode.displayValue.getDeviceType()
                            if (deviceType != DeviceType.NONE) {
                                sendBarcodes = false
                                onScanSuccess(barcode, deviceType) { sendBarcodes = true }
                                return@addOnSuccessListener //Use the first valid barcode found
                            }
                        }
                    }
                }
                .addOnFailureListener {
                    // A failed scan is reported, but the frame is still closed by the complete
                    // listener below.
                    onScanFailed()
                }
                .addOnCompleteListener {
                    // Closing happens here, after either success or failure, because processing is
                    // asynchronous and the frame must stay open until the scanner has finished
                    // with it.
                    mediaImage.close()
                    imageProxy.close()
                }
        } ?: kotlin.run {
            imageProxy.close()
        }
    }

    /**
     * Pauses the analyzer; incoming frames are closed without being scanned.
     */
    fun pauseAnalyzer() {
        isPaused = true
    }

    /**
     * Resumes scanning of incoming frames.
     */
    fun resumeAnalyzer() {
        isPaused = false
    }

    fun setDetectionArea(detectionArea: Rect?) {
        detectionAreaRect = detectionArea
    }

    /**
     * Check if the QR bounding box is inside the detection rectangle.
     * Returns true when there is no detection rectangle.
     *
     * @param qrRect the bounding box surrounding the QR code
     * @param detectionArea the detection rectangle
     */
    private fun isQrInsideDetectionArea(qrRect: Rect, detectionArea: Rect?): Boolean {
        return detectionArea?.let {
            // The comparisons are strict, so a code touching an edge counts as outside: with an
            // area whose left is 0, a code whose left is also 0 gives false.
            qrRect.left > detectionArea.left && qrRect.right < detectionArea.right && qrRect.top > detectionArea.top && qrRect.bottom < detectionArea.bottom
        } ?: true
    }

    private fun String?.getDeviceType(): DeviceType {
        return run context@{
            val qrCodeValue = this ?: ""
            // Types are tried in declaration order, and the first whose regex matches the whole
            // value wins; a null value is matched as an empty string, and no match gives NONE.
            for (deviceType in DeviceType.values()) {
                if (deviceType.regex.matches(qrCodeValue)) {
                    return@context deviceType
                }
            }
            null
        } ?: DeviceType.NONE
    }
}
