/*
 * Shows one of four landing screens (contribution, help, leaderboard, place) inside a single
 * activity, selected by a string extra that the companion intent builders set. setupDI injects the
 * views behind Dagger Lazy wrappers and picks a theme from the landing type. onCreated then
 * dispatches to the matching handler, which logs a home-screen event and activates that view. A
 * missing or unrecognised type falls back to help, and a missing contribution status falls back to
 * REVIEW.
 */
package com.pridatro.karta.poi.presentation.landing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.component.analytic.tracker.HomeScreenEventTracker
import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.di.landing.DaggerLandingPlaceHolderActivityComponent
import com.pridatro.karta.poi.di.landing.LandingPlaceHolderActivityModule
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionStatus
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionView
import com.pridatro.karta.poi.presentation.landing.help.HelpRevampView
import com.pridatro.karta.poi.presentation.landing.leaderboard.LeaderBoardView
import com.pridatro.karta.poi.presentation.landing.place.LandingPlaceView
import dagger.Lazy
import javax.inject.Inject

class LandingPlaceHolderActivity : BaseActivity() {

	private enum class LandingType { CONTRIBUTION, HELP, LEADERBOARD, PLACE }

	companion object {
		private const val LANDING_TYPE = "LANDING_TYPE"
		private const val CONTRIBUTION_STATUS = "CONTRIBUTION_STATUS"

		/**
		 * The status is stored by its enum name and only when non-null, so an omitted status reads
		 * back as REVIEW in getContributionStatus.
		 */
		fun getContributionIntent(
			context: Context,
			contributionStatus: ContributionStatus? = null
		): Intent = getIntent(context, LandingType.CONTRIBUTION).also { intent ->
			contributionStatus?.let { intent.putExtra(CONTRIBUTION_STATUS, it.name) }
		}

		fun getHelpIntent(context: Context): Intent = getIntent(context, LandingType.HELP)

		fun getLeaderBoardIntent(context: Context): Intent =
			getIntent(context, LandingType.LEADERBOARD)

		fun getPlaceIntent(context: Context): Intent = getIntent(context, LandingType.PLACE)

		/**
		 * Every builder funnels through here and encodes the type as its enum name, which is the
		 * string that getLandingType, layoutId and setupDI compare against.
		 */
		private fun getIntent(context: Context, landingType: LandingType): Intent = Intent(
			context,
			LandingPlaceHolderActivity::class.java
		).putExtra(LANDING_TYPE, landingType.name)
	}

	/**
	 * Lazy wrappers mean only the view for the chosen landing is built, on its handler's first
	 * get() call.
	 */
	@Inject
	lateinit var contributionView: Lazy<ContributionView>

	@Inject
	lateinit var experimentalVariables: ExperimentalVariables

	@Inject
	lateinit var helpRevampView: Lazy<HelpRevampView>

	@Inject
	lateinit var homeEventTracker: Lazy<HomeScreenEventTracker>

	@Inject
	lateinit var landingPlaceView: Lazy<LandingPlaceView>

	@Inject
	lateinit var leaderBoardView: Lazy<LeaderBoardView>

	override val rootView = R.id.root_landing

	// The place landing uses a map layout; every other landing type shares the default one
	override val layoutId by lazy {
		if (getLandingType() == LandingType.PLACE.name)
			R.layout.activity_kartapoi_holder_place_map_landing
		else R.layout.activity_kartapoi_holder_place_landing

	}

	override fun onCreated(savedInstanceState: Bundle?) {
		// Raw string comparison: any value other than CONTRIBUTION, LEADERBOARD or PLACE,
		// including HELP itself, reaches onHelpClick.
		with(getLandingType()) {
			if (this == LandingType.CONTRIBUTION.name)
				onContributionClick()
			else
				if (this == LandingType.LEADERBOARD.name)
					onLeaderboardClick()
				else
					if (this == LandingType.PLACE.name) {
						// Hiding the action bar matches the NoActionBar theme that setupDI picks
						// for the place landing.
						supportActionBar?.hide()
						onPlaceClick()
					} else
						onHelpClick()
		}

		hideStatusBar()
		// Offsets the content by the status bar height; the safe call skips layouts without this
		// container.
		findViewById<View>(R.id.landing_sub_container)?.apply {
			setPadding(
				0,
				resources.getDimensionPixelOffset(R.dimen.default_statusbar_height),
				0,
				0
			)
		}
		// The back button exists only in some layouts, hence the safe call; when present it is
		// shown and wired to onBackPressed.
		findViewById<View>(R.id.back_btn)?.apply {
			visibility = View.VISIBLE
			setOnClickListener {
				onBackPressed()
			}
		}
	}

	fun onPlaceClick() = run {
		homeEventTracker.get()
			.sendCrowdSourcingHome()
		setActiveView(landingPlaceView.get())
	}

	fun onLeaderboardClick() = run {
		homeEventTracker.get()
			.sendLeaderBoard()
		setActiveView(leaderBoardView.get())
	}

	fun onContributionClick() = run {
		homeEventTracker.get()
			.sendMyContribution()
		val view = contributionView.get()
		// Set before setActiveView, so the view already holds its status (from the intent, or
		// REVIEW) when activated.
		view.setDefaultContributionStatus(getContributionStatus())
		setActiveView(view)
	}

	fun onHelpClick() = run {
		homeEventTracker.get()
			.sendHelp()
		setActiveView(helpRevampView.get())
	}

	override fun setupDI() {
		// The `as` cast throws ClassCastException if the SDK component does not implement
		// KartaPoiSdkDependency.
		DaggerLandingPlaceHolderActivityComponent.builder()
			.landingPlaceHolderActivityModule(LandingPlaceHolderActivityModule(this))
			.kartaPoiSdkDependency(
				KartaPOI.internal.sdkComponent as KartaPoiSdkDependency
			).build()
			.inject(this)
		// Uses the same type check as layoutId, so the place map landing gets a theme without an
		// action bar.
		if(getLandingType() == LandingType.PLACE.name) {
			setTheme(R.style.KartaPoiAppTheme_NoActionBar)
		} else {
			setTheme(R.style.KartaPoiAppTheme_NoShadowActionBar)
		}
	}

	private fun getLandingType(): String = intent.getStringExtra(LANDING_TYPE)
		?: LandingType.HELP.name

	private fun getContributionStatus(): String = intent.getStringExtra(CONTRIBUTION_STATUS)
		?: ContributionStatus.REVIEW.name
}
