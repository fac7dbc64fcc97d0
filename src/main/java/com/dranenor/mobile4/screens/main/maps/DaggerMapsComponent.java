package com.dranenor.mobile4.screens.main.maps;

import android.content.Context;

import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.speedtest.app.permissions.PermissionChecker;
import com.dranenor.speedtest.consumermapssdk.core.CarrierProvider;
import com.dranenor.speedtest.consumermapssdk.core.CarriersQueryConfig;
import com.dranenor.speedtest.consumermapssdk.core.MapAnalyticsListener;
import com.dranenor.speedtest.consumermapssdk.core.MapControl;
import com.dranenor.speedtest.consumermapssdk.core.MapController;
import com.dranenor.speedtest.consumermapssdk.core.MapboxMapController;
import com.dranenor.speedtest.consumermapssdk.core.MapboxStyle;
import com.dranenor.speedtest.consumermapssdk.data.ConfigurationSource;
import com.dranenor.speedtest.consumermapssdk.data.ConsumerData;
import com.dranenor.speedtest.consumermapssdk.data.ConsumerMapsData;
import com.dranenor.speedtest.consumermapssdk.mvp.CoverageView;
import com.dranenor.speedtest.consumermapssdk.mvp.PromptController;
import com.dranenor.speedtest.consumermapssdk.prompt.Prompt;
import com.dranenor.speedtest.consumermapssdk.prompt.PromptAnalytics;
import com.dranenor.speedtest.consumermapssdk.prompt.data.PromptData;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionPrompt;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionRequest;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionRequester;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionStringsSource;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point for the maps screen graph. A component is only created through the builder; this
 * class itself is never instantiated.
 */
public final class DaggerMapsComponent {
  private DaggerMapsComponent() {}

  public static DaggerMapsComponentBuilder builder() {
    return new DaggerMapsComponentBuilder();
  }

  /**
   * Both the module and the AppComponent must be set before build().
   */
  public static final class DaggerMapsComponentBuilder {
    private CoverageMapModule mapsModule;

    private AppComponent appComponent;

    private DaggerMapsComponentBuilder() {}

    public DaggerMapsComponentBuilder mapsModule(CoverageMapModule mapsModule) {
      // Passing null throws NullPointerException at once rather than at build().
      this.mapsModule = Preconditions.checkNotNull(mapsModule);
      return this;
    }

    public DaggerMapsComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MapsComponent build() {
      // A missing module or AppComponent throws IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(mapsModule, CoverageMapModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MapsComponentImpl(mapsModule, appComponent);
    }
  }

  /**
   * Holds one provider per binding. Providers wrapped in DoubleCheck create their value once and
   * return that same instance for the life of this component. The AppComponent adapters are not
   * cached and ask the AppComponent on every get().
   */
  private static final class MapsComponentImpl implements MapsComponent {
    Provider<Context> contextProvider;

    Provider<MapUtils> mapsHelperProvider;

    Provider<MapboxMapController> mapCoreProvider;

    Provider<MapControl> mapStoreProvider;

    Provider<MapAnalyticsListener> statusProvider;

    Provider<CarrierProvider> engineStateProvider;

    Provider<CarriersQueryConfig> networkProvider;

    Provider<MapController> mapControllerProvider;

    Provider<MapboxStyle> mapStateProvider;

    Provider<ConfigurationHandler> configProvider;

    Provider<ConfigurationSource> dataRepositoryProvider;

    Provider<ConsumerMapsData> dataProvider;

    Provider<ConsumerData> consumerDataProvider;

    Provider<PermissionChecker> appPermissionsProvider;

    Provider<PermissionStringsSource> permissionsCheckerProvider;

    Provider<Prompt> promptProvider;

    Provider<PromptAnalytics> promptStateProvider;

    Provider<SettingsDb> engineProvider;

    Provider<PromptData> promptDataProvider;

    Provider<PermissionPrompt> permissionsRequestProvider;

    Provider<PermissionRequester> permissionsFactoryProvider;

    Provider<PermissionRequest> permissionsPromptProvider;

    Provider<PromptController> promptControllerProvider;

    Provider<CoverageView> mapPresenterProvider;

    Provider<PermissionRequest.PromptPermissions> promptPermissionsProvider;

    private final MapsComponentImpl mapsComponentImpl = this;

    MapsComponentImpl(CoverageMapModule mapsModuleParam, AppComponent appComponentParam) {

      initialize(mapsModuleParam, appComponentParam);
    }

