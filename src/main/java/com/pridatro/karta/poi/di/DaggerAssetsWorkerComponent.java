/*
 * Builds what AssetsWorker needs from an AssetsWorkerModule and a KartaPoiSdkDependency that hands
 * out SDK-level objects. Callers use builder(), set both parts, call build(), then call
 * inject(worker). That writes an AssetsUseCase and the ExperimentalVariables into the worker.
 * Nothing is stored besides the two inputs, so every injection asks the dependency and the module
 * anew.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.component.worker.AssetsWorker;
import com.pridatro.karta.poi.component.worker.AssetsWorker_MembersInjector;
import com.pridatro.karta.poi.usecase.upload.AssetsUseCase;

import dagger.internal.Preconditions;

public final class DaggerAssetsWorkerComponent implements AssetsWorkerComponent {
  private final AssetsWorkerModule assetsWorkerModule;

  private final KartaPoiSdkDependency kartaPoiSdkDependency;

  private DaggerAssetsWorkerComponent(AssetsWorkerModule assetsWorkerModuleParam,
      KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    this.kartaPoiSdkDependency = kartaPoiSdkDependencyParam;
    this.assetsWorkerModule = assetsWorkerModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private AssetsUseCase assetsUseCase() {
    // Calls the factory's static method directly, without creating a Factory object. A null Logger
    // or QEMTracker from the dependency throws here, before the module method runs.
    return AssetsWorkerModule_AssetsUseCaseFactory.assetsUseCase(assetsWorkerModule, Preconditions.checkNotNull(kartaPoiSdkDependency.provideLogger(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(kartaPoiSdkDependency.provideQEMTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(AssetsWorker worker) {
    injectAssetsWorker(worker);
  }

  private AssetsWorker injectAssetsWorker(AssetsWorker instance) {
    // Fields are set in this order. If the ExperimentalVariables check fails, the worker already
    // holds its AssetsUseCase.
    AssetsWorker_MembersInjector.injectAssetsUseCase(instance, assetsUseCase());
    AssetsWorker_MembersInjector.injectExperimentalVariables(instance, Preconditions.checkNotNull(kartaPoiSdkDependency.provideExperimentalVariables(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AssetsWorkerModule assetsWorkerModule;

    private KartaPoiSdkDependency kartaPoiSdkDependency;

    private Builder() {
    }

    public Builder assetsWorkerModule(AssetsWorkerModule assetsWorkerModule) {
      this.assetsWorkerModule = Preconditions.checkNotNull(assetsWorkerModule);
      return this;
    }

    public Builder kartaPoiSdkDependency(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = Preconditions.checkNotNull(kartaPoiSdkDependency);
      return this;
    }

    public AssetsWorkerComponent build() {
      // Throws IllegalStateException naming the missing class if either setter was never called.
      // The setters themselves already reject null.
      Preconditions.checkBuilderRequirement(assetsWorkerModule, AssetsWorkerModule.class);
      Preconditions.checkBuilderRequirement(kartaPoiSdkDependency, KartaPoiSdkDependency.class);
      return new DaggerAssetsWorkerComponent(assetsWorkerModule, kartaPoiSdkDependency);
    }
  }
}
