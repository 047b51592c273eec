/*
 * Pairs a Photo with an optional Bitmap that can be set later.
 */
package com.pridatro.karta.poi.model

import android.graphics.Bitmap

data class PhotoGallery(
    val photo: Photo,
    var bitmap: Bitmap? = null
)
