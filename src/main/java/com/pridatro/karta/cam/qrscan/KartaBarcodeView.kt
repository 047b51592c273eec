package com.pridatro.karta.cam.qrscan

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.journeyapps.barcodescanner.BarcodeView

/**
 * Barcode view whose framing square is raised by framingOffset pixels above the preview centre.
 */
class KartaBarcodeView(context: Context, attrs: AttributeSet?) : BarcodeView(context, attrs) {

    /**
     * In pixels; 0 leaves the square where the library centres it. A negative value lowers it.
     */
    var framingOffset: Int = 0

    override fun calculateFramingRect(container: Rect, surface: Rect): Rect {
        val rect = super.calculateFramingRect(container, surface)
        // Only the vertical position moves; the square keeps its size.
        rect.offset(0, -framingOffset)
        return rect
    }
}
