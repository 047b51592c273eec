package com.fenvovel.osv.kartacam.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import com.fenvovel.osv.kartacam.ui.model.ConnectionState

/**
 * Draws the scanner overlay over the camera preview: the screen dimmed except the QR frame, and
 * the frame's corners. While a camera connects, the whole preview is dimmed and no frame is drawn.
 */
internal class BarcodeScannerFragmentQrCodePreviewOverlayClosure(
    private val state: ConnectionState,
    private val rect: Rect,
    private val fragment: BarcodeScannerFragment
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val dim = Color.Black.copy(alpha = BarcodeScannerFragment.RECTANGLE_ALPHA)
            if (state == ConnectionState.CONNECTING) {
                drawRect(dim)
                return
            }
            // ClipOp.Difference dims everything except the inside of rect, so the QR frame stays
            // clear.
            clipRect(rect.left, rect.top, rect.right, rect.bottom, ClipOp.Difference) {
                drawRect(dim)
            }
            // The corners are drawn after the dim so they sit on top of it.
            with(fragment) { drawCornerLines(rect) }
        }
    }
}
