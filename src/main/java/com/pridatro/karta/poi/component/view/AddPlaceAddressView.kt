/*
 * Shows an address field with an optional title and mandatory marker, above an optional map
 * preview with a pin and a picker overlay. The init block reads styled attributes, finds the
 * inflated child views and makes either the generic map or the static snapshot container visible.
 * initialize() stores the title and two display flags, then bindView() sets visibility and click
 * handlers, and clicks are forwarded to the listener. updateAddress, updatePin and
 * bindMapSnapShotTextView adjust the view later. The generic map is set up through
 * initializeGenericMap and torn down with destroyMap.
 */
package com.pridatro.karta.poi.component.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.view.map.GenericMapView
import com.pridatro.karta.poi.di.view.GenericMapViewDependency
import com.pridatro.karta.poi.model.Address
import com.pridatro.karta.poi.util.BitmapUtils
import kotlin.LazyThreadSafetyMode

class AddPlaceAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToRoot true, inflate returns this view itself. This initializer sits above the
     * init block, so it runs first and setupView can search it.
     */
    private val root: View =
            LayoutInflater.from(context).inflate(R.layout.karta_address_of_place_view, this, true)

    // views
    private lateinit var pin: ImageView
    private lateinit var mapSnapshotBg: View
    private lateinit var addressTitleTextView: TextView
    private lateinit var addressTitleTextMandatoryView: TextView
    private lateinit var addressFieldValue: TextView
    private lateinit var addressFieldHint: TextView
    private lateinit var mapSnapshotViewContainer: FrameLayout
    private lateinit var mapSnapShotTextView: TextView
    private lateinit var mapSnapshotLayout: FrameLayout
    private lateinit var mapSnapshotView: FrameLayout
    private lateinit var genericMapView: GenericMapView

    private var address: Address? = null
    private var addressTitle: String? = null
    /**
     * These flags are read only by bindView, so they have no effect until initialize() is called.
     */
    private var shouldShowMap: Boolean = false
    private var shouldShowMapPicker: Boolean = false
    internal var listener: AddPlaceAddressViewListener? = null

    private val mapSnapShotAfterUpdateHeight by lazy {
        context.resources.getDimensionPixelOffset(R.dimen.grid_6)
    }

    private val mapSnapshotTextviewTopMargin by lazy {
        context.resources.getDimensionPixelOffset(R.dimen.grid_3)
    }

    private val textSizeSmall: Float by lazy(AddPlaceAddressViewTextSizeSmallClosure2(context))

    private val missingPoiSelected by lazy {
        BitmapUtils.getBitmapFromVectorDrawable(context, R.drawable.ic_pin)
    }

    private val missingPoiUnselected: Bitmap by lazy(AddPlaceAddressViewMissingPoiUnselectedClosure2(context))
    private val colorDarkGrey: Int by lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getColor(context, R.color.color_1A1A1A)
    }
    private val colorGrey: Int by lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getColor(context, R.color.color_BFBFBF)
    }

    private val addAddressLabel: String by lazy(LazyThreadSafetyMode.NONE) {
        context.resources.getString(R.string.geo_karta_poi_addplacedetails_add_adddress)
    }
    /**
     * This is assigned in init before setupView runs, because setupView reads it to choose which
     * map view to show.
     */
    private val shouldUseGenericMap: Boolean

    init {
        // The default style attribute and resource are both passed as 0, so only XML attributes
        // and the fallbacks below apply.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddPlaceAddressView, 0, 0)

        val defaultTextColour = R.color.color_1A1A1A
        // getResourceId returns a resource id, not a colour, so it is resolved with
        // ContextCompat.getColor further down. When the attribute is absent, the dark grey
        // color_1A1A1A id is used.
        val textColour = typedArray.getResourceId(R.styleable.AddPlaceAddressView_valueTextColor, defaultTextColour)

        val defaultTextValue = R.string.geo_karta_poi_addplacedetails_add_adddress
        val valueText = typedArray.getResourceId(R.styleable.AddPlaceAddressView_valueText, defaultTextValue)

        val defaultTextHint = R.string.geo_karta_poi_addplacedetails_address_subtitle
        val hintText = typedArray.getResourceId(R.styleable.AddPlaceAddressView_hintText, defaultTextHint)

        // This must run before setupView(). Reversing the order would have setupView see the
        // field's unset false value.
        shouldUseGenericMap = typedArray.getBoolean(R.styleable.AddPlaceAddressView_shouldUseGenericMap, false)

        setupView()

        addressFieldValue.text = context.getString(valueText)
        addressFieldValue.setTextColor(ContextCompat.getColor(context, textColour))
        addressFieldHint.text = context.getString(hintText)
    }

    private fun setupView() {
        pin = root.findViewById(R.id.pin)
        mapSnapshotBg = root.findViewById(R.id.map_snapshot_bg)
        addressTitleTextView = root.findViewById(R.id.address_field_title)
        addressTitleTextMandatoryView = root.findViewById(R.id.address_field_title_mandatory)
        addressFieldValue = root.findViewById(R.id.address_field_value)
        addressFieldHint = root.findViewById(R.id.address_field_hint)
        mapSnapshotViewContainer = root.findViewById(R.id.map_snapshot_view_container)
        mapSnapShotTextView = root.findViewById(R.id.map_snapshot_text_view)
        mapSnapshotLayout = root.findViewById(R.id.map_snapshot_layout)
        genericMapView = root.findViewById(R.id.generic_map_snapshot_view)
        mapSnapshotView = root.findViewById(R.id.map_snapshot_view)
        // Only one of the two map views is switched to VISIBLE here. The other keeps whatever
        // visibility the layout gives it.
        if(shouldUseGenericMap){
            genericMapView.visibility = View.VISIBLE
        } else {
            mapSnapshotView.visibility = View.VISIBLE
        }
    }

    /**
     * Calling this again overwrites the stored state, rebinds every section and replaces the click
     * listeners.
     */
    fun initialize(address: Address, shouldShowMap: Boolean, shouldShowMapPicker: Boolean, addressTitle: String? = null) {
        this.address = address
        this.shouldShowMap = shouldShowMap
        this.shouldShowMapPicker = shouldShowMapPicker
        this.addressTitle = addressTitle
        bindView()
    }

    /**
     * This forwards to the generic map whether or not shouldUseGenericMap is set.
     */
    fun initializeGenericMap(
        dependency: GenericMapViewDependency,
        genericMapListener: GenericMapView.GenericMapViewListener
    ) {
        genericMapView.initialize(dependency, genericMapListener)
    }

    fun focusMap(location: GeoLatLng) {
        genericMapView.focusMarker(location)
    }

    fun destroyMap() {
        genericMapView.destroy()
    }

    fun setListener(addPlaceAddressViewListener: AddPlaceAddressViewListener) {
        this.listener = addPlaceAddressViewListener
    }

    /**
     * A blank input such as "  " shows addAddressLabel in grey. Any other text is shown as given,
     * in dark grey.
     */
    fun updateAddress(address: String) {
        val content: CharSequence = if (address.isBlank()) {
            addressFieldValue.setTextColor(colorGrey)
            addAddressLabel
        } else {
            addressFieldValue.setTextColor(colorDarkGrey)
            address
        }
        addressFieldValue.text = content
    }

    /**
     * After updateAddress with blank input, this returns the placeholder label rather than an
     * address.
     */
    fun addressFieldValueText(): CharSequence {
        return addressFieldValue.text
    }

    /**
     * The right margin reuses the grid_3 top-margin dimension, so the label sits the same distance
     * from the top and end edges.
     */
    fun bindMapSnapShotTextView() {
        mapSnapShotTextView.background = ContextCompat.getDrawable(context, R.drawable.karta_map_snapshot_selector_gray_bg)
        mapSnapShotTextView.layoutParams = (mapSnapShotTextView.layoutParams as? FrameLayout.LayoutParams)?.apply {
            height = mapSnapShotAfterUpdateHeight
            gravity = Gravity.TOP or Gravity.END
            topMargin = mapSnapshotTextviewTopMargin
            rightMargin = mapSnapshotTextviewTopMargin
        }

        // COMPLEX_UNIT_PX is used because textSizeSmall is supplied as a pixel value.
        mapSnapShotTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSmall)
    }

    fun hideMapOverLay() {
        mapSnapshotLayout.visibility = View.GONE
    }

    /**
     * Both bitmaps are created lazily on first use and reused on later calls. The selected state
     * uses the ic_pin drawable.
     */
    fun updatePin(selected: Boolean) {
        val bitmap = if (selected) {
            missingPoiSelected
        } else {
            missingPoiUnselected
        }
        pin.setImageBitmap(bitmap)
    }

    /**
     * The address is bound first, then the map container, then the picker overlay. The picker
     * overlay is shown or hidden independently of shouldShowMap.
     */
    private fun bindView() {
        bindAddress()

        if (shouldShowMap) {
            bindMap()
        } else {
            unbindMap()
        }

        if (shouldShowMapPicker) {
            bindMapPicker()
        } else {
            hideMapOverLay()
        }
    }

    private fun bindAddress() {
        // The title and its mandatory marker share one visibility, so both are hidden when no
        // title is given.
        val visibility = if (addressTitle != null) {
            addressTitleTextView.text = addressTitle
            View.VISIBLE
        } else {
            View.GONE
        }
        addressTitleTextView.visibility = visibility
        addressTitleTextMandatoryView.visibility = visibility

        // The listener is looked up at click time, so setListener called after initialize still
        // receives clicks.
        addressFieldValue.setOnClickListener {
            listener?.onAddressFieldValueClick()
        }
    }

    private fun unbindMap() {
        mapSnapshotViewContainer.visibility = View.GONE
    }

    private fun bindMap() {
        // This creates a new ic_pin bitmap on each bind instead of reusing the lazily cached
        // missingPoiSelected.
        pin.setImageBitmap(BitmapUtils.getBitmapFromVectorDrawable(context, R.drawable.ic_pin))
        mapSnapshotViewContainer.visibility = View.VISIBLE

        // The click handler is attached to the snapshot background, not to the container made
        // visible above.
        mapSnapshotBg.setOnClickListener {
            listener?.onMapContainerClick()
        }
    }

    private fun bindMapPicker() {
        mapSnapshotLayout.visibility = View.VISIBLE
    }

    /**
     * Implemented by the host to react to taps on the map preview background and on the address
     * value.
     */
    interface AddPlaceAddressViewListener {
        fun onMapContainerClick()
        fun onAddressFieldValueClick()
    }

    companion object {
        private const val TAG = "AddPlaceAddressView"
    }
}
