/*
 * Hosts the help screen: DI injects a lazily created HelpContentView, which onCreated sets as the
 * active view, and the toolbar back button gets a cross drawable. Callers build the launch intent
 * with Builder, which stores the chosen Content in a HelpContent extra. helpContent reads that
 * extra back and falls back to ABOUT_THE_CAMPAIGN when it is missing.
 */
package com.pridatro.karta.poi.presentation.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.di.help.DaggerHelpContentActivityComponent
import com.pridatro.karta.poi.di.help.HelpContentActivityModule
import dagger.Lazy
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE

class HelpContentActivity : BaseActivity() {

    // region Views

    @Inject
    lateinit var helpContentView: Lazy<HelpContentView>

    /**
     * Loaded on first access without locking, which assumes it is only read from one thread.
     */
    private val cross by lazy(NONE) {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_cross, null)
    }

    // endregion

    override val rootView = R.id.root_view_group

    override val layoutId = R.layout.container_view

    override fun onCreated(savedInstanceState: Bundle?) {
        setActiveView(helpContentView.get())
        toolbarBack?.background = cross
    }

    // region DI

    override fun setupDI() {
        DaggerHelpContentActivityComponent.builder()
                .helpContentActivityModule(HelpContentActivityModule(this))
                .kartaPoiSdkDependency(KartaPOI.internal.sdkComponent as KartaPoiSdkDependency)
                .build()
                .inject(this)
    }

    // endregion

    fun helpContent() = intent.getParcelableExtra<HelpContent>(HELP_CONTENT)
            ?: HelpContent(Content.ABOUT_THE_CAMPAIGN)

    /**
     * Builder defaults to TERMS_AND_CONDITIONS, unlike the ABOUT_THE_CAMPAIGN fallback in
     * helpContent; context stays null until set.
     */
    data class Builder(

            private var context: Context? = null,
            private var content: Content = Content.TERMS_AND_CONDITIONS
    ) {

        fun context(context: Context) = apply { this.context = context }

        fun content(content: Content) = apply { this.content = content }

        fun build() = Intent(context, HelpContentActivity::class.java).apply {
            putExtra(HELP_CONTENT, HelpContent(content))
        }
    }

    companion object {
        private const val HELP_CONTENT = "HELP_CONTENT"
    }
}
