/*
 * Hosts the add-place screen. On creation, the activity makes an injected AddPlaceView the active
 * view. A back press closes the activity from that view and returns to it from any other active
 * view. The toolbar back button shows a cross while AddPlaceView is active and a back arrow
 * otherwise. Callers start the screen through getIntent, which stores the place details and add
 * type that poiDetail and addPlaceType read back.
 */
package com.pridatro.karta.poi.presentation.addplace

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle

import androidx.core.content.res.ResourcesCompat

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.di.contribute.AddPlaceActivityModule
import com.pridatro.karta.poi.di.contribute.DaggerAddPlaceActivityComponent
import com.pridatro.karta.poi.model.PoiDetail

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

class AddPlaceActivity : BaseActivity() {

    companion object {

        private const val POI_DETAIL = "POI_DETAIL"
        private const val ADD_PLACE_TYPE = "ADD_PLACE_TYPE"

        /**
         * Because addPlaceType defaults to ADD, this builder always writes both extras.
         */
        fun getIntent(context: Context, poiDetail: PoiDetail, addPlaceType: AddPlaceType = AddPlaceType.ADD) = Intent(context, AddPlaceActivity::class.java).apply {
            putExtra(POI_DETAIL, poiDetail)
            putExtra(ADD_PLACE_TYPE, addPlaceType)
        }
    }

    /**
     * dagger.Lazy builds the view on the first get() and returns that same instance afterwards, so
     * the active-view comparisons below can match it.
     */
    @Inject
    lateinit var addPlaceView: dagger.Lazy<AddPlaceView>

    private val cross: Drawable? by lazy(LazyThreadSafetyMode.NONE) {
        ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_cross,
            null
        )
    }

    private val back: Drawable? by lazy(LazyThreadSafetyMode.NONE) {
        ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_back,
            null
        )
    }

    override val rootView: Int = R.id.root_view_group
    override val layoutId: Int = R.layout.container_view
    override fun setupDI() {
        DaggerAddPlaceActivityComponent
            .builder()
            .addPlaceActivityModule(AddPlaceActivityModule(this))
            .kartaPoiSdkDependency(KartaPOI.internal.sdkComponent)
            .build()
            .inject(this)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        setActiveView(addPlaceView.get())
        updateToolbarBackIcon()
    }

    override fun invalidateOptionsMenu() {
        super.invalidateOptionsMenu()
        updateToolbarBackIcon()
    }

    override fun onBackPressed() {
        if (getActiveView() != null) {
            // Any active view other than AddPlaceView returns to AddPlaceView rather than closing
            // the activity.
            when (getActiveView()) {
                addPlaceView.get() -> super.onBackPressed()
                else -> setActiveView(addPlaceView.get())
            }
            updateToolbarBackIcon()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * If the extra is missing, this yields an empty PoiDetail instead of null.
     */
    fun poiDetail() = intent.getParcelableExtra<PoiDetail>(POI_DETAIL) ?: PoiDetail()

    fun addPlaceType() = intent.getSerializableExtra(ADD_PLACE_TYPE) as AddPlaceType

    private fun updateToolbarBackIcon() {
        toolbarBack?.let { button ->
            when (getActiveView()) {
                addPlaceView.get() -> button.background = cross
                else -> button.background = back
            }
        }
    }
}
