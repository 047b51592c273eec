/*
 * Declares an image load as a fluent interface. The placeholder comes from a resource id or a
 * drawable, or noPlaceholder leaves it out.
 */
package com.pridatro.karta.poi.component.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * A pending image load: options are chained, then [into] starts it.
 */
interface ImageRequester {
    fun placeholder(placeholderResId: Int): ImageRequester
    fun placeholder(placeholderDrawable: Drawable?): ImageRequester
    fun fit(): ImageRequester
    fun centerCrop(): ImageRequester
    fun centerInside(): ImageRequester
    fun circleCrop(): ImageRequester
    fun resize(targetWidth: Int, targetHeight: Int): ImageRequester
    fun resizeDimen(targetWidthResId: Int, targetHeightResId: Int): ImageRequester
    /**
     * The target may be null. This is the only method that returns nothing, so it ends the chain.
     */
    fun into(target: ImageView?)
    fun noPlaceholder(): ImageRequester
    fun crossFade(): ImageRequester
}
