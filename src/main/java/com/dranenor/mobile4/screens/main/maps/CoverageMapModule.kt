/*
 * Declares the Dagger bindings for the coverage map screen, each marked @Scoped, so within that
 * scope each type is built once and shared by everything that injects it. The map host is built
 * from tokens, a marker drawable and the colors from MapUtils. The map factory uses the carrier
 * provider and query config, and MapboxCoverageMap wraps the factory and the host. The presenter
 * joins that map with the interactor and the map analytics. The interactor also gets a prompt
 * handler that is assembled here from three permission rules, the shared prompt policy, the
 * permissions flow handler and the prompt data source. The Lifecycle given to the module's
 * constructor is passed on only to the coverage configuration data source.
 */
package com.dranenor.mobile4.screens.main.maps

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.dranenor.framework.di.Scoped
import com.dranenor.mobile4.app.data.maps.CoverageConfigurationDataSourceImpl
import com.dranenor.mobile4.app.data.maps.MapsAnalyticsImpl
import com.dranenor.mobile4.app.permission.getLocationPermissionsFunction
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import com.dranenor.speedtest.consumermapssdk.core.UserCoverageCarrierProvider
import com.dranenor.speedtest.consumermapssdk.core.CarriersQueryConfig
import com.dranenor.speedtest.consumermapssdk.core.AndroidMapboxHost
import com.dranenor.speedtest.consumermapssdk.core.CoverageMap
import com.dranenor.speedtest.consumermapssdk.core.CoverageMapFactory
import com.dranenor.speedtest.consumermapssdk.core.MapboxCoverageMap
import com.dranenor.speedtest.consumermapssdk.core.ConsumerMapAnalytics
import com.dranenor.speedtest.consumermapssdk.core.MapboxHostInitializer
import com.dranenor.speedtest.consumermapssdk.core.MapboxHostParams
import com.dranenor.speedtest.consumermapssdk.core.MapboxTokens
import com.dranenor.speedtest.consumermapssdk.data.CoverageConfigurationDataSource
import com.dranenor.speedtest.consumermapssdk.data.UserLocationSource
import com.dranenor.speedtest.consumermapssdk.data.CoverageMapDataSource
import com.dranenor.speedtest.consumermapssdk.mvp.CoverageInteractor
import com.dranenor.speedtest.consumermapssdk.mvp.CoverageInteractorImpl
import com.dranenor.speedtest.consumermapssdk.mvp.CoverageMapPresenter
import com.dranenor.speedtest.consumermapssdk.mvp.CoverageMapPresenterImpl
import com.dranenor.speedtest.consumermapssdk.prompt.BackgroundScansHandler
import com.dranenor.speedtest.consumermapssdk.prompt.PromptAnalytics
import com.dranenor.speedtest.consumermapssdk.prompt.ConsumerMapsPromptHandler
import com.dranenor.speedtest.consumermapssdk.prompt.ConsumerMapsPromptHandlerImpl
import com.dranenor.speedtest.consumermapssdk.prompt.data.ConsumerMapsPromptDataSource
import com.dranenor.speedtest.consumermapssdk.prompt.data.ConsumerMapsPromptDataSourceImpl
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.ConsumerMapsPermissionsFlowHandler
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.ConsumerMapsPermissionsFlowHandlerImpl
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionsPromptPolicyImpl
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionsPromptPolicy
import com.dranenor.speedtest.consumermapssdk.prompt.rules.Android11PermissionRule
import com.dranenor.speedtest.consumermapssdk.prompt.rules.Android12PermissionRule
import com.dranenor.speedtest.consumermapssdk.prompt.rules.PromptRuleV29
import com.dranenor.speedtest.consumermapssdk.prompt.rules.PromptRule
import com.dranenor.speedtestengine.SettingsDb
import com.dranenor.speedtestengine.config.ConfigurationHandler
import dagger.Module
import dagger.Provides
import org.syrario.android.speedtest.china.R

