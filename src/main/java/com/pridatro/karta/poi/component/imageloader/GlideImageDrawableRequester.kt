/*
 * Collects Glide request settings through chained calls and applies them only when into runs. Each
 * option method reassigns deferOptions with the result of the matching RequestOptions call and
 * returns this, while the transition is kept in its own field. into builds a RequestBuilder by
 * passing the view's RequestManager to the supplied load function. It then applies the collected
 * options and any transition, and starts the load into the view.
 */
package com.pridatro.karta.poi.component.imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

class GlideImageDrawableRequester(
    private val context: Context,
    private var deferOptions: RequestOptions,
    private val loadResource: (RequestManager) -> RequestBuilder<Drawable>
) : ImageRequester {

    private var transition: TransitionOptions<DrawableTransitionOptions, Drawable>? = null

    /**
     * Both -1 and 0 count as no resource, so passing either keeps whatever placeholder was set
     * before.
     */
    private fun isValidResource(resource: Int) = resource != -1 && resource != 0

    override fun placeholder(placeholderResId: Int): GlideImageDrawableRequester {
        if (isValidResource(placeholderResId)) {
            deferOptions = deferOptions.placeholder(placeholderResId)
        }
        return this
    }

    override fun placeholder(placeholderDrawable: Drawable?): GlideImageDrawableRequester {
        deferOptions = deferOptions.placeholder(placeholderDrawable)
        return this
    }

    override fun fit(): GlideImageDrawableRequester {
        deferOptions = deferOptions.fitCenter()
        return this
    }

    override fun centerCrop(): GlideImageDrawableRequester {
        deferOptions = deferOptions.centerCrop()
        return this
    }

    override fun centerInside(): GlideImageDrawableRequester {
        deferOptions = deferOptions.centerInside()
        return this
    }

    override fun circleCrop(): GlideImageDrawableRequester {
        deferOptions = deferOptions.circleCrop()
        return this
    }

    override fun resize(targetWidth: Int, targetHeight: Int): GlideImageDrawableRequester {
        deferOptions = deferOptions.override(targetWidth, targetHeight)
        return this
    }

    /**
     * Both ids are converted to pixels with getDimensionPixelSize, then resize handles them as
     * plain sizes.
     */
    override fun resizeDimen(targetWidthResId: Int, targetHeightResId: Int): ImageRequester {
        val resources = context.resources
        return resize(resources.getDimensionPixelSize(targetWidthResId), resources.getDimensionPixelSize(targetHeightResId))
    }

    /**
     * A null target, or a build that returned null, means no load is started.
     */
    override fun into(target: ImageView?) {
        target ?: return
        buildDrawable(target)?.into(target)
    }

    /**
     * Replaces any cross-fade with a transition that shows the image without animation.
     */
    override fun noPlaceholder(): GlideImageDrawableRequester {
        transition = DrawableTransitionOptions().dontTransition()
        return this
    }

    override fun crossFade(): GlideImageDrawableRequester {
        transition = DrawableTransitionOptions.withCrossFade()
        return this
    }

    /**
     * With a view, the request is bound to that view; otherwise it is bound to context. An
     * IllegalArgumentException thrown while building turns into null, so into quietly skips the
     * load.
     */
    private fun buildDrawable(view: View?): RequestBuilder<Drawable>? {
        return try {
            (view?.let { Glide.with(it) } ?: Glide.with(context)).let { glide ->
                loadResource(glide)
                    .apply(deferOptions)
                    .let { request ->
                        transition?.let { transition -> request.transition(transition) } ?: request
                    }
            }
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
