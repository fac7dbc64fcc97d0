/*
 * Wires the cards screen together: each method builds or re-exposes one interface from the
 * bindings it takes as parameters. Speed test state comes from UserSuiteEngine along two paths. As
 * SpeedtestManager, through SpeedtestAdapterDelegateImpl, it feeds compare results, the
 * presentation policy and CardsManager. As SpeedTestController, through SpeedtestStateHolder, it
 * feeds top outages and card ordering. Firebase remote config backs the webview card config and
 * the card order provider. One CardsHttpClientFactory binding serves both the web preview and
 * performance directory APIs. Some bindings return an injected object under another interface
 * instead of building a new one.
 */
package com.dranenor.mobile4.app

import com.dranenor.commoncardsframework.adapters.AdsFreeAdapter
import com.dranenor.commoncardsframework.adapters.AdsFreeAdapterDelegate
import com.dranenor.commoncardsframework.adapters.AdsFreeAdapterImpl
import com.dranenor.commoncardsframework.adapters.UserPrefsAdapter
import com.dranenor.commoncardsframework.adapters.UserPrefsAdapterDelegate
import com.dranenor.commoncardsframework.adapters.UserPrefsAdapterImpl
import com.dranenor.commoncardsframework.compareResults.CompareResultsAnalytics
import com.dranenor.commoncardsframework.compareResults.PerformanceDirectoryConfigProvider
import com.dranenor.commoncardsframework.compareResults.api.PerformanceDirectoryAPI
import com.dranenor.commoncardsframework.compareResults.api.PerformanceDirectoryApiImpl
import com.dranenor.commoncardsframework.compareResults.cache.CompareResultsCache
import com.dranenor.commoncardsframework.compareResults.cache.CompareResultsCacheImpl
import com.dranenor.commoncardsframework.compareResults.manager.CompareResultsManager
import com.dranenor.commoncardsframework.compareResults.manager.SpeedtestCompareResultsManager
import com.dranenor.commoncardsframework.compareResults.policy.CompareResultsPresentationPolicy
import com.dranenor.commoncardsframework.compareResults.policy.CompareResultsPresentationPolicyImpl
import com.dranenor.commoncardsframework.httpClient.CardsHttpClientFactory
import com.dranenor.commoncardsframework.httpClient.CardsHttpClientFactoryImpl
import com.dranenor.commoncardsframework.mainview.CardOrderConfigManager
import com.dranenor.commoncardsframework.mainview.CardOrderConfigManagerImpl
import com.dranenor.commoncardsframework.mainview.CardOrderConfigProvider
import com.dranenor.commoncardsframework.mainview.CardsLayoutAnalytic
import com.dranenor.commoncardsframework.mainview.CardsManager
import com.dranenor.commoncardsframework.mainview.CardsManagerImpl
import com.dranenor.commoncardsframework.personalBest.CardsDialogManager
import com.dranenor.commoncardsframework.personalBest.CardsDialogManagerDelegate
import com.dranenor.commoncardsframework.personalBest.CardsDialogManagerImpl
import com.dranenor.commoncardsframework.speedtest.SpeedTestController
import com.dranenor.commoncardsframework.speedtest.SpeedtestStateHolder
import com.dranenor.commoncardsframework.speedtest.SpeedtestAdapterDelegate
import com.dranenor.commoncardsframework.speedtest.SpeedtestManager
import com.dranenor.commoncardsframework.speedtest.SpeedtestManagerImpl
import com.dranenor.commoncardsframework.survey.SurveyManagerDelegate
import com.dranenor.commoncardsframework.topOutage.TopOutageAnalytics
import com.dranenor.commoncardsframework.topOutage.TopOutageManager
import com.dranenor.commoncardsframework.topOutage.TopOutageManagerImpl
import com.dranenor.commoncardsframework.webview.WebPreviewApi
import com.dranenor.commoncardsframework.webview.WebPreviewApiImpl
import com.dranenor.commoncardsframework.webview.WebPreviewCache
import com.dranenor.commoncardsframework.webview.WebPreviewCacheImpl
import com.dranenor.commoncardsframework.webview.WebviewCardAnalytic
import com.dranenor.commoncardsframework.webview.WebviewCardConfig
import com.dranenor.commoncardsframework.webview.WebviewManager
import com.dranenor.commoncardsframework.webview.WebviewManagerImpl
import com.dranenor.framework.di.Binding
import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.mobile4.app.data.UserPrefs
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager
import com.dranenor.mobile4.app.data.survey.TestResultSurveyPolicy
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitorImpl
import com.dranenor.mobile4.screens.main.maininternet.cards.PerformanceDirectoryConfigProviderImpl
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.ArticleAnalytics
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalyticsManager
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalyticsManagerImpl
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsLayoutAnalyticImpl
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CompareResultsAnalyticsImpl
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.TapIndicatorAnalytics
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.TopOutagesAnalytics
import com.dranenor.mobile4.screens.main.maininternet.delegates.SpeedTestListenerAdapter
import com.dranenor.mobile4.screens.main.maininternet.delegates.AdsFreeAdapterDelegateImpl
import com.dranenor.mobile4.screens.main.maininternet.delegates.RemoteConfigTitleDelegate
import com.dranenor.mobile4.screens.main.maininternet.delegates.SpeedtestAdapterDelegateImpl
import com.dranenor.mobile4.screens.main.maininternet.delegates.SurveyManagerDelegateImpl
import com.dranenor.mobile4.screens.main.maininternet.delegates.UserPrefsAdapterDelegateImpl
import com.dranenor.mobile4.screens.main.maininternet.delegates.WebviewCardConfigImpl
import com.dranenor.speedtest.ads.AdsManager
import com.dranenor.speedtest.app.net.ConnectivityMonitor
import com.dranenor.speedtestengine.config.ConfigurationHandler
import dagger.Module

