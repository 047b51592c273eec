/*
 * Turns bitmaps into SDK marker icons through the context's IconFactory instance on each call;
 * GeoGrabMapMarker uses it when a new icon bitmap is set.
 */
package com.pridatro.karta.poi.component.map.impl.grab.component.marker

import android.content.Context
import android.graphics.Bitmap

import com.pridatro.karta.poi.component.map.geo.component.marker.IconFactoryProvider
import com.pridatro.mapsdk.annotations.Icon
import com.pridatro.mapsdk.annotations.IconFactory

class IconFactoryProviderImpl(private val context: Context) : IconFactoryProvider {
    override fun fromBitmap(bitmap: Bitmap): Icon {
        return IconFactory.getInstance(context).fromBitmap(bitmap)
    }
}
