/*
 * Makes the missing-POI pin bitmap for the held context, building a new bitmap through BitmapUtils
 * on every invocation.
 */
package com.pridatro.karta.poi.component.view

import android.content.Context
import android.graphics.Bitmap
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.util.BitmapUtils

internal class AddPlaceAddressViewMissingPoiUnselectedClosure2(private val context: Context) : () -> Bitmap {

    override fun invoke(): Bitmap = BitmapUtils.getBitmapFromVectorDrawable(context, R.drawable.ic_pin_missing_poi)
}
