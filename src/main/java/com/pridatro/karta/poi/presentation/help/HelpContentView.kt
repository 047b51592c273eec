package com.pridatro.karta.poi.presentation.help

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.base.BaseView
import com.pridatro.karta.poi.di.help.DaggerHelpContentViewComponent
import com.pridatro.karta.poi.di.help.HelpContentViewDependency
import com.pridatro.karta.poi.di.help.HelpContentViewModule
import com.pridatro.karta.poi.presentation.campaign.CampaignDetailsActivity
import dagger.Lazy
import javax.inject.Inject

class HelpContentView(

        private val baseActivity: BaseActivity,
        private val content: Content,
        private val helpContentViewDependency: HelpContentViewDependency
) : BaseView<HelpContentViewModel> {

    // region View

    @Inject
    override lateinit var viewModelProvider: Lazy<HelpContentViewModel>

    private var view: View? = null

    override val layout = R.layout.screen_help

    override fun show() {
        bindTitle()
        // display(it) reuses the existing view; inflation, setupDI and bindWebView run only on the
        // first show, so the htmlContent observer is registered once.
        view = view?.let { baseActivity.display(it) }
                ?: baseActivity.display(layout).apply {
                    setupDI()
                    bindWebView(this)
                }

        viewModel.loadHelp(content)
    }

    override fun hide() {
        // Intentionally empty.
    }

    override fun dismiss() {
        // Intentionally empty.
    }

    // endregion

    // region Data binding

    private fun bindTitle() {
        baseActivity.setToolbarTitle(content.titleResId)
    }

    private fun bindWebView(view: View) {
        val web = view.findViewById<WebView>(R.id.web).apply {
            isFocusable = true
            isFocusableInTouchMode = true
        }
        // Each emitted HTML string is escaped before loading: % is replaced first, so the %xx
        // codes added afterwards are not escaped again; for example 50%#1 becomes 50%25%231.
        viewModel.htmlContent.observe(baseActivity, Observer {
            // Escaping text in html.
            val escapedText = it
                    .replace("%", "%25")
                    .replace("#", "%23")
                    .replace("\\", "%27" )
                    .replace("?", "%3f")
            // loadData reads the string as data-URL content, which is why the characters above are
            // percent-encoded.
            web.loadData(escapedText, MIME, ENCODING)
        })
        web.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, url: String) = true.also { redirect(url) }

            // The request URL is lowercased before matching, so the prefix check ignores case on
            // this path, unlike the String overload.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
                    true.also { redirect(request.url?.toString()?.toLowerCase()) }

            private fun redirect(url: String?) {
                when {
                    url?.startsWith(KARTA_PREFIX + ABOUT_CAMPAIGN) == true -> {
                        baseActivity.startActivity(Intent(baseActivity, CampaignDetailsActivity::class.java))
                    }

                    // region Delegate incoming navigation event to external web browser

                    url != null -> {
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        baseActivity.startActivity(intent)
                    }
                    // endregion
                }
            }
        }
    }

    // endregion

    private fun setupDI() =
            DaggerHelpContentViewComponent.builder()
                    .helpContentViewModule(HelpContentViewModule(baseActivity))
                    .helpContentViewDependency(helpContentViewDependency)
                    .build()
                    .inject(this)

    companion object {
        private const val ABOUT_CAMPAIGN = "about_campaign"
        private const val MIME = "text/html"
        private const val ENCODING = "utf-8"
        private const val KARTA_PREFIX = "kartapoi://"
    }
}
