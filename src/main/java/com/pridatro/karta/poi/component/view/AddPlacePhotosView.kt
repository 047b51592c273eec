/*
 * Shows the photo section of the add-place form: a title, a four-column photo grid, a help link
 * and either a quality banner or a hint. The constructor inflates the layout and reads the title
 * styling. initialize() stores the settings, builds the grid and the adapter listener, and sets
 * the title, so it has to run before updatePhotos(). The adapter is only created on the first
 * updatePhotos() call after that. Adapter clicks go to the AddPlacePhotosViewListener given to
 * setListener().
 */
package com.pridatro.karta.poi.component.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.model.Photo
import com.pridatro.karta.poi.model.isValid
import com.pridatro.karta.poi.presentation.adapter.PhotoAdapter
import com.pridatro.karta.poi.util.setMandatoryField

class AddPlacePhotosView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var root: View
    private lateinit var photoTitleTV: TextView
    private lateinit var imageQualityBanner: View
    private lateinit var photoHint: View
    private var recyclerView: RecyclerView? = null
    private var adapter: PhotoAdapter? = null
    private var photoAdapterListener: PhotoAdapter.PhotoAdapterListener? = null
    private val questionTextFontFamily: Int
    private val questionTextSize: Float
    private var isMlEnabled: Boolean = false
    private var disableMLFeedback: Boolean = false
    private var maxPhotoNo: Int = 0
    private var isPhotoFromGalleryEnabled: Boolean = false
    private var logger: Logger? = null
    /**
     * Evaluates to 0 while no adapter exists, so photosCount and the photo limit then count only
     * real photos.
     */
    private val defaultSize get() = adapter?.defaultSize ?: 0
    private var isPhotoMandatory: Boolean = false
    private var listenerAddPlace: AddPlacePhotosViewListener? = null
    private var titleText: String? = null

    /**
     * Adapter item count when the grid is full. For example, defaultSize 1 and maxPhotoNo 5 give
     * 6.
     */
    private val defaultAndMaxNoOfPhoto get() = defaultSize + maxPhotoNo

    init {
        root = LayoutInflater.from(context).inflate(R.layout.karta_photo_of_place_view, this, true)
        photoTitleTV = root.findViewById(R.id.photo_title)
        imageQualityBanner = root.findViewById(R.id.photo_poor_quality_banner)
        photoHint = root.findViewById(R.id.photo_hint)

        // The typed array stays open only until the two reads below are done. It is recycled at
        // the end of init.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PhotoView, 0, 0)


        // Falls back to the sanomat_regular font when the attribute is absent.
        questionTextFontFamily = typedArray.getResourceId(
            R.styleable.PhotoView_titleFontFamily,
            R.font.sanomat_regular
        )

        // Stored in pixels and later applied with COMPLEX_UNIT_PX, so the size is not scaled a
        // second time.
        questionTextSize = typedArray.getDimension(
            R.styleable.PhotoView_titleTextSize,
            context.resources.getDimension(R.dimen.text_size_s)
        )

        // The listener field is read at click time, so setListener may be called after
        // construction. Clicks before that do nothing.
        root.findViewById<View>(R.id.photo_example_help).setOnClickListener {
            listenerAddPlace?.onPhotoExampleHelpClick()
        }

        typedArray.recycle()
    }

    /**
     * The fields must be set before bindPhotoTitle(), which reads isPhotoMandatory, titleText and
     * maxPhotoNo. An adapter that already exists keeps the maxPhotoNo, gallery and feedback values
     * it was built with.
     */
    fun initialize(
        logger: Logger,
        isPhotoMandatory: Boolean,
        isPhotoFromGalleryEnabled: Boolean,
        isMlEnabled: Boolean,
        disableMLFeedback: Boolean,
        maxPhotoNo: Int,
        photoTitle: String? = null
    ) {
        this.logger = logger
        this.isPhotoMandatory = isPhotoMandatory
        this.isPhotoFromGalleryEnabled = isPhotoFromGalleryEnabled
        this.isMlEnabled = isMlEnabled
        this.disableMLFeedback = disableMLFeedback
        this.maxPhotoNo = maxPhotoNo
        this.titleText = photoTitle

        bindPhotoRecycler(root)
        bindPhotoTitle()
    }

    fun setListener(addPlacePhotosViewListener: AddPlacePhotosViewListener){
        this.listenerAddPlace = addPlacePhotosViewListener
    }

    /**
     * Counts only photos. For example, 4 adapter items with defaultSize 1 give 3. The count is 0
     * before the adapter exists.
     */
    val photosCount: Int get() {
        return adapter?.itemCount?.minus(defaultSize) ?: 0
    }

    private fun bindPhotoRecycler(view: View) {
        val manager = GridLayoutManager(view.context, DEFAULT_PHOTO_GRID_NO)
        // Each click is forwarded first. A permission request follows only while the grid is not
        // full, so with a limit of 6 and 6 items no request is made. While the adapter is null,
        // itemCount is null, which never equals the limit, so permission is still requested.
        photoAdapterListener =  object : PhotoAdapter.PhotoAdapterListener {
            override fun onCameraCaptureClick() {
                listenerAddPlace?.onCameraCaptureClick()
                if (adapter?.itemCount != defaultAndMaxNoOfPhoto) {
                    listenerAddPlace?.requestCameraPermission()
                }
            }

            override fun onGalleryPickerClick() {
                listenerAddPlace?.onGalleryPickerClick()
                if (adapter?.itemCount != defaultAndMaxNoOfPhoto) {
                    listenerAddPlace?.requestGalleryPermission()
                }
            }

            override fun onPhotoRemoveClick(position: Int) {
                listenerAddPlace?.onPhotoRemoveClick(position)
            }

            override fun onItemClick(itemPosition: Int, photoList: List<Photo>) {
                listenerAddPlace?.onItemClick(itemPosition, photoList)
            }
        }

        // The recycler may be missing from the layout. In that case recyclerView stays null and
        // the adapter is never attached.
        recyclerView = view.findViewById<RecyclerView>(R.id.photo_recycler)?.apply {
            setHasFixedSize(true)
            layoutManager = manager
        }
    }

    /**
     * The adapter is built only once, from the first list, and only when initialize() has already
     * provided the listener and logger. On later calls the list is used only for the banner
     * decision, and the adapter is just told to refresh.
     */
    fun updatePhotos(photos: List<Photo>) {
        if (adapter == null) {
            val listener = photoAdapterListener
            val currentLogger = logger
            if (listener != null && currentLogger != null) {
                adapter = PhotoAdapter(
                    photos = photos,
                    photoAdapterListener = listener,
                    logger = currentLogger,
                    maxNoOfPhoto = maxPhotoNo,
                    photoFromGalleryEnabled = isPhotoFromGalleryEnabled,
                    defaultTypeLayoutId = R.layout.item_default_photo,
                    photoTypeLayoutId = R.layout.item_photo,
                    disableMLFeedback = disableMLFeedback
                )
                recyclerView?.adapter = adapter
            }
        }
        // The banner shows only when ML is enabled, feedback is not disabled, the list is
        // non-empty and at least one photo fails isValid(). For example, three photos with one
        // invalid show the banner.
        imageQualityBanner.visibility =
            if (disableMLFeedback || !isMlEnabled || photos.isEmpty() || photos.none { !it.isValid() }) View.GONE else View.VISIBLE
        // The hint is the inverse of the banner, so exactly one of the two is visible.
        photoHint.visibility =
            if (imageQualityBanner.visibility == View.GONE) View.VISIBLE else View.GONE
        adapter?.notifyDataSetChanged()
    }

    private fun bindPhotoTitle() {
        photoTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionTextSize)
        photoTitleTV.typeface = ResourcesCompat.getFont(context, questionTextFontFamily)

        setPhotoMandatory(isPhotoMandatory)
    }

    /**
     * Public so the mandatory state can be changed after initialize(). A title given to
     * initialize() replaces the formatted maximum-photos text.
     */
    fun setPhotoMandatory(isPhotoMandatory: Boolean) {
        val optionalOrMandatoryText = titleText ?: context.getString(
                R.string.geo_karta_poi_addplacedetails_photo_maximum,
                maxPhotoNo
            )
        if (isPhotoMandatory) {
            // In the mandatory case, the text goes to setMandatoryField with a trailing space.
            // Otherwise the plain text is set.
            photoTitleTV.setMandatoryField("$optionalOrMandatoryText ")
        } else {
            photoTitleTV.text = optionalOrMandatoryText
        }
    }

    /**
     * Events are raised by the photo grid and the help link. A requestCameraPermission or
     * requestGalleryPermission call always comes right after its matching click callback.
     */
    interface AddPlacePhotosViewListener {
        fun onCameraCaptureClick()
        fun requestCameraPermission()
        fun onGalleryPickerClick()
        fun requestGalleryPermission()
        fun onPhotoRemoveClick(position: Int)
        fun onItemClick(itemPosition: Int, photoList: List<Photo>)
        fun onPhotoExampleHelpClick()
    }

    companion object {

        /**
         * Number of grid columns.
         */
        private const val DEFAULT_PHOTO_GRID_NO = 4

        private const val TAG = "AddPlacePhotosView"
    }
}
