/*
 * Fills the three dependency fields of an OnboardingActivity from providers held by this injector.
 * The constructor or create stores the providers, and each injectMembers call asks every provider
 * once, right then, and writes the results straight into the activity's fields. The static inject
 * methods set one field each and can be called on their own with a ready value, without any
 * provider.
 */
package com.pridatro.karta.poi.presentation.onboarding;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker;
import com.pridatro.karta.poi.presentation.factory.HomeFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The activity's fields are assigned directly from here, so they must stay non-private and visible
 * within this package.
 */
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  private final Provider<HomeFactory> homeFactoryProvider;

  private final Provider<QEMTracker> qemTrackerProvider;

  public OnboardingActivity_MembersInjector(
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<HomeFactory> homeFactoryProvider, Provider<QEMTracker> qemTrackerProvider) {
    this.experimentalVariablesProvider = experimentalVariablesProvider;
    this.homeFactoryProvider = homeFactoryProvider;
    this.qemTrackerProvider = qemTrackerProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<HomeFactory> homeFactoryProvider, Provider<QEMTracker> qemTrackerProvider) {
    return new OnboardingActivity_MembersInjector(experimentalVariablesProvider, homeFactoryProvider, qemTrackerProvider);
  }

  /**
   * Provider calls run in order: experimental variables, home factory, then tracker. If one
   * throws, the fields after it stay unset. A null provider fails here with a
   * NullPointerException, not when the injector is built.
   */
  @Override
  public void injectMembers(OnboardingActivity instance) {

    injectExperimentalVariables(instance, experimentalVariablesProvider.get());
    injectHomeFactory(instance, homeFactoryProvider.get());
    injectQemTracker(instance, qemTrackerProvider.get());
  }

  public static void injectExperimentalVariables(OnboardingActivity instance,
      ExperimentalVariables experimentalVariables) {
    instance.experimentalVariables = experimentalVariables;
  }

  public static void injectHomeFactory(OnboardingActivity instance, HomeFactory homeFactory) {
    instance.homeFactory = homeFactory;
  }

  public static void injectQemTracker(OnboardingActivity instance, QEMTracker qemTracker) {
    instance.qemTracker = qemTracker;
  }
}
