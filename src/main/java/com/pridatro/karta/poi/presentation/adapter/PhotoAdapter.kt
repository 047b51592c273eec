/*
 * Shows the photos attached to a place in a RecyclerView, alongside one or two action tiles:
 * camera, plus gallery when enabled. The tiles sit before the photos, or after them when reverse
 * is set. getItemViewType compares each position with getCameraPosition and getGalleryPosition to
 * choose a tile or a photo holder. Photo holders subtract offsetPosition to turn an adapter
 * position into an index in photos. Clicks go to PhotoAdapterListener, and each bind decodes the
 * photo from its content URI.
 */
package com.pridatro.karta.poi.presentation.adapter

import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseViewHolder
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.model.Photo
import com.pridatro.karta.poi.model.isValid
import com.pridatro.karta.poi.util.BitmapUtils
import com.pridatro.mapsdk.utils.BitmapUtils as MapBitmapUtils
import java.io.FileDescriptor
import java.io.FileNotFoundException

class PhotoAdapter constructor(private val photos: List<Photo>, private val photoAdapterListener: PhotoAdapterListener,
                               private val logger: Logger, private val maxNoOfPhoto: Int,
                               private val photoFromGalleryEnabled: Boolean, private val reverse: Boolean = false,
                               private val disableMLFeedback: Boolean,
                               private val defaultTypeLayoutId: Int,
                               private val photoTypeLayoutId: Int): RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Number of action tiles; with the gallery enabled this is 2, so three photos give
     * getItemCount 5.
     */
    val defaultSize : Int =  if(photoFromGalleryEnabled) 2 else 1
    /**
     * Subtracted from an adapter position to get a photo index: without reverse and with two
     * tiles, position 2 maps to photo 0; with reverse the photos start at 0 and the tiles follow
     * them.
     */
    private val offsetPosition : Int = if(reverse) 0 else defaultSize

    /**
     * The remove and item callbacks receive indexes into photos, not adapter positions.
     */
    interface  PhotoAdapterListener {
        fun onCameraCaptureClick()
        fun onGalleryPickerClick()
        fun onPhotoRemoveClick(position: Int)
        fun onItemClick(itemPosition: Int, photoList: List<Photo>)
    }

    override fun getItemViewType(position: Int): Int {
        // With reverse and three photos, the camera tile is at 3 and the gallery tile at 4; a
        // disabled gallery yields -1, which no position equals.
        return if(position == getCameraPosition() || position == getGalleryPosition()) DEFAULT_TYPE else PHOTO_TYPE
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == DEFAULT_TYPE) {
            val view: View = LayoutInflater.from(viewGroup.context).inflate(defaultTypeLayoutId, viewGroup, false)
            DefaultViewHolder(view)

        } else {
            val view: View = LayoutInflater.from(viewGroup.context).inflate(photoTypeLayoutId, viewGroup, false)
            // The offset lets the holder map its own adapter position to a photo index.
            PhotoViewHolder(view, offsetPosition)
        }
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        // Each holder reads its own adapterPosition inside bind, so the position argument is not
        // used.
        viewHolder.bind()
    }

    override fun getItemCount(): Int {
        return photos.size + defaultSize // + camera and, if enabled, gallery icon
    }

    inner class DefaultViewHolder(view: View) : BaseViewHolder(view) {
        private val photoAdapterListener = this@PhotoAdapter.photoAdapterListener
        private val photos = this@PhotoAdapter.photos
        private val maxNoOfPhoto = this@PhotoAdapter.maxNoOfPhoto
        val context = view.context

        private val defaultContainer: View? = view.findViewById(R.id.default_container)
        private val defailtIcon: ImageView? = view.findViewById(R.id.defailt_icon)
        private val defailtText: TextView? = view.findViewById(R.id.defailt_text)

        /**
         * Resources are resolved on first use and cached for each holder; there is no
         * synchronization because RecyclerView binds on the UI thread.
         */
        private val cameraIcon : Bitmap by lazy(LazyThreadSafetyMode.NONE) {
            MapBitmapUtils.getBitmapFromVectorDrawable(context, R.drawable.ic_camera_capture)
        }

        private val galleryIcon : Bitmap by lazy(LazyThreadSafetyMode.NONE) {
            MapBitmapUtils.getBitmapFromVectorDrawable(context, R.drawable.ic_gallery_picker)
        }

        private val cameraIconDisabled : Bitmap by lazy(LazyThreadSafetyMode.NONE) {
            MapBitmapUtils.getBitmapFromVectorDrawable(context, R.drawable.ic_camera_capture_disabled)
        }

        private val galleryIconDisabled : Bitmap by lazy(LazyThreadSafetyMode.NONE) {
            MapBitmapUtils.getBitmapFromVectorDrawable(context, R.drawable.ic_gallery_picker_disabled)
        }

        private val textColor : Int by lazy(LazyThreadSafetyMode.NONE) {
            ContextCompat.getColor(context, R.color.color_1A1A1A)
        }

        private val textColorDisabled : Int by lazy(LazyThreadSafetyMode.NONE) {
            ContextCompat.getColor(context, R.color.color_BFBFBF)
        }

        private val cameraText : String by lazy(LazyThreadSafetyMode.NONE) {
            context.getString(R.string.geo_karta_poi_addplacedetails_camera)
        }

        private val galleryText : String by lazy(LazyThreadSafetyMode.NONE) {
            context.getString(R.string.geo_karta_poi_addplacedetails_gallery)
        }

        init {
            defaultContainer?.setOnClickListener {
                // adapterPosition is read at click time, and any default tile that is not at the
                // camera position is treated as the gallery.
                if(adapterPosition == this@PhotoAdapter.getCameraPosition()) {
                    photoAdapterListener.onCameraCaptureClick()
                } else photoAdapterListener.onGalleryPickerClick()
            }
        }

        override fun bind() {
            // Icons are shown as disabled once maxNoOfPhoto is reached (-1 means no limit)
            val enabled = -1 == maxNoOfPhoto || photos.size < maxNoOfPhoto

            // Based on "enabled", return the proper resource for each button
            val (cameraTabIcon, galleryTabIcon, tabColor) = if (enabled) {
                Triple(cameraIcon, galleryIcon, textColor)
            } else {
                Triple(cameraIconDisabled, galleryIconDisabled, textColorDisabled)
            }

            // If the position matches neither tile, the icon and text keep their earlier values,
            // but the colour below is still applied.
            when(adapterPosition) {
                this@PhotoAdapter.getCameraPosition() -> {
                    defailtIcon?.setImageBitmap(cameraTabIcon)
                    defailtText?.text = cameraText

                }
                this@PhotoAdapter.getGalleryPosition() -> {
                    defailtIcon?.setImageBitmap(galleryTabIcon)
                    defailtText?.text = galleryText
                }
            }
            defailtText?.setTextColor(tabColor)
        }
    }

    inner class PhotoViewHolder(view: View, val offsetPosition: Int) : BaseViewHolder(view) {
        val photoAdapterListener = this@PhotoAdapter.photoAdapterListener
        val photos = this@PhotoAdapter.photos
        private val logger: Logger = this@PhotoAdapter.logger

        private val context = view.context

        private val photoView : ImageView? = view.findViewById(R.id.photo)
        private val photoRemove : ImageView? = view.findViewById(R.id.photo_remove)
        private val photoQuality : ImageView? = view.findViewById(R.id.photo_quality)
        private val photoQualityFrame : ImageView? = view.findViewById(R.id.photo_border)

        init {
            photoRemove?.setOnClickListener {
                // Sends the index into photos: without reverse and with two tiles, position 3
                // removes photo 1.
                photoAdapterListener.onPhotoRemoveClick(adapterPosition - offsetPosition)
            }
        }

        override fun bind() {
            try {
                // The index is worked out once here and captured by the item click listener below.
                val i = (adapterPosition - offsetPosition)
                val photo = photos[i]

                // Opens the photo's URI read-only; if no descriptor comes back, decoding is
                // skipped.
                val pfd: ParcelFileDescriptor? = context.contentResolver.openFileDescriptor(photo.uri, "r")
                val fd: FileDescriptor? = pfd?.fileDescriptor
                if (fd != null) {
                    // Decodes synchronously on bind, then rotates by what needRotation reports for
                    // the same descriptor.
                    val bitmap = BitmapUtils.decodeSampledBitmapFile(fd)
                    val needRotation = BitmapUtils.needRotation(fd)
                    photoView?.setImageBitmap(BitmapUtils.rotate(bitmap, needRotation))
                    photoView?.setClipToOutline(true)
                }

                // Closed once decoding is done, whether or not a descriptor was obtained.
                pfd?.close()

                itemView.setOnClickListener{
                    photoAdapterListener.onItemClick(i, photos)
                }

                // The quality badge and its border appear only when ML feedback is on and the
                // photo fails isValid.
                val visibility = if (!disableMLFeedback && !photo.isValid()) View.VISIBLE else View.GONE

                photoQuality?.visibility = visibility
                photoQualityFrame?.visibility = visibility
            } catch (ex: FileNotFoundException) {
                logger.e(PhotoViewHolder::class.java.simpleName, ex.message ?: "")
            }
        }
    }

    /**
     * Camera comes first normally, or directly after the last photo when reversed.
     */
    fun getCameraPosition() = if(reverse) photos.size else 0

    /**
     * Gallery sits right after the camera; -1 when it is disabled so it never matches a real
     * position.
     */
    private fun getGalleryPosition() = if(photoFromGalleryEnabled) getCameraPosition() + 1 else  -1

    companion object {
        /**
         * View types that getItemViewType returns and onCreateViewHolder checks to pick a layout.
         */
        private const val DEFAULT_TYPE = 0
        private const val PHOTO_TYPE = 1

        private const val CAMERA = 0
        private const val GALLERY = 1

        private const val NO_LIMIT = -1
    }
}
