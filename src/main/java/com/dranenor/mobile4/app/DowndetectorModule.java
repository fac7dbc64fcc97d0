package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.downdetector.navigation.delegates.NavigationDelegateSelector;
import com.dranenor.mobile4.screens.main.navigation.TabBarNavigationManager;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigatorImpl;
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigatorDelegate;
import android.content.Context;
import com.dranenor.framework.di.AppScope;
import com.dranenor.downdetectorcore.extras.DowndetectorFeatureManager;
import com.dranenor.downdetectorcore.extras.DowndetectorFeatureStore;
import com.dranenor.mobile4.screens.main.downdetector.navigation.DowndetectorDisplayLayoutBridge;
import com.dranenor.mobile4.screens.main.downdetector.navigation.DowndetectorDisplayLayoutBridgeImpl;
import android.location.Location;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dranenor.downdetectorcore.business.favorites.DowndetectorDialogManager;
import com.dranenor.downdetectorcore.business.favorites.DowndetectorDialogManagerImpl;
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager;
import com.dranenor.downdetectorcore.business.favorites.DowndetectorPushPermissionDelegate;
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManagerDelegate;
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManagerImpl;
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesSiteIdsCache;
import com.dranenor.downdetectorcore.extras.ExtrasKeyStore;
import com.dranenor.downdetectorcore.business.favorites.FavoritesController;
import com.dranenor.downdetectorcore.business.favorites.FavoritesDelegate;
import com.dranenor.downdetectorcore.business.favorites.SiteFavoritesManager;
import com.dranenor.downdetectorcore.business.favorites.InMemoryFavoritesSiteIdsCache;
import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManager;
import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManagerDelegate;
import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManagerImpl;
import com.dranenor.downdetectorcore.business.favorites.signin.SignInObserver;
import com.dranenor.downdetectorcore.business.favorites.signin.SignInStateSource;
import com.dranenor.downdetectorcore.business.favorites.signin.SignInStateStore;
import com.dranenor.downdetectorcore.business.pushNotification.PushNotificationUseCase;
import com.dranenor.downdetectorcore.business.pushNotification.PushNotificationUseCaseImpl;
import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase;
import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCaseImpl;
import com.dranenor.downdetectorcore.business.sitelist.GetSiteListUseCase;
import com.dranenor.downdetectorcore.business.sitelist.GetSiteListUseCaseImpl;
import com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListUseCase;
import com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListUseCaseImpl;
import com.dranenor.downdetectorcore.business.sitelist.SearchInSiteListUseCase;
import com.dranenor.downdetectorcore.business.sitelist.SearchInSiteListUseCaseImpl;
import com.dranenor.downdetectorcore.business.statistics.SendSiteDetailsViewStatisticsUseCase;
import com.dranenor.downdetectorcore.business.statistics.SendSiteDetailsViewStatisticsUseCaseImpl;
import com.dranenor.downdetectorcore.business.topoutages.TopOutagesUseCase;
import com.dranenor.downdetectorcore.business.topoutages.TopOutagesUseCaseImpl;
import com.dranenor.downdetectorcore.data.datasources.CountryDataSourceCacheImpl;
import com.dranenor.downdetectorcore.data.datasources.InMemorySiteSelectionDataSource;
import com.dranenor.downdetectorcore.data.datasources.SiteListDataSourceCacheImpl;
import com.dranenor.downdetectorcore.data.datasources.SiteListDataSourceImpl;
import com.dranenor.downdetectorcore.data.datasources.SiteSelectionDataSource;
import com.dranenor.downdetectorcore.data.repository.CachedCountryRepository;
import com.dranenor.downdetectorcore.data.repository.CachedSiteRepository;
import com.dranenor.downdetectorcore.data.repository.CountryRepository;
import com.dranenor.downdetectorcore.data.repository.SiteRepository;
import com.dranenor.downdetectorcore.business.report.ReportIndicatorForSiteUseCase;
import com.dranenor.downdetectorcore.business.report.ReportIndicatorForSiteUseCaseImpl;
import com.dranenor.downdetectorcore.data.api.AuthTokenProvider;
import com.dranenor.downdetectorcore.data.api.AuthTokenProviderImpl;
import com.dranenor.downdetectorcore.data.api.AuthTokenRetriever;
import com.dranenor.downdetectorcore.data.api.ConfigApiHandler;
import com.dranenor.downdetectorcore.data.api.HttpClientConfigurator;
import com.dranenor.downdetectorcore.data.api.HttpClientConfiguratorImpl;
import com.dranenor.downdetectorcore.data.api.HttpClientFactory;
import com.dranenor.downdetectorcore.data.api.HttpClientFactoryImpl;
import com.dranenor.downdetectorcore.data.api.config.ConfigApiWrapperImpl;
import com.dranenor.downdetectorcore.data.api.country.ConsumerCountryApi;
import com.dranenor.downdetectorcore.data.api.favoriteSite.FavoriteSiteListApi;
import com.dranenor.downdetectorcore.data.api.favoriteSite.FavoriteSiteListApiImpl;
import com.dranenor.downdetectorcore.data.api.favoriteSite.FavoriteSiteListParamBuilderImpl;
import com.dranenor.downdetectorcore.data.api.site.SiteListApi;
import com.dranenor.downdetectorcore.data.api.site.SiteListApiImpl;
import com.dranenor.downdetectorcore.data.api.site.SiteListParamBuilderImpl;
import com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailsApi;
import com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailsApiImpl;
import com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailsParamBuilderImpl;
import com.dranenor.downdetectorcore.data.datasources.CountryDataSource;
import com.dranenor.downdetectorcore.data.datasources.CountryDataSourceImpl;
import com.dranenor.downdetectorcore.data.datasources.DdUserLocationDataSource;
import com.dranenor.downdetectorcore.data.datasources.FavoritesDataSource;
import com.dranenor.downdetectorcore.data.datasources.FavoritesDataSourceImpl;
import com.dranenor.downdetectorcore.data.datasources.HeatmapDataCache;
import com.dranenor.downdetectorcore.data.datasources.HeatmapDataCacheImpl;
import com.dranenor.downdetectorcore.data.datasources.HeatmapDataSource;
import com.dranenor.downdetectorcore.data.datasources.HeatmapDataSourceImpl;
import com.dranenor.downdetectorcore.data.datasources.InMemoryListCacheDataSource;
import com.dranenor.downdetectorcore.data.datasources.IndicatorDataSourceImpl;
import com.dranenor.downdetectorcore.data.mapper.CountryMapperImpl;
import com.dranenor.downdetectorcore.data.mapper.HeatmapDataMapper;
import com.dranenor.downdetectorcore.data.mapper.HeatmapDataMapperImpl;
import com.dranenor.downdetectorcore.data.mapper.IndicatorForReportMapperImpl;
import com.dranenor.downdetectorcore.data.mapper.IndicatorMapperImpl;
import com.dranenor.downdetectorcore.data.mapper.SiteMapper;
import com.dranenor.downdetectorcore.data.mapper.SiteMapperImpl;
import com.dranenor.downdetectorcore.data.mapper.SiteStatusMapper;
import com.dranenor.downdetectorcore.data.mapper.SiteStatusMapperImpl;
import com.dranenor.downdetectorcore.data.repository.HeatmapRepository;
import com.dranenor.downdetectorcore.data.repository.HeatmapRepositoryImpl;
import com.dranenor.downdetectorcore.data.repository.IndicatorRepository;
import com.dranenor.downdetectorcore.data.repository.IndicatorRepositoryImpl;
import com.dranenor.downdetectorcore.domain.DdHeatmapCluster;
import com.dranenor.downdetectorcore.domain.DdO2Position;
import com.dranenor.downdetectorcore.extras.AndroidDisposableScope;
import com.dranenor.downdetectorcore.extras.ExtrasSource;
import com.dranenor.downdetectorcore.extras.UserPreferencesStore;
import com.dranenor.downdetectorcore.extras.DateTimeProvider;
import com.dranenor.downdetectorcore.extras.DateTimeProviderImpl;
import com.dranenor.downdetectorcore.extras.DowndetectorConstants;
import com.dranenor.downdetectorcore.extras.DowndetectorFlags;
import com.dranenor.downdetectorcore.extras.SubscriptionStore;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.app.data.downdetectorpush.DowndetectorFlagsImpl;
import com.dranenor.mobile4.app.data.downdetector.DowndetectorAppDataSource;
import com.dranenor.mobile4.app.data.downdetector.DowndetectorAppDataSourceImpl;
import com.dranenor.mobile4.screens.main.downdetector.DowndetectorPrefs;
import com.dranenor.mobile4.screens.main.downdetector.favorites.DowndetectorSignInManagerDelegateImpl;
import com.dranenor.mobile4.screens.main.downdetector.favorites.SignInStateObserver;
import com.dranenor.speedtest.downdetector.core.DowndetectorCoreConfig;
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayoutImpl;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.SettingsDb;

