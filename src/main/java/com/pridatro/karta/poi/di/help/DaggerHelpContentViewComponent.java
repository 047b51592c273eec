/*
 * Builds a HelpContentViewModel for HelpContentView through a chain. Two adapter providers read
 * the CrowdsourcingRepo and the Logger from HelpContentViewDependency. The module turns those into
 * a ContentUseCase, and then turns the use case into the view model. DoubleCheck caches both the
 * use case and the view model per component, so repeated requests share one instance. inject hands
 * the view a Lazy, so no part of the chain runs, the dependency calls included, until the view
 * first reads it.
 */
package com.pridatro.karta.poi.di.help;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.presentation.help.HelpContentView;
import com.pridatro.karta.poi.presentation.help.HelpContentViewModel;
import com.pridatro.karta.poi.presentation.help.HelpContentView_MembersInjector;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.usecase.ContentUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHelpContentViewComponent implements HelpContentViewComponent {
  private Provider<HelpContentViewModel> provideViewModelProvider;

  private Provider<CrowdsourcingRepo> crowdsourcingRepoProvider;

  private Provider<Logger> loggerProvider;

  private Provider<ContentUseCase> provideHelpUseCaseProvider;

  private DaggerHelpContentViewComponent(HelpContentViewModule helpContentViewModuleParam,
      HelpContentViewDependency helpContentViewDependencyParam) {
    initialize(helpContentViewModuleParam, helpContentViewDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final HelpContentViewModule helpContentViewModuleParam,
      final HelpContentViewDependency helpContentViewDependencyParam) {
    // These adapters call the dependency on every get. Their only reader is the cached use-case
    // provider, so in this component they are read once, when the use case is first built.
    this.crowdsourcingRepoProvider = new com_pridatro_karta_poi_di_help_HelpContentViewDependency_crowdsourcingRepo(helpContentViewDependencyParam);
    this.loggerProvider = new com_pridatro_karta_poi_di_help_HelpContentViewDependency_logger(helpContentViewDependencyParam);
    // This must be assigned before the next line, because the view-model factory captures whatever
    // provider reference it is given at create time. If the order were swapped, it would capture
    // null and fail with NullPointerException on its first get.
    this.provideHelpUseCaseProvider = DoubleCheck.provider(HelpContentViewModule_ProvideHelpUseCaseFactory.create(helpContentViewModuleParam, crowdsourcingRepoProvider, loggerProvider));
    this.provideViewModelProvider = DoubleCheck.provider(HelpContentViewModule_ProvideViewModelFactory.create(helpContentViewModuleParam, provideHelpUseCaseProvider));
  }

  @Override
  public void inject(HelpContentView helpContentViewParam) {
    injectHelpContentView(helpContentViewParam);
  }

  private HelpContentView injectHelpContentView(HelpContentView instance) {
    // The view receives a Lazy, not the view model itself. Its first get builds the use case, and
    // then the view model, once per component; every later get returns the same view model.
    HelpContentView_MembersInjector.injectViewModelProvider(instance, DoubleCheck.lazy(provideViewModelProvider));
    return instance;
  }

  public static final class Builder {
    private HelpContentViewDependency helpContentViewDependency;

    private HelpContentViewModule helpContentViewModule;

    private Builder() {
    }

    public Builder helpContentViewModule(HelpContentViewModule helpContentViewModuleParam) {
      // A null argument is rejected immediately rather than at build().
      this.helpContentViewModule = Preconditions.checkNotNull(helpContentViewModuleParam);
      return this;
    }

    public Builder helpContentViewDependency(HelpContentViewDependency helpContentViewDependencyParam) {
      this.helpContentViewDependency = Preconditions.checkNotNull(helpContentViewDependencyParam);
      return this;
    }

    public HelpContentViewComponent build() {
      // Each required piece throws IllegalStateException if its setter was never called.
      Preconditions.checkBuilderRequirement(helpContentViewModule, HelpContentViewModule.class);
      Preconditions.checkBuilderRequirement(helpContentViewDependency, HelpContentViewDependency.class);
      return new DaggerHelpContentViewComponent(helpContentViewModule, helpContentViewDependency);
    }
  }

  /**
   * Adapts the dependency's crowdsourcingRepo() method into a Provider. It holds no value of its
   * own, so each get calls the dependency again.
   */
  private static final class com_pridatro_karta_poi_di_help_HelpContentViewDependency_crowdsourcingRepo implements Provider<CrowdsourcingRepo> {
    private final HelpContentViewDependency helpContentViewDependency;

    com_pridatro_karta_poi_di_help_HelpContentViewDependency_crowdsourcingRepo(HelpContentViewDependency helpContentViewDependency) {
      this.helpContentViewDependency = helpContentViewDependency;
    }

    @Override
    public CrowdsourcingRepo get() {
      // A null repo throws NullPointerException here, at the first use-case build, rather than
      // inside the module.
      return Preconditions.checkNotNull(helpContentViewDependency.crowdsourcingRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the Logger: each get calls dependency.logger() again.
   */
  private static final class com_pridatro_karta_poi_di_help_HelpContentViewDependency_logger implements Provider<Logger> {
    private final HelpContentViewDependency helpContentViewDependency;

    com_pridatro_karta_poi_di_help_HelpContentViewDependency_logger(HelpContentViewDependency helpContentViewDependency) {
      this.helpContentViewDependency = helpContentViewDependency;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(helpContentViewDependency.logger(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