@Module
class MapsModule(private val lifecycle: Lifecycle) {
    @Provides
    @Scoped
    fun provideMapUtils(): MapUtils {
        // MapUtilsImpl keeps no state in the code shown, so this one scoped instance only supplies
        // the tile colors read by the host binding.
        return MapUtilsImpl()
    }

    @Provides
    @Scoped
    fun providesAndroidMapboxHost(context: Context, mapUtils: MapUtils): AndroidMapboxHost {
        // The tile colors are turned into plain color ints once, from this context, when the host
        // is created, so an existing host keeps the palette it was built with.
        val params = MapboxHostParams(
            mapboxAccessToken = MapboxTokens.mapboxAccessToken(),
            speedtestAccessToken = MapboxTokens.speedtestAccessToken(),
            positionMarkerId = R.drawable.ic_user_marker,
            mapTileColors = mapUtils.getCoverageColors(context),
        )
        // This is the only binding that constructs an AndroidMapboxHost; the map and initializer
        // bindings below receive this same instance.
        return AndroidMapboxHost(context, params)
    }

    @Provides
    @Scoped
    fun providesCarriersQueryConfig(): CarriersQueryConfig {
        // Carrier-source loading and map loading get the same timing: a 200 ms delay, 500 ms
        // between retries and 3 retries. The two groups are set separately, so changing one does
        // not change the other.
        return CarriersQueryConfig(
            onCarriersSourceLoadDelayMillis = 200L,
            onCarriersSourceLoadRetryTimeIntervalMillis = 500L,
            onCarriersSourceLoadRetryCount = 3,
            onMapLoadDelayMillis = 200L,
            onMapLoadRetryTimeIntervalMillis = 500L,
            onMapLoadRetryCount = 3
        )
    }

    @Provides
    @Scoped
    fun providesConsumerMapAnalytics(): ConsumerMapAnalytics {
        // This is a separate MapsAnalyticsImpl instance from the one returned by
        // provideMapAnalytics.
        return MapsAnalyticsImpl()
    }

    /**
     * This binding and the Listener binding below resolve to the same scoped ConsumerMapsPermissionsFlowHandlerImpl.
     * State set through one interface is therefore seen through the other.
     */
    @Provides
    @Scoped
    fun providesConsumerMapsPermissionsFlowHandler(impl: ConsumerMapsPermissionsFlowHandlerImpl): ConsumerMapsPermissionsFlowHandler {
        return impl
    }

    /**
     * The flow handler is built only from the proxy. The same injected proxy is also handed to
     * PromptRuleV29 and to ConsumerMapsPromptHandlerImpl in buildPromptPolicy.
     */
    @Provides
    @Scoped
    fun providesConsumerMapsPermissionsFlowHandlerImpl(proxy: AppPermissionsManagerProxy) = ConsumerMapsPermissionsFlowHandlerImpl(proxy)

    @Provides
    @Scoped
    fun providesConsumerMapsPermissionsFlowHandlerInitializer(impl: ConsumerMapsPermissionsFlowHandlerImpl): ConsumerMapsPermissionsFlowHandler.Initializer {
        return impl
    }

    @Provides
    @Scoped
    fun providesConsumerMapsPromptDataSource(settingsDb: SettingsDb): ConsumerMapsPromptDataSource {
        // The prompt data source is backed by SettingsDb and reaches the interactor only through
        // the prompt handler built in buildPromptPolicy.
        return ConsumerMapsPromptDataSourceImpl(settingsDb)
    }

    @Provides
    @Scoped
    fun providesCoverageConfigurationDataSource(
        configurationHandler: ConfigurationHandler
    ): CoverageConfigurationDataSource {
        return CoverageConfigurationDataSourceImpl(configurationHandler, lifecycle)
    }