import java.util.List;

import dagger.Module;
import dagger.Provides;
import javax.inject.Named;

import org.syrario.android.speedtest.china.R;
import com.dranenor.commoncardsframework.mainview.CardsManager;
import com.dranenor.mobile4.app.data.downdetector.DownDetectorAnalyticsTracker;
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;
import com.amplifyframework.core.Amplify;
import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyHubPublisher;
import com.dranenor.mobile4.app.permission.PermissionRequestManager;
import com.dranenor.mobile4.app.permission.PermissionsAccounting;
import com.dranenor.mobile4.app.permission.PermissionsUtils;
import com.dranenor.mobile4.screens.main.downdetector.favorites.DowndetectorFavoritesDataSource;
import com.dranenor.mobile4.screens.main.downdetector.favorites.DowndetectorFavoritesDataSourceImpl;
import com.dranenor.mobile4.screens.main.downdetector.favorites.DowndetectorFavoritesManagerDelegateImpl;
import com.dranenor.mobile4.screens.main.downdetector.favorites.DowndetectorPushPermissionDelegateImpl;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;

/**
 * The outage part's app-scoped bindings (the graph's downdetectorModule): the API chain
 * (config/token, site list, site details, favourites), the repositories and use cases over it,
 * favourites with sign-in, and the outage screens' layout flag. The graph keeps one instance of
 * each (DoubleCheck), so each method builds a new one.
 */
@Module
public class DowndetectorModule {
    // ---- providers for the other generation's outage factories (Report/Site/Statistics/TopOutages*Factory) ----
    @Provides
    public com.dranenor.downdetectorcore.business.report.IndicatorReportApi provideReportApi(com.dranenor.downdetectorcore.data.repository.IndicatorRepository indicatorRepository,
            com.dranenor.downdetectorcore.extras.ExtrasAccess scope) {
        // Reports go through IndicatorReporter over the ExtrasAccess scope; the unqualified
        // IndicatorRepository parameter resolves to providesIndicatorRepository, not to the
        // @Named("otherGeneration") variant, because Dagger matches qualifiers exactly.
        return new com.dranenor.downdetectorcore.business.report.IndicatorReporter(indicatorRepository, scope);
    }

    /**
     * SiteListInteractor combines the site and country repositories with the FavoritesController
     * from favoritesController(). All parameters are unqualified, so the site repository it gets
     * is the CachedSiteRepository from providesSiteRepository, not the SiteRepositoryImpl from
     * provideOutageRepository.
     */
    @Provides
    public com.dranenor.downdetectorcore.business.sitelist.SiteListLoader provideSiteList(com.dranenor.downdetectorcore.data.repository.SiteRepository siteRepository,
            com.dranenor.downdetectorcore.data.repository.CountryRepository countryRepository,
            com.dranenor.downdetectorcore.business.favorites.FavoritesController favoritesController, com.dranenor.downdetectorcore.extras.ExtrasAccess scope) {
        return new com.dranenor.downdetectorcore.business.sitelist.SiteListInteractor(siteRepository, countryRepository, favoritesController, scope);
    }

