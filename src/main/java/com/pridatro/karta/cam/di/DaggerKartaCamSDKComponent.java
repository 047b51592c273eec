/*
 * Wires the camera SDK's objects in two levels. The Builder takes the two modules and creates the
 * SDK-level component. That component wraps each of its bindings in a cache, so each one is built
 * once, on first use, and then shared: auth token, API, IO scheduler, logger, the three managers
 * and Application. inject fills a BaseKartaCamManager from those caches.
 * provideKartaCamDeviceComponent makes a device-level component for a KartaCamDeviceModule. It
 * reads the parent's cached values but builds every use case and handler again on each request, so
 * each KartaCamDeviceImp injection gets a fresh handler tree.
 */
package com.pridatro.karta.cam.di;

import android.app.Application;

import com.pridatro.karta.cam.BaseKartaCamManager;
import com.pridatro.karta.cam.BaseKartaCamManager_MembersInjector;
import com.pridatro.karta.cam.cam2.device.AccountUseCaseV2;
import com.pridatro.karta.cam.cam2.device.ImgUseCaseV2;
import com.pridatro.karta.cam.cam2.device.RecordUseCaseV2;
import com.pridatro.karta.cam.cam2.device.UpgradeUseCaseV2;
import com.pridatro.karta.cam.cam2.device.UploadUseCaseV2;
import com.pridatro.karta.cam.cam2.device.WorkStateUseCaseV2;
import com.pridatro.karta.cam.dashcam.device.DashWiFiUseCase;
import com.pridatro.karta.cam.dashcam.device.DashWorkStatusUseCase;
import com.pridatro.karta.cam.dashcam.device.LogSharingUseCase;
import com.pridatro.karta.cam.device.ApiUseCase;
import com.pridatro.karta.cam.device.ApnUseCase;
import com.pridatro.karta.cam.device.DataQueryUseCase;
import com.pridatro.karta.cam.device.GroupCameraUseCase;
import com.pridatro.karta.cam.device.ImgUseCaseV1;
import com.pridatro.karta.cam.device.KartaCamDeviceImp;
import com.pridatro.karta.cam.device.KartaCamDeviceImp_MembersInjector;
import com.pridatro.karta.cam.device.LiveViewUseCase;
import com.pridatro.karta.cam.device.RecordUseCase;
import com.pridatro.karta.cam.device.UploadUseCase;
import com.pridatro.karta.cam.device.WiFiUseCase;
import com.pridatro.karta.cam.manager.KartaCamV1Manager;
import com.pridatro.karta.cam.manager.KartaCamV2Manager;
import com.pridatro.karta.cam.manager.KartaDashCamManager;
import com.pridatro.karta.cam.network.api.KartaCamApi;
import com.pridatro.karta.cam.utils.Logger;
import com.pridatro.karta.cam.version.KartaCamDeviceHandlerProvider;
import com.pridatro.karta.cam.version.dash.KartaDashCamDeviceHandler;
import com.pridatro.karta.cam.version.group.KartaCamGroupDeviceHandler;
import com.pridatro.karta.cam.version.v1.KartaCamV1DeviceHandler;
import com.pridatro.karta.cam.version.v2.KartaCamV2DeviceHandler;
import com.pridatro.karta.cam.wifi.di.WifiModule;
import com.pridatro.karta.cam.wifi.di.WifiModule_ProvideWifiOperatorProviderFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Holds no state. Its private constructor leaves builder() as the only way in.
 */
public final class DaggerKartaCamSDKComponent {
  private DaggerKartaCamSDKComponent() {
  }

  /**
   * Each call returns a new, empty Builder, and both modules must be set on it before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Both module fields stay null until their setters run, and build() checks both.
     */
    private KartaCamSDKModule kartaCamSDKModule;

    private KartaCamAuthTokenModule kartaCamAuthTokenModule;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException here, at the call, rather than later. Calling it
     * again replaces the module stored earlier.
     */
    public Builder kartaCamSDKModule(KartaCamSDKModule kartaCamSDKModule) {
      this.kartaCamSDKModule = Preconditions.checkNotNull(kartaCamSDKModule);
      return this;
    }

