/*
 * Converts an Android Bitmap into the map SDK's Icon, so callers need not build Icons themselves.
 */
package com.pridatro.karta.poi.component.map.geo.component.marker

import android.graphics.Bitmap
import com.pridatro.mapsdk.annotations.Icon

interface IconFactoryProvider {

  fun fromBitmap(bitmap: Bitmap): Icon

}