    /**
     * Builds the same SearchInSiteListUseCaseImpl class as providesSearchInSiteListUseCase, but
     * returns it as SiteSearch and passes the ExtrasAccess scope where that method passes
     * AndroidDisposableScope.
     */
    @Provides
    public com.dranenor.downdetectorcore.business.sitelist.SiteSearch provideSiteSearch(com.dranenor.downdetectorcore.data.repository.SiteRepository siteRepository,
            com.dranenor.downdetectorcore.extras.ExtrasAccess scope) {
        return new com.dranenor.downdetectorcore.business.sitelist.SearchInSiteListUseCaseImpl(siteRepository, scope);
    }

    /**
     * The qualifier keeps this TopOutagesUseCaseImpl apart from the unqualified
     * providesTopOutagesUseCase, which binds the same type; two unqualified bindings of one type
     * in a component are a duplicate-binding error in Dagger.
     */
    @Provides
    @Named("otherGeneration")
    public com.dranenor.downdetectorcore.business.topoutages.TopOutagesUseCase provideTopOutages(com.dranenor.downdetectorcore.data.repository.SiteRepository siteRepository,
            com.dranenor.downdetectorcore.data.repository.CountryRepository countryRepository, com.dranenor.downdetectorcore.extras.ExtrasAccess scope) {
        return new com.dranenor.downdetectorcore.business.topoutages.TopOutagesUseCaseImpl(siteRepository, countryRepository, scope);
    }

    /**
     * Top outages are fetched by the data.api.topOutages TopOutagesRepository over the shared HTTP
     * client factory, with a new DefaultSiteRequestParams per call; it is a different class from
     * data.datasources.TopOutagesRepository, which provideOutageRepository wraps around this
     * source.
     */
    @Provides
    public com.dranenor.downdetectorcore.data.api.topOutages.TopOutagesSource provideTopOutagesSource(com.dranenor.downdetectorcore.data.api.HttpClientFactory httpClientFactory) {
        return new com.dranenor.downdetectorcore.data.api.topOutages.TopOutagesRepository(httpClientFactory, new com.dranenor.downdetectorcore.data.api.site.DefaultSiteRequestParams());
    }

    /**
     * Qualified for the same reason as provideTopOutages:
     * providesSendSiteDetailsViewStatisticsUseCase already binds this type unqualified, with
     * AndroidDisposableScope.
     */
    @Provides
    @Named("otherGeneration")
    public com.dranenor.downdetectorcore.business.statistics.SendSiteDetailsViewStatisticsUseCase provideStatistics(
            com.dranenor.downdetectorcore.data.repository.SiteRepository siteRepository, com.dranenor.downdetectorcore.extras.ExtrasAccess scope) {
        return new com.dranenor.downdetectorcore.business.statistics.SendSiteDetailsViewStatisticsUseCaseImpl(siteRepository, scope);
    }

    /**
     * Same implementation class as providesGetSiteDetailsUseCase, exposed as SiteDetailUseCase
     * over ExtrasAccess; its IndicatorRepository parameter is unqualified, so it gets the
     * providesIndicatorRepository binding.
     */
    @Provides
    public com.dranenor.downdetectorcore.business.sitedetail.SiteDetailUseCase provideSiteDetail(com.dranenor.downdetectorcore.data.repository.IndicatorRepository indicatorRepository,
            com.dranenor.downdetectorcore.data.repository.SiteRepository siteRepository, com.dranenor.downdetectorcore.data.repository.CountryRepository countryRepository,
            com.dranenor.downdetectorcore.data.repository.HeatmapRepository heatmapRepository, com.dranenor.downdetectorcore.extras.ExtrasAccess scope) {
        return new com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCaseImpl(indicatorRepository, siteRepository, countryRepository,
                heatmapRepository, scope);
    }

    /**
     * SiteRefreshInteractor takes the SiteListLoader and SiteDetailUseCase from provideSiteList
     * and provideSiteDetail, so this refresher follows the ExtrasAccess set's list and detail
     * paths, while RefreshSiteListUseCaseImpl gets GetSiteListUseCase and GetSiteDetailsUseCase
     * instead.
     */
    @Provides
    public com.dranenor.downdetectorcore.business.sitelist.SiteRefresher provideSiteRefresher(com.dranenor.downdetectorcore.business.sitelist.SiteListLoader siteListLoader,
            com.dranenor.downdetectorcore.business.sitedetail.SiteDetailUseCase siteDetailUseCase, com.dranenor.downdetectorcore.data.repository.SiteRepository siteRepository,
            com.dranenor.downdetectorcore.data.repository.IndicatorRepository indicatorRepository, com.dranenor.downdetectorcore.data.repository.HeatmapRepository heatmapRepository,
            com.dranenor.downdetectorcore.extras.ExtrasAccess scope) {
        return new com.dranenor.downdetectorcore.business.sitelist.SiteRefreshInteractor(siteListLoader, siteDetailUseCase, siteRepository,
                indicatorRepository, heatmapRepository, scope);
    }
    /**
     * SiteDetailRepositoryFactory: the indicator repository with the other generation's indicator
     * mapper (SiteDetailSource = SiteDetailsApi, Mapper = IndicatorMapper, LocationDataSource = DdUserLocationDataSource).
     */
    @Provides
    @Named("otherGeneration")
    public IndicatorRepository provideSiteDetailRepository(SiteDetailsApi siteDetailSource,
            com.dranenor.downdetectorcore.data.mapper.IndicatorMapper mapper, DdUserLocationDataSource locationDataSource) {
        // Unlike providesIndicatorRepository, the indicator mapper comes from the graph rather
        // than a new IndicatorMapperImpl; the report mapper is still fixed to "en", and both
        // InMemoryListCacheDataSource instances are new per call, so this repository's caches are
        // separate objects from the unqualified repository's caches.
        return new IndicatorRepositoryImpl(
                new IndicatorDataSourceImpl(siteDetailSource, mapper, new IndicatorForReportMapperImpl("en")),
                new InMemoryListCacheDataSource<>(),
                new InMemoryListCacheDataSource<>(),
                locationDataSource);
    }
    // ---- end factoriesB ----

