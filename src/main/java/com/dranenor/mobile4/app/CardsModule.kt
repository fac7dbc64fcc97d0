package com.dranenor.mobile4.app

import com.dranenor.commoncardsframework.adapters.AdsFreeFlowAdapter
import com.dranenor.commoncardsframework.adapters.AdsFreeListener
import com.dranenor.commoncardsframework.adapters.AdsFreeSource
import com.dranenor.commoncardsframework.adapters.UserPreferencesSource
import com.dranenor.commoncardsframework.adapters.UserPreferencesStore
import com.dranenor.commoncardsframework.adapters.UserPreferencesStoreImpl
import com.dranenor.commoncardsframework.compareResults.CompareResultsAdapter
import com.dranenor.commoncardsframework.compareResults.CompareResultsConfig
import com.dranenor.commoncardsframework.compareResults.api.CompareResultsApi
import com.dranenor.commoncardsframework.compareResults.api.PerformanceDirectoryApiImpl
import com.dranenor.commoncardsframework.compareResults.cache.CompareResultsCache
import com.dranenor.commoncardsframework.compareResults.cache.CompareResultsCacheImpl
import com.dranenor.commoncardsframework.compareResults.manager.CompareResultsManager
import com.dranenor.commoncardsframework.compareResults.manager.CompareResultsManagerImpl
import com.dranenor.commoncardsframework.httpClient.HttpClientFactory
import com.dranenor.commoncardsframework.httpClient.KtorHttpClientFactory
import com.dranenor.commoncardsframework.mainview.CardOrderConfigManager
import com.dranenor.commoncardsframework.mainview.CardOrderConfigManagerImpl
import com.dranenor.commoncardsframework.mainview.CardOrderConfigProvider
import com.dranenor.commoncardsframework.mainview.CardsLayoutAnalytic
import com.dranenor.commoncardsframework.mainview.CardsManager
import com.dranenor.commoncardsframework.mainview.CardsManagerImpl
import com.dranenor.commoncardsframework.personalBest.PersonalBestDialogManagerImpl
import com.dranenor.commoncardsframework.personalBest.PersonalBestManager
import com.dranenor.commoncardsframework.personalBest.PersonalBestStore
import com.dranenor.commoncardsframework.speedtest.SpeedTestAdapterDelegate
import com.dranenor.commoncardsframework.speedtest.SpeedTestController
import com.dranenor.commoncardsframework.speedtest.SpeedtestStateHolder
import com.dranenor.commoncardsframework.survey.SurveyDelegate
import com.dranenor.commoncardsframework.topOutage.TopOutageAnalytics
import com.dranenor.commoncardsframework.topOutage.TopOutageManager
import com.dranenor.commoncardsframework.topOutage.TopOutageManagerImpl
import com.dranenor.commoncardsframework.webview.PreviewService
import com.dranenor.commoncardsframework.webview.WebPreview
import com.dranenor.commoncardsframework.webview.WebPreviewCache
import com.dranenor.commoncardsframework.webview.WebPreviewCacheImpl
import com.dranenor.commoncardsframework.webview.WebPreviewFetcher
import com.dranenor.commoncardsframework.webview.WebPreviewImpl
import com.dranenor.commoncardsframework.webview.WebviewCardAnalytic
import com.dranenor.commoncardsframework.webview.WebviewCardConfig
import com.dranenor.framework.di.Binding
import com.dranenor.mobile4.app.data.AppStateStore
import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager
import com.dranenor.mobile4.app.data.survey.SurveyStateManager
import com.dranenor.mobile4.screens.main.maininternet.cards.CardVisibilityListener
import com.dranenor.mobile4.screens.main.maininternet.cards.CardVisibilityTracker
import com.dranenor.mobile4.screens.main.maininternet.cards.CompareLocationProvider
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.ArticleAnalytics
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalyticsMonitor
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalyticsMonitorImpl
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsLayoutAnalyticImpl
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CompareResultsAnalytics
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.TapIndicatorAnalytics
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.TopOutagesAnalytics
import com.dranenor.mobile4.screens.main.maininternet.delegates.AboutUrlDelegate
import com.dranenor.mobile4.screens.main.maininternet.delegates.AdsFreeSourceImpl
import com.dranenor.mobile4.screens.main.maininternet.delegates.RemoteConfigTitleDelegate
import com.dranenor.mobile4.screens.main.maininternet.delegates.SpeedTestListenerAdapter
import com.dranenor.mobile4.screens.main.maininternet.delegates.SurveyManagerDelegateImpl
import com.dranenor.mobile4.screens.main.maininternet.delegates.UserSettingsDelegate
import com.dranenor.speedtest.ads.AdController
import com.dranenor.speedtest.app.net.ConnectivityMonitor
import com.dranenor.speedtestengine.config.ConfigurationHandler
import dagger.Module

