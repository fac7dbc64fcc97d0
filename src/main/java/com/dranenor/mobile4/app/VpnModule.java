/*
 * Wires the account and VPN types of the app graph for Dagger. The interceptor list feeds the
 * ApiClient, VpnApiProvider wraps that client and is also bound as UserApiProvider, and
 * AccountManagerImpl combines it with the stored user access. The same account manager serves as
 * the ReceiptUploader, which ReceiptSynchronizer drives on the serial scheduler with the app
 * database. VpnConnectionManager feeds both the status provider and the connection status metrics,
 * and VpnPrefs backs both the cached data storage and persisted settings. No provider here carries
 * a scope annotation, so Dagger calls each one again for every injection that needs it.
 */
package com.dranenor.mobile4.app;

import com.dranenor.framework.rx.SchedulerDescription;
import com.dranenor.framework.rx.SchedulerFactory;
import com.dranenor.mobile4.app.data.fcm.FcmTokenManager;
import com.dranenor.mobile4.app.data.network.IspManager;
import com.dranenor.speedtest.purchase.ReceiptSynchronizer;
import com.dranenor.speedtest.purchase.ReceiptSynchronizerImpl;
import com.dranenor.speedtest.purchase.ReceiptUploader;
import com.dranenor.speedtest.store.AppDatabase;
import com.dranenor.speedtest.vpn.VpnInitializer;
import com.dranenor.speedtest.vpn.AccountManager;
import com.dranenor.speedtest.vpn.AccountManagerImpl;
import com.dranenor.speedtest.vpn.StAccountAdsFreePublisher;
import com.dranenor.speedtest.vpn.StAccountAdsFreePublisherImpl;
import com.dranenor.speedtest.vpn.StUserAccessStore;
import com.dranenor.speedtest.vpn.UserApiProvider;
import com.dranenor.speedtest.vpn.VpnApiProvider;
import com.dranenor.speedtestapi.invoker.ApiClient;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;

import java.util.List;

import dagger.Module;
import dagger.Provides;
import com.dranenor.mobile4.screens.main.vpn.VpnErrorMessageManager;
import com.dranenor.mobile4.screens.main.vpn.VpnWarningManager;
import com.dranenor.mobile4.screens.main.vpn.VpnWarningManagerImpl;
import com.dranenor.speedtest.vpn.VpnServerManager;
import com.dranenor.speedtest.vpn.VpnServerManagerImpl;
import com.dranenor.speedtestengine.config.ConfigurationHandler;
import android.app.Application;
import com.dranenor.mobile4.screens.main.vpn.VpnController;
import com.dranenor.mobile4.screens.main.vpn.VpnPrefs;
import com.dranenor.mobile4.screens.main.vpn.VpnPrefsImpl;
import com.dranenor.speedtest.vpn.VpnAccountManager;
import com.dranenor.speedtest.vpn.VpnAccountManagerImpl;
import com.dranenor.speedtest.vpn.VpnConnectionManager;
import com.dranenor.speedtest.vpn.VpnFeaturePolicy;
import com.dranenor.speedtest.vpn.reporting.data.SpeedtestVpnStatusProviderImpl;
import com.dranenor.speedtestengine.reporting.SpeedtestVpnStatusProvider;
import io.reactivex.Scheduler;
import okhttp3.Interceptor;

/**
 * Speedtest account bindings (the methods the VpnModule_* factories call): the account
 * manager over the user API, the stored user access, receipt upload and sync, and the ads-free
 * flag the account carries.
 */
@Module
public class VpnModule {

    /**
     * Name of the one-thread scheduler that serialises receipt synchronisation.
     */
    static final String SERIAL_SCHEDULER_NAME = "vpnSerialScheduler";