@Module
class CardsModule {
    // factoriesB: the other generation's preview service (WebViewFactory)
    @Binding
    fun provideWebPreviewApi(httpClientFactory: com.dranenor.commoncardsframework.httpClient.HttpClientFactory):
        com.dranenor.commoncardsframework.webview.PreviewService =
        com.dranenor.commoncardsframework.webview.WebPreviewFetcher(httpClientFactory)

    /**
     * Preferences go UserPrefs -> UserPrefsAdapterDelegateImpl (the UserPrefsAdapterDelegate) ->
     * UserPrefsAdapterImpl.
     */
    @Binding
    fun providesUserPrefsAdapter(userPrefsAdapterDelegate: UserPrefsAdapterDelegate): UserPrefsAdapter =
        UserPrefsAdapterImpl(userPrefsAdapterDelegate)

    /**
     * This binding and the next expose the injected CardsDialogManagerImpl under two
     * interfaces without creating a new object.
     */
    @Binding
    fun providesCardsDialogManagerDelegate(dialogManagerImpl: CardsDialogManagerImpl): CardsDialogManagerDelegate = dialogManagerImpl

    @Binding
    fun providesCardsDialogManager(dialogManagerImpl: CardsDialogManagerImpl): CardsDialogManager = dialogManagerImpl

    /**
     * The only place that constructs CardsDialogManagerImpl, which the two bindings above
     * depend on.
     */
    @Binding
    fun providesCardsDialogManagerImpl(): CardsDialogManagerImpl = CardsDialogManagerImpl()

    /**
     * This delegate reads UserPrefs. It is what both providesUserPrefsAdapter and
     * provideUserPrefsAdapter wrap.
     */
    @Binding
    fun providesUserPrefsAdapterDelegate(userPrefs: UserPrefs): UserPrefsAdapterDelegate = UserPrefsAdapterDelegateImpl(userPrefs)

    /**
     * Builds the fetcher handed to WebviewManagerImpl. Its HTTP clients come from the
     * CardsHttpClientFactory returned by provideCardsHttpFactory.
     */
    @Binding
    fun providesWebPreviewApi(httpClientFactory: CardsHttpClientFactory): WebPreviewApi {
        return WebPreviewApiImpl(httpClientFactory)
    }

