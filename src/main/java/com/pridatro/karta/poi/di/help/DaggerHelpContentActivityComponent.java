/*
 * Wires the help content activity. A Builder collects a HelpContentActivityModule and a
 * KartaPoiSdkDependency, and build() refuses to continue if either is missing. The constructor
 * keeps the dependency and then sets up the providers. The component hands itself to the module,
 * which builds a HelpContentView from it, and DoubleCheck caches that view for the life of the
 * component. inject() gives the activity a Lazy handle, so the view is created only on the first
 * get. crowdsourcingRepo() and logger() call the SDK dependency afresh on every invocation.
 */
package com.pridatro.karta.poi.di.help;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.di.KartaPoiSdkDependency;
import com.pridatro.karta.poi.presentation.help.HelpContentActivity;
import com.pridatro.karta.poi.presentation.help.HelpContentActivity_MembersInjector;
import com.pridatro.karta.poi.presentation.help.HelpContentView;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHelpContentActivityComponent implements HelpContentActivityComponent {
  private final KartaPoiSdkDependency kartaPoiSdkDependency;

  private Provider<HelpContentActivityComponent> helpContentActivityComponentProvider;

  private Provider<HelpContentView> provideHelpContentViewProvider;

  private DaggerHelpContentActivityComponent(
      HelpContentActivityModule helpContentActivityModuleParam,
      KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    this.kartaPoiSdkDependency = kartaPoiSdkDependencyParam;
    initialize(helpContentActivityModuleParam, kartaPoiSdkDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final HelpContentActivityModule helpContentActivityModuleParam,
      final KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    // The component wraps itself as a provider so the view factory can receive it as the parent.
    // initialize runs inside the constructor, but that provider is only read when the view is
    // first requested, after construction has finished.
    this.helpContentActivityComponentProvider =
        InstanceFactory.create(this);
    // DoubleCheck keeps the first HelpContentView it builds. Every later get, and every Lazy
    // handed out by inject, returns that same instance for this component.
    this.provideHelpContentViewProvider =
        DoubleCheck.provider(HelpContentActivityModule_ProvideHelpContentViewFactory.create(helpContentActivityModuleParam, helpContentActivityComponentProvider));
  }

  @Override
  public CrowdsourcingRepo crowdsourcingRepo() {
    // Nothing is cached here: provideCrowdsourcingRepo is called on each invocation, and a null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideCrowdsourcingRepo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Logger logger() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(HelpContentActivity helpContentActivityParam) {
    injectHelpContentActivity(helpContentActivityParam);
  }

  private HelpContentActivity injectHelpContentActivity(HelpContentActivity instance) {
    // Each Lazy remembers its own result, but it reads the cached provider, so every activity
    // injected by one component gets the same view once it calls get.
    HelpContentActivity_MembersInjector.injectHelpContentView(instance, DoubleCheck.lazy(provideHelpContentViewProvider));
    return instance;
  }

  public static final class Builder {
    private KartaPoiSdkDependency kartaPoiSdkDependency;

    private HelpContentActivityModule helpContentActivityModule;

    private Builder() {
    }

    public Builder helpContentActivityModule(HelpContentActivityModule helpContentActivityModuleParam) {
      // A null argument fails here, at the setter, rather than later in build().
      this.helpContentActivityModule = Preconditions.checkNotNull(helpContentActivityModuleParam);
      return this;
    }

    public Builder kartaPoiSdkDependency(KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
      this.kartaPoiSdkDependency = Preconditions.checkNotNull(kartaPoiSdkDependencyParam);
      return this;
    }

    public HelpContentActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class if its setter was
      // never called.
      Preconditions.checkBuilderRequirement(helpContentActivityModule, HelpContentActivityModule.class);
      Preconditions.checkBuilderRequirement(kartaPoiSdkDependency, KartaPoiSdkDependency.class);
      return new DaggerHelpContentActivityComponent(helpContentActivityModule, kartaPoiSdkDependency);
    }
  }
}
