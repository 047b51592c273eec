/*
 * Shows the help screen inside a BaseActivity. The first show() sets the toolbar title, displays
 * the layout, runs Dagger injection and binds the expandable list; later calls hand the kept view
 * back to display. The injected fields are filled only by setupDI, so binding must come after it.
 * A tap on a child routes by Content: the issue report opens the localized deeplink in an external
 * viewer, the campaign and app guide entries open their own activities, and anything else goes to
 * HelpContentActivity. hide and dismiss do nothing.
 */
package com.pridatro.karta.poi.presentation.landing.help

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ExpandableListView
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.ClientType
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.base.BaseView
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.di.help.DaggerHelpViewComponent
import com.pridatro.karta.poi.di.help.HelpDependency
import com.pridatro.karta.poi.di.help.HelpViewModule
import com.pridatro.karta.poi.presentation.campaign.CampaignDetailsActivity
import com.pridatro.karta.poi.presentation.help.Content
import com.pridatro.karta.poi.presentation.help.HelpContentActivity
import com.pridatro.karta.poi.presentation.help.HelpGroupContent
import com.pridatro.karta.poi.presentation.onboarding.OnboardingActivity
import com.pridatro.karta.poi.util.Language
import dagger.Lazy
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

class HelpRevampView(
    private val baseActivity: BaseActivity,
    private val helpDependency: HelpDependency,
    private val experimentalVariables: ExperimentalVariables
) : BaseView<HelpViewModel> {
    /**
     * Keeps the inflated view so repeated show() calls skip reinflating, reinjecting and
     * rebinding.
     */
    private var view: View? = null
    private val title = baseActivity.getString(R.string.geo_karta_poi_help_title)

    @Inject
    override lateinit var viewModelProvider: Lazy<HelpViewModel>

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var helpContentActivityBuilder: HelpContentActivity.Builder

    @Inject
    @Named("ClientTypeName")
    lateinit var clientName: Lazy<String>

    override val layout: Int = R.layout.karta_landing_help_revamp
    override fun show() {
        baseActivity.setToolbarTitle(title)
        view =
            view?.let { baseActivity.display(it) } ?: baseActivity.display(layout).apply {
                // Must run before bindExpandableView, which reads clientName through isKartaView,
                // while the click handler uses deeplink, logger and helpContentActivityBuilder.
                setupDI()
                bindExpandableView(this)
            }
    }

    override fun hide() {
    }

    override fun dismiss() {
    }

    @Inject
    @Named("deeplink")
    lateinit var deeplink: String

    private fun bindExpandableView(view: View) {
        val expandableListView = view.findViewById<ExpandableListView>(R.id.help_list)
        expandableListView.setAdapter(
            HelpListAdapter(
                context = baseActivity,
                data = HelpGroupContent(
                    experimentalVariables = experimentalVariables,
                    isKartaView = isKartaView()
                ).data
            ) { content ->
                when (content) {
                    Content.REPORT_AN_ISSUE -> {
                        // The code from Language.getCountryAndLanguageCode for the default locale
                        // replaces the LANG_COUNTRY placeholder in the injected deeplink.
                        val localeLanguage = Language.getCountryAndLanguageCode(Locale.getDefault())
                        val externalWebIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(deeplink.replace("LANG_COUNTRY", localeLanguage))
                        )
                        // If no installed app can handle the VIEW intent, the error is logged
                        // instead of crashing the screen.
                        try {
                            baseActivity.startActivity(externalWebIntent)
                        } catch (e: ActivityNotFoundException) {
                            logger.e(TAG, e.message.toString())
                        }
                    }
                    Content.ABOUT_THE_CAMPAIGN -> {
                        val campaignDetailsIntent = Intent(
                            baseActivity,
                            CampaignDetailsActivity::class.java
                        )
                        baseActivity.startActivity(campaignDetailsIntent)
                    }
                    Content.APP_GUIDE -> {
                        val onboardingActivity = OnboardingActivity.getIntent(
                            context = baseActivity,
                            isFromAppGuide = true
                        )
                        baseActivity.startActivity(onboardingActivity)
                    }
                    else -> redirectToHelpContent(content)
                }
            }
        )
        // First group should be expanded by default
        expandableListView.expandGroup(0)
    }

    /**
     * Resolves the lazy client name at call time, which is only valid after injection.
     */
    private fun isKartaView(): Boolean = ClientType.isKartaView(clientName.get())

    /**
     * Every Content not handled explicitly in the click handler ends up here and is passed to the
     * help content screen through the injected builder.
     */
    private fun redirectToHelpContent(content: Content) {
        val intent = helpContentActivityBuilder
            .content(content)
            .build()
        baseActivity.startActivity(intent)
    }

    private fun setupDI() {
        DaggerHelpViewComponent
            .builder()
            .helpViewModule(HelpViewModule(baseActivity))
            .helpDependency(helpDependency)
            .build()
            .inject(this)
    }

    companion object {
        private const val TAG = "HelpRevampView"
    }
}
