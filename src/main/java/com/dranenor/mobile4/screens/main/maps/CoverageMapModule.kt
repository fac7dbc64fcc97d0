package com.dranenor.mobile4.screens.main.maps

import android.content.Context
import androidx.lifecycle.k
import com.dranenor.framework.di.Scoped
import com.dranenor.mobile4.app.data.maps.ConfigurationCarrierSource
import com.dranenor.mobile4.app.data.maps.CoverageMapAnalytics
import com.dranenor.mobile4.app.permission.locationPermissionsFunction
import com.dranenor.speedtest.app.permissions.PermissionChecker
import com.dranenor.speedtest.consumermapssdk.core.CarrierProvider
import com.dranenor.speedtest.consumermapssdk.core.CarriersQueryConfig
import com.dranenor.speedtest.consumermapssdk.core.CoverageMapImpl
import com.dranenor.speedtest.consumermapssdk.core.MapAnalyticsListener
import com.dranenor.speedtest.consumermapssdk.core.MapControl
import com.dranenor.speedtest.consumermapssdk.core.MapboxHostParams
import com.dranenor.speedtest.consumermapssdk.core.MapboxMapController
import com.dranenor.speedtest.consumermapssdk.core.MapboxStyle
import com.dranenor.speedtest.consumermapssdk.core.MapboxTokens
import com.dranenor.speedtest.consumermapssdk.core.StageMetrics
import com.dranenor.speedtest.consumermapssdk.core.StageSignal
import com.dranenor.speedtest.consumermapssdk.data.ConfigurationSource
import com.dranenor.speedtest.consumermapssdk.data.ConsumerMapsData
import com.dranenor.speedtest.consumermapssdk.data.CoverageMapDataSource
import com.dranenor.speedtest.consumermapssdk.mvp.CoverageInteractor
import com.dranenor.speedtest.consumermapssdk.mvp.CoverageInteractorImpl
import com.dranenor.speedtest.consumermapssdk.mvp.CoverageMapPresenter
import com.dranenor.speedtest.consumermapssdk.mvp.CoverageMapPresenterImpl
import com.dranenor.speedtest.consumermapssdk.prompt.BgScansHandler
import com.dranenor.speedtest.consumermapssdk.prompt.PromptAnalytics
import com.dranenor.speedtest.consumermapssdk.prompt.PromptController
import com.dranenor.speedtest.consumermapssdk.prompt.PromptManager
import com.dranenor.speedtest.consumermapssdk.prompt.data.PromptDataSource
import com.dranenor.speedtest.consumermapssdk.prompt.data.PromptSettingsStore
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionPrompt
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionRequest
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionRequester
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionStringsProvider
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionStringsSource
import com.dranenor.speedtest.consumermapssdk.prompt.rules.Android11PermissionRule
import com.dranenor.speedtest.consumermapssdk.prompt.rules.Android12PermissionRule
import com.dranenor.speedtest.consumermapssdk.prompt.rules.LegacyPermissionRule
import com.dranenor.speedtest.consumermapssdk.prompt.rules.PermissionRule
import com.dranenor.speedtestengine.SettingsDb
import com.dranenor.speedtestengine.config.ConfigurationHandler
import dagger.Module
import dagger.Provides
import org.syrario.android.speedtest.china.R

@Module
class CoverageMapModule(private val lifecycle: k) {
    @Provides
    @Scoped
    fun provideMapUtils(): MapUtils {
        return MapUtilsImpl()
    }

    @Provides
    @Scoped
    fun provideMapHost(context: Context, mapUtils: MapUtils): MapboxMapController {
        // The coverage colors are read from resources once, when this scoped controller is first
        // requested.
        val params = MapboxHostParams(
            accessToken = MapboxTokens.mapboxAccessToken(),
            urlToken = MapboxTokens.speedtestAccessToken(),
            markerResId = R.drawable.ic_coverage_location,
            coverageColors = mapUtils.getCoverageColors(context),
        )
        return MapboxMapController(context, params)
    }

    @Provides
    @Scoped
    fun provideCarriersQueryConfig(): CarriersQueryConfig {
        // Initial and later queries use the same numbers (200, 500, 3). Changing one pair without
        // the other makes the two phases behave differently.
        return CarriersQueryConfig(
            minQueryIfNotVisible = 200L,
            minQueryIntervalMillis = 500L,
            maxRepeatQueryAmount = 3,
            initialQueryBackoff = 200L,
            initialQueryInterval = 500L,
            maxRepeatInitialQueryAmount = 3
        )
    }

    @Provides
    @Scoped
    fun provideConsumerMapAnalytics(): MapAnalyticsListener {
        // This is a separate CoverageMapAnalytics instance from the one returned by
        // provideMapAnalytics.
        return CoverageMapAnalytics()
    }