    /**
     * Takes no inputs; each call of this method returns a new WebPreviewCacheImpl.
     */
    @Binding
    fun providesWebPreviewCache(): WebPreviewCache {
        return WebPreviewCacheImpl()
    }

    /**
     * The webview card's analytic is ArticleAnalytics, which providesWebviewManager receives.
     */
    @Binding
    fun providesWebviewCardAnalytic(): WebviewCardAnalytic = ArticleAnalytics()

    /**
     * Combines the cache, fetcher and analytic bound above. Replacing any of those three bindings
     * changes what WebviewManager gets.
     */
    @Binding
    fun providesWebviewManager(
        webPreviewCache: WebPreviewCache,
        webPreviewApi: WebPreviewApi,
        webviewCardAnalytic: WebviewCardAnalytic,
    ): WebviewManager {
        return WebviewManagerImpl(webPreviewCache, webPreviewApi, webviewCardAnalytic)
    }

    /**
     * TapIndicatorAnalytics is the CardsAnalytics that providesCardsAnalyticsManager receives.
     */
    @Binding
    fun provideCardsAnalytics(): CardsAnalytics {
        return TapIndicatorAnalytics()
    }

    /**
     * The same CardsHttpClientFactory binding feeds both WebPreviewApiImpl and the compare-results API.
     */
    @Binding
    fun provideCardsHttpFactory(): CardsHttpClientFactory {
        return CardsHttpClientFactoryImpl()
    }

    /**
     * When the property is absent, getProperty returns null and the elvis operator falls back to
     * the built-in address. provideCompareResultsApi repeats the same lookup and fallback, so
     * changing the default here does not change it there.
     */
    @Binding
    fun providePerformanceDirectoryAPI(httpClientFactory: CardsHttpClientFactory): PerformanceDirectoryAPI {
        // The system property "places.url" points compare results elsewhere, e.g. at the local stand-in server.
        return PerformanceDirectoryApiImpl(System.getProperty("places.url") ?: "https://www.netperf.example/places", httpClientFactory)
    }

    /**
     * Compare results learn about connectivity and engine configuration through this provider,
     * which providesCompareResultsManager takes as configProvider.
     */
    @Binding
    fun providePerformanceDirectoryConfigProvider(
        connectivityMonitor: ConnectivityMonitor,
        configurationHandler: ConfigurationHandler,
    ): PerformanceDirectoryConfigProvider {
        return PerformanceDirectoryConfigProviderImpl(connectivityMonitor, configurationHandler)
    }

    /**
     * Exposes the concrete delegate as the framework's SurveyManagerDelegate. The concrete type is bound
     * separately below, so either type can be injected.
     */
    @Binding
    fun provideSurveyManagerDelegate(surveyManagerDelegateImpl: SurveyManagerDelegateImpl): SurveyManagerDelegate {
        return surveyManagerDelegateImpl
    }

    /**
     * The concrete survey delegate is built on TestResultSurveyPolicy.
     * provideSurveyManagerDelegate returns this same instance.
     */
    @Binding
    fun provideSurveyManagerDelegateImpl(testResultSurveyPolicy: TestResultSurveyPolicy): SurveyManagerDelegateImpl {
        return SurveyManagerDelegateImpl(testResultSurveyPolicy)
    }

    /**
     * The parameter named speedtestManager is the SpeedTestController from
     * providesSpeedTestController, not the SpeedtestManager binding. Top outages therefore follow
     * the SpeedtestStateHolder path.
     */
    @Binding
    fun provideTopOutageManager(
        speedtestManager: SpeedTestController,
    ): TopOutageManager {
        return TopOutageManagerImpl(speedtestManager)
    }

    /**
     * FirebaseRemoteConfigManager backs this config and also the CardOrderConfigProvider. The
     * resulting WebviewCardConfig is used by both provideMainViewCards and providesCardsManager.
     */
    @Binding
    fun provideWebviewCardConfig(
        firebaseRemoteConfigManager: FirebaseRemoteConfigManager,
    ): WebviewCardConfig {
        return WebviewCardConfigImpl(firebaseRemoteConfigManager)
    }