    /**
     * Order matters. Each create() reads the provider fields it is given at that moment, so a
     * provider must be assigned before any line that passes it on. Moving a line above its
     * dependency passes null and fails with NullPointerException on the first get().
     */
    private void initialize(final CoverageMapModule mapsModuleParam,
        final AppComponent appComponentParam) {
      this.contextProvider = new ContextProvider(appComponentParam);
      this.mapsHelperProvider = DoubleCheck.provider(MapsSupportModule.create(mapsModuleParam));
      // mapCoreProvider is cached and feeds both the MapControl and the MapboxStyle, so the
      // fragment's core and presenter sit on the same MapboxMapController.
      this.mapCoreProvider = DoubleCheck.provider(MapCoreFactory.create(mapsModuleParam, contextProvider, mapsHelperProvider));
      this.mapStoreProvider = DoubleCheck.provider(MapStoreFactory.create(mapsModuleParam, mapCoreProvider));
      this.statusProvider = DoubleCheck.provider(StatusModule.create(mapsModuleParam));
      // Not cached: the map controller and the prompt controller each call
      // appComponent.carrierProvider() separately.
      this.engineStateProvider = new EngineStateProvider(appComponentParam);
      this.networkProvider = DoubleCheck.provider(NetworkModule.create(mapsModuleParam));
      this.mapControllerProvider = DoubleCheck.provider(MapControllerFactory.create(mapsModuleParam, statusProvider, engineStateProvider, networkProvider));
      this.mapStateProvider = DoubleCheck.provider(MapStateFactory.create(mapsModuleParam, mapCoreProvider, mapControllerProvider));
      this.configProvider = new ConfigProvider(appComponentParam);
      this.dataRepositoryProvider = DoubleCheck.provider(DataRepositoryFactory.create(mapsModuleParam, configProvider));
      this.dataProvider = new DataProvider(appComponentParam);
      this.consumerDataProvider = new ConsumerDataProvider(appComponentParam);
      this.appPermissionsProvider = new AppPermissionsProvider(appComponentParam);
      // appPermissionsProvider goes to both this checker and the prompt controller.
      this.permissionsCheckerProvider = DoubleCheck.provider(PermissionsCheckerFactory.create(mapsModuleParam, appPermissionsProvider));
      this.promptProvider = new PromptProvider(appComponentParam);
      this.promptStateProvider = DoubleCheck.provider(PromptStateFactory.create(mapsModuleParam));
      this.engineProvider = new SpeedtestEngineProvider(appComponentParam);
      this.promptDataProvider = DoubleCheck.provider(PromptDataFactory.create(mapsModuleParam, engineProvider));
      // Uncached, and used by both PermissionsFactory and the prompt controller.
      this.permissionsRequestProvider = new PermissionsRequestProvider(appComponentParam);
      // Cached, so the PermissionRequest below and the PromptPermissions share one
      // PermissionRequester.
      this.permissionsFactoryProvider = DoubleCheck.provider(PermissionsFactory.create(mapsModuleParam, permissionsRequestProvider));
      this.permissionsPromptProvider = DoubleCheck.provider(PermissionsPromptFactory.create(mapsModuleParam, permissionsFactoryProvider));
      this.promptControllerProvider = DoubleCheck.provider(PromptControllerFactory.create(mapsModuleParam, dataRepositoryProvider, dataProvider, consumerDataProvider, engineStateProvider, appPermissionsProvider, permissionsCheckerProvider, promptProvider, promptStateProvider, promptDataProvider, permissionsRequestProvider, permissionsPromptProvider));
      // statusProvider is cached and also feeds the map controller, so both see the same
      // MapAnalyticsListener.
      this.mapPresenterProvider = DoubleCheck.provider(MapPresenterFactory.create(mapsModuleParam, mapStateProvider, promptControllerProvider, statusProvider));
      this.promptPermissionsProvider = DoubleCheck.provider(PromptModule.create(mapsModuleParam, permissionsFactoryProvider));
    }

    @Override
    public void inject(MapsFragment fragment) {
      injectMapsFragment(fragment);
    }

    /**
     * Sets fields in the same order as MapsScreenMembersInjector.injectMembers. The first
     * mapPresenterProvider.get() builds the whole map and prompt chain. Later injections through
     * this component reuse the cached instances.
     */
    private MapsFragment injectMapsFragment(MapsFragment fragment) {
      MapsScreenMembersInjector.injectCore(fragment, mapStoreProvider.get());
      MapsScreenMembersInjector.injectPresenter(fragment, mapPresenterProvider.get());
      MapsScreenMembersInjector.injectPromptPermissions(fragment, promptPermissionsProvider.get());
      return fragment;
    }

    /**
     * Adapter over AppComponent.context(). A null from the AppComponent throws
     * NullPointerException.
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

    private static final class EngineStateProvider implements Provider<CarrierProvider> {
      private final AppComponent appComponent;

      EngineStateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CarrierProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.carrierProvider());
      }
    }

    private static final class ConfigProvider implements Provider<ConfigurationHandler> {
      private final AppComponent appComponent;

      ConfigProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConfigurationHandler get() {
        return Preconditions.checkNotNullFromComponent(appComponent.configurationHandler());
      }
    }

    private static final class DataProvider implements Provider<ConsumerMapsData> {
      private final AppComponent appComponent;

      DataProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumerMapsData get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumerMapsData());
      }
    }

    private static final class ConsumerDataProvider implements Provider<ConsumerData> {
      private final AppComponent appComponent;

      ConsumerDataProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumerData get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumerData());
      }
    }

    private static final class AppPermissionsProvider implements Provider<PermissionChecker> {
      private final AppComponent appComponent;

      AppPermissionsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PermissionChecker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.permissionChecker());
      }
    }

    private static final class PromptProvider implements Provider<Prompt> {
      private final AppComponent appComponent;

      PromptProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Prompt get() {
        return Preconditions.checkNotNullFromComponent(appComponent.prompt());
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

    private static final class PermissionsRequestProvider implements Provider<PermissionPrompt> {
      private final AppComponent appComponent;

      PermissionsRequestProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PermissionPrompt get() {
        return Preconditions.checkNotNullFromComponent(appComponent.permissionPrompt());
      }
    }
  }
}
