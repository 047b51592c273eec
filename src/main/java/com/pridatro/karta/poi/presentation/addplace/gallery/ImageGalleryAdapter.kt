/*
 * Shows photos in a RecyclerView, each with an optional quality-reason line underneath.
 * loadPhotoList replaces the backing list of PhotoGallery wrappers and recycles their old bitmaps
 * first. Each holder's bind either reuses the bitmap cached on its wrapper or decodes and rotates
 * the photo on the dispatcher within viewModelScope. The decoded bitmap is stored back on the
 * wrapper and shown on the main thread only if the holder still holds that wrapper.
 */
package com.pridatro.karta.poi.presentation.addplace.gallery

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.model.Photo
import com.pridatro.karta.poi.model.PhotoGallery
import com.pridatro.karta.poi.util.BitmapUtils
import com.pridatro.karta.poi.util.FileAccess

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The dispatcher runs photo decoding, and onShowExampleClicked is called from every holder's
 * example link.
 */
class ImageGalleryAdapter(
    context: Context,
    logger: Logger,
    private val viewModelScope: CoroutineScope,
    private val disableMLFeedback: Boolean,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val onShowExampleClicked: () -> Unit
) : RecyclerView.Adapter<ImageGalleryAdapter.ImageViewHolder>() {

    /**
     * Inner class, so holders can reach the adapter's scope, file access, font and flags.
     */
    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: AppCompatImageView = view.findViewById(R.id.gallery_photo)
        private val imageQualityContainer: View = view.findViewById(R.id.gallery_photo_quality)
        private val imageQualityDescription: TextView =
            view.findViewById(R.id.gallery_photo_quality_value)
        private val imageQualityViewExample: TextView =
            view.findViewById(R.id.gallery_photo_quality_example)

        init {
            imageQualityViewExample.setOnClickListener {
                onShowExampleClicked()
            }
        }

        /**
         * Remembers the wrapper bound last, so a decode that finishes after this holder was reused
         * for another item leaves the image alone.
         */
        private var boundGallery: PhotoGallery? = null

        fun bind(photoGallery: PhotoGallery) {
            boundGallery = photoGallery
            val bitmap = photoGallery.bitmap
            // A cached bitmap is shown at once; otherwise the view is cleared so a reused holder
            // does not show the previous item's photo while decoding runs.
            if (bitmap != null) {
                image.setImageBitmap(bitmap)
            } else {
                image.setImageDrawable(null)
                // Decode and rotate the photo off the main thread, then show it on the main thread
                viewModelScope.launch(dispatcher) {
                    val uri = photoGallery.photo.uri
                    val imageFileDescriptor = fileAccess.readFileDescriptor(uri)
                    // With no descriptor nothing is decoded and nothing is cached, so the view
                    // stays empty and the next bind tries again.
                    imageFileDescriptor?.let { pfd ->
                        val imageBitmap = BitmapFactory.decodeFileDescriptor(pfd)
                        // Caching on the wrapper lets later binds of this item skip decoding.
                        photoGallery.bitmap =
                            BitmapUtils.rotate(imageBitmap, BitmapUtils.needRotation(pfd))
                        withContext(Dispatchers.Main) {
                            // Compared by identity: if the holder was rebound meanwhile, the
                            // bitmap stays cached but is not shown here.
                            if (boundGallery === photoGallery) {
                                image.setImageBitmap(photoGallery.bitmap)
                            }
                        }
                    }
                }
            }
            // Visibility is set on every bind because holders are reused across items.
            if (!disableMLFeedback) {
                bindImageQuality(photoGallery)
            } else {
                imageQualityContainer.visibility = View.GONE
            }
        }

        private fun bindImageQuality(photoGallery: PhotoGallery) {
            val quality = photoGallery.photo.quality
            val ocr = photoGallery.photo.ocr
            val r = imageQualityDescription.resources
            // A null resource id means no quality reason is shown for this photo.
            val qualityStringId = PhotoQualityTitleAdapter.qualityToStringRes(quality, ocr)

            if (qualityStringId != null) {
                imageQualityContainer.visibility = View.VISIBLE
                val qualityStringValue = r.getString(qualityStringId)
                val title =
                    "${r.getString(R.string.geo_karta_poi_badimage_reason_title)} $qualityStringValue"
                val span = SpannableString(title)
                // Bolds only the value part, and only if the font loaded. For example, a
                // 7-character title plus the space puts start at 8, and a 6-character value gives
                // end 14; the match ignores case and is the first one found.
                boldTypeface?.style?.let { style ->
                    val start = title.indexOf(qualityStringValue, 0, true)
                    val end = start + qualityStringValue.length
                    span.setSpan(
                        StyleSpan(style),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                imageQualityDescription.text = span

            } else {
                imageQualityContainer.visibility = View.GONE
            }

        }
    }

    private var fileAccess = FileAccess(context, logger)

    /**
     * Loaded on first use without locking, and read only from bindImageQuality.
     */
    private val boldTypeface: Typeface? by lazy(LazyThreadSafetyMode.NONE) {
        ResourcesCompat.getFont(context, R.font.sanomat_bold)
    }

    /**
     * One wrapper per photo, keeping its decoded bitmap between binds.
     */
    private val _photoList = mutableListOf<PhotoGallery>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.image_gallery_item, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) =
        holder.bind(_photoList[position])

    override fun getItemCount(): Int = _photoList.size

    /**
     * Old bitmaps are recycled before the new wrappers are added, then a full refresh is
     * signalled.
     */
    fun loadPhotoList(list: List<Photo>) {
        removeAll()

        _photoList.addAll(list.map {
            PhotoGallery(it)
        })
        notifyDataSetChanged()
    }

    /**
     * removeAt throws if the position is outside the list; only this one item is reported as
     * removed.
     */
    fun removePhoto(position: Int) {
        _photoList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Frees each cached bitmap that is not already recycled and drops its reference before the
     * wrappers are discarded.
     */
    private fun removeAll() {
        _photoList.forEach {
            it.bitmap?.let { bitmap ->
                if (!bitmap.isRecycled) {
                    it.bitmap?.recycle()
                    it.bitmap = null
                }
            }
        }

        _photoList.clear()
    }
}
