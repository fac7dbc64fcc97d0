/*
 * Assembles the object graph for MapsFragment: the builder collects a MapsModule and an
 * AppComponent, build() insists both were given, and MapsComponentImpl then creates one provider
 * per dependency in initialize, each from providers assigned before it. Every provider backed by
 * MapsModule is wrapped in DoubleCheck, so within one component each of those objects is created
 * once, on its first get(), and is shared by everything that depends on it. The adapters over
 * AppComponent are not wrapped and call AppComponent again on every get(). No MapsModule provides
 * method runs until inject first pulls the three objects it writes into the fragment.
 */
package com.dranenor.mobile4.screens.main.maps;

import android.content.Context;

import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.consumermapssdk.core.UserCoverageCarrierProvider;
import com.dranenor.speedtest.consumermapssdk.core.CarriersQueryConfig;
import com.dranenor.speedtest.consumermapssdk.core.ConsumerMapAnalytics;
import com.dranenor.speedtest.consumermapssdk.core.MapboxHostInitializer;
import com.dranenor.speedtest.consumermapssdk.core.CoverageMapFactory;
import com.dranenor.speedtest.consumermapssdk.core.AndroidMapboxHost;
import com.dranenor.speedtest.consumermapssdk.core.CoverageMap;
import com.dranenor.speedtest.consumermapssdk.data.CoverageConfigurationDataSource;
import com.dranenor.speedtest.consumermapssdk.data.CoverageMapDataSource;
import com.dranenor.speedtest.consumermapssdk.data.UserLocationSource;
import com.dranenor.speedtest.consumermapssdk.mvp.CoverageMapPresenter;
import com.dranenor.speedtest.consumermapssdk.mvp.CoverageInteractor;
import com.dranenor.speedtest.consumermapssdk.prompt.BackgroundScansHandler;
import com.dranenor.speedtest.consumermapssdk.prompt.PromptAnalytics;
import com.dranenor.speedtest.consumermapssdk.prompt.data.ConsumerMapsPromptDataSource;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.ConsumerMapsPermissionsFlowHandler;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.ConsumerMapsPermissionsFlowHandlerImpl;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionsPromptPolicy;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerMapsComponent {
  /**
   * No instances; the only entry point is builder().
   */
  private DaggerMapsComponent() {}

  /**
   * Each call returns a new, empty builder, so settings made on one builder never reach another.
   */
  public static DaggerMapsComponentBuilder builder() {
    return new DaggerMapsComponentBuilder();
  }

  public static final class DaggerMapsComponentBuilder {
    /**
     * Null until mapsModule(...) is called; build() refuses to run while it is still null.
     */
    private MapsModule mapsModule;

    /**
     * Same rule as mapsModule: it must be set before build().
     */
    private AppComponent appComponent;

    private DaggerMapsComponentBuilder() {}

    public DaggerMapsComponentBuilder mapsModule(MapsModule mapsModule) {
      // checkNotNull throws NullPointerException at once on a null argument, so a null never
      // reaches build(); calling the setter twice keeps only the last module.
      this.mapsModule = Preconditions.checkNotNull(mapsModule);
      return this;
    }

    public DaggerMapsComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MapsFragmentComponent build() {
      // Each check throws IllegalStateException if its setter was never called; the module is
      // checked first, so with both missing the error names MapsModule.
      Preconditions.checkBuilderRequirement(mapsModule, MapsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every build() creates a separate MapsComponentImpl with its own DoubleCheck caches, so two
      // built components never share map hosts, presenters or prompt controllers; only what
      // AppComponent returns can be common to both.
      return new MapsComponentImpl(mapsModule, appComponent);
    }
  }

  /**
   * Holds the per-component provider graph; its fields are written once by initialize and then
   * read by initialize itself and by injectMapsFragment.
   */
  private static final class MapsComponentImpl implements MapsFragmentComponent {
    Provider<Context> contextProvider;

    Provider<MapUtils> mapsHelperProvider;

    Provider<AndroidMapboxHost> mapCoreProvider;

    Provider<MapboxHostInitializer> mapStoreProvider;

    Provider<ConsumerMapAnalytics> statusProvider;

    Provider<UserCoverageCarrierProvider> engineStateProvider;

    Provider<CarriersQueryConfig> networkProvider;

    Provider<CoverageMapFactory> mapControllerProvider;

    Provider<CoverageMap> mapStateProvider;

    Provider<ConfigurationHandler> configProvider;

    Provider<CoverageConfigurationDataSource> dataRepositoryProvider;

    Provider<UserLocationSource> dataProvider;

    Provider<CoverageMapDataSource> consumerDataProvider;

    Provider<PermissionsChecker> appPermissionsProvider;

    Provider<PermissionsPromptPolicy> permissionsCheckerProvider;

    Provider<BackgroundScansHandler> promptProvider;

    Provider<PromptAnalytics> promptStateProvider;

    Provider<SettingsDb> engineProvider;

    Provider<ConsumerMapsPromptDataSource> promptDataProvider;

    Provider<AppPermissionsManagerProxy> permissionsRequestProvider;

    Provider<ConsumerMapsPermissionsFlowHandlerImpl> permissionsFactoryProvider;

    Provider<ConsumerMapsPermissionsFlowHandler> permissionsPromptProvider;

    Provider<CoverageInteractor> promptControllerProvider;

    Provider<CoverageMapPresenter> mapPresenterProvider;

    Provider<ConsumerMapsPermissionsFlowHandler.Initializer> promptPermissionsProvider;

    private final MapsComponentImpl mapsComponentImpl = this;

    MapsComponentImpl(MapsModule mapsModuleParam, AppComponent appComponentParam) {

      // All provider fields are assigned before the constructor returns, so inject never meets an
      // unassigned provider.
      initialize(mapsModuleParam, appComponentParam);
    }

    /**
     * Statement order is a dependency order: each create(...) call stores the provider references
     * it is given at that moment, so a field must be assigned before any line that passes it on.
     * Moving mapCoreProvider below mapStoreProvider, for example, would hand null to
     * MapStoreFactory.create, and the first inject would then fail with a NullPointerException
     * inside MapStoreFactory.get().
     */
    private void initialize(final MapsModule mapsModuleParam,
        final AppComponent appComponentParam) {
      // Uncached, but it is only read from inside the cached mapCoreProvider, so
      // AppComponent.context() runs once per component here.
      this.contextProvider = new ContextProvider(appComponentParam);
      // Cached; its only consumer is mapCoreProvider, which is itself cached.
      this.mapsHelperProvider = DoubleCheck.provider(MapsModule_ProvideMapUtilsFactory.create(mapsModuleParam));
      // mapCoreProvider is cached and feeds both the MapboxHostInitializer and the CoverageMap, so the
      // fragment's core and presenter sit on the same AndroidMapboxHost.
      this.mapCoreProvider = DoubleCheck.provider(MapCoreFactory.create(mapsModuleParam, contextProvider, mapsHelperProvider));
      this.mapStoreProvider = DoubleCheck.provider(MapStoreFactory.create(mapsModuleParam, mapCoreProvider));
      this.statusProvider = DoubleCheck.provider(MapsModule_ProvidesConsumerMapAnalyticsFactory.create(mapsModuleParam));
      // Not cached: the map controller and the prompt controller each call
      // appComponent.getUserCoverageCarrierProvider() separately.
      this.engineStateProvider = new EngineStateProvider(appComponentParam);
      // Cached query config, read only by mapControllerProvider on its first get().
      this.networkProvider = DoubleCheck.provider(MapsModule_ProvidesCarriersQueryConfigFactory.create(mapsModuleParam));
      // On its first get() this resolves analytics, carrier source and query config in that order;
      // later calls return the same CoverageMapFactory without touching AppComponent again.
      this.mapControllerProvider = DoubleCheck.provider(MapControllerFactory.create(mapsModuleParam, statusProvider, engineStateProvider, networkProvider));
      // Building the CoverageMap first forces the map controller chain if nothing has asked for it
      // yet.
      this.mapStateProvider = DoubleCheck.provider(MapStateFactory.create(mapsModuleParam, mapCoreProvider, mapControllerProvider));
      // Uncached adapter consumed only through the cached dataRepositoryProvider, so
      // getConfigurationHandler() runs once for this graph.
      this.configProvider = new ConfigProvider(appComponentParam);
      this.dataRepositoryProvider = DoubleCheck.provider(DataRepositoryFactory.create(mapsModuleParam, configProvider));
      // This adapter and the next go straight into the prompt controller and are read once, when
      // that cached controller is first built.
      this.dataProvider = new DataProvider(appComponentParam);
      this.consumerDataProvider = new ConsumerDataProvider(appComponentParam);
      // Passed to both permissionsCheckerProvider and the prompt controller; each consumer calls
      // getPermissionsChecker() itself, so the controller's PermissionsChecker and the one behind
      // the PermissionsPromptPolicy come from two separate AppComponent calls.
      this.appPermissionsProvider = new AppPermissionsProvider(appComponentParam);
      this.permissionsCheckerProvider = DoubleCheck.provider(PermissionsCheckerFactory.create(mapsModuleParam, appPermissionsProvider));
      // Read once, when the cached prompt controller is first built.
      this.promptProvider = new PromptProvider(appComponentParam);
      // Cached PromptAnalytics that needs nothing but the module.
      this.promptStateProvider = DoubleCheck.provider(PromptStateFactory.create(mapsModuleParam));
      // Only used by the cached promptDataProvider, so settingsDb() is called once for this graph.
      this.engineProvider = new SpeedtestEngineProvider(appComponentParam);
      this.promptDataProvider = DoubleCheck.provider(PromptDataFactory.create(mapsModuleParam, engineProvider));
      // Used twice: inside the cached ConsumerMapsPermissionsFlowHandlerImpl chain and directly by
      // the prompt controller, so permissionPrompt() is called separately for each.
      this.permissionsRequestProvider = new PermissionsRequestProvider(appComponentParam);
      // Cached, so the ConsumerMapsPermissionsFlowHandler below and the PromptPermissions share one
      // ConsumerMapsPermissionsFlowHandlerImpl.
      this.permissionsFactoryProvider = DoubleCheck.provider(PermissionsFactory.create(mapsModuleParam, permissionsRequestProvider));
      // Cached, so the prompt controller receives one ConsumerMapsPermissionsFlowHandler built on
      // the shared impl.
      this.permissionsPromptProvider = DoubleCheck.provider(PermissionsPromptFactory.create(mapsModuleParam, permissionsFactoryProvider));
      // Cached; its first get() resolves all eleven providers in argument order, which in turn
      // builds the data repository, permissions policy, prompt analytics, prompt data and
      // permissions flow handler if they do not exist yet.
      this.promptControllerProvider = DoubleCheck.provider(PromptControllerFactory.create(mapsModuleParam, dataRepositoryProvider, dataProvider, consumerDataProvider, engineStateProvider, appPermissionsProvider, permissionsCheckerProvider, promptProvider, promptStateProvider, promptDataProvider, permissionsRequestProvider, permissionsPromptProvider));
      // statusProvider is cached and also feeds the map controller, so both see the same
      // ConsumerMapAnalytics.
      this.mapPresenterProvider = DoubleCheck.provider(MapPresenterFactory.create(mapsModuleParam, mapStateProvider, promptControllerProvider, statusProvider));
      // Built on the fragment's first inject, after the presenter; by then the shared
      // ConsumerMapsPermissionsFlowHandlerImpl already exists, because building the presenter
      // built the prompt controller and its flow handler.
      this.promptPermissionsProvider = DoubleCheck.provider(MapsModule_ProvidesConsumerMapsPermissionsFlowHandlerInitializerFactory.create(mapsModuleParam, permissionsFactoryProvider));
    }

    @Override
    public void inject(MapsFragment fragment) {
      injectMapsFragment(fragment);
    }

    /**
     * Fields are filled in a fixed order: core, presenter, then prompt permissions. On the first
     * call mapStoreProvider builds the map host, reading context and MapUtils first;
     * mapPresenterProvider then builds the CoverageMap on that same host, the prompt controller
     * and the analytics; the last step only wraps the existing flow handler impl. Later calls, on
     * the same or another fragment, receive the same cached instances.
     */
    private MapsFragment injectMapsFragment(MapsFragment fragment) {
      MapsScreenMembersInjector.injectCore(fragment, mapStoreProvider.get());
      MapsScreenMembersInjector.injectPresenter(fragment, mapPresenterProvider.get());
      MapsScreenMembersInjector.injectPromptPermissions(fragment, promptPermissionsProvider.get());
      return fragment;
    }

    /**
     * Asks AppComponent on every get(); checkNotNullFromComponent throws NullPointerException if
     * the component returns null, so consumers never receive a null Context. The other nested
     * providers below follow the same pattern for their own AppComponent method.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final AppComponent appComponent;

      ContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(appComponent.context());
      }
    }

    private static final class EngineStateProvider implements Provider<UserCoverageCarrierProvider> {
      private final AppComponent appComponent;

      EngineStateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UserCoverageCarrierProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getUserCoverageCarrierProvider());
      }
    }

    private static final class ConfigProvider implements Provider<ConfigurationHandler> {
      private final AppComponent appComponent;

      ConfigProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConfigurationHandler get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getConfigurationHandler());
      }
    }

    private static final class DataProvider implements Provider<UserLocationSource> {
      private final AppComponent appComponent;

      DataProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UserLocationSource get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumerMapsData());
      }
    }

    private static final class ConsumerDataProvider implements Provider<CoverageMapDataSource> {
      private final AppComponent appComponent;

      ConsumerDataProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CoverageMapDataSource get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCoverageMapDataSource());
      }
    }

    private static final class AppPermissionsProvider implements Provider<PermissionsChecker> {
      private final AppComponent appComponent;

      AppPermissionsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PermissionsChecker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPermissionsChecker());
      }
    }

    private static final class PromptProvider implements Provider<BackgroundScansHandler> {
      private final AppComponent appComponent;

      PromptProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BackgroundScansHandler get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getBackgroundScansHandler());
      }
    }

    private static final class SpeedtestEngineProvider implements Provider<SettingsDb> {
      private final AppComponent appComponent;

      SpeedtestEngineProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SettingsDb get() {
        return Preconditions.checkNotNullFromComponent(appComponent.settingsDb());
      }
    }

    /**
     * Reads permissionPrompt(), which returns the AppPermissionsManagerProxy used by both the
     * permissions flow chain and the prompt controller.
     */
    private static final class PermissionsRequestProvider implements Provider<AppPermissionsManagerProxy> {
      private final AppComponent appComponent;

      PermissionsRequestProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppPermissionsManagerProxy get() {
        return Preconditions.checkNotNullFromComponent(appComponent.permissionPrompt());
      }
    }
  }
}
