/*
 * Fills the three injected fields of an OnboardingActivity from two sources: an
 * OnBoardingActivityModule that makes the HomeFactory, and a KartaPoiSdkDependency that hands out
 * experimental variables and the QEM tracker. The Builder must be given the dependency before
 * build(). build() then creates the component, whose constructor sets up the cached HomeFactory
 * provider. After that, inject may be called any number of times.
 */
package com.pridatro.karta.poi.di.onboarding;

import com.pridatro.karta.poi.di.KartaPoiSdkDependency;
import com.pridatro.karta.poi.presentation.factory.HomeFactory;
import com.pridatro.karta.poi.presentation.onboarding.OnboardingActivity;
import com.pridatro.karta.poi.presentation.onboarding.OnboardingActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOnBoardingActivityComponent implements OnBoardingActivityComponent {
  private final KartaPoiSdkDependency kartaPoiSdkDependency;

  /**
   * Set once in initialize and wrapped by DoubleCheck, so every activity injected through one
   * component receives the same HomeFactory, created on the first inject.
   */
  private Provider<HomeFactory> provideHomeFactoryProvider;

  private DaggerOnBoardingActivityComponent(OnBoardingActivityModule onBoardingActivityModuleParam,
      KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    this.kartaPoiSdkDependency = kartaPoiSdkDependencyParam;
    initialize(onBoardingActivityModuleParam, kartaPoiSdkDependencyParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final OnBoardingActivityModule onBoardingActivityModuleParam,
      final KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    this.provideHomeFactoryProvider = DoubleCheck.provider(OnBoardingActivityModule_ProvideHomeFactoryFactory.create(onBoardingActivityModuleParam));
  }

  @Override
  public void inject(OnboardingActivity onboardingActivity) {
    injectOnboardingActivity(onboardingActivity);
  }

  private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
    // Fields are set in this order. If a later dependency method returns null, the
    // NullPointerException leaves the earlier fields already assigned. The two dependency values
    // are fetched anew on each call rather than cached.
    OnboardingActivity_MembersInjector.injectExperimentalVariables(instance, Preconditions.checkNotNull(kartaPoiSdkDependency.provideExperimentalVariables(), "Cannot return null from a non-@Nullable component method"));
    OnboardingActivity_MembersInjector.injectHomeFactory(instance, provideHomeFactoryProvider.get());
    OnboardingActivity_MembersInjector.injectQemTracker(instance, Preconditions.checkNotNull(kartaPoiSdkDependency.provideQEMTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private OnBoardingActivityModule onBoardingActivityModule;

    private KartaPoiSdkDependency kartaPoiSdkDependency;

    private Builder() {
    }

    public Builder onBoardingActivityModule(OnBoardingActivityModule onBoardingActivityModule) {
      // A null argument fails here at once with NullPointerException, not later at build().
      this.onBoardingActivityModule = Preconditions.checkNotNull(onBoardingActivityModule);
      return this;
    }

    public Builder kartaPoiSdkDependency(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = Preconditions.checkNotNull(kartaPoiSdkDependency);
      return this;
    }

    public OnBoardingActivityComponent build() {
      // Only the module may be left out, and a fresh default module is made for it here. An unset
      // dependency makes checkBuilderRequirement throw IllegalStateException.
      if (onBoardingActivityModule == null) {
        this.onBoardingActivityModule = new OnBoardingActivityModule();
      }
      Preconditions.checkBuilderRequirement(kartaPoiSdkDependency, KartaPoiSdkDependency.class);
      return new DaggerOnBoardingActivityComponent(onBoardingActivityModule, kartaPoiSdkDependency);
    }
  }
}
