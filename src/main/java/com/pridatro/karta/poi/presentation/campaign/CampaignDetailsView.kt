/*
 * Shows the campaign details screen. On the first show() it inflates the layout, runs Dagger
 * injection, fills a fixed FAQ list from string arrays, and subscribes to the view model's
 * campaign data before asking it to load. Each Success response rewrites the schedule line, then
 * fills or hides the pay-per-place, grand prize and special prize sections depending on which
 * reward kinds the campaign reports. A Fail response shows a snackbar and puts placeholder values
 * into the schedule and pay-per-place texts. The lateinit view references are assigned before the
 * observer is registered, so every fill method can rely on them being set.
 */
package com.pridatro.karta.poi.presentation.campaign

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.base.BaseView
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.component.imageloader.ImageDownloader
import com.pridatro.karta.poi.component.view.popup.SnackBarTools
import com.pridatro.karta.poi.di.campaign.CampaignDetailsViewDependency
import com.pridatro.karta.poi.di.campaign.CampaignDetailsViewModule
import com.pridatro.karta.poi.di.campaign.DaggerCampaignDetailsViewComponent
import com.pridatro.karta.poi.repo.network.ApiResponse
import com.pridatro.karta.poi.repo.network.model.CampaignResponseV2
import com.pridatro.karta.poi.repo.network.model.GrandPrizes
import com.pridatro.karta.poi.repo.network.model.Prize
import dagger.Lazy
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * The activity is used both as the display host and as the source of strings, resources and the
 * observer lifecycle; imageDownloader and clientName are only passed on to the grand prize
 * adapter.
 */