    @Provides
    public AccountManager providesAccountManager(StUserAccessStore store, VpnApiProvider vpnApiProvider,
            DeviceReport.Factory deviceReportFactory,
            CurrentLocationManager.BackgroundLocationRefresher backgroundLocationRefresher,
            FcmTokenManager fcmTokenManager) {
        // Device reports, background location refresh and the FCM token manager are handed to the
        // account manager along with the API provider, so building it pulls all of them from the
        // graph.
        return new AccountManagerImpl(store, vpnApiProvider, deviceReportFactory, backgroundLocationRefresher, fcmTokenManager);
    }

    /**
     * The ISP source the app reads (@AppIspSource) is the base one AppModule builds
     * (@BaseIspSource): this graph binds no VPN connection to wrap it with.
     */
    @AppIspSource
    @Provides
    public IspManager providesSpeedtestVpnIspManager(@BaseIspSource IspManager ispManager) {
        // The qualifier is what changes here: anything injecting @AppIspSource IspManager gets the
        // same instance that the @BaseIspSource binding supplies.
        return ispManager;
    }

    @Provides
    public com.dranenor.speedtest.vpn.VpnConnectionMetrics providesVpnConnectionMetrics() {
        return new com.dranenor.speedtest.vpn.VpnConnectionMetrics();
    }

    @Provides
    public com.dranenor.mobile4.screens.renderablelayer.VpnRLAdapter providesVpnRLAdapter(
            com.dranenor.mobile4.screens.main.RenderableLayer<com.dranenor.mobile4.screens.main.RSApp> renderableLayer) {
        // The adapter is built over the RSApp renderable layer that the graph supplies.
        return new com.dranenor.mobile4.screens.renderablelayer.VpnRLAdapter(renderableLayer);
    }

    /** Without a VPN connection in this graph, the app's rating source is the base one. */
    @Provides
    public com.dranenor.mobile4.app.data.network.RatingSource provideIspManager(
            @BaseIspSource com.dranenor.mobile4.app.data.network.RatingSource ratingSource) {
        return ratingSource;
    }

    /**
     * This graph binds no VPN connection (see providesSpeedtestVpnIspManager), so there is none
     * to start.
     */
    @Provides
    public VpnInitializer provideVpnInitializer() {
        return () -> { };
    }

    @Provides
    public VpnAccountManager providesVpnAccountManager() {
        return new VpnAccountManagerImpl();
    }

    @Provides
    public VpnConnectionManager providesVpnConnectionManager() {
        return new VpnConnectionManager();
    }

    @Provides
    public VpnController providesVpnController() {
        return new VpnController();
    }

    @Provides
    public VpnFeaturePolicy provideVpnFeaturePolicy() {
        return new VpnFeaturePolicy();
    }

    @Provides
    public SpeedtestVpnStatusProvider providesSpeedtestVpnStatusProvider(VpnFeaturePolicy vpnFeaturePolicy,
            VpnConnectionManager vpnConnectionManager) {
        // Only the connection manager goes into the status provider.
        return new SpeedtestVpnStatusProviderImpl(vpnConnectionManager);
    }

    @Provides
    public VpnPrefs providesVpnPrefs(SettingsDb settings, Application application) {
        // VPN preferences are stored through SettingsDb, which is the same settings store the user
        // access store uses.
        return new VpnPrefsImpl(settings, application);
    }

    @Provides
    public VpnErrorMessageManager providesVpnErrorMessageManager() {
        return new VpnErrorMessageManager();
    }

    @Provides
    public VpnServerManager providesServerManager() {
        return new VpnServerManagerImpl();
    }

    @Provides
    public VpnWarningManager providesVpnWarningManager(ConfigurationHandler configurationHandler) {
        // Warnings are driven by the configuration handler, so what they show follows the
        // configuration the app has loaded.
        return new VpnWarningManagerImpl(configurationHandler);
    }

    @Provides
    public ReceiptSynchronizer providesReceiptSynchronizer(Scheduler scheduler, AppDatabase appDatabase,
            ReceiptUploader receiptUploader) {
        // The scheduler parameter resolves to the one-thread scheduler from
        // providesSerialSchedulerVpn, so synchronisation work is queued on a single thread rather
        // than running concurrently.
        return new ReceiptSynchronizerImpl(scheduler, appDatabase, receiptUploader);
    }

