/*
 * Lists campaign prizes as fixed-width cards. Each card shows the prize name, a rank label and an
 * image loaded from the client's campaign image URL. The rank labels are read once from string
 * resources in the constructor and chosen for each prize in the holder.
 */
package com.pridatro.karta.poi.presentation.campaign

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.component.imageloader.ImageDownloader
import com.pridatro.karta.poi.repo.network.ApiConstants
import com.pridatro.karta.poi.repo.network.model.Prize

class CampaignDetailsPrizeAdapter(context: Context,
                                  private val prizes: List<Prize>,
                                  private val itemWidth: Int,
                                  private val clientName: String,
                                  private val imageDownloader: ImageDownloader)
    : RecyclerView.Adapter<CampaignDetailsPrizeAdapter.ViewHolder>() {

    /**
     * The first three ranks use fixed strings. campaignPrize is a format pattern used for every
     * other rank.
     */
    private val campaignPrize1 = context.resources.getString(R.string.geo_karta_poi_aboutcampaign_campaign_prize_1)
    private val campaignPrize2 = context.resources.getString(R.string.geo_karta_poi_aboutcampaign_campaign_prize_2)
    private val campaignPrize3 = context.resources.getString(R.string.geo_karta_poi_aboutcampaign_campaign_prize_3)
    private val campaignPrize = context.resources.getString(R.string.geo_karta_poi_aboutcampaign_campaign_prize)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_grand_prize, parent, false)
        val layoutParams = view.layoutParams
        // Every card takes itemWidth, whatever width the layout file sets.
        layoutParams.width = itemWidth
        view.layoutParams = layoutParams
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = prizes.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val prizeImage = view.findViewById<ImageView>(R.id.prize_image)
        private val prizeRanking = view.findViewById<TextView>(R.id.prize_ranking)
        private val prizeDesc = view.findViewById<TextView>(R.id.prize_desc)

        internal fun bind(position: Int) {
            val prize = prizes[position]

            prizeDesc.text = prize.name
            // The label comes from the prize's own sequence, not from its position in the list.
            prizeRanking.text = getStringForRank(prize.sequence)

            // The URL is the client's base campaign image URL followed directly by the prize image
            // id. The placeholder shows until the image loads, and the image is center-cropped.
            imageDownloader.load("${ApiConstants.baseCampaignImageURL(clientName)}${prize.imageId}")
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .into(prizeImage)
        }

        /**
         * Rank 2 yields campaignPrize2, while rank 5 is filled into the campaignPrize pattern by
         * String.format. Zero and negative ranks also use the pattern.
         */
        private fun getStringForRank(rank: Int): String {
            return when (rank) {
                1 -> campaignPrize1
                2 -> campaignPrize2
                3 -> campaignPrize3
                else -> String.format(campaignPrize, rank)
            }
        }
    }
}