class CampaignDetailsView(
    private val baseActivity: BaseActivity,
    private val imageDownloader: ImageDownloader,
    private val clientName: String,
    private val dependency: CampaignDetailsViewDependency
) : BaseView<CampaignDetailsViewModel> {

    companion object {
        const val dateFormatFromResponse = "yyyy-MM-dd HH:mm:ss"
        const val dateFormatToDisplay = "dd MMM"

        /**
         * fulfillError writes these placeholders into the screen: the string one for both ends of
         * the campaign period and the number one for both photo reward lines.
         */
        const val emptyStringPlaceholder = "-"
        const val emptyNumberPlaceholder = "0"
    }

    /**
     * Set by setupDI(); it must not be read before show() has run the injection.
     */
    @Inject
    override lateinit var viewModelProvider: Lazy<CampaignDetailsViewModel>

    @Inject
    lateinit var experimentalVariables: ExperimentalVariables

    private val layoutRes = R.layout.screen_campaign_details
    override val layout: Int get() = layoutRes

    /**
     * Holds the inflated root after the first show(), so later calls re-display it instead of
     * inflating and binding again.
     */
    private var view: View? = null

    // Recycler View
    private lateinit var helpList: RecyclerView

    private lateinit var campaignTimeView: TextView
    private lateinit var campaignSubtitle: TextView
    private lateinit var minPlacesView: TextView
    private lateinit var photoPlacesView: TextView
    private lateinit var noPhotoPlacesView: TextView

    private lateinit var grandPrizeSection: View
    private lateinit var grandPrizePlacesValueTextView: TextView
    /**
     * Used as the grid column count, as the divisor in the item spacing maths and in
     * calculateItemWidth, so all three stay consistent when it changes.
     */
    private val grandPrizeSpanCount = 3
    private val specialPrizeA: String
    private val specialPrizeB: String
    private val specialPrizeC: String
    private val specialPrizeD: String
    private val specialPrizeE: String

    private val specialPrizeFrequencyWeekly: String
    private val specialPrizeFrequencyBiWeekly: String
    private val specialPrizeFrequencyMonthly: String
    private val specialPrizeFrequencyEnd: String

    private lateinit var faqSection: View
    private lateinit var specialPrizeSection: View
    private lateinit var specialPrizeMinPlacesValueTextView: TextView
    private lateinit var payPerPoiSection: View
    private lateinit var specialPrizeBodyTextView: TextView
    private lateinit var specialPrizePlacesValueTextView: TextView

    /**
     * The formatters are created on first use with no locking; the observer that uses them is
     * called on the main thread.
     */
    private val serverDateTime by lazy(LazyThreadSafetyMode.NONE, CampaignDetailsViewServerDateTimeClosure2)

    private val displayDateTime by lazy(LazyThreadSafetyMode.NONE, CampaignDetailsViewDisplayDateTimeClosure2)

    /**
     * Every prize type and frequency string is resolved once here, so the two mapping methods
     * below only pick among ready values.
     */
    init {
        // Loads the strings for all possible prize types and frequencies
        specialPrizeA =
                baseActivity.getString(R.string.geo_karta_poi_aboutcampaign_prizes_value_a)
        specialPrizeB =
                baseActivity.getString(R.string.geo_karta_poi_aboutcampaign_prizes_value_b)
        specialPrizeC =
                baseActivity.getString(R.string.geo_karta_poi_aboutcampaign_eligibility_prizes_c)
        specialPrizeD =
                baseActivity.getString(R.string.geo_karta_poi_aboutcampaign_eligibility_prizes_d)
        specialPrizeE =
                baseActivity.getString(R.string.geo_karta_poi_aboutcampaign_eligibility_prizes_e)
        specialPrizeFrequencyWeekly =
                baseActivity.getString(R.string.geo_karta_poi_aboutcampaign_campaign_special_vouchers_weekly)
        specialPrizeFrequencyBiWeekly =
                baseActivity.getString(R.string.geo_karta_poi_aboutcampaign_campaign_special_vouchers_biweekly)
        specialPrizeFrequencyMonthly =
                baseActivity.getString(R.string.geo_karta_poi_aboutcampaign_campaign_special_vouchers_monthly)
        specialPrizeFrequencyEnd =
                baseActivity.getString(R.string.geo_karta_poi_aboutcampaign_campaign_special_vouchers_end)

    }

    /**
     * The Elvis branch runs only when nothing has been inflated yet. Injection comes before both
     * bind calls because bindCampaignDetails reaches the view model as soon as it registers its
     * observer.
     */
    override fun show() {
        view = view?.let { baseActivity.display(it) } ?: baseActivity.display(layout).also {
            setupDI()
            bindRecyclerView(it)
            bindCampaignDetails(it)
        }
    }

    /**
     * The FAQ adapter gets the question and answer arrays as two parallel arrays, so the two
     * resources must keep matching lengths and order.
     */
    private fun bindRecyclerView(view: View) {
        view.run {
            val context = this.context
            helpList = this.findViewById(R.id.campaign_help_list)
            helpList.layoutManager = LinearLayoutManager(context)

            val resourse = context.resources
            val questions =
                resourse.getStringArray(R.array.geo_karta_poi_aboutcampaign_question_revamp)
            val answers =
                resourse.getStringArray(R.array.geo_karta_poi_aboutcampaign_question_answer_revamp)

            val adapter = CampaignDetailsAdapter(questions, answers)
            // Turning off nested scrolling lets the list move with the screen's outer scroll
            // instead of scrolling on its own.
            helpList.isNestedScrollingEnabled = false
            helpList.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }

    private fun bindCampaignDetails(view: View) {
        view.run {
            campaignTimeView = findViewById(R.id.campaign_watch_later_value)
            campaignSubtitle = findViewById(R.id.campaign_sub_title)

            minPlacesView = findViewById(R.id.campaign_min_places_value)
            photoPlacesView = findViewById(R.id.campaign_photo_value)
            noPhotoPlacesView = findViewById(R.id.campaign_no_photo_value)

            grandPrizeSection = findViewById(R.id.campaign_grand_prizes_section)
            grandPrizePlacesValueTextView =
                findViewById(R.id.campaign_grand_prizes_min_places_value_tv)
            specialPrizeSection = findViewById(R.id.campaign_special_prizes_section)
            specialPrizeMinPlacesValueTextView =
                findViewById(R.id.campaign_special_prizes_min_places_value_tv)
            specialPrizeBodyTextView = findViewById(R.id.campaign_special_prizes_body)
            specialPrizePlacesValueTextView =
                findViewById(R.id.campaign_special_prizes_value_tv)

            faqSection = findViewById(R.id.campaign_q_and_a_section)
            payPerPoiSection = findViewById(R.id.campaign_pay_per_poi_prizes_section)

            // The observer is tied to the activity's lifecycle, so it stops getting updates when
            // the activity is destroyed. The cast assumes a Success always carries a
            // CampaignResponseV2 and throws ClassCastException otherwise.
            viewModel.newCampaignDetails.observe(baseActivity, Observer {
                when (it) {
                    is ApiResponse.Success -> {
                        (it.data as CampaignResponseV2).let { campaign ->
                            fillCampaignSchedule(campaign)
                            // The schedule is filled before this check, so a campaign without
                            // rewards still shows its dates. The labelled return leaves only this
                            // callback, which skips the three section checks below.
                            if (!campaign.isRewardsPresent()) {
                                payPerPoiSection.visibility = View.GONE
                                grandPrizeSection.visibility = View.GONE
                                specialPrizeSection.visibility = View.GONE
                                campaignSubtitle.text = baseActivity.getString(
                                    R.string.geo_karta_poi_aboutcampaign_no_rewards_available
                                )
                                return@Observer
                            }
                            // Unlike pay-per-place, the grand and special sections are never
                            // hidden here; their fill methods only switch them to visible.
                            if (campaign.isPayPerPoiPrizesPresent()) {
                                fillPayPerPlaceData(campaign)
                            } else {
                                payPerPoiSection.visibility = View.GONE
                            }

                            if (campaign.isGrandPrizesPresent()) {
                                fillGrandPrizeData(campaign.grandPrizes)
                            }
                            if (campaign.isSpecialPrizesPresent()) {
                                fillSpecialPrizeData(campaign)
                            }
                        }
                    }
                    is ApiResponse.Fail -> {
                        fulfillError()
                    }
                }
            })

            // Loading starts only after the observer is attached, so the result of this request
            // reaches the callback above.
            viewModel.loadCampaign()
        }
    }

    /**
     * Each date is reformatted on its own. When parsing yields null, the raw server string is
     * shown unchanged, so one bad date does not hide the other.
     */
    private fun fillCampaignSchedule(campaign: CampaignResponseV2) {
        val start: String = serverDateTime.parse(campaign.startTime)?.run {
            displayDateTime.format(this)
        } ?: campaign.startTime

        val end: String = serverDateTime.parse(campaign.endTime)?.run {
            displayDateTime.format(this)
        } ?: campaign.endTime

        val timeValue = baseActivity.getString(
            R.string.geo_karta_poi_aboutcampaign_campaign_time_period_value,
            start,
            end
        )

        campaignTimeView.text = timeValue
    }

    /**
     * When poiPrizes is null, none of the three texts is touched and they keep their layout
     * defaults or earlier values.
     */
    private fun fillPayPerPlaceData(campaign: CampaignResponseV2) {
        campaign.poiPrizes?.run {
            minPlacesView.text = baseActivity.getString(
                R.string.geo_karta_poi_aboutcampaign_minimum_qualified_places_value,
                minimumThreshold
            )
            // The currency symbol is put directly in front of the amount with no space, so symbol
            // "€" and incentive 5 give "€5".
            photoPlacesView.text = baseActivity.getString(
                R.string.geo_karta_poi_aboutcampaign_places_with_photograph_value,
                "${campaign.currencySymbol}$incentive"
            )

            noPhotoPlacesView.text = baseActivity.getString(
                R.string.geo_karta_poi_aboutcampaign_places_with_photograph_value,
                "${campaign.currencySymbol}$noPicIncentive"
            )
        }
    }

    /**
     * The section becomes visible even when specialPrizes is null, in which case its texts stay as
     * they were.
     */
    private fun fillSpecialPrizeData(campaign: CampaignResponseV2) {
        specialPrizeSection.visibility = View.VISIBLE
        campaign.specialPrizes?.let { special ->
            specialPrizeMinPlacesValueTextView.text =
                baseActivity.getString(
                    R.string.geo_karta_poi_aboutcampaign_awarded_prize_value,
                    special.minimumContribution
                )

            // The type string acts as a format pattern that receives the quantity first and the
            // currency-prefixed amount second.
            specialPrizePlacesValueTextView.text =
                String.format(
                    getStringForSpecialPrizeType(special.prizeType),
                    special.quantity,
                    "${campaign.currencySymbol}${special.prizeAmount}"
                )

            specialPrizeBodyTextView.text =
                getStringForSpecialPrizeFrequency(special.frequency)
        }
    }

    /**
     * Type codes 0, 1, 5 and 2 map to the A, B, C and E strings; every other code, 3 and 4
     * included, falls back to the D string.
     */
    private fun getStringForSpecialPrizeType(type: Int): String {
        return when (type) {
            0 -> specialPrizeA
            1 -> specialPrizeB
            5 -> specialPrizeC
            2 -> specialPrizeE
            else -> specialPrizeD
        }
    }

    /**
     * Codes 0, 1 and 2 pick weekly, biweekly and monthly; any other value, negatives included,
     * picks the end-of-campaign text.
     */
    private fun getStringForSpecialPrizeFrequency(frequency: Int): String {
        return when (frequency) {
            0 -> specialPrizeFrequencyWeekly
            1 -> specialPrizeFrequencyBiWeekly
            2 -> specialPrizeFrequencyMonthly
            else -> specialPrizeFrequencyEnd
        }
    }

    private fun fillGrandPrizeData(grandPrizes: GrandPrizes?) {
        grandPrizeSection.visibility = View.VISIBLE
        grandPrizes?.let { grand ->
            grandPrizePlacesValueTextView.text =
                baseActivity.getString(
                    R.string.geo_karta_poi_aboutcampaign_campaign_grand_prizes_value,
                    grand.minimumContribution
                )
            // The minimum contribution text is set even when the prize list is null; the grid is
            // bound only when a list exists.
            grand.prizes?.let { prizes ->
                bindGrandPrizeRecyclerView(prizes)
            }
        }
    }

    /**
     * The grid is found through the activity rather than the inflated root, so it must be present
     * in the currently displayed layout.
     */
    private fun bindGrandPrizeRecyclerView(prizes: List<Prize>) {
        val grandPrizesGrid =
            baseActivity.findViewById<RecyclerView>(R.id.campaign_grand_prizes_list)
        val resources = baseActivity.resources
        val grandPrizeListSpacingVertical =
            resources.getDimensionPixelSize(R.dimen.grand_prize_list_vertical_spacing)
        val grandPrizeListSpacingHorizontal =
            resources.getDimensionPixelSize(R.dimen.grand_prize_list_horizontal_spacing)
        val viewSideMargin = resources.getDimensionPixelSize(R.dimen.campaign_margin_side)

        grandPrizesGrid.run {
            val itemWidth =
                calculateItemWidth(
                    viewSideMargin,
                    grandPrizeListSpacingHorizontal
                )
            adapter = CampaignDetailsPrizeAdapter(
                context,
                prizes,
                itemWidth,
                clientName,
                imageDownloader
            )
            // The grid's side padding is cleared so that the item widths from calculateItemWidth
            // plus the decoration spacing fill the row.
            layoutManager = GridLayoutManager(baseActivity, grandPrizeSpanCount)
            setPadding(0, 0, 0, 0)
            // The horizontal gap is split so that adjacent items together add up to one full gap.
            // With spacing 30 and 3 columns: column 0 gets left 0 and right 20, column 1 gets left
            // 10 and right 10, column 2 gets left 20 and right 0. Each inner gap is then 20+10 or
            // 10+20, which is 30.
            this.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val childPosition = parent.getChildAdapterPosition(view)
                    val column = childPosition % grandPrizeSpanCount
                    outRect.left = column * grandPrizeListSpacingHorizontal / grandPrizeSpanCount
                    outRect.right =
                        grandPrizeListSpacingHorizontal -
                                (column + 1) * grandPrizeListSpacingHorizontal / grandPrizeSpanCount
                    // Only items from the second row on get a top offset, so the first row sits
                    // flush with the top of the grid.
                    if (childPosition >= grandPrizeSpanCount) {
                        outRect.top = grandPrizeListSpacingVertical
                    }
                }
            })
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The width comes from the whole screen width minus both side margins, not from the grid's
     * measured width, so it holds only while the grid spans the screen between those margins.
     */
    private fun calculateItemWidth(
        viewSideMargin: Int,
        grandPrizeListSpacingHorizontal: Int
    ): Int {
        val displayMetrics =
            Resources.getSystem()
                .displayMetrics
        // Calculate parent width
        val displayWidth = displayMetrics.widthPixels
        // With a 1080 px screen, 48 px side margin and 30 px spacing: 1080 - 96 = 984, minus 2
        // gaps of 30 gives 924, and 924 / 3 = 308 px per item. Integer division drops any
        // remainder.
        val viewSideWidth = displayWidth - viewSideMargin * 2
        // Calculate with spacings and span count
        return (viewSideWidth -
                (grandPrizeSpanCount - 1) * grandPrizeListSpacingHorizontal) / grandPrizeSpanCount
    }

    /**
     * Called on a Fail response. Besides the snackbar, it overwrites the period and pay-per-place
     * texts so that earlier or default values are not left showing; the prize sections keep their
     * current state.
     */
    private fun fulfillError() {
        val alertTool: SnackBarTools = SnackBarTools.on(baseActivity).alert(true)
        alertTool.text(baseActivity.getString(R.string.geo_karta_poi_leaderboard_error_something_went_wrong)).show()
        val timeValue = baseActivity.getString(
            R.string.geo_karta_poi_aboutcampaign_campaign_time_period_value,
            emptyStringPlaceholder,
            emptyStringPlaceholder
        )

        campaignTimeView.text = timeValue

        minPlacesView.text =
            baseActivity.getString(
                R.string.geo_karta_poi_aboutcampaign_minimum_qualified_places_value,
                0
            )
        photoPlacesView.text =
            baseActivity.getString(
                R.string.geo_karta_poi_aboutcampaign_places_with_photograph_value,
                emptyNumberPlaceholder
            )

        noPhotoPlacesView.text =
            baseActivity.getString(
                R.string.geo_karta_poi_aboutcampaign_places_with_photograph_value,
                emptyNumberPlaceholder
            )
    }

    /**
     * Builds a new component from the activity module and the given dependency and injects this
     * instance; show() calls it only on first inflation, so injection happens once per view.
     */
    private fun setupDI() {
        DaggerCampaignDetailsViewComponent
            .builder()
            .campaignDetailsViewModule(CampaignDetailsViewModule(baseActivity))
            .campaignDetailsViewDependency(dependency)
            .build()
            .inject(this)
    }

    /**
     * Both lifecycle hooks do nothing, so the observer and the inflated view stay alive until the
     * activity ends.
     */
    override fun hide() {}

    override fun dismiss() {}
}
