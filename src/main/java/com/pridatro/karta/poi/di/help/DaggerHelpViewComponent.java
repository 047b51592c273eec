/*
 * Injects five members into HelpRevampView: a HelpContentActivity.Builder, a deeplink string, a
 * Logger, and Lazy handles to a HelpViewModel and to the client name. HelpViewModule supplies the
 * builder, the deeplink and the view model, each cached per component. The module derives the
 * deeplink from the client name, which is read from HelpDependency. The builder, deeplink and
 * logger are resolved at inject time, while the view model and client name wait until the view
 * calls get.
 */
package com.pridatro.karta.poi.di.help;

import com.pridatro.karta.poi.presentation.help.HelpContentActivity;
import com.pridatro.karta.poi.presentation.landing.help.HelpRevampView;
import com.pridatro.karta.poi.presentation.landing.help.HelpRevampView_MembersInjector;
import com.pridatro.karta.poi.presentation.landing.help.HelpViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHelpViewComponent implements HelpViewComponent {
  private final HelpDependency helpDependency;

  private Provider<HelpContentActivity.Builder> provideHelpContentBuilderProvider;

  private Provider<String> clientNameProvider;

  private Provider<String> provideDeeplinkProvider;

  private Provider<HelpViewModel> provideViewModelProvider;

  private DaggerHelpViewComponent(HelpViewModule helpViewModuleParam,
      HelpDependency helpDependencyParam) {
    this.helpDependency = helpDependencyParam;
    initialize(helpViewModuleParam, helpDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final HelpViewModule helpViewModuleParam,
      final HelpDependency helpDependencyParam) {
    this.provideHelpContentBuilderProvider =
        DoubleCheck.provider(HelpViewModule_ProvideHelpContentBuilderFactory.create(helpViewModuleParam));
    // This provider is not cached, so each get calls helpDependency.clientName() again.
    this.clientNameProvider = new com_pridatro_karta_poi_di_help_HelpDependency_clientName(helpDependencyParam);
    // The deeplink is computed once, from the client name at that moment. If clientName() later
    // returns a different value, the cached deeplink keeps the first one, while a Lazy client name
    // fetched later sees the new value.
    this.provideDeeplinkProvider =
        DoubleCheck.provider(HelpViewModule_ProvideDeeplinkFactory.create(helpViewModuleParam, clientNameProvider));
    this.provideViewModelProvider =
        DoubleCheck.provider(HelpViewModule_ProvideViewModelFactory.create(helpViewModuleParam));
  }

  @Override
  public void inject(HelpRevampView helpRevampViewParam) {
    injectHelpRevampView(helpRevampViewParam);
  }

  private HelpRevampView injectHelpRevampView(HelpRevampView instance) {
    // These two reads are eager. The first inject builds the builder and the deeplink (reading the
    // client name), and every view injected by this component then shares those same instances.
    HelpRevampView_MembersInjector.injectHelpContentActivityBuilder(instance, provideHelpContentBuilderProvider.get());
    HelpRevampView_MembersInjector.injectDeeplink(instance, provideDeeplinkProvider.get());
    // The logger is not cached: it is fetched from the dependency on every inject, and a null
    // result throws NullPointerException.
    HelpRevampView_MembersInjector.injectLogger(instance, Preconditions.checkNotNull(helpDependency.provideLogger(), "Cannot return null from a non-@Nullable component method"));
    HelpRevampView_MembersInjector.injectViewModelProvider(instance, DoubleCheck.lazy(provideViewModelProvider));
    // Wrapping an uncached provider means each injected view's Lazy calls clientName() on its
    // first get and keeps that value from then on.
    HelpRevampView_MembersInjector.injectClientName(instance, DoubleCheck.lazy(clientNameProvider));
    return instance;
  }

  public static final class Builder {
    private HelpViewModule helpViewModule;

    private HelpDependency helpDependency;

    private Builder() {
    }

    public Builder helpViewModule(HelpViewModule helpViewModuleParam) {
      this.helpViewModule = Preconditions.checkNotNull(helpViewModuleParam);
      return this;
    }

    public Builder helpDependency(HelpDependency helpDependencyParam) {
      this.helpDependency = Preconditions.checkNotNull(helpDependencyParam);
      return this;
    }

    public HelpViewComponent build() {
      Preconditions.checkBuilderRequirement(helpViewModule, HelpViewModule.class);
      Preconditions.checkBuilderRequirement(helpDependency, HelpDependency.class);
      return new DaggerHelpViewComponent(helpViewModule, helpDependency);
    }
  }

  /**
   * Adapts HelpDependency.clientName() into a Provider with no caching of its own.
   */
  private static final class com_pridatro_karta_poi_di_help_HelpDependency_clientName implements Provider<String> {
    private final HelpDependency helpDependency;

    com_pridatro_karta_poi_di_help_HelpDependency_clientName(HelpDependency helpDependency) {
      this.helpDependency = helpDependency;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(helpDependency.clientName(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
