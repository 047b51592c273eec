/*
 * Fills the dependency fields of an already-built BaseKartaCamManager under Dagger's
 * MembersInjector contract. Six providers are held from construction, made either directly or
 * through create. injectMembers takes one value from each provider and passes it to a matching
 * static setter that assigns the field. The static setters also work alone, to set a single field
 * without the providers.
 */
package com.pridatro.karta.cam;

import com.pridatro.karta.cam.manager.KartaCamV1Manager;
import com.pridatro.karta.cam.manager.KartaCamV2Manager;
import com.pridatro.karta.cam.manager.KartaDashCamManager;
import com.pridatro.karta.cam.network.api.KartaCamApi;
import com.pridatro.karta.cam.utils.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseKartaCamManager_MembersInjector implements MembersInjector<BaseKartaCamManager> {
  private final Provider<String> authTokenProvider;

  private final Provider<KartaCamApi> apiProvider;

  private final Provider<KartaCamV1Manager> v1ManagerProvider;

  private final Provider<KartaCamV2Manager> v2ManagerProvider;

  private final Provider<KartaDashCamManager> dashCamManagerProvider;

  private final Provider<Logger> loggerProvider;

  public BaseKartaCamManager_MembersInjector(
      Provider<String> authTokenProvider,
      Provider<KartaCamApi> apiProvider,
      Provider<KartaCamV1Manager> v1ManagerProvider,
      Provider<KartaCamV2Manager> v2ManagerProvider,
      Provider<KartaDashCamManager> dashCamManagerProvider,
      Provider<Logger> loggerProvider) {
    this.authTokenProvider = authTokenProvider;
    this.apiProvider = apiProvider;
    this.v1ManagerProvider = v1ManagerProvider;
    this.v2ManagerProvider = v2ManagerProvider;
    this.dashCamManagerProvider = dashCamManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<BaseKartaCamManager> create(
      Provider<String> authTokenProvider,
      Provider<KartaCamApi> apiProvider,
      Provider<KartaCamV1Manager> v1ManagerProvider,
      Provider<KartaCamV2Manager> v2ManagerProvider,
      Provider<KartaDashCamManager> dashCamManagerProvider,
      Provider<Logger> loggerProvider) {
    // create only forwards to the constructor; nothing is fetched from the providers until
    // injectMembers runs.
    return new BaseKartaCamManager_MembersInjector(authTokenProvider, apiProvider, v1ManagerProvider, v2ManagerProvider, dashCamManagerProvider, loggerProvider);
  }

  @Override
  public void injectMembers(BaseKartaCamManager instance) {
    // Every call asks each provider again, so a provider may hand back a new or a shared value
    // each time. Fields are set in this order; if a get() throws, the fields before it stay set
    // while the rest keep their old values.
    injectAuthToken(instance, authTokenProvider.get());
    injectApi(instance, apiProvider.get());
    injectV1Manager(instance, v1ManagerProvider.get());
    injectV2Manager(instance, v2ManagerProvider.get());
    injectDashCamManager(instance, dashCamManagerProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Each setter assigns the field directly with no check, so a null argument is stored as given,
   * and the field must be reachable from this package.
   */
  public static void injectAuthToken(BaseKartaCamManager instance, String authToken) {
    instance.authToken = authToken;
  }

  public static void injectApi(BaseKartaCamManager instance, KartaCamApi api) {
    instance.api = api;
  }

  public static void injectV1Manager(BaseKartaCamManager instance, KartaCamV1Manager v1Manager) {
    instance.v1Manager = v1Manager;
  }

  public static void injectV2Manager(BaseKartaCamManager instance, KartaCamV2Manager v2Manager) {
    instance.v2Manager = v2Manager;
  }

  public static void injectDashCamManager(BaseKartaCamManager instance,
      KartaDashCamManager dashCamManager) {
    instance.dashCamManager = dashCamManager;
  }

  public static void injectLogger(BaseKartaCamManager instance, Logger logger) {
    instance.logger = logger;
  }
}
