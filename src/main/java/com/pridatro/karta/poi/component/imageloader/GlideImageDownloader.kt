/*
 * Adapts ImageDownloader to Glide: load wraps the URL and the shared headers in a GlideUrl and
 * defers the actual load to a GlideImageDrawableRequester, while cancel clears any Glide request
 * bound to the given view.
 */
package com.pridatro.karta.poi.component.imageloader

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions

/**
 * The glide factory defaults to Glide::with and is used only by cancel, because the requester
 * resolves its own RequestManager.
 */
class GlideImageDownloader(
    private val context: Context,
    private val headers: LazyHeaders,
    private val glide: (Context) -> RequestManager = Glide::with
) : ImageDownloader {

    private fun defaultOptions() = RequestOptions()

    override fun load(url: String): ImageRequester =
        GlideImageDrawableRequester(context, defaultOptions(), { it.load(GlideUrl(url, headers)) })

    override fun cancel(imageView: ImageView) {
        glide(context).clear(imageView)
    }
}