    /**
     * Same rules as the setter above: null is rejected at once and a later call overwrites the
     * earlier module.
     */
    public Builder kartaCamAuthTokenModule(KartaCamAuthTokenModule kartaCamAuthTokenModule) {
      this.kartaCamAuthTokenModule = Preconditions.checkNotNull(kartaCamAuthTokenModule);
      return this;
    }

    /**
     * Throws IllegalStateException if either module was never set. Each call creates a separate
     * component with its own caches, so building twice from the same modules runs the modules'
     * provide methods again for the second component.
     */
    public KartaCamSDKComponent build() {
      Preconditions.checkBuilderRequirement(kartaCamSDKModule, KartaCamSDKModule.class);
      Preconditions.checkBuilderRequirement(kartaCamAuthTokenModule, KartaCamAuthTokenModule.class);
      return new KartaCamSDKComponentImpl(kartaCamSDKModule, kartaCamAuthTokenModule);
    }
  }

  private static final class KartaCamSDKComponentImpl implements KartaCamSDKComponent {
    /**
     * Self-reference handed to every device component so it can read this component's cached
     * providers.
     */
    private final KartaCamSDKComponentImpl kartaCamSDKComponentImpl = this;

    /**
     * Assigned only in initialize. From then on, each provider keeps its first result for the life
     * of this component.
     */
    private Provider<String> provideAuthTokenProvider;

    private Provider<KartaCamApi> provideKartaCamApiProvider;

    private Provider<Scheduler> provideSchedulerIoProvider;

    private Provider<Logger> provideLoggerProvider;

    private Provider<KartaCamV1Manager> provideKartaCamV1ManagerProvider;

    private Provider<KartaCamV2Manager> provideKartaCamV2ManagerProvider;

    private Provider<KartaDashCamManager> provideKartaDashCamManagerProvider;

    private Provider<Application> provideApplicationProvider;

    private KartaCamSDKComponentImpl(KartaCamSDKModule kartaCamSDKModuleParam,
        KartaCamAuthTokenModule kartaCamAuthTokenModuleParam) {

      initialize(kartaCamSDKModuleParam, kartaCamAuthTokenModuleParam);

    }

    private void initialize(final KartaCamSDKModule kartaCamSDKModuleParam,
        final KartaCamAuthTokenModule kartaCamAuthTokenModuleParam) {
      // DoubleCheck caches the first value in a thread-safe way. provideAuthToken therefore runs
      // at most once per component, and a token that changes afterwards is not seen through this
      // provider.
      this.provideAuthTokenProvider = DoubleCheck.provider(KartaCamAuthTokenModule_ProvideAuthTokenFactory.create(kartaCamAuthTokenModuleParam));
      this.provideKartaCamApiProvider = DoubleCheck.provider(KartaCamSDKModule_ProvideKartaCamApiFactory.create(kartaCamSDKModuleParam));
      this.provideSchedulerIoProvider = DoubleCheck.provider(KartaCamSDKModule_ProvideSchedulerIoFactory.create(kartaCamSDKModuleParam));
      this.provideLoggerProvider = DoubleCheck.provider(KartaCamSDKModule_ProvideLoggerFactory.create(kartaCamSDKModuleParam));
      // Order matters. The token, API, scheduler and logger providers must be assigned above this
      // line because these manager factories read those fields now. If they were assigned later,
      // the managers would receive null providers.
      this.provideKartaCamV1ManagerProvider = DoubleCheck.provider(KartaCamSDKModule_ProvideKartaCamV1ManagerFactory.create(kartaCamSDKModuleParam, provideAuthTokenProvider, provideKartaCamApiProvider, provideSchedulerIoProvider, provideLoggerProvider));
      this.provideKartaCamV2ManagerProvider = DoubleCheck.provider(KartaCamSDKModule_ProvideKartaCamV2ManagerFactory.create(kartaCamSDKModuleParam, provideAuthTokenProvider, provideKartaCamApiProvider, provideSchedulerIoProvider, provideLoggerProvider));
      this.provideKartaDashCamManagerProvider = DoubleCheck.provider(KartaCamSDKModule_ProvideKartaDashCamManagerFactory.create(kartaCamSDKModuleParam, provideAuthTokenProvider, provideKartaCamApiProvider, provideSchedulerIoProvider, provideLoggerProvider));
      // The Application binding is read only by the device component's live-view use case.
      this.provideApplicationProvider = DoubleCheck.provider(KartaCamSDKModule_ProvideApplicationFactory.create(kartaCamSDKModuleParam));
    }

    @Override
    public void inject(BaseKartaCamManager kartaCamManager) {
      injectBaseKartaCamManager(kartaCamManager);
    }

    @Override
    public KartaCamDeviceComponent provideKartaCamDeviceComponent(
        KartaCamDeviceModule kartaCamDeviceModule) {
      // Null throws NullPointerException. Nothing is cached here: each call returns a new device
      // component with its own WifiModule, sharing only this component's cached providers.
      Preconditions.checkNotNull(kartaCamDeviceModule);
      return new KartaCamDeviceComponentImpl(kartaCamSDKComponentImpl, kartaCamDeviceModule);
    }

    /**
     * Each get() builds its value on the first call to that provider and returns the cached one
     * afterwards. The first injection can therefore run module code such as provideAuthToken, and
     * every later BaseKartaCamManager receives the same instances.
     */
    private BaseKartaCamManager injectBaseKartaCamManager(BaseKartaCamManager instance) {
      BaseKartaCamManager_MembersInjector.injectAuthToken(instance, provideAuthTokenProvider.get());
      BaseKartaCamManager_MembersInjector.injectApi(instance, provideKartaCamApiProvider.get());
      BaseKartaCamManager_MembersInjector.injectV1Manager(instance, provideKartaCamV1ManagerProvider.get());
      BaseKartaCamManager_MembersInjector.injectV2Manager(instance, provideKartaCamV2ManagerProvider.get());
      BaseKartaCamManager_MembersInjector.injectDashCamManager(instance, provideKartaDashCamManagerProvider.get());
      BaseKartaCamManager_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Has no caches of its own. Every method below calls the device module again, so use cases and
   * handlers are rebuilt per request, while logger, API, scheduler and Application come from the
   * parent's caches.
   */
  private static final class KartaCamDeviceComponentImpl implements KartaCamDeviceComponent {
    private final WifiModule wifiModule;

    private final KartaCamSDKComponentImpl kartaCamSDKComponentImpl;

    private final KartaCamDeviceComponentImpl kartaCamDeviceComponentImpl = this;

    private final KartaCamDeviceModule kartaCamDeviceModule;

    private KartaCamDeviceComponentImpl(KartaCamSDKComponentImpl kartaCamSDKComponentImpl,
        KartaCamDeviceModule kartaCamDeviceModuleParam) {


      this.kartaCamSDKComponentImpl = kartaCamSDKComponentImpl;
      this.kartaCamDeviceModule = kartaCamDeviceModuleParam;
      // Created here rather than passed in, so each device component has its own WifiModule.
      this.wifiModule = new WifiModule();

    }

    private DataQueryUseCase dataQueryUseCase() {
      return KartaCamDeviceModule_ProvideDataQueryUseCaseFactory.provideDataQueryUseCase(kartaCamDeviceModule, kartaCamSDKComponentImpl.provideLoggerProvider.get());
    }

    private ApiUseCase apiUseCase() {
      // Both the API client and the scheduler are the parent's single cached instances, even
      // though the ApiUseCase itself is rebuilt on every call.
      return KartaCamDeviceModule_ProvideApiUseCaseFactory.provideApiUseCase(kartaCamDeviceModule, kartaCamSDKComponentImpl.provideKartaCamApiProvider.get(), kartaCamSDKComponentImpl.provideSchedulerIoProvider.get());
    }

    private ImgUseCaseV1 imgUseCaseV1() {
      return KartaCamDeviceModule_ProvideImgUseCase1Factory.provideImgUseCase1(kartaCamDeviceModule, kartaCamSDKComponentImpl.provideLoggerProvider.get());
    }

    private UploadUseCase uploadUseCase() {
      return KartaCamDeviceModule_ProvideUploadUseCaseFactory.provideUploadUseCase(kartaCamDeviceModule, kartaCamSDKComponentImpl.provideLoggerProvider.get());
    }

    private RecordUseCase recordUseCase() {
      return KartaCamDeviceModule_ProvideRecordUseCaseFactory.provideRecordUseCase(kartaCamDeviceModule, kartaCamSDKComponentImpl.provideLoggerProvider.get());
    }

    private GroupCameraUseCase groupCameraUseCase() {
      return KartaCamDeviceModule_ProvideGroupCameraUseCaseFactory.provideGroupCameraUseCase(kartaCamDeviceModule, kartaCamSDKComponentImpl.provideLoggerProvider.get());
    }

    private WiFiUseCase wiFiUseCase() {
      return KartaCamDeviceModule_ProvideWiFiUseCaseFactory.provideWiFiUseCase(kartaCamDeviceModule, kartaCamSDKComponentImpl.provideLoggerProvider.get());
    }

    private ApnUseCase apnUseCase() {
      return KartaCamDeviceModule_ProvideApnUseCaseFactory.provideApnUseCase(kartaCamDeviceModule, kartaCamSDKComponentImpl.provideLoggerProvider.get());
    }

    private LiveViewUseCase liveViewUseCase() {
      // Also asks wifiModule for a new operator provider on each call, and reads the Application
      // from the parent, which builds it on first use.
      return KartaCamDeviceModule_ProvideLiveViewUseCaseFactory.provideLiveViewUseCase(kartaCamDeviceModule, kartaCamSDKComponentImpl.provideApplicationProvider.get(), WifiModule_ProvideWifiOperatorProviderFactory.provideWifiOperatorProvider(wifiModule), kartaCamSDKComponentImpl.provideLoggerProvider.get());
    }

    private KartaCamGroupDeviceHandler kartaCamGroupDeviceHandler() {
      // Builds all ten dependencies afresh. The reset use case takes no logger, so it is requested
      // from the module directly instead of through a helper.
      return KartaCamDeviceModule_ProvideKartaCamGroupDeviceHandlerFactory.provideKartaCamGroupDeviceHandler(kartaCamDeviceModule, dataQueryUseCase(), apiUseCase(), imgUseCaseV1(), uploadUseCase(), recordUseCase(), groupCameraUseCase(), wiFiUseCase(), apnUseCase(), KartaCamDeviceModule_ProvideResetUseCaseFactory.provideResetUseCase(kartaCamDeviceModule), liveViewUseCase());
    }

    private KartaCamV1DeviceHandler kartaCamV1DeviceHandler() {
      // Takes the same argument list as the group handler, but every use case is built again. The
      // two handlers share no instance created in this component.
      return KartaCamDeviceModule_ProvideKartaCamV1DeviceHandlerFactory.provideKartaCamV1DeviceHandler(kartaCamDeviceModule, dataQueryUseCase(), apiUseCase(), imgUseCaseV1(), uploadUseCase(), recordUseCase(), groupCameraUseCase(), wiFiUseCase(), apnUseCase(), KartaCamDeviceModule_ProvideResetUseCaseFactory.provideResetUseCase(kartaCamDeviceModule), liveViewUseCase());
    }

    private WorkStateUseCaseV2 workStateUseCaseV2() {
      return KartaCamDeviceModule_ProvideWorkStateUseCaseV2Factory.provideWorkStateUseCaseV2(kartaCamDeviceModule, kartaCamSDKComponentImpl.provideLoggerProvider.get());
    }

    private RecordUseCaseV2 recordUseCaseV2() {
      return KartaCamDeviceModule_ProvideRecordUseCaseV2Factory.provideRecordUseCaseV2(kartaCamDeviceModule, kartaCamSDKComponentImpl.provideLoggerProvider.get());
    }

    private ImgUseCaseV2 imgUseCaseV2() {
      return KartaCamDeviceModule_ProvideImgUseCaseV2Factory.provideImgUseCaseV2(kartaCamDeviceModule, kartaCamSDKComponentImpl.provideLoggerProvider.get());
    }

    private UploadUseCaseV2 uploadUseCaseV2() {
      return KartaCamDeviceModule_ProvideUploadUseCaseV2Factory.provideUploadUseCaseV2(kartaCamDeviceModule, kartaCamSDKComponentImpl.provideLoggerProvider.get());
    }

    private UpgradeUseCaseV2 upgradeUseCaseV2() {
      return KartaCamDeviceModule_ProvideUpgradeUseCaseV2Factory.provideUpgradeUseCaseV2(kartaCamDeviceModule, kartaCamSDKComponentImpl.provideLoggerProvider.get());
    }

    private AccountUseCaseV2 accountUseCaseV2() {
      return KartaCamDeviceModule_ProvideAccountUseCaseV2Factory.provideAccountUseCaseV2(kartaCamDeviceModule, kartaCamSDKComponentImpl.provideLoggerProvider.get());
    }

    private KartaCamV2DeviceHandler kartaCamV2DeviceHandler() {
      // Shares the WiFi, APN, reset and live-view types with the V1 and group handlers, but
      // receives its own new instances. The six V2 use cases are used only by this handler.
      return KartaCamDeviceModule_ProvideKartaCamV2DeviceHandlerFactory.provideKartaCamV2DeviceHandler(kartaCamDeviceModule, workStateUseCaseV2(), recordUseCaseV2(), imgUseCaseV2(), uploadUseCaseV2(), upgradeUseCaseV2(), accountUseCaseV2(), wiFiUseCase(), apnUseCase(), KartaCamDeviceModule_ProvideResetUseCaseFactory.provideResetUseCase(kartaCamDeviceModule), liveViewUseCase());
    }

    private DashWorkStatusUseCase dashWorkStatusUseCase() {
      return KartaCamDeviceModule_ProvideDashWorkStatusUseCaseFactory.provideDashWorkStatusUseCase(kartaCamDeviceModule, kartaCamSDKComponentImpl.provideLoggerProvider.get());
    }

    private DashWiFiUseCase dashWiFiUseCase() {
      return KartaCamDeviceModule_ProvideDashWiFiUseCaseFactory.provideDashWiFiUseCase(kartaCamDeviceModule, kartaCamSDKComponentImpl.provideLoggerProvider.get());
    }

    private LogSharingUseCase logSharingUseCase() {
      return KartaCamDeviceModule_ProvideLogSharingUseCaseFactory.provideLogSharingUseCase(kartaCamDeviceModule, kartaCamSDKComponentImpl.provideLoggerProvider.get());
    }

    private KartaDashCamDeviceHandler kartaDashCamDeviceHandler() {
      // Reuses only the WiFi, APN, reset and live-view helpers of the other handlers, and adds the
      // three dash use cases, each built fresh.
      return KartaCamDeviceModule_ProvideKartaDashCamDeviceHandlerFactory.provideKartaDashCamDeviceHandler(kartaCamDeviceModule, wiFiUseCase(), apnUseCase(), KartaCamDeviceModule_ProvideResetUseCaseFactory.provideResetUseCase(kartaCamDeviceModule), liveViewUseCase(), dashWorkStatusUseCase(), dashWiFiUseCase(), logSharingUseCase());
    }

    private KartaCamDeviceHandlerProvider kartaCamDeviceHandlerProvider() {
      // One call builds all four handlers. Through them it calls wiFiUseCase(), apnUseCase(), the
      // reset provider and liveViewUseCase() four times each, and each of the six V1 and group use
      // cases twice. Every logger passed along is the parent's one cached instance.
      return KartaCamDeviceModule_ProvideDeviceHandlerProviderFactory.provideDeviceHandlerProvider(kartaCamDeviceModule, kartaCamGroupDeviceHandler(), kartaCamV1DeviceHandler(), kartaCamV2DeviceHandler(), kartaDashCamDeviceHandler());
    }

    @Override
    public void inject(KartaCamDeviceImp kartaCamDeviceImp) {
      injectKartaCamDeviceImp(kartaCamDeviceImp);
    }

    private KartaCamDeviceImp injectKartaCamDeviceImp(KartaCamDeviceImp instance) {
      // Only the handler provider is injected, and each inject call builds a complete new handler
      // tree for that instance.
      KartaCamDeviceImp_MembersInjector.injectHandlerProvider(instance, kartaCamDeviceHandlerProvider());
      return instance;
    }
  }
}
