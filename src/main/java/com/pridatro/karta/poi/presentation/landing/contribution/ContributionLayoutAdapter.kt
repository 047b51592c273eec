/*
 * Supplies one page per contribution tab type to a RecyclerView, in the order of the types list.
 * Each page is inflated from the same layout and gets a ContributionLayoutViewHolder that shares
 * the adapter's client name, view model, activity, tracker and upload scheduler. Binding a
 * position logs an analytics label for its tab and then hands the tab type to the holder.
 */
package com.pridatro.karta.poi.presentation.landing.contribution

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.component.analytic.tracker.PoiContributionEventTracker
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionTabType.EDIT_PLACE
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionTabType.VERIFY_PLACE

class ContributionLayoutAdapter(
    private val clientName: String,
    private val viewModel: ContributionViewModel,
    private val baseActivity: BaseActivity,
    private val contributionEventTracker: PoiContributionEventTracker,
    private val poiUploadScheduler: PoiUploadScheduler,
    private val types: List<ContributionTabType>
) : RecyclerView.Adapter<ContributionLayoutViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContributionLayoutViewHolder {
        val contributionView = LayoutInflater.from(parent.context)
            .inflate(R.layout.contribution_layout_viewholder, parent, false)
        return ContributionLayoutViewHolder(
            clientName,
            contributionView,
            viewModel,
            baseActivity,
            contributionEventTracker,
            poiUploadScheduler
        )
    }

    override fun onBindViewHolder(holder: ContributionLayoutViewHolder, position: Int) {
        // One event is sent on every bind, including rebinds of a recycled holder. ADD_PLACE is
        // the only other type, so it takes the else label.
        when (types[position]) {
            VERIFY_PLACE -> contributionEventTracker.sendDefault("Verify places")
            EDIT_PLACE -> contributionEventTracker.sendDefault("Suggest edits")
            else -> contributionEventTracker.sendDefault("Add new places")
        }
        holder.bindContribution(types[position])
    }

    override fun getItemCount() = types.size
}
