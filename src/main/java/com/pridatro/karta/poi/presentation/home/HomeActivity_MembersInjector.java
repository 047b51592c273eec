/*
 * Field-injects HomeActivity with two dependencies that are handled differently. The HomeView is
 * passed as a Lazy that defers and caches construction, while ExperimentalVariables is resolved
 * immediately during injectMembers and stored as a plain object. The static setters write straight
 * to the activity's fields, so those fields must be visible from this package.
 */
package com.pridatro.karta.poi.presentation.home;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomeView> homeViewProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  public HomeActivity_MembersInjector(Provider<HomeView> homeViewProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    this.homeViewProvider = homeViewProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<HomeView> homeViewProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    return new HomeActivity_MembersInjector(homeViewProvider, experimentalVariablesProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectHomeView(instance, DoubleCheck.lazy(homeViewProvider));
    // This is the only provider invoked during injection; if it throws, homeView has already been
    // assigned but experimentalVariables has not.
    injectExperimentalVariables(instance, experimentalVariablesProvider.get());
  }

  public static void injectHomeView(HomeActivity instance, Lazy<HomeView> homeView) {
    instance.homeView = homeView;
  }

  public static void injectExperimentalVariables(HomeActivity instance,
      ExperimentalVariables experimentalVariables) {
    instance.experimentalVariables = experimentalVariables;
  }
}