    /**
     * This binding and the Listener binding below resolve to the same scoped PermissionRequester.
     * State set through one interface is therefore seen through the other.
     */
    @Provides
    @Scoped
    fun bindPermissionsFlowHandler(impl: PermissionRequester): PermissionRequest {
        return impl
    }

    @Provides
    @Scoped
    fun providePermissionsImpl(proxy: PermissionPrompt) = PermissionRequester(proxy)

    @Provides
    @Scoped
    fun bindPermissionsAccess(impl: PermissionRequester): PermissionRequest.Listener {
        return impl
    }

    @Provides
    @Scoped
    fun provideSettingsDataSource(settingsDb: SettingsDb): PromptDataSource {
        return PromptSettingsStore(settingsDb)
    }

    @Provides
    @Scoped
    fun provideCoverageConfigurationSource(
        configurationHandler: ConfigurationHandler
    ): ConfigurationSource {
        return ConfigurationCarrierSource(configurationHandler, lifecycle)
    }

    @Provides
    @Scoped
    fun provideCoverageInteractor(
        coverageConfigurationDataSource: ConfigurationSource,
        userLocationSource: ConsumerMapsData,
        coverageMapDataSource: CoverageMapDataSource,
        userCoverageCarrierProvider: CarrierProvider,
        permissionsChecker: PermissionChecker,
        policy: PermissionStringsSource,
        bgScansHandler: BgScansHandler,
        analytics: PromptAnalytics,
        ds: PromptDataSource,
        proxy: PermissionPrompt,
        permissionsFlowHandler: PermissionRequest
    ): CoverageInteractor {
        // The prompt controller is built here rather than injected. The interactor is scoped, so
        // it is created once per component.
        val policyHandler = buildPromptPolicy(
            permissionsChecker,
            policy,
            bgScansHandler,
            analytics,
            ds,
            proxy,
            permissionsFlowHandler
        )

        return CoverageInteractorImpl(
            coverageConfigurationDataSource,
            userLocationSource,
            coverageMapDataSource,
            policyHandler,
            userCoverageCarrierProvider
        )
    }

    private fun buildPromptPolicy(
        checker: PermissionChecker,
        policy: PermissionStringsSource,
        scanHandler: BgScansHandler,
        analytics: PromptAnalytics,
        ds: PromptDataSource,
        proxy: PermissionPrompt,
        flowHandler: PermissionRequest
    ): PromptController {
        // The rules are passed in this fixed order: Android 12 first, Android 11 next, legacy
        // last. Only the legacy rule also receives the PermissionPrompt.
        val rules: List<PermissionRule> = listOf(
            Android12PermissionRule(
                scanHandler,
                checker,
                policy,
                flowHandler
            ),
            Android11PermissionRule(
                scanHandler,
                checker,
                policy,
                flowHandler
            ),
            LegacyPermissionRule(
                scanHandler,
                checker,
                policy,
                proxy,
                flowHandler
            )
        )
        // The manager shares the same scanHandler and proxy instances that the rules hold.
        return PromptManager(rules, analytics, scanHandler, ds, proxy)
    }

    @Provides
    @Scoped
    fun provideCoverageMap(
        host: MapboxMapController,
        coverageMapFactory: StageSignal
    ): MapboxStyle {
        // This wraps the scoped map controller, which is the same object bindMapHost exposes as
        // MapControl.
        return CoverageMapImpl(host, coverageMapFactory)
    }

    @Provides
    @Scoped
    fun provideCoverageMapFactory(
        consumerMapAnalytics: MapAnalyticsListener,
        userCoverageCarrierProvider: CarrierProvider,
        carriersQueryConfig: CarriersQueryConfig
    ): StageSignal {
        // This uses the same CarrierProvider instance that is given to the coverage interactor.
        return StageMetrics(
            consumerMapAnalytics,
            userCoverageCarrierProvider,
            carriersQueryConfig
        )
    }

    @Provides
    @Scoped
    fun provideCoverageMapPresenter(
        coverageMap: MapboxStyle,
        coverageInteractor: CoverageInteractor,
        analytics: MapAnalyticsListener
    ): CoverageMapPresenter {
        return CoverageMapPresenterImpl(coverageMap, coverageInteractor, analytics)
    }

    @Provides
    @Scoped
    fun providePermissionsPolicy(permissionsChecker: PermissionChecker): PermissionStringsSource {
        return PermissionStringsProvider(permissionsChecker, locationPermissionsFunction())
    }

    @Provides
    @Scoped
    fun bindMapHost(hostAndroid: MapboxMapController): MapControl {
        // There is no new controller here; MapControl is served by the scoped MapboxMapController.
        return hostAndroid
    }

    @Provides
    @Scoped
    fun provideMapAnalytics(): PromptAnalytics {
        return CoverageMapAnalytics()
    }
}