    /**
     * Receipts go up through the account manager's own upload call.
     */
    @Provides
    public ReceiptUploader providesReceiptUploader(AccountManager accountManager) {
        // AccountManager is declared as a ReceiptUploader, so no adapter is needed, and the
        // synchronizer's uploads go through an AccountManagerImpl built by providesAccountManager.
        return accountManager;
    }

    @Provides
    public Scheduler providesSerialSchedulerVpn(SchedulerFactory factory) {
        // The factory gets the scheduler name together with a count of 1. This is the module's
        // only unqualified Scheduler binding, and ReceiptSynchronizer is the consumer shown here.
        return factory.getScheduler(new SchedulerDescription(SERIAL_SCHEDULER_NAME, 1));
    }

    /**
     * The user API client, with the app's interceptors in their order.
     */
    @Provides
    public ApiClient providesSpeedtestUserApiClient(List<Interceptor> interceptors) {
        ApiClient apiClient = new ApiClient();
        // Interceptors are added in list order, and OkHttp runs application interceptors in the
        // order they were added, so the first in the list sees each request first. An empty list
        // leaves the client with none.
        for (Interceptor interceptor : interceptors) {
            apiClient.getOkBuilder().addInterceptor(interceptor);
        }
        // VpnApiProvider wraps this client, so every user and VPN API call passes through these
        // interceptors.
        return apiClient;
    }

    @Provides
    public StAccountAdsFreePublisher providesStAccountAdsFreePublisher() {
        return new StAccountAdsFreePublisherImpl();
    }

    @Provides
    public StUserAccessStore providesVpnUserAccessStore(SettingsDb settingsDb) {
        // User access is kept in SettingsDb, so what it holds lives as long as those settings do.
        return new StUserAccessStore(settingsDb);
    }

    @Provides
    public UserApiProvider providesUserApiProvider(VpnApiProvider vpnApiProvider) {
        // UserApiProvider callers get the VpnApiProvider itself, built over the same
        // interceptor-equipped ApiClient.
        return vpnApiProvider;
    }

    @Provides
    public VpnApiProvider providesVpnApiProvider(ApiClient apiClient) {
        return new VpnApiProvider(apiClient);
    }

    @Provides
    public com.dranenor.speedtest.vpn.VpnDebugger provideVpnDebugger() {
        return new com.dranenor.speedtest.vpn.VpnDebugger();
    }

    /** The server manager is the selection state (VpnServerManager implements VpnServerSelectionState). */
    @Provides
    public com.dranenor.speedtest.vpn.VpnServerSelectionState providesVpnServerSelectionState(VpnServerManager vpnServerManager) {
        // The same kind of object is injected as both the server manager and the selection state,
        // but since the binding is unscoped, each injection gets its own VpnServerManagerImpl.
        return vpnServerManager;
    }

    /** The VPN connection status metrics (VpnModule_ProvidesVpnConnectionStatusMetricsFactory). */
    @Provides
    public com.dranenor.speedtest.vpn.VpnConnectionStatusMetrics providesVpnConnectionStatusMetrics(VpnConnectionManager vpnConnectionManager,
            com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator connectivityChangeCoordinator) {
        // The metrics take a VpnConnectionManager and the connectivity coordinator, the same
        // coordinator whose connectivity changes the analytics listener reacts to.
        return new com.dranenor.speedtest.vpn.VpnConnectionStatusMetrics(vpnConnectionManager, connectivityChangeCoordinator);
    }

    /** The cached VPN data over VpnPrefs (VpnModule_ProvidesVpnCacheDataStorageFactory). */
    @Provides
    public com.dranenor.speedtest.vpn.VpnCachedDataStorage providesVpnCacheDataStorage(VpnPrefs vpnPrefs) {
        // Cached VPN data is read and written through VpnPrefs, which rests on SettingsDb.
        return new com.dranenor.speedtest.vpn.VpnCachedDataStorage(vpnPrefs);
    }
}