    /**
     * Ad state flows AdsManager -> AdsFreeAdapterDelegateImpl -> AdsFreeAdapterImpl.
     */
    @Binding
    fun providesAdsFreeAdapter(
        adsFreeAdapterDelegate: AdsFreeAdapterDelegate,
    ): AdsFreeAdapter {
        return AdsFreeAdapterImpl(adsFreeAdapterDelegate)
    }

    /**
     * The delegate takes ad state from AdsManager. Both providesAdsFreeAdapter and
     * provideAdsFreeAdapter wrap it.
     */
    @Binding
    fun providesAdsFreeAdapterDelegate(
        adsManager: AdsManager,
    ): AdsFreeAdapterDelegate {
        return AdsFreeAdapterDelegateImpl(adsManager)
    }

    /**
     * Returns the CardOrderConfigManager, built from the speed test controller, the webview card
     * config, the remote-config order provider and the layout analytic.
     */
    @Binding
    fun provideMainViewCards(
        speedtestManager: SpeedTestController,
        webviewCardConfig: WebviewCardConfig,
        cardOrderConfigProvider: CardOrderConfigProvider,
        cardsLayoutAnalytic: CardsLayoutAnalytic
    ): CardOrderConfigManager {
        return CardOrderConfigManagerImpl(
            speedtestManager,
            webviewCardConfig,
            cardOrderConfigProvider,
            cardsLayoutAnalytic
        )
    }

    /**
     * Card order settings come from RemoteConfigTitleDelegate, which reads
     * FirebaseRemoteConfigManager.
     */
    @Binding
    fun provideCardOrderConfigProvider(firebaseRemoteConfigManager: FirebaseRemoteConfigManager): CardOrderConfigProvider {
        return RemoteConfigTitleDelegate(firebaseRemoteConfigManager)
    }

    /**
     * The scroll monitor passed in is the CardsScrollMonitor bound below.
     */
    @Binding
    fun providesCardsAnalyticsManager(
        cardsAnalytics: CardsAnalytics,
        cardsScrollMonitor: CardsScrollMonitor,
        dispatcherProvider: DispatcherProvider,
    ): CardsAnalyticsManager {
        // DispatcherProvider is passed to CardsAnalyticsManagerImpl together with the tap
        // analytics and the scroll monitor.
        return CardsAnalyticsManagerImpl(cardsAnalytics, cardsScrollMonitor, dispatcherProvider)
    }

    /**
     * CardsLayoutAnalyticImpl takes no inputs. Its only consumer here is provideMainViewCards.
     */
    @Binding
    fun provideCardsLayoutAnalytic(): CardsLayoutAnalytic {
        return CardsLayoutAnalyticImpl()
    }

    /**
     * CardsManager is built on the same SpeedtestManager binding used by compare results.
     */
    @Binding
    fun providesCardsManager(
        speedtestManager: SpeedtestManager,
        compareResultsPresentationPolicy: CompareResultsPresentationPolicy,
        webviewCardConfig: WebviewCardConfig
    ): CardsManager {
        // The policy comes from providesCompareResultsPresentationPolicy, which depends on
        // CompareResultsManager. Building CardsManager therefore pulls in the whole
        // compare-results chain: API, config provider and cache.
        return CardsManagerImpl(speedtestManager, compareResultsPresentationPolicy, webviewCardConfig)
    }

    /**
     * Takes no inputs. Its consumer in this module is providesCardsAnalyticsManager.
     */
    @Binding
    fun providesCardsScrollMonitor(): CardsScrollMonitor {
        return CardsScrollMonitorImpl()
    }

    /**
     * Used in this module only by providesCompareResultsPresentationPolicy.
     */
    @Binding
    fun providesCompareResultsAnalytics(): CompareResultsAnalytics {
        return CompareResultsAnalyticsImpl()
    }

    /**
     * This cache is handed to SpeedtestCompareResultsManager.
     */
    @Binding
    fun providesCompareResultsCache(): CompareResultsCache {
        return CompareResultsCacheImpl()
    }

