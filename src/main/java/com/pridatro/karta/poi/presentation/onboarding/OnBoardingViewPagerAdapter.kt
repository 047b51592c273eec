/*
 * Drives a fixed set of onboarding pages in a RecyclerView-backed pager. Every page inflates the
 * same layout and fills its image, background, title, subtitle and button text from lookup tables
 * keyed by adapter position: positions 0 to 2 have their own entries, and every other position
 * shares the last one. onBindViewHolder always runs onBind, and on the final page it also runs
 * bindTermsAndCondition to show a linked, non-underlined terms text. Both click callbacks go from
 * the adapter to each holder when the holder is created.
 */
package com.pridatro.karta.poi.presentation.onboarding

import android.text.TextPaint
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.pridatro.karta.poi.R

/**
 * numberOfPages sets the item count and which position is treated as last, but the lookup tables
 * ignore it. With six pages, positions 4 and 5 repeat the fourth page's content, and only position
 * 3 gets the start-mapping button text.
 */
class OnBoardingViewPagerAdapter(
    private val numberOfPages: Int,
    private val onActionClickListener: ((position: Int) -> Unit),
    private val onTermsAndConditionClickListener: () -> Unit
) :
    RecyclerView.Adapter<OnBoardingViewPagerAdapter.OnBoardingViewHolder>() {

    /**
     * Resolves its child views once, at construction. Recycled holders reuse these views for
     * whatever position they are bound to next.
     */
    class OnBoardingViewHolder(
        itemView: View, private val onActionClickListener: ((position: Int) -> Unit),
        private val onTermsAndConditionClickListener: () -> Unit
    ) :
        RecyclerView.ViewHolder(itemView) {
        private val imageView: AppCompatImageView = itemView.findViewById(R.id.image)
        private val backgroundView: ConstraintLayout = itemView.findViewById(R.id.onboarding_image_bg)
        private val actionBtn: Button = itemView.findViewById(R.id.action)
        private val title: TextView = itemView.findViewById(R.id.title)
        private val subTitle: TextView = itemView.findViewById(R.id.subtitle)

        fun onBind() {
            val context = itemView.context
            // Uses adapterPosition at bind time rather than a passed-in position. For example,
            // position 1 gets ic_onboarding_2, the help-drivers title and message, and the "next"
            // button text.
            imageView.setImageResource(getImageForPosition(adapterPosition))
            // The lookup returns a color resource id, and ContextCompat.getDrawable resolves it to
            // a drawable for the background.
            backgroundView.background =
                ContextCompat.getDrawable(context, getColorForPosition(adapterPosition))
            title.text = context.getString(getTitleForPosition(adapterPosition))
            subTitle.text = context.getString(getSubTitleForPosition(adapterPosition))
            actionBtn.text = context.getString(getActionButtonTextForPosition(adapterPosition))
            actionBtn.isAllCaps = false
            // adapterPosition is read when the button is tapped, so the callback gets the holder's
            // position at click time.
            actionBtn.setOnClickListener {
                onActionClickListener(adapterPosition)
            }
        }

        fun bindTermsAndCondition() {
            val context = itemView.context
            val termsAndConditionsView: TextView = itemView.findViewById(R.id.terms_and_conditions)
            termsAndConditionsView.visibility = View.VISIBLE
            val termsAndCondition =
                context.getString(R.string.geo_karta_poi_onboarding_start_mapping_terms)

            // addHref runs before parsing so that bare anchor tags carry an href and come out of
            // HtmlCompat as URLSpan links for removeUnderline to find.
            val interactiveText = HtmlCompat.fromHtml(
                addHref(termsAndCondition),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )

            // Makes the URLSpans in the text respond to taps.
            termsAndConditionsView.movementMethod = LinkMovementMethod.getInstance()
            // Gives setSpan a mutable Spannable; valueOf returns the object itself if it is
            // already a SpannableString.
            val spannableStringBuilder = SpannableString.valueOf(interactiveText)
            val spanned = removeUnderline(spannableStringBuilder)
            termsAndConditionsView.text = spanned
            termsAndConditionsView.setOnClickListener {
                onTermsAndConditionClickListener.invoke()
            }
        }

        // Gives bare anchor tags a placeholder href so they are rendered as links
        private fun addHref(htmlStr: String): String {
            return htmlStr.replace("<a>", "<a href='deeplink_to_default_browser'>")
        }

        /**
         * For each URLSpan across the whole text, lays an UnderlineSpan over the same range whose
         * draw state turns underlining off. The link span stays, so the text still acts as a link.
         * The same Spannable is changed in place and returned. Text with no links comes back
         * unchanged.
         */
        private fun removeUnderline(span: Spannable): Spannable {
            val spans = span.getSpans(0, span.length, URLSpan::class.java)
            for (u in spans) {
                span.setSpan(object : UnderlineSpan() {
                    override fun updateDrawState(tp: TextPaint) {
                        tp.isUnderlineText = false
                    }
                }, span.getSpanStart(u), span.getSpanEnd(u), 0)
            }
            return span
        }

        /**
         * Any position other than 0, 1 or 2, including negative ones, falls to the else branch.
         */
        private fun getImageForPosition(position: Int) = when (position) {
            0 -> R.drawable.ic_onboarding_1
            1 -> R.drawable.ic_onboarding_2
            2 -> R.drawable.ic_onboarding_3
            else -> R.drawable.ic_onboarding_4
        }

        private fun getColorForPosition(position: Int) = when (position) {
            0 -> R.color.color_B3EBFF
            1 -> R.color.color_FFD2CC
            2 -> R.color.color_FFEC8F
            else -> R.color.color_B1EABA
        }

        private fun getTitleForPosition(position: Int) = when (position) {
            0 -> R.string.geo_karta_poi_onboarding_welcome_title
            1 -> R.string.geo_karta_poi_onboarding_help_drivers_title
            2 -> R.string.geo_karta_poi_onboarding_verify_title
            else -> R.string.geo_karta_poi_onboarding_prizes_title
        }

        private fun getSubTitleForPosition(position: Int) = when (position) {
            0 -> R.string.geo_karta_poi_onboarding_welcome_message
            1 -> R.string.geo_karta_poi_onboarding_help_drivers_message
            2 -> R.string.geo_karta_poi_onboarding_verify_message
            else -> R.string.geo_karta_poi_onboarding_prizes_message
        }

        private fun getActionButtonTextForPosition(position: Int) = when (position) {
            3 -> R.string.geo_karta_poi_onboarding_start_mapping
            else -> R.string.geo_karta_poi_onboarding_next

        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OnBoardingViewHolder {
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // attaching the view, because RecyclerView attaches item views itself.
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.onboarding_viewholder,
            parent,
            false
        )
        return OnBoardingViewHolder(itemView, onActionClickListener, onTermsAndConditionClickListener)
    }

    override fun onBindViewHolder(holder: OnBoardingViewHolder, position: Int) {
        holder.onBind()
        // Only the position equal to numberOfPages - 1 gets the terms view. With four pages, that
        // is position 3.
        if (position == numberOfPages - 1) {
            holder.bindTermsAndCondition()
        }
    }

    override fun getItemCount() = numberOfPages
}