    @Provides
    public AndroidDisposableScope providesAndroidDisposableScope() {
        return new AndroidDisposableScope();
    }

    @Provides
    public DowndetectorFlags providesDowndetectorFlags() {
        // The flags object feeds DowndetectorPrefs, DowndetectorDialogManagerImpl and
        // FavoritesDialogPresenter in this module.
        return new DowndetectorFlagsImpl();
    }

    @Provides
    public DateTimeProvider providesDateTimeProvider() {
        // Clock for the favourites and site-list data sources, the OutageNotifier, and the other
        // set's site-list, top-outage and per-country caches.
        return new DateTimeProviderImpl();
    }

    /**
     * The outage screens' tablet flag, seeded from the same resource the app's DisplayLayout reads.
     */
    @Provides
    public DowndetectorDisplayLayout providesDowndetectorDisplayLayout(Context context) {
        DisplayLayoutImpl displayLayout = new DisplayLayoutImpl();
        // The flag is set once, when this method builds the layout, from the resource value for
        // the configuration current at that moment.
        displayLayout.setTablet(context.getResources().getBoolean(R.bool.dranenor_speedtest_is_running_in_tablet));
        return displayLayout;
    }

    /**
     * Every outage API request carries "<package>/<version> (Android <release>)".
     */
    @Provides
    public HttpClientConfigurator providesHttpClientConfigurator(Context context) {
        // getApplicationContext() can return null for some contexts, so the passed context is the
        // fallback; otherwise the lambda below captures the application context rather than the
        // injected one.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // HttpClientConfiguratorImpl holds this lambda, so the package lookup runs whenever the
        // configurator invokes it, not once here.
        return new HttpClientConfiguratorImpl(() -> {
            // Stays "0" when the package info has no versionName or the lookup throws.
            String version = "0";
            try {
                PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
                if (info.versionName != null) {
                    version = info.versionName;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // Own package: only a broken install lands here; the version stays "0".
            }
            // Example: package com.example.app with versionName "5.1" on a device reporting
            // release "14" gives "com.example.app/5.1 (Android 14)"; with no versionName it gives
            // "com.example.app/0 (Android 14)".
            return appContext.getPackageName() + "/" + version + " (Android " + Build.VERSION.RELEASE + ")";
        });
    }

    /**
     * Config and token come from DowndetectorCoreConfig's consumer URL with its API key.
     */
    @Provides
    public ConfigApiHandler providesConfigApiHandler(String deviceId, String upauPlatform,
            DdUserLocationDataSource userLocationDataSource, HttpClientConfigurator httpClientConfigurator) {
        // The handler gets a ConfigApiWrapperImpl built over the same configurator, so config
        // calls and its other requests carry the same identification string; the methods below
        // also return this handler as AuthTokenRetriever and ConsumerCountryApi.
        return new ConfigApiHandler(DowndetectorCoreConfig.getCONSUMER_URL(), DowndetectorCoreConfig.getAPI_KEY(),
                deviceId, upauPlatform, userLocationDataSource, httpClientConfigurator,
                new ConfigApiWrapperImpl(httpClientConfigurator));
    }

    @Provides
    public AuthTokenRetriever providesAuthTokenRetriever(ConfigApiHandler configApiHandler) {
        // Returns the handler itself, so tokens come from the same object type that fetches
        // config; no second client is created.
        return configApiHandler;
    }

    @Provides
    public ConsumerCountryApi providesConsumerCountryApi(ConfigApiHandler configApiHandler) {
        return configApiHandler;
    }

    @Provides
    public AuthTokenProvider providesAuthTokenProvider(AuthTokenRetriever tokenRetriever) {
        // HttpClientFactoryImpl below is built from this token provider and the configurator, and
        // the site list, site details, favourite-site and top-outages sources all take that
        // factory.
        return new AuthTokenProviderImpl(tokenRetriever);
    }

    @Provides
    public HttpClientFactory providesHttpClientFactory(AuthTokenProvider authTokenProvider,
            HttpClientConfigurator httpClientConfigurator) {
        return new HttpClientFactoryImpl(authTokenProvider, httpClientConfigurator);
    }

    @Provides
    public SiteListApi providesSiteListApi(HttpClientFactory httpClientFactory) {
        return new SiteListApiImpl(httpClientFactory, new SiteListParamBuilderImpl());
    }

    @Provides
    public SiteDetailsApi providesSiteDetailsApi(HttpClientFactory httpClientFactory) {
        // SiteDetailsApi is read by IndicatorDataSourceImpl in both indicator repositories and by
        // HeatmapDataSourceImpl.
        return new SiteDetailsApiImpl(httpClientFactory, new SiteDetailsParamBuilderImpl());
    }

    @Provides
    public FavoriteSiteListApi providesFavoriteSiteListApi(HttpClientFactory httpClientFactory) {
        // Only FavoritesDataSourceImpl takes this API in the module.
        return new FavoriteSiteListApiImpl(httpClientFactory, new FavoriteSiteListParamBuilderImpl());
    }

    @Provides
    public CountryDataSource providesCountryDataSource(ConsumerCountryApi api) {
        // Country data from the config handler is mapped by a new CountryMapperImpl;
        // providesCountryRepository adds the cache in front of this source.
        return new CountryDataSourceImpl(api, new CountryMapperImpl());
    }

    @Provides
    public SiteStatusMapper providesSiteStatusMapper() {
        return new SiteStatusMapperImpl();
    }

    @Provides
    public SiteMapper providesSiteMapper(SiteStatusMapper siteStatusMapper) {
        // SiteMapperImpl hands status mapping to the SiteStatusMapper binding above; the same
        // SiteMapper type feeds the favourites data source and both site repositories.
        return new SiteMapperImpl(siteStatusMapper);
    }

    @Provides
    public FavoritesDataSource providesFavoriteDataSource(FavoriteSiteListApi favoriteSiteListApi,
            SiteMapper siteMapper, DateTimeProvider dateTimeProvider) {
        // Favourites are mapped with the same SiteMapper as the site list, so favourite and listed
        // sites share one site model.
        return new FavoritesDataSourceImpl(favoriteSiteListApi, siteMapper, dateTimeProvider);
    }

    /**
     * The outage layer's user position is the background refresher's latest fix, or null while
     * there is none.
     */
    @Provides
    public DdUserLocationDataSource providesDdUserLocationDataSource(
            CurrentLocationManager.BackgroundLocationRefresher backgroundLocationRefresher) {
        // The lambda runs each time the outage layer asks for a position, so every request calls
        // refreshAndUpdateCurrentLocation on the background refresher.
        return () -> {
            Location location = backgroundLocationRefresher.refreshAndUpdateCurrentLocation().getLocation();
            // DdO2Position takes longitude first here, and both doubles are narrowed to float,
            // which keeps roughly seven significant digits: a latitude of 52.520008 keeps about
            // five decimal places.
            return location == null
                    ? null
                    : new DdO2Position((float) location.getLongitude(), (float) location.getLatitude());
        };
    }

    /**
     * Indicator distributions and report choices are cached in memory per site.
     */
    @Provides
    public IndicatorRepository providesIndicatorRepository(SiteDetailsApi siteDetailsApi,
            DdUserLocationDataSource ddUserLocationDataSource) {
        // Differs from provideSiteDetailRepository only by building its own IndicatorMapperImpl;
        // report labels come from an IndicatorForReportMapperImpl fixed to "en", whereas
        // provideDowndetectorMapper follows the device language.
        return new IndicatorRepositoryImpl(
                new IndicatorDataSourceImpl(siteDetailsApi, new IndicatorMapperImpl(), new IndicatorForReportMapperImpl("en")),
                new InMemoryListCacheDataSource<>(),
                new InMemoryListCacheDataSource<>(),
                ddUserLocationDataSource);
    }

    @Provides
    public HeatmapDataMapper providesHeatmapDataMapper() {
        return new HeatmapDataMapperImpl();
    }

    @Provides
    public HeatmapDataCache<List<DdHeatmapCluster>> providesHeatmapDataCache() {
        return new HeatmapDataCacheImpl<>();
    }

    @Provides
    public HeatmapDataSource providesHeatmapDataSource(SiteDetailsApi siteDetailsApi, HeatmapDataMapper heatmapDataMapper) {
        return new HeatmapDataSourceImpl(siteDetailsApi, heatmapDataMapper);
    }

    @Provides
    public HeatmapRepository providesHeatmapRepository(HeatmapDataSource apiDataSource,
            HeatmapDataCache<List<DdHeatmapCluster>> cacheDataSource) {
        // Heatmap clusters come from the details API through the mapper and are held in the cache
        // typed to List<DdHeatmapCluster>; the repository is the only consumer of both in this
        // module.
        return new HeatmapRepositoryImpl(apiDataSource, cacheDataSource);
    }

    @Provides
    public ReportIndicatorForSiteUseCase providesReportIndicatorForSiteUseCase(IndicatorRepository indicatorRepository,
            AndroidDisposableScope scope) {
        // Reports work on the unqualified indicator repository, the same binding that
        // GetSiteDetailsUseCaseImpl reads.
        return new ReportIndicatorForSiteUseCaseImpl(indicatorRepository, scope);
    }

    @Provides
    public DowndetectorSignInManagerDelegate providesDowndetectorSignInManagerDelegate(AccountSignInManager signInManager) {
        return new DowndetectorSignInManagerDelegateImpl(signInManager);
    }

    @Provides
    public DowndetectorSignInManager providesDowndetectorSignInManager(
            DowndetectorSignInManagerDelegate downdetectorSignInManagerDelegate) {
        // The chain runs AccountSignInManager, then DowndetectorSignInManagerDelegateImpl, then
        // DowndetectorSignInManagerImpl; providesDowndetectorFavoritesManager is the only method
        // here that takes the result.
        return new DowndetectorSignInManagerImpl(downdetectorSignInManagerDelegate);
    }

    /** The account's sign-in state, published to the outage store once initialized. */
    @Provides
    public SignInObserver provideSignInObserver(AccountSignInManager signInManager) {
        return new SignInStateObserver(signInManager);
    }

    @Provides
    public SignInStateSource provideSignInStateSource(SignInObserver signInObserver) {
        // A sign-in path separate from DowndetectorSignInManager: SignInStateStore reads the
        // SignInStateObserver above, and favoritesController() is its only consumer in this
        // module.
        return new SignInStateStore(signInObserver);
    }

    /**
     * The user's outage subscription tier and its favourites limit: none (0 favourites) until the
     * account's tier is set.
     */
    @Provides
    public DowndetectorConstants providesDowndetectorConstants(Context applicationContext) {
        // SubscriptionStore is the constants object both the favourites data source and the
        // favourites manager read.
        return new SubscriptionStore();
    }

    /**
     * The outage prompts' dismissals, kept in the settings store.
     */
    @Provides
    public DowndetectorPrefs providesDowndetectorPrefs(SettingsDb settingsDb, DowndetectorFlags flags) {
        // The prefs are built over SettingsDb and the flags object, and providesExtrasSource wraps
        // them.
        return new DowndetectorPrefs(settingsDb, flags);
    }

    /**
     * The outage screens' dismissable prompts, seeded from the saved preferences.
     */
    @Provides
    public ExtrasSource providesExtrasSource(DowndetectorPrefs prefs) {
        // UserPreferencesStore is the ExtrasSource that createFavorites hands to
        // FavoritesDialogPresenter.
        return new UserPreferencesStore(prefs);
    }

    /**
     * The outage screens' analytics, which note the top-outage card's position on the main screen.
     */
    @Provides
    public DowndetectorAnalytics providesDowndetectorAnalytics(CardsManager cardsManager) {
        // The same analytics type is taken by both favourites delegates here and by the
        // top-outages bridge factory.
        return new DownDetectorAnalyticsTracker(cardsManager);
    }

    /**
     * The user's favourite sites, kept in the Amplify DataStore.
     */
    @Provides
    public DowndetectorFavoritesDataSource providesDowndetectorFavoritesDataSource(DowndetectorConstants constants) {
        // Amplify.DataStore is a static field of the Amplify library, read when this provider runs
        // and passed in, not injected through the graph.
        return new DowndetectorFavoritesDataSourceImpl(Amplify.DataStore, constants);
    }

    @Provides
    public DowndetectorFavoritesManagerDelegate providesDowndetectorFavoritesManagerDelegate(
            DowndetectorFavoritesDataSource favoritesDataSource, DowndetectorAnalytics analytics,
            AmplifyHubPublisher amplifyHubPublisher) {
        // The favourites delegate combines the DataStore-backed source with analytics and the
        // Amplify hub publisher; favoritesController2 builds the other set's delegate from a
        // different FavoritesDataSource type.
        return new DowndetectorFavoritesManagerDelegateImpl(favoritesDataSource, analytics, amplifyHubPublisher);
    }

    @Provides
    public DowndetectorPushPermissionDelegate providesDowndetectorPushPermissionDelegate(
            PermissionsAccounting permissionsAccounting, PermissionsChecker permissionsChecker,
            PermissionsUtils permissionsUtils, PermissionRequestManager permissionRequestManager) {
        // This push permission delegate is taken by both dialog managers,
        // providesDowndetectorDialogManager and createFavorites.
        return new DowndetectorPushPermissionDelegateImpl(permissionsAccounting, permissionsChecker,
                permissionsUtils, permissionRequestManager);
    }

    @Provides
    public DowndetectorFavoritesSiteIdsCache providesDowndetectorFavoritesSiteIdsCache() {
        // A new in-memory set of favourite site ids per call; favoritesController() and
        // providesDowndetectorFavoritesManager both take this type.
        return new InMemoryFavoritesSiteIdsCache();
    }

    /**
     * The favourites controller of the other generation (FavoritesSignInFactory): SiteFavoritesManager over the
     * sign-in state, the favourites delegate, the site-id cache and the account tier.
     */
    @Provides
    public FavoritesController favoritesController(SignInStateSource signInStateSource, FavoritesDelegate delegate,
            DowndetectorFavoritesSiteIdsCache cache, ExtrasKeyStore extrasKeyStore) {
        // FavoritesDelegate is a different type from the DowndetectorFavoritesManagerDelegate
        // bindings here, and neither it nor ExtrasKeyStore is provided by a method of this module.
        return new SiteFavoritesManager(signInStateSource, delegate, cache, extrasKeyStore);
    }

    @Provides
    public DowndetectorFavoritesManager providesDowndetectorFavoritesManager(DowndetectorSignInManager signInManager,
            DowndetectorFavoritesManagerDelegate favoritesManagerDelegate,
            DowndetectorFavoritesSiteIdsCache favoritesSiteIdsCache,
            DowndetectorConstants downdetectorConstants) {
        // GetSiteListUseCaseImpl and DowndetectorDialogManagerImpl both take this favourites
        // manager.
        return new DowndetectorFavoritesManagerImpl(signInManager, favoritesManagerDelegate, favoritesSiteIdsCache,
                downdetectorConstants);
    }

    /**
     * The user's country, stored after the first answer of the service.
     */
    @Provides
    public CountryRepository providesCountryRepository(CountryDataSource apiDataSource) {
        // A new CountryDataSourceCacheImpl per call sits in front of the config handler's country
        // source.
        return new CachedCountryRepository(apiDataSource, new CountryDataSourceCacheImpl());
    }

    @Provides
    public SiteSelectionDataSource providesSiteSelectionDataSource() {
        // The in-memory selected-site store; both site repositories take it.
        return new InMemorySiteSelectionDataSource();
    }

    @Provides
    public DowndetectorAppDataSource providesDowndetectorAppDataSource() {
        // This is the app data source the navigation selector reads in
        // providesNavigatorDelegateFactory.
        return new DowndetectorAppDataSourceImpl();
    }

    @Provides
    public SiteRepository providesSiteRepository(SiteListApi siteListApi, FavoritesDataSource favoritesDataSource,
            SiteMapper siteMapper, SiteSelectionDataSource selectionDataSource, DateTimeProvider dateTimeProvider,
            DdUserLocationDataSource ddUserLocationDataSource) {
        // A new SiteListDataSourceCacheImpl sits in front of the site list API, alongside
        // favourites, the selection store and the position source. Every SiteRepository parameter
        // in this module is unqualified, so each one receives this binding.
        return new CachedSiteRepository(new SiteListDataSourceImpl(siteListApi, siteMapper, dateTimeProvider),
                favoritesDataSource, new SiteListDataSourceCacheImpl(), selectionDataSource, ddUserLocationDataSource);
    }

    /**
     * The top outages the cards show, read from the same site and country repositories as the
     * site list.
     */
    @Provides
    public TopOutagesUseCase providesTopOutagesUseCase(SiteRepository siteRepository, CountryRepository countryRepository,
            AndroidDisposableScope scope) {
        // This unqualified binding uses AndroidDisposableScope; provideTopOutages builds the same
        // class under the qualifier with ExtrasAccess.
        return new TopOutagesUseCaseImpl(siteRepository, countryRepository, scope);
    }

    @Provides
    public GetSiteListUseCase providesGetSiteListUseCase(SiteRepository siteRepository, CountryRepository countryRepository,
            DowndetectorFavoritesManager favoritesManager, AndroidDisposableScope scope) {
        // Besides the two repositories, GetSiteListUseCaseImpl takes the favourites manager.
        return new GetSiteListUseCaseImpl(siteRepository, countryRepository, favoritesManager, scope);
    }

    @Provides
    public GetSiteDetailsUseCase providesGetSiteDetailsUseCase(IndicatorRepository indicatorRepository,
            SiteRepository siteRepository, CountryRepository countryRepository, HeatmapRepository heatmapRepository,
            AndroidDisposableScope scope) {
        return new GetSiteDetailsUseCaseImpl(indicatorRepository, siteRepository, countryRepository, heatmapRepository, scope);
    }

    @Provides
    public RefreshSiteListUseCase providesRefreshSiteListUseCase(GetSiteListUseCase getSiteListUseCase,
            GetSiteDetailsUseCase getSiteDetailsUseCase, SiteRepository siteRepository,
            IndicatorRepository indicatorRepository, HeatmapRepository heatmapRepository, AndroidDisposableScope scope) {
        // The refresher reuses the list and details use cases above plus three repositories
        // directly; PushNotificationUseCaseImpl in turn wraps this refresher and the list use
        // case.
        return new RefreshSiteListUseCaseImpl(getSiteListUseCase, getSiteDetailsUseCase, siteRepository,
                indicatorRepository, heatmapRepository, scope);
    }

    @Provides
    public SearchInSiteListUseCase providesSearchInSiteListUseCase(SiteRepository siteRepository, AndroidDisposableScope scope) {
        return new SearchInSiteListUseCaseImpl(siteRepository, scope);
    }

    @Provides
    public SendSiteDetailsViewStatisticsUseCase providesSendSiteDetailsViewStatisticsUseCase(SiteRepository siteRepository,
            AndroidDisposableScope scope) {
        return new SendSiteDetailsViewStatisticsUseCaseImpl(siteRepository, scope);
    }

    @Provides
    public PushNotificationUseCase providesPushNotificationUseCase(RefreshSiteListUseCase rsluc, GetSiteListUseCase gsluc) {
        // createPushNotification builds the other set's OutageNotifier from SiteRefresher,
        // SiteListLoader and the clock instead.
        return new PushNotificationUseCaseImpl(rsluc, gsluc);
    }

    @Provides
    public DowndetectorDialogManager providesDowndetectorDialogManager(DowndetectorFlags downdetectorFlags,
            DowndetectorPushPermissionDelegate downdetectorPushPermissionDelegate,
            DowndetectorFavoritesManager downdetectorFavoritesManager, AndroidDisposableScope scope) {
        // Built over the flags, the push permission delegate, the favourites manager and the
        // shared disposable scope type; createFavorites is the ExtrasAccess set's counterpart.
        return new DowndetectorDialogManagerImpl(downdetectorFlags, downdetectorPushPermissionDelegate,
                downdetectorFavoritesManager, scope);
    }

    @Provides
    @AppScope
    public DowndetectorFeatureManager providesDowndetectorFeatureManager() {
        // One of three @AppScope bindings here, with the navigation selector and the navigator;
        // within a component of that scope the feature store is built once and shared, including
        // with createFavorites.
        return new DowndetectorFeatureStore();
    }

    /**
     * Writes the tablet flag into the outage screens' layout, the one the module provides.
     */
    @Provides
    public DowndetectorDisplayLayoutBridge providesDowndetectorDisplayLayoutBridge(Context context,
            DowndetectorDisplayLayout downdetectorDisplayLayout) {
        return new DowndetectorDisplayLayoutBridgeImpl(context, downdetectorDisplayLayout);
    }

    /**
     * The outage tab's navigator: the selector picks the phone or tablet delegate for the fragment it
     * is handed, and a tab with nothing left to go back to returns to the main screen's back stack.
     */
    @Provides
    @AppScope
    public NavigationDelegateSelector providesNavigatorDelegateFactory(DowndetectorDisplayLayout displayLayout,
            DowndetectorAppDataSource appDataSource, TabBarNavigationManager tabBarNavigationManager) {
        // Scoped so that the navigator and the delegate factory below share one selector within
        // the component.
        return new NavigationDelegateSelector(displayLayout, appDataSource, tabBarNavigationManager);
    }

    @Provides
    public NavigatorDelegate.Factory providesDowndetectorNavigatorDelegateFactory(NavigationDelegateSelector selector) {
        // Creates nothing: the scoped selector itself is the NavigatorDelegate.Factory the
        // navigator receives.
        return selector;
    }

    @Provides
    @AppScope
    public DowndetectorNavigator providesNavigator(NavigatorDelegate.Factory factory, DowndetectorDisplayLayout displayLayout) {
        // Gets the selector as its delegate factory plus the layout; as an @AppScope binding it is
        // built once per component.
        return new DowndetectorNavigatorImpl(factory, displayLayout);
    }

    // Two providers the other generation's factories call (PushNotificationFactory,
    // MainPresenterFactory), over built classes.
    @Provides
    public com.dranenor.downdetectorcore.business.pushNotification.PushSiteChecker createPushNotification(
            com.dranenor.downdetectorcore.business.sitelist.SiteRefresher siteRefresher,
            com.dranenor.downdetectorcore.business.sitelist.SiteListLoader siteListLoader,
            DateTimeProvider dateTimeProvider) {
        // Its refresher and loader resolve to provideSiteRefresher and provideSiteList, so the
        // notifier runs on the ExtrasAccess set.
        return new com.dranenor.downdetectorcore.business.pushNotification.OutageNotifier(siteRefresher, siteListLoader, dateTimeProvider);
    }

    @Provides
    public com.dranenor.speedtest.downdetector.presentation.main.DisplayLayoutWriter mainPresenter(DisplayLayoutImpl displayLayout) {
        // Returns the injected DisplayLayoutImpl unchanged as a DisplayLayoutWriter; that binding
        // is keyed by DisplayLayoutImpl, a different key from the DowndetectorDisplayLayout that
        // providesDowndetectorDisplayLayout supplies.
        return displayLayout;
    }

    // DowndetectorMapperFactory's provider: the reportable-problem mapper labels in the device language.
    @Provides
    public com.dranenor.downdetectorcore.data.mapper.IndicatorForReportMapper provideDowndetectorMapper(Context context) {
        // Takes the first locale of the current configuration: a device set to German, then
        // English gives "de".
        return new com.dranenor.downdetectorcore.data.mapper.IndicatorForReportMapperImpl(
                context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /**
     * The favourites delegate of the other generation (FavoritesFactory): FavoritesPresenter over the
     * favourites data source, the outage analytics and the Amplify hub.
     */
    @Provides
    @Named("otherGeneration")
    public DowndetectorFavoritesManagerDelegate favoritesController2(
            com.dranenor.mobile4.screens.main.downdetector.favorites.FavoritesDataSource favoritesDataSource,
            DowndetectorAnalytics analytics, AmplifyHubPublisher amplifyHubPublisher) {
        // FavoritesPresenter is returned as DowndetectorFavoritesManagerDelegate; the qualifier
        // keeps it apart from providesDowndetectorFavoritesManagerDelegate, which binds the same
        // type unqualified.
        return new com.dranenor.mobile4.screens.main.downdetector.favorites.FavoritesPresenter(favoritesDataSource, analytics,
                amplifyHubPublisher);
    }

    /**
     * The site repository of the other generation (OutageRepositoryFactory): SiteRepositoryImpl over
     * the site service's paged lists, the top-outages source and a per-country top-outages cache.
     */
    @Provides
    @Named("otherGeneration")
    public com.dranenor.downdetectorcore.data.repository.SiteRepository provideOutageRepository(
            com.dranenor.downdetectorcore.data.api.site.SiteService siteService, FavoritesDataSource favoritesDataSource,
            SiteMapper siteMapper, SiteSelectionDataSource selectionDataSource, DateTimeProvider dateTimeProvider,
            DdUserLocationDataSource locationDataSource,
            com.dranenor.downdetectorcore.data.api.topOutages.TopOutagesSource topOutagesSource) {
        // SiteService, which no method here provides, is wrapped in SiteListRepository and the
        // top-outage source in the datasources TopOutagesRepository, both with the shared
        // SiteMapper and clock; CountrySiteListCache pairs a new CountrySiteListStore with the
        // clock.
        return new com.dranenor.downdetectorcore.data.repository.SiteRepositoryImpl(
                new com.dranenor.downdetectorcore.data.datasources.SiteListRepository(siteService, siteMapper, dateTimeProvider),
                favoritesDataSource, selectionDataSource, locationDataSource, new SiteListDataSourceCacheImpl(),
                new com.dranenor.downdetectorcore.data.datasources.TopOutagesRepository(topOutagesSource, siteMapper, dateTimeProvider),
                new com.dranenor.downdetectorcore.data.datasources.CountrySiteListCache(
                        new com.dranenor.downdetectorcore.data.datasources.CountrySiteListStore(), dateTimeProvider));
    }

    /**
     * The favourites' permission gate of the other generation (FavoritesFactory2): FavoritesPermissionGate
     * over the permission accounting, checker, SDK helper and request manager.
     */
    @Provides
    public com.dranenor.downdetectorcore.business.favorites.FavoritesPermissions provideFavorites(
            PermissionsAccounting permissionsAccounting, com.dranenor.speedtest.app.permissions.PermissionChecker permissionChecker,
            PermissionsUtils permissionsUtils, PermissionRequestManager permissionRequestManager) {
        // Takes PermissionChecker from speedtest.app.permissions, a different type from the
        // PermissionsChecker that providesDowndetectorPushPermissionDelegate takes; the other
        // three helpers match.
        return new com.dranenor.mobile4.screens.main.downdetector.favorites.FavoritesPermissionGate(permissionsAccounting,
                permissionChecker, permissionsUtils, permissionRequestManager);
    }

    /**
     * FavoritesProviderFactory: the favourites' dialogs (FavoritesDialogPresenter) over the same
     * collaborators the graph gives them; the last input is the outage screens' disposable scope.
     */
    @Provides
    public com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager createFavorites(DowndetectorFlags flags,
            DowndetectorPushPermissionDelegate pushPermissionDelegate, FavoritesController favoritesController,
            com.dranenor.downdetectorcore.business.sitelist.SiteListLoader siteListLoader,
            com.dranenor.downdetectorcore.business.sitelist.SiteRefresher siteRefresher, ExtrasSource extrasSource,
            DowndetectorFeatureManager featureManager, ExtrasKeyStore extrasKeyStore,
            com.dranenor.downdetectorcore.extras.ExtrasAccess scope) {
        // Mixes inputs from both sets: the FavoritesController, SiteListLoader and SiteRefresher
        // of the ExtrasAccess set, plus the flags, push delegate, ExtrasSource and the @AppScope
        // feature store of the first set.
        return new com.dranenor.downdetectorcore.business.favorites.FavoritesDialogPresenter(flags, pushPermissionDelegate,
                favoritesController, siteListLoader, siteRefresher, extrasSource, featureManager, extrasKeyStore, scope);
    }

    /**
     * DownDetectorDelegateFactory: the outage tab's navigator selector, in the other generation's argument order.
     */
    @Provides
    @Named("otherGeneration")
    public NavigationDelegateSelector createDelegate(TabBarNavigationManager tabBarNavigationManager,
            com.dranenor.mobile4.app.data.downdetector.DownDetectorRepository repository,
            com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout displayLayout) {
        // Same class as providesNavigatorDelegateFactory but built from DownDetectorRepository and
        // DisplayLayout, without @AppScope; the constructor receives them in layout, repository,
        // tab manager order.
        return new NavigationDelegateSelector(displayLayout, repository, tabBarNavigationManager);
    }

    /**
     * DowndetectorMainPresenterProviderFactory: the outage tab's presenter for the Android side over the shared
     * MainView (as the screen module's providePresenter builds it).
     */
    @Provides
    public com.dranenor.speedtest.downdetector.presentation.main.DowndetectorPresenter2 createMainPresenter(
            com.dranenor.speedtest.downdetector.presentation.main.MainView mainView) {
        // DowndetectorScreenPresenter takes only the injected MainView, and no method of this
        // module provides a MainView.
        return new com.dranenor.mobile4.screens.main.downdetector.DowndetectorScreenPresenter(mainView);
    }
}