    @Provides
    @Scoped
    fun providesCoverageInteractor(
        coverageConfigurationDataSource: CoverageConfigurationDataSource,
        userLocationSource: UserLocationSource,
        coverageMapDataSource: CoverageMapDataSource,
        userCoverageCarrierProvider: UserCoverageCarrierProvider,
        permissionsChecker: PermissionsChecker,
        policy: PermissionsPromptPolicy,
        bgScansHandler: BackgroundScansHandler,
        analytics: PromptAnalytics,
        ds: ConsumerMapsPromptDataSource,
        proxy: AppPermissionsManagerProxy,
        permissionsFlowHandler: ConsumerMapsPermissionsFlowHandler
    ): CoverageInteractor {
        // The prompt dependencies are not given to CoverageInteractorImpl one by one; they are
        // first combined into a single ConsumerMapsPromptHandler.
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

    /**
     * All three rules share one scan handler, one checker, one policy and one flow handler, so
     * each rule reads the same policy and the same flow state. The analytics, data source and
     * proxy go to the handler that wraps the rules.
     */
    private fun buildPromptPolicy(
        checker: PermissionsChecker,
        policy: PermissionsPromptPolicy,
        scanHandler: BackgroundScansHandler,
        analytics: PromptAnalytics,
        ds: ConsumerMapsPromptDataSource,
        proxy: AppPermissionsManagerProxy,
        flowHandler: ConsumerMapsPermissionsFlowHandler
    ): ConsumerMapsPromptHandler {
        // The rules are passed in this fixed order: Android 12 first, Android 11 next, legacy
        // last. Only the legacy rule also receives the AppPermissionsManagerProxy.
        val rules: List<PromptRule> = listOf(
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
            PromptRuleV29(
                scanHandler,
                checker,
                policy,
                proxy,
                flowHandler
            )
        )
        // The scan handler and the proxy are passed twice: into the rules and to the handler
        // itself.
        return ConsumerMapsPromptHandlerImpl(rules, analytics, scanHandler, ds, proxy)
    }

    @Provides
    @Scoped
    fun providesCoverageMap(
        host: AndroidMapboxHost,
        coverageMapFactory: CoverageMapFactory
    ): CoverageMap {
        // This wraps the scoped map host, which is the same object bindMapHost exposes as
        // MapboxHostInitializer.
        return MapboxCoverageMap(host, coverageMapFactory)
    }

    @Provides
    @Scoped
    fun providesCoverageMapFactory(
        consumerMapAnalytics: ConsumerMapAnalytics,
        userCoverageCarrierProvider: UserCoverageCarrierProvider,
        carriersQueryConfig: CarriersQueryConfig
    ): CoverageMapFactory {
        // This uses the same UserCoverageCarrierProvider instance that is given to the coverage interactor.
        return CoverageMapFactory(
            consumerMapAnalytics,
            userCoverageCarrierProvider,
            carriersQueryConfig
        )
    }

    @Provides
    @Scoped
    fun providesCoverageMapPresenter(
        coverageMap: CoverageMap,
        coverageInteractor: CoverageInteractor,
        analytics: ConsumerMapAnalytics
    ): CoverageMapPresenter {
        // The analytics passed here is the scoped ConsumerMapAnalytics that CoverageMapFactory
        // also receives. It is not the PromptAnalytics instance.
        return CoverageMapPresenterImpl(coverageMap, coverageInteractor, analytics)
    }

    @Provides
    @Scoped
    fun providesCoveragePermissionsPromptPolicy(permissionsChecker: PermissionsChecker): PermissionsPromptPolicy {
        // This pairs the permissions checker with the location-permission function. The single
        // scoped policy it returns is the one shared by all three prompt rules.
        return PermissionsPromptPolicyImpl(permissionsChecker, getLocationPermissionsFunction())
    }

    @Provides
    @Scoped
    fun providesMapboxHostInitializer(hostAndroid: AndroidMapboxHost): MapboxHostInitializer {
        // There is no new host here; MapboxHostInitializer is served by the scoped AndroidMapboxHost.
        return hostAndroid
    }

    @Provides
    @Scoped
    fun providesPromptAnalytics(): PromptAnalytics {
        // This scoped MapsAnalyticsImpl is injected only as PromptAnalytics, which reaches
        // ConsumerMapsPromptHandlerImpl through buildPromptPolicy. Presenter and map factory
        // events go through the ConsumerMapAnalytics instance instead.
        return MapsAnalyticsImpl()
    }
}
