/*
 * Shows onboarding tooltips on the landing place screen in two flows. One is a chain of tooltips
 * pointing at the missing-place button, the pin, the satellite button and the nearby-places
 * button, shown one after another. The other is a single tooltip pointing at a screen coordinate.
 * The chain's contents depend on experiment flags, the heat map toggle and
 * ClientType.isKartaView(clientName). A shared PopUpListener walks an iterator over that list each
 * time a tooltip is removed. Run counts stored in KartaPoiSharedPreferences limit how often each
 * flow appears, and popUpView keeps the coordinate tooltip so it can be dismissed later.
 */
package com.pridatro.karta.poi.presentation.home

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.ClientType
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.component.view.popup.TooltipsTools
import com.pridatro.karta.poi.component.view.popup.view.PopUpAlign
import com.pridatro.karta.poi.component.view.popup.view.PopUpGravity
import com.pridatro.karta.poi.component.view.popup.view.PopUpListener
import com.pridatro.karta.poi.component.view.popup.view.PopUpView
import com.pridatro.karta.poi.presentation.landing.LandingTooltip
import com.pridatro.karta.poi.util.KartaPoiSharedPreferences
import kotlin.LazyThreadSafetyMode.NONE

internal class LandingHomeTooltipImpl(
    private val activity: BaseActivity,
    private val kartaPoiSharedPreferences: KartaPoiSharedPreferences,
    private val experimentalVariables: ExperimentalVariables,
    private val clientName: String,
    private val isLandingPlaceView: () -> Boolean
) : LandingTooltip {

    companion object {
        /**
         * Both flows stop once their stored run count reaches this, so stored counts 0, 1 and 2
         * allow a showing: at most three in all.
         */
        private const val TOOLTIP_MAX_COUNT = 3
        /**
         * Width and height in pixels of the invisible anchor view added for the missing place
         * tooltip.
         */
        private const val DEFAULT_SIZE = 1

        private const val DISCOVER_MISSING_PLACES = "DISCOVER_MISSING_PLACES"

        private const val TAP_NEARBY_PLACES = "TAP_NEARBY_PLACES"
        private const val MOVE_THIS_PIN = "MOVE_THIS_PIN"
        private const val SATELLITE_MAP = "SATELLITE_MAP"
    }

    /**
     * Read once on first use, without synchronization.
     */
    private val isMissingPlacesEnabled: Boolean by lazy(NONE) {
        experimentalVariables.isMissingPlacesEnabled
    }

    private val isHeatMapEnabled: Boolean by lazy(NONE) {
        experimentalVariables.isHeatMapEnabled
    }

    private var popUpView: PopUpView? = null

    override fun loadLandingPlaceTooltips(
        onAllTooltipCompletedListener: () -> Unit,
    ) {
        val kartaView = ClientType.isKartaView(clientName)
        val tooltipIdentifier = mutableListOf<String>().apply {
            // The missing places tooltip needs the experiment on, the heat map toggle off, and
            // isKartaView to be false.
            if (isMissingPlacesEnabled && !kartaPoiSharedPreferences.isHeatMapToggleState() && !kartaView) {
                add(DISCOVER_MISSING_PLACES)
            }

            // Always added, so the list is never empty and last() below cannot throw.
            add(MOVE_THIS_PIN)

            if (!kartaView) {
                add(SATELLITE_MAP)

                if (!isHeatMapEnabled) {
                    add(TAP_NEARBY_PLACES)
                }
            }
        }
        // Only the last tooltip's counter gates the whole chain. For example, with isKartaView
        // false and the heat map enabled the key is SATELLITE_MAP, otherwise TAP_NEARBY_PLACES;
        // with isKartaView true it is MOVE_THIS_PIN.
        val lastTooltipIdentifierToRun = tooltipIdentifier.last()
        val lastTooltipRunCount =
            kartaPoiSharedPreferences.getLandingTooltipRunCount(lastTooltipIdentifierToRun)
        // The count rises only when the iterator is exhausted in onRemove. If showNextTooltip
        // returns early, the listener is never called again, so neither the count nor the
        // completion callback fires.
        if (lastTooltipRunCount < TOOLTIP_MAX_COUNT && isLandingPlaceView()) {
            val iterator = tooltipIdentifier.listIterator()
            val listener = object : PopUpListener {
                override fun onRemove(view: View?) {
                    // The iterator is shared with the first call below, which consumes the first
                    // item, so each removal advances to the following tooltip.
                    if (iterator.hasNext()) {
                        val nextViewName = iterator.next()
                        showNextTooltip(activity, nextViewName, this)
                    } else {
                        onAllTooltipCompletedListener()
                        kartaPoiSharedPreferences.setLandingTooltipRunCount(
                            lastTooltipIdentifierToRun,
                            lastTooltipRunCount + 1
                        )
                    }
                }

                override fun onDisplay(view: View?) {
                    // Do nothing
                }

                override fun onHide(view: View?) {
                    // Do nothing
                }
            }
            showNextTooltip(activity, iterator.next(), listener)
        } else {
            onAllTooltipCompletedListener()
        }
    }

    private fun showNextTooltip(
        activity: Activity,
        viewName: String,
        listener: PopUpListener
    ) {

        // This check is to avoid showing tooltips when landing place view became hidden while a tooltip is being displayed
        if (!isLandingPlaceView()) {
            // Returning here ends the chain silently, because no tooltip exists to call onRemove.
            return
        }

        when (viewName) {
            DISCOVER_MISSING_PLACES -> {
                val view = activity.findViewById<View>(R.id.add_missing_place_btn)
                val gravity = PopUpGravity.BOTTOM
                val align = PopUpAlign.START
                val text = activity.getString(R.string.geo_karta_poi_onboarding_tooltip_discover_missing_places)
                createTooltip(view, gravity, align, text, listener).show()
            }
            MOVE_THIS_PIN -> {
                val view = activity.findViewById<View>(R.id.pin)
                val gravity = PopUpGravity.BOTTOM
                val align = PopUpAlign.CENTER
                val text = activity.getString(R.string.geo_karta_poi_onboarding_tooltip_move_this_pin)
                createTooltip(view, gravity, align, text, listener).show()
            }
            SATELLITE_MAP -> {
                val view = activity.findViewById<View>(R.id.satellite_btn)
                if (view.isVisible) {
                    val gravity = PopUpGravity.LEFT
                    val align = PopUpAlign.CENTER
                    val text = activity.getString(R.string.geo_karta_poi_onboarding_tooltip_satellite)
                    createTooltip(view, gravity, align, text, listener).show()
                } else {
                    // A hidden satellite button is skipped by calling onRemove directly, which
                    // shows the next tooltip or finishes the chain.
                    listener.onRemove(null)
                }
            }
            else -> {
                // Handles TAP_NEARBY_PLACES and any other name.
                val view = activity.findViewById<View>(R.id.near_by_places_btn)
                val gravity = PopUpGravity.LEFT
                val align = PopUpAlign.CENTER
                val text = activity.getString(R.string.geo_karta_poi_tooltip_tap_nearby_places)
                createTooltip(view, gravity, align, text, listener).show()
            }
        }
    }

    override fun loadMissingPlaceTooltip(
        targetX: Float,
        targetY: Float
    ) {
        if (kartaPoiSharedPreferences.getMissingPlaceTooltipRunCount() < TOOLTIP_MAX_COUNT && isLandingPlaceView()) {
            val rootView = activity.findViewById<FrameLayout>(activity.rootView)
            // A 1x1 view is moved by translation to the target point, offset from its layout
            // position, so the tooltip can point at an arbitrary spot.
            val anchor = View(activity).apply {
                rootView.addView(this, DEFAULT_SIZE, DEFAULT_SIZE)
                translationX = targetX
                translationY = targetY
            }
            val gravity = PopUpGravity.TOP
            val align = PopUpAlign.CENTER
            val text = activity.getString(R.string.geo_karta_poi_onboarding_tooltip_tap_on_place_to_add)
            popUpView = createTooltip(anchor, gravity, align, text, object : PopUpListener {
                override fun onDisplay(view: View?) {
                    // NOOP
                }

                override fun onHide(view: View?) {
                    // NOOP
                }

                override fun onRemove(view: View?) {
                    // Detaches the temporary anchor once its tooltip is gone, so anchors do not
                    // pile up in the root view.
                    rootView.removeView(anchor)
                }
            }).show()
            // Unlike the chain, this count rises as soon as the tooltip is shown, whether or not
            // the user dismisses it.
            kartaPoiSharedPreferences.setMissingPlaceTooltipRunCount(kartaPoiSharedPreferences.getMissingPlaceTooltipRunCount() + 1)
        }
    }

    override fun dismissMissingPlaceTooltip() {
        // popUpView is set only by loadMissingPlaceTooltip, so this does nothing before that
        // tooltip has been shown.
        popUpView?.removeNow()
    }

    /**
     * Returns an unshown builder with the listener attached, and callers call show() on it.
     */
    private fun createTooltip(view: View, popUpGravity: PopUpGravity, popUpAlign: PopUpAlign, text: String, listener: PopUpListener): TooltipsTools {
        return TooltipsTools.on(activity as Activity)
            .pointView(view)
            .position(popUpGravity)
            .align(popUpAlign)
            .onDisplay(listener)
            .text(text)
    }
}
