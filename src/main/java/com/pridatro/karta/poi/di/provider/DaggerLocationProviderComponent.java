/*
 * Produces one LocationKitManager from a LocationProviderDependencies object that supplies a
 * Context, a LocationKit and a Logger. The factory checks the dependencies for null and the
 * constructor calls initialize. initialize wraps each of the three dependency methods in an
 * uncached adapter and feeds all three into the module's manager factory. The manager sits behind
 * DoubleCheck, so the first locationKitManager() call builds it and later calls return the same
 * object.
 */
package com.pridatro.karta.poi.di.provider;

import android.content.Context;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.location.LocationKit;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLocationProviderComponent implements LocationProviderComponent {
  private Provider<Context> contextProvider;

  private Provider<LocationKit> locationKitProvider;

  private Provider<Logger> logManagerProvider;

  /**
   * The one cached value in this component. The three providers above are only its inputs and are
   * never exposed.
   */
  private Provider<LocationKitManager> provideLocationKitManagerProvider;

  private DaggerLocationProviderComponent(
      LocationProviderDependencies locationProviderDependenciesParam) {

    initialize(locationProviderDependenciesParam);

  }

  public static LocationProviderComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final LocationProviderDependencies locationProviderDependenciesParam) {
    // The three adapters must be assigned before the manager factory is created on the last line.
    // create captures the provider references at that point and would otherwise receive nulls.
    this.contextProvider = new ContextProvider(locationProviderDependenciesParam);
    this.locationKitProvider = new LocationKitProvider(locationProviderDependenciesParam);
    this.logManagerProvider = new LogManagerProvider(locationProviderDependenciesParam);
    this.provideLocationKitManagerProvider = DoubleCheck.provider(LocationProviderModule_ProvideLocationKitManagerFactory.create(contextProvider, locationKitProvider, logManagerProvider));
  }

  @Override
  public LocationKitManager locationKitManager() {
    return provideLocationKitManagerProvider.get();
  }

  private static final class Factory implements LocationProviderComponent.Factory {
    @Override
    public LocationProviderComponent build(
        LocationProviderDependencies locationProviderDependencies) {
      // A null dependencies object fails here at build time rather than on the first manager
      // request.
      Preconditions.checkNotNull(locationProviderDependencies);
      return new DaggerLocationProviderComponent(locationProviderDependencies);
    }
  }

  /**
   * Each adapter below calls its dependencies method on every get() and throws
   * NullPointerException if that method returns null. Since only the cached manager factory uses
   * them, a null Context, LocationKit or Logger surfaces when the manager is first built.
   */
  private static class ContextProvider implements Provider<Context> {
    private final LocationProviderDependencies locationProviderDependencies;

    ContextProvider(LocationProviderDependencies locationProviderDependencies) {
      this.locationProviderDependencies = locationProviderDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(locationProviderDependencies.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocationKitProvider implements Provider<LocationKit> {
    private final LocationProviderDependencies locationProviderDependencies;

    LocationKitProvider(LocationProviderDependencies locationProviderDependencies) {
      this.locationProviderDependencies = locationProviderDependencies;
    }

    @Override
    public LocationKit get() {
      return Preconditions.checkNotNull(locationProviderDependencies.locationKit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LogManagerProvider implements Provider<Logger> {
    private final LocationProviderDependencies locationProviderDependencies;

    LogManagerProvider(LocationProviderDependencies locationProviderDependencies) {
      this.locationProviderDependencies = locationProviderDependencies;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(locationProviderDependencies.logManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
