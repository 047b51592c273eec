/*
 * Field-injects LandingPlaceHolderActivity with the four landing section views (place,
 * leaderboard, contribution, help), an event tracker and the experiment variables. Five of the six
 * arrive as DoubleCheck.lazy handles, so each section view is constructed only when the activity
 * first asks for it and is then reused. ExperimentalVariables alone is resolved eagerly inside
 * injectMembers. The constructor and create just capture the six providers in a fixed parameter
 * order, and the public static setters assign the activity's fields one by one.
 */
package com.pridatro.karta.poi.presentation.landing;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.component.analytic.tracker.HomeScreenEventTracker;
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionView;
import com.pridatro.karta.poi.presentation.landing.help.HelpRevampView;
import com.pridatro.karta.poi.presentation.landing.leaderboard.LeaderBoardView;
import com.pridatro.karta.poi.presentation.landing.place.LandingPlaceView;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LandingPlaceHolderActivity_MembersInjector implements MembersInjector<LandingPlaceHolderActivity> {
  private final Provider<LandingPlaceView> landingPlaceViewProvider;

  private final Provider<LeaderBoardView> leaderBoardViewProvider;

  private final Provider<ContributionView> contributionViewProvider;

  private final Provider<HelpRevampView> helpRevampViewProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  private final Provider<HomeScreenEventTracker> homeEventTrackerProvider;

  /**
   * Each parameter has a distinct type argument, so passing providers in the wrong position is a
   * compile error rather than a silent mix-up.
   */
  public LandingPlaceHolderActivity_MembersInjector(
      Provider<LandingPlaceView> landingPlaceViewProvider,
      Provider<LeaderBoardView> leaderBoardViewProvider,
      Provider<ContributionView> contributionViewProvider,
      Provider<HelpRevampView> helpRevampViewProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<HomeScreenEventTracker> homeEventTrackerProvider) {
    this.landingPlaceViewProvider = landingPlaceViewProvider;
    this.leaderBoardViewProvider = leaderBoardViewProvider;
    this.contributionViewProvider = contributionViewProvider;
    this.helpRevampViewProvider = helpRevampViewProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
    this.homeEventTrackerProvider = homeEventTrackerProvider;
  }

  public static MembersInjector<LandingPlaceHolderActivity> create(
      Provider<LandingPlaceView> landingPlaceViewProvider,
      Provider<LeaderBoardView> leaderBoardViewProvider,
      Provider<ContributionView> contributionViewProvider,
      Provider<HelpRevampView> helpRevampViewProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<HomeScreenEventTracker> homeEventTrackerProvider) {
    return new LandingPlaceHolderActivity_MembersInjector(landingPlaceViewProvider, leaderBoardViewProvider, contributionViewProvider, helpRevampViewProvider, experimentalVariablesProvider, homeEventTrackerProvider);
  }

  @Override
  public void injectMembers(LandingPlaceHolderActivity instance) {
    // Wrapping costs nothing up front: none of the four section views is constructed here, so an
    // activity that calls get() on only one handle builds only that view.
    injectLandingPlaceView(instance, DoubleCheck.lazy(landingPlaceViewProvider));
    injectLeaderBoardView(instance, DoubleCheck.lazy(leaderBoardViewProvider));
    injectContributionView(instance, DoubleCheck.lazy(contributionViewProvider));
    injectHelpRevampView(instance, DoubleCheck.lazy(helpRevampViewProvider));
    // Unlike its neighbours, this line calls the provider now. ExperimentalVariables is therefore
    // built before injection returns, and any failure from it surfaces here, after the first four
    // fields are already set and before homeEventTracker is.
    injectExperimentalVariables(instance, experimentalVariablesProvider.get());
    // The tracker comes last in the injection order but, being lazy, is not created until first
    // use.
    injectHomeEventTracker(instance, DoubleCheck.lazy(homeEventTrackerProvider));
  }

  public static void injectLandingPlaceView(LandingPlaceHolderActivity instance,
      Lazy<LandingPlaceView> landingPlaceView) {
    instance.landingPlaceView = landingPlaceView;
  }

  public static void injectLeaderBoardView(LandingPlaceHolderActivity instance,
      Lazy<LeaderBoardView> leaderBoardView) {
    instance.leaderBoardView = leaderBoardView;
  }

  public static void injectContributionView(LandingPlaceHolderActivity instance,
      Lazy<ContributionView> contributionView) {
    instance.contributionView = contributionView;
  }

  public static void injectHelpRevampView(LandingPlaceHolderActivity instance,
      Lazy<HelpRevampView> helpRevampView) {
    instance.helpRevampView = helpRevampView;
  }

  public static void injectExperimentalVariables(LandingPlaceHolderActivity instance,
      ExperimentalVariables experimentalVariables) {
    instance.experimentalVariables = experimentalVariables;
  }

  public static void injectHomeEventTracker(LandingPlaceHolderActivity instance,
      Lazy<HomeScreenEventTracker> homeEventTracker) {
    instance.homeEventTracker = homeEventTracker;
  }
}