@Module
class CardsModule {

    /**
     * Preferences go AppStateStore -> UserSettingsDelegate (the UserPreferencesSource below) ->
     * UserPreferencesStoreImpl.
     */
    @Binding
    fun provideUserPrefsAdapter(userPrefsAdapterDelegate: UserPreferencesSource): UserPreferencesStore =
        UserPreferencesStoreImpl(userPrefsAdapterDelegate)

    /**
     * This binding and the next expose the injected PersonalBestDialogManagerImpl under two
     * interfaces without creating a new object.
     */
    @Binding
    fun providePersonalBestDialogManager(dialogManagerImpl: PersonalBestDialogManagerImpl): PersonalBestStore = dialogManagerImpl

    @Binding
    fun providePersonalBestDialogs(dialogManagerImpl: PersonalBestDialogManagerImpl): PersonalBestManager = dialogManagerImpl

    /**
     * The only place that constructs PersonalBestDialogManagerImpl, which the two bindings above
     * depend on.
     */
    @Binding
    fun providePersonalBestDialogManagerImpl(): PersonalBestDialogManagerImpl = PersonalBestDialogManagerImpl()

    @Binding
    fun provideUserPrefsDelegate(userPrefs: AppStateStore): UserPreferencesSource = UserSettingsDelegate(userPrefs)

    @Binding
    fun provideWebPreviewApi(httpClientFactory: HttpClientFactory): PreviewService {
        return WebPreviewFetcher(httpClientFactory)
    }

    @Binding
    fun provideWebPreviewCache(): WebPreviewCache {
        return WebPreviewCacheImpl()
    }

    @Binding
    fun provideWebviewCardAnalytic(): WebviewCardAnalytic = ArticleAnalytics()

    /**
     * Combines the cache, fetcher and analytic bound above. Replacing any of those three bindings
     * changes what WebPreview gets.
     */
    @Binding
    fun provideWebPreview(
        webPreviewCache: WebPreviewCache,
        webPreviewApi: PreviewService,
        webviewCardAnalytic: WebviewCardAnalytic,
    ): WebPreview {
        return WebPreviewImpl(webPreviewCache, webPreviewApi, webviewCardAnalytic)
    }

    @Binding
    fun provideCardsAnalytics(): CardsAnalytics {
        return TapIndicatorAnalytics()
    }

    /**
     * The same HttpClientFactory binding feeds both WebPreviewFetcher and the compare-results API.
     */
    @Binding
    fun provideHttpClientFactory(): HttpClientFactory {
        return KtorHttpClientFactory()
    }

    @Binding
    fun provideCompareResultsApi(httpClientFactory: HttpClientFactory): CompareResultsApi {
        // The base address is fixed here, so compare-results requests cannot be pointed elsewhere
        // through configuration.
        return PerformanceDirectoryApiImpl("https://www.netperf.example/places", httpClientFactory)
    }

    @Binding
    fun provideCompareResultsConfig(
        connectivityMonitor: ConnectivityMonitor,
        configurationHandler: ConfigurationHandler,
    ): CompareResultsConfig {
        return CompareLocationProvider(connectivityMonitor, configurationHandler)
    }

    /**
     * Exposes the concrete delegate as the framework's SurveyDelegate. The concrete type is bound
     * separately below, so either type can be injected.
     */
    @Binding
    fun provideSurveyManager(surveyManagerDelegateImpl: SurveyManagerDelegateImpl): com.dranenor.commoncardsframework.survey.SurveyDelegate {
        return surveyManagerDelegateImpl
    }

