/*
 * Loads images by URL through requesters and cancels a view's load.
 */
package com.pridatro.karta.poi.component.imageloader

import android.widget.ImageView

interface ImageDownloader {

    fun load(url: String): ImageRequester

    fun cancel(imageView: ImageView)
}