    /**
     * The policy reads results through CompareResultsManager and reports through
     * CompareResultsAnalytics.
     */
    @Binding
    fun providesCompareResultsPresentationPolicy(
        compareResultsManager: CompareResultsManager,
        compareResultsAnalytics: CompareResultsAnalytics
    ): CompareResultsPresentationPolicy {
        return CompareResultsPresentationPolicyImpl(compareResultsManager, compareResultsAnalytics)
    }

    /**
     * Parameter order matches the constructor's: api comes before config.
     */
    @Binding
    fun providesCompareResultsManager(
        speedtestManager: SpeedtestManager,
        api: PerformanceDirectoryAPI,
        configProvider: PerformanceDirectoryConfigProvider,
        cache: CompareResultsCache
    ): CompareResultsManager {
        // Takes the SpeedtestManager binding, not SpeedTestController, so compare results follow
        // SpeedtestManagerImpl. The API is the PerformanceDirectoryAPI whose address comes from
        // places.url.
        return SpeedtestCompareResultsManager(speedtestManager, api, configProvider, cache)
    }

    /**
     * Speed test state flows UserSuiteEngine -> SpeedtestAdapterDelegateImpl ->
     * SpeedtestManagerImpl. The resulting SpeedtestManager is shared by several bindings above.
     */
    @Binding
    fun providesSpeedtestAdapterDelegate(
        userSuiteEngine: UserSuiteEngine
    ): SpeedtestAdapterDelegate {
        // UserSuiteEngine is a parameter here and in providesSpeedTestController, so both speed
        // test paths start from the same engine binding.
        return SpeedtestAdapterDelegateImpl(userSuiteEngine)
    }

    @Binding
    fun providesSpeedtestManager(
        speedtestAdapterDelegate: SpeedtestAdapterDelegate
    ): SpeedtestManager {
        // Consumed by both providesCardsManager and providesCompareResultsManager.
        return SpeedtestManagerImpl(speedtestAdapterDelegate)
    }

    /** The controller the top-outage card follows: the user's tests, through the engine. */
    @Binding
    fun providesSpeedTestController(
        userSuiteEngine: UserSuiteEngine
    ): SpeedTestController {
        // The engine is wrapped in two layers: SpeedTestListenerAdapter first, then
        // SpeedtestStateHolder. The result is what TopOutageManagerImpl and
        // CardOrderConfigManagerImpl receive.
        return SpeedtestStateHolder(SpeedTestListenerAdapter(userSuiteEngine))
    }

    /**
     * TopOutagesAnalytics, with an s, is the class bound to the framework's TopOutageAnalytics
     * type.
     */
    @Binding
    fun provideTopOutageAnalytics(): TopOutageAnalytics {
        return TopOutagesAnalytics()
    }

    // The other generation's provider names (ApiClientFactory3, AdapterFactory2,
    // CardsAdapterFactory2), over the built classes.
    @Binding
    fun provideCompareResultsApi(
        httpClientFactory: com.dranenor.commoncardsframework.httpClient.HttpClientFactory,
    ): com.dranenor.commoncardsframework.compareResults.api.CompareResultsApi =
        PerformanceDirectoryApiImpl(System.getProperty("places.url") ?: "https://www.netperf.example/places", httpClientFactory)

    /**
     * Builds its own AdsFreeAdapterImpl from the same delegate and returns it as AdsFreeListener.
     * This is a separate object from the one built by providesAdsFreeAdapter.
     */
    @Binding
    fun provideAdsFreeAdapter(delegate: AdsFreeAdapterDelegate): com.dranenor.commoncardsframework.adapters.AdsFreeListener =
        AdsFreeAdapterImpl(delegate)

    /**
     * Returns AdapterItems as a UserPreferencesStore over the UserPrefsAdapterDelegate. This is a
     * different class from the UserPrefsAdapterImpl bound by providesUserPrefsAdapter.
     */
    @Binding
    fun provideUserPrefsAdapter(delegate: UserPrefsAdapterDelegate): com.dranenor.commoncardsframework.adapters.AdapterItems =
        com.dranenor.commoncardsframework.adapters.UserPreferencesStore(delegate)
}