    @Binding
    fun provideSurveyManagerDelegate(testResultSurveyPolicy: SurveyStateManager): SurveyManagerDelegateImpl {
        return SurveyManagerDelegateImpl(testResultSurveyPolicy)
    }

    @Binding
    fun provideTopOutageManager(
        speedtestManager: SpeedTestController,
    ): TopOutageManager {
        return TopOutageManagerImpl(speedtestManager)
    }

    @Binding
    fun provideWebviewCardConfig(
        firebaseRemoteConfigManager: FirebaseRemoteConfigManager,
    ): WebviewCardConfig {
        return AboutUrlDelegate(firebaseRemoteConfigManager)
    }

    /**
     * Ad state flows AdController -> AdsFreeSourceImpl -> AdsFreeFlowAdapter.
     */
    @Binding
    fun provideAdsFreeAdapter(
        adsFreeAdapterDelegate: AdsFreeSource,
    ): AdsFreeListener {
        return AdsFreeFlowAdapter(adsFreeAdapterDelegate)
    }

    @Binding
    fun provideAdsFreeAdapterDelegate(
        adsManager: AdController,
    ): AdsFreeSource {
        return AdsFreeSourceImpl(adsManager)
    }

    /**
     * Card order depends on the speed test controller, remote webview config, remote order
     * provider and layout analytic. All four come from bindings in this module.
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
     * Reads from the same FirebaseRemoteConfigManager as the webview card config.
     */
    @Binding
    fun provideCardOrderConfigProvider(firebaseRemoteConfigManager: FirebaseRemoteConfigManager): CardOrderConfigProvider {
        return RemoteConfigTitleDelegate(firebaseRemoteConfigManager)
    }

    /**
     * The visibility listener passed in is the CardVisibilityTracker bound below.
     */
    @Binding
    fun provideCardsAnalyticsMonitor(
        cardsAnalytics: CardsAnalytics,
        cardsScrollMonitor: CardVisibilityListener,
        dispatcherProvider: DispatcherProvider,
    ): CardsAnalyticsMonitor {
        return CardsAnalyticsMonitorImpl(cardsAnalytics, cardsScrollMonitor, dispatcherProvider)
    }

    @Binding
    fun provideCardsLayoutAnalytic(): CardsLayoutAnalytic {
        return CardsLayoutAnalyticImpl()
    }

    /**
     * CardsManager is built on the same SpeedTestController binding used by top outages and card
     * ordering.
     */
    @Binding
    fun provideMainViewState(
        speedtestManager: SpeedTestController,
        cardsOrderConfigManager: CardOrderConfigManager
    ): CardsManager {
        return CardsManagerImpl(speedtestManager, cardsOrderConfigManager)
    }

    @Binding
    fun provideCardsScrollMonitor(): CardVisibilityListener {
        return CardVisibilityTracker()
    }

    @Binding
    fun provideCompareResultsAnalytics(): CompareResultsAdapter {
        return CompareResultsAnalytics()
    }

    @Binding
    fun provideCompareResultsCache(): CompareResultsCache {
        return CompareResultsCacheImpl()
    }

    /**
     * Parameter order differs from the constructor's: config comes before api. Keep that in mind
     * when editing either.
     */
    @Binding
    fun provideCompareResultsManager(
        api: CompareResultsApi,
        configProvider: CompareResultsConfig,
        cache: CompareResultsCache,
        analytics: CompareResultsAdapter
    ): CompareResultsManager {
        return CompareResultsManagerImpl(configProvider, api, cache, analytics)
    }

    /**
     * Speed test state flows UserSuiteController -> SpeedTestListenerAdapter ->
     * SpeedtestStateHolder. The resulting SpeedTestController is shared by several bindings above.
     */
    @Binding
    fun provideSpeedtestAdapterDelegate(
        userSuiteEngine: UserSuiteController
    ): SpeedTestAdapterDelegate {
        return SpeedTestListenerAdapter(userSuiteEngine)
    }

    @Binding
    fun provideSpeedtestManager(
        speedtestAdapterDelegate: SpeedTestAdapterDelegate
    ): SpeedTestController {
        return SpeedtestStateHolder(speedtestAdapterDelegate)
    }

    @Binding
    fun provideTopOutageAnalytics(): TopOutageAnalytics {
        return TopOutagesAnalytics()
    }

}
