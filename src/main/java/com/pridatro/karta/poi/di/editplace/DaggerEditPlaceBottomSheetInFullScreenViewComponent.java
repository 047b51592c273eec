/*
 * Wires the bottom-sheet view of the edit-place screen. The builder takes a module and a
 * dependency, and initialize() turns the dependency's location manager, logger and analytics into
 * providers. The module's factories use those providers to build a view model and an event
 * tracker, each cached per component instance. inject() gives the view lazy handles to both, so
 * nothing is created until the view first asks. Each value from the dependency is read on demand,
 * and a null result throws.
 */
package com.pridatro.karta.poi.di.editplace;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.EditPlaceScreenEventTracker;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.presentation.editplace.EditPlaceBottomSheetInFullScreenView;
import com.pridatro.karta.poi.presentation.editplace.EditPlaceBottomSheetInFullScreenViewModel;
import com.pridatro.karta.poi.presentation.editplace.EditPlaceBottomSheetInFullScreenView_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditPlaceBottomSheetInFullScreenViewComponent implements EditPlaceBottomSheetInFullScreenViewComponent {
  /**
   * Cached, and built from the location manager and logger providers on its first get().
   */
  private Provider<EditPlaceBottomSheetInFullScreenViewModel> provideEditPlaceBottomSheetInFullScreenViewModelProvider;

  private Provider<EditPlaceScreenEventTracker> provideEditPlaceScreenEventTrackerProvider;

  private Provider<LocationKitManager> locationKitManagerProvider;

  private Provider<Logger> loggerProvider;

  private Provider<Analytic> provideAnalyticsProvider;

  /**
   * The dependency is not stored as a field; the nested providers created in initialize() are its
   * only holders.
   */
  private DaggerEditPlaceBottomSheetInFullScreenViewComponent(
      EditPlaceBottomSheetInFullScreenViewModule editPlaceBottomSheetInFullScreenViewModuleParam,
      EditPlaceBottomSheetInFullScreenViewDependency editPlaceBottomSheetInFullScreenViewDependencyParam) {

    initialize(editPlaceBottomSheetInFullScreenViewModuleParam, editPlaceBottomSheetInFullScreenViewDependencyParam);

  }

  public static Builder builder() {

    return new Builder();

  }

  private void initialize(
      final EditPlaceBottomSheetInFullScreenViewModule editPlaceBottomSheetInFullScreenViewModuleParam,
      final EditPlaceBottomSheetInFullScreenViewDependency editPlaceBottomSheetInFullScreenViewDependencyParam) {
    // These two are assigned before the view-model factory because create() captures their current
    // values; assigning them afterwards would pass null providers to it.
    this.locationKitManagerProvider = new LocationKitManagerProvider(editPlaceBottomSheetInFullScreenViewDependencyParam);
    this.loggerProvider = new LoggerProvider(editPlaceBottomSheetInFullScreenViewDependencyParam);
    // After the first get(), later calls return the same view model for this component; a
    // separately built component creates its own.
    this.provideEditPlaceBottomSheetInFullScreenViewModelProvider = DoubleCheck.provider(EditPlaceBottomSheetInFullScreenViewModule_ProvideEditPlaceBottomSheetInFullScreenViewModelFactory.create(editPlaceBottomSheetInFullScreenViewModuleParam, locationKitManagerProvider, loggerProvider));
    // Assigned before the tracker factory on the next line, for the same reason as the providers
    // above.
    this.provideAnalyticsProvider = new AnalyticsProvider(editPlaceBottomSheetInFullScreenViewDependencyParam);
    // The tracker depends only on analytics, which is read from the dependency when the tracker is
    // first built.
    this.provideEditPlaceScreenEventTrackerProvider = DoubleCheck.provider(EditPlaceBottomSheetInFullScreenViewModule_ProvideEditPlaceScreenEventTrackerFactory.create(editPlaceBottomSheetInFullScreenViewModuleParam, provideAnalyticsProvider));
  }

  /**
   * Fills the view's two fields with lazy handles; neither the view model nor the tracker exists
   * yet at this point.
   */
  public void inject(EditPlaceBottomSheetInFullScreenView editPlaceBottomSheetInFullScreenView) {
    injectEditPlaceBottomSheetInFullScreenView(editPlaceBottomSheetInFullScreenView);
  }

  private EditPlaceBottomSheetInFullScreenView injectEditPlaceBottomSheetInFullScreenView(EditPlaceBottomSheetInFullScreenView instance) {
    // The Lazy wraps an already-cached provider, so repeated get() calls, and handles from further
    // inject() calls on this component, all return the same view model.
    EditPlaceBottomSheetInFullScreenView_MembersInjector.injectViewModelProvider(instance, DoubleCheck.lazy(provideEditPlaceBottomSheetInFullScreenViewModelProvider));
    EditPlaceBottomSheetInFullScreenView_MembersInjector.injectEditPlaceScreenEventTracker(instance, DoubleCheck.lazy(provideEditPlaceScreenEventTrackerProvider));
    return instance;
  }

  /**
   * Adapts the dependency's analytics method to a Provider; each get() asks the dependency again.
   */
  private static class AnalyticsProvider implements Provider<Analytic> {
    private final EditPlaceBottomSheetInFullScreenViewDependency editPlaceBottomSheetInFullScreenViewDependency;

    AnalyticsProvider(
        EditPlaceBottomSheetInFullScreenViewDependency editPlaceBottomSheetInFullScreenViewDependency) {
      this.editPlaceBottomSheetInFullScreenViewDependency = editPlaceBottomSheetInFullScreenViewDependency;
    }

    @Override
    public Analytic get() {
      return Preconditions.checkNotNull(editPlaceBottomSheetInFullScreenViewDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoggerProvider implements Provider<Logger> {
    private final EditPlaceBottomSheetInFullScreenViewDependency editPlaceBottomSheetInFullScreenViewDependency;

    LoggerProvider(
        EditPlaceBottomSheetInFullScreenViewDependency editPlaceBottomSheetInFullScreenViewDependency) {
      this.editPlaceBottomSheetInFullScreenViewDependency = editPlaceBottomSheetInFullScreenViewDependency;
    }

    @Override
    public Logger get() {
      // A null logger from the dependency throws a NullPointerException with this message instead
      // of reaching the factory.
      return Preconditions.checkNotNull(editPlaceBottomSheetInFullScreenViewDependency.logger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocationKitManagerProvider implements Provider<LocationKitManager> {
    private final EditPlaceBottomSheetInFullScreenViewDependency editPlaceBottomSheetInFullScreenViewDependency;

    LocationKitManagerProvider(
        EditPlaceBottomSheetInFullScreenViewDependency editPlaceBottomSheetInFullScreenViewDependency) {
      this.editPlaceBottomSheetInFullScreenViewDependency = editPlaceBottomSheetInFullScreenViewDependency;
    }

    @Override
    public LocationKitManager get() {
      return Preconditions.checkNotNull(editPlaceBottomSheetInFullScreenViewDependency.locationKitManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both inputs are required. The setters reject null immediately, and build() rejects any input
   * that was never set.
   */
  public static final class Builder {
    private EditPlaceBottomSheetInFullScreenViewModule editPlaceBottomSheetInFullScreenViewModule;

    private EditPlaceBottomSheetInFullScreenViewDependency editPlaceBottomSheetInFullScreenViewDependency;

    private Builder() {
    }

    public Builder editPlaceBottomSheetInFullScreenViewModule(
        EditPlaceBottomSheetInFullScreenViewModule editPlaceBottomSheetInFullScreenViewModule) {
      this.editPlaceBottomSheetInFullScreenViewModule = Preconditions.checkNotNull(editPlaceBottomSheetInFullScreenViewModule);
      return this;
    }

    public Builder editPlaceBottomSheetInFullScreenViewDependency(
        EditPlaceBottomSheetInFullScreenViewDependency editPlaceBottomSheetInFullScreenViewDependency) {
      this.editPlaceBottomSheetInFullScreenViewDependency = Preconditions.checkNotNull(editPlaceBottomSheetInFullScreenViewDependency);
      return this;
    }

    public EditPlaceBottomSheetInFullScreenViewComponent build() {
      // Throws an IllegalStateException naming the missing class, so a half-configured builder
      // never reaches the constructor.
      Preconditions.checkBuilderRequirement(editPlaceBottomSheetInFullScreenViewModule, EditPlaceBottomSheetInFullScreenViewModule.class);
      Preconditions.checkBuilderRequirement(editPlaceBottomSheetInFullScreenViewDependency, EditPlaceBottomSheetInFullScreenViewDependency.class);
      return new DaggerEditPlaceBottomSheetInFullScreenViewComponent(editPlaceBottomSheetInFullScreenViewModule, editPlaceBottomSheetInFullScreenViewDependency);
    }
  }
}
