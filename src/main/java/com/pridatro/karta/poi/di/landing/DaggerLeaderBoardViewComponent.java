/*
 * Builds the objects a LeaderBoardView needs from two required inputs, a LeaderBoardViewModule and
 * a LeaderBoardDependency, which the Builder collects and checks before construction. The
 * constructor runs initialize, which chains providers: three adapters that read the repo, logger
 * and location manager from the dependency feed the module's use-case factory, and the cached use
 * case then feeds the module's view-model factory. inject hands the view lazy handles to the view
 * model and the event tracker rather than ready objects. The four accessor methods forward
 * straight to the dependency and reject a null result.
 */
package com.pridatro.karta.poi.di.landing;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.LeaderBoardEventTracker;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.presentation.landing.leaderboard.LeaderBoardView;
import com.pridatro.karta.poi.presentation.landing.leaderboard.LeaderBoardViewModel;
import com.pridatro.karta.poi.presentation.landing.leaderboard.LeaderBoardView_MembersInjector;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.LeaderBoardUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLeaderBoardViewComponent implements LeaderBoardViewComponent {
  /**
   * Kept only for the four accessor methods; the provider adapters hold their own reference to the
   * same object.
   */
  private final LeaderBoardDependency leaderBoardDependency;

  private Provider<LocationKitManager> locationKitManagerProvider;

  private Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private Provider<Logger> loggerProvider;

  /**
   * Wrapped in DoubleCheck, so the use case is built at most once per component and shared by
   * every view model built here.
   */
  private Provider<LeaderBoardUseCase> provideLeaderBoardUseCaseProvider;

  /**
   * Also wrapped in DoubleCheck, so every injected view gets the same view model instance from
   * this component.
   */
  private Provider<LeaderBoardViewModel> provideViewModelProvider;

  /**
   * Not wrapped, so each get() asks the dependency again.
   */
  private Provider<LeaderBoardEventTracker> leaderBoardEventTrackerProvider;

  /**
   * Private so instances come only from Builder.build, which has already rejected a missing module
   * or dependency.
   */
  private DaggerLeaderBoardViewComponent(LeaderBoardViewModule leaderBoardViewModule,
      LeaderBoardDependency leaderBoardDependencyParam) {
    this.leaderBoardDependency = leaderBoardDependencyParam;
    initialize(leaderBoardViewModule, leaderBoardDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LeaderBoardViewModule leaderBoardViewModule,
      final LeaderBoardDependency leaderBoardDependencyParam) {
    // These adapters must exist before the two factory calls below, because create captures the
    // provider objects themselves; a still-null field passed there would fail only later, on the
    // first get().
    this.locationKitManagerProvider = new LocationKitManagerProvider(leaderBoardDependencyParam);
    this.geoCollectionRepoProvider = new GeoCollectionRepoProvider(leaderBoardDependencyParam);
    this.loggerProvider = new LoggerProvider(leaderBoardDependencyParam);
    // The factory reads the repo and logger only when get() is first called; DoubleCheck then
    // stores the result and returns it on later calls.
    this.provideLeaderBoardUseCaseProvider = DoubleCheck.provider(LeaderBoardViewModule_ProvideLeaderBoardUseCaseFactory.create(leaderBoardViewModule, geoCollectionRepoProvider, loggerProvider));
    // Receives the cached use-case provider, not the raw factory, which is what makes every view
    // model share one use case.
    this.provideViewModelProvider = DoubleCheck.provider(LeaderBoardViewModule_ProvideViewModelFactory.create(leaderBoardViewModule, locationKitManagerProvider, provideLeaderBoardUseCaseProvider, loggerProvider));
    this.leaderBoardEventTrackerProvider = new LeaderBoardEventTrackerProvider(leaderBoardDependencyParam);
  }

  @Override
  public GeoCollectionRepo geoCollectionRepo() {
    // Reads the dependency on each call; a null from it throws NullPointerException with this
    // message instead of being returned.
    return Preconditions.checkNotNull(leaderBoardDependency.geoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LocationKitManager locationKitManager() {
    return Preconditions.checkNotNull(leaderBoardDependency.locationKitManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Logger logger() {
    return Preconditions.checkNotNull(leaderBoardDependency.logger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LeaderBoardEventTracker leaderBoardEventTracker() {
    return Preconditions.checkNotNull(leaderBoardDependency.leaderBoardEventTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(LeaderBoardView view) {
    injectLeaderBoardView(view);
  }

  private LeaderBoardView injectLeaderBoardView(LeaderBoardView instance) {
    // Nothing is built at injection time; the view model is created on the view's first get(), and
    // because the underlying provider already caches, every lazy handle from this component yields
    // the same instance.
    LeaderBoardView_MembersInjector.injectViewModelProvider(instance, DoubleCheck.lazy(provideViewModelProvider));
    // This handle caches the first tracker it obtains, but a second inject call makes a new handle
    // that asks the dependency again.
    LeaderBoardView_MembersInjector.injectLeaderBoardEventTracker(instance, DoubleCheck.lazy(leaderBoardEventTrackerProvider));
    return instance;
  }

  /**
   * Both setters are required before build(); calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private LeaderBoardViewModule leaderBoardViewModule;

    private LeaderBoardDependency leaderBoardDependency;

    private Builder() {
    }

    public Builder leaderBoardViewModule(LeaderBoardViewModule leaderBoardViewModule) {
      // A null argument fails here with NullPointerException, not later in build().
      this.leaderBoardViewModule = Preconditions.checkNotNull(leaderBoardViewModule);
      return this;
    }

    public Builder leaderBoardDependency(LeaderBoardDependency leaderBoardDependency) {
      this.leaderBoardDependency = Preconditions.checkNotNull(leaderBoardDependency);
      return this;
    }

    public LeaderBoardViewComponent build() {
      // If a setter was never called, this throws IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(leaderBoardViewModule, LeaderBoardViewModule.class);
      Preconditions.checkBuilderRequirement(leaderBoardDependency, LeaderBoardDependency.class);
      return new DaggerLeaderBoardViewComponent(leaderBoardViewModule, leaderBoardDependency);
    }
  }

  /**
   * Adapts the dependency's method to a Provider; each get() calls the dependency anew, and a null
   * result throws NullPointerException.
   */
  private static class LocationKitManagerProvider implements Provider<LocationKitManager> {
    private final LeaderBoardDependency leaderBoardDependency;

    LocationKitManagerProvider(LeaderBoardDependency leaderBoardDependency) {
      this.leaderBoardDependency = leaderBoardDependency;
    }

    @Override
    public LocationKitManager get() {
      return Preconditions.checkNotNull(leaderBoardDependency.locationKitManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the repo: no caching, null rejected on each get().
   */
  private static class GeoCollectionRepoProvider implements Provider<GeoCollectionRepo> {
    private final LeaderBoardDependency leaderBoardDependency;

    GeoCollectionRepoProvider(LeaderBoardDependency leaderBoardDependency) {
      this.leaderBoardDependency = leaderBoardDependency;
    }

    @Override
    public GeoCollectionRepo get() {
      return Preconditions.checkNotNull(leaderBoardDependency.geoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the logger: no caching, null rejected on each get().
   */
  private static class LoggerProvider implements Provider<Logger> {
    private final LeaderBoardDependency leaderBoardDependency;

    LoggerProvider(LeaderBoardDependency leaderBoardDependency) {
      this.leaderBoardDependency = leaderBoardDependency;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(leaderBoardDependency.logger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the event tracker: no caching, null rejected on each get().
   */
  private static class LeaderBoardEventTrackerProvider implements Provider<LeaderBoardEventTracker> {
    private final LeaderBoardDependency leaderBoardDependency;

    LeaderBoardEventTrackerProvider(LeaderBoardDependency leaderBoardDependency) {
      this.leaderBoardDependency = leaderBoardDependency;
    }

    @Override
    public LeaderBoardEventTracker get() {
      return Preconditions.checkNotNull(leaderBoardDependency.leaderBoardEventTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
