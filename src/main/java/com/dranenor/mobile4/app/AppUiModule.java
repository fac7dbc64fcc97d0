/*
 * Wires the app-wide RenderableLayer<RSApp> to the sources that update it. One method builds the
 * layer around a new RSApp. Each adapter or publisher method takes a RenderableLayer<RSApp> plus
 * the source it listens to, such as ServerManager, AdsManager, NetworkStatusManager, IspManager or
 * UserPrefs. The suite-engine path is chained: providesSuiteEngineStatePublisher returns the
 * UserSuiteEngineListener that providesUserSuiteEngine then takes. Every method is marked
 * @AppScope.
 */
package com.dranenor.mobile4.app;

import com.dranenor.framework.di.AppScope;
import com.dranenor.mobile4.app.data.DispatcherProvider;
import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.app.data.network.IspManager;
import com.dranenor.mobile4.app.data.network.IspManagerEventRLAdapter;
import com.dranenor.mobile4.app.fgs.ForegroundServiceManager;
import com.dranenor.mobile4.screens.AlertManagerHelper;
import com.dranenor.mobile4.screens.PopupMenuHelper;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.main.RenderableLayerImpl;
import com.dranenor.mobile4.screens.renderablelayer.AdsRLAdapter;
import com.dranenor.mobile4.screens.renderablelayer.NetworkStatusRLAdapter;
import com.dranenor.mobile4.screens.renderablelayer.ServerManagerRLAdapter;
import com.dranenor.mobile4.screens.renderablelayer.SuiteEngineStateRLPublisher;
import com.dranenor.mobile4.screens.renderablelayer.UserPrefsChangeEventRLAdapter;
import com.dranenor.mobile4.screens.renderablelayer.VpnTooltipManagerRLAdapter;
import com.dranenor.networkstatus.main.NetworkStatusManager;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.SpeedTestHandler;

/**
 * <p>
 * AppUI module provides app-scoped objects that relate to the overall state of the
 * app and feed the app-wide renderable layer.
 */
@dagger.Module
public class AppUiModule {
    /**
     * Starts the layer with a fresh RSApp. The adapters below take a RenderableLayer<RSApp>, which
     * is the type this method returns.
     */
    @AppScope
    public RenderableLayer<RSApp> providesRenderableLayer() {
        return new RenderableLayerImpl<>(new RSApp());
    }

    /**
     * The listener parameter is satisfied by providesSuiteEngineStatePublisher, so the engine's
     * listener is the publisher built on the renderable layer.
     */
    @AppScope
    public UserSuiteEngine providesUserSuiteEngine(
            UserSuiteEngineListener userSuiteEngineListener, SpeedTestHandler speedTestHandler,
            ForegroundServiceManager fgsManager) {
        return new UserSuiteEngine(userSuiteEngineListener, speedTestHandler, fgsManager);
    }

    @AppScope
    public ServerManagerRLAdapter providesServerManagerRLAdapter(
            RenderableLayer<RSApp> renderableLayer, ServerManager serverManager) {
        return new ServerManagerRLAdapter(renderableLayer, serverManager);
    }

    @AppScope
    public AlertManagerHelper providesAlertManager() {
        return new AlertManagerHelper();
    }

    @AppScope
    public PopupMenuHelper providesPopupMenuHelper() {
        return new PopupMenuHelper();
    }

    /**
     * Returned as UserSuiteEngineListener rather than as the concrete SuiteEngineStateRLPublisher,
     * so injecting UserSuiteEngineListener yields this publisher.
     */
    @AppScope
    public UserSuiteEngineListener providesSuiteEngineStatePublisher(RenderableLayer<RSApp> renderableLayer) {
        return new SuiteEngineStateRLPublisher(renderableLayer);
    }

    @AppScope
    public AdsRLAdapter providesAdsRLAdapter(RenderableLayer<RSApp> renderableLayer, AdsManager adsManager) {
        return new AdsRLAdapter(renderableLayer, adsManager);
    }

    /**
     * Package-private, like the methods below it; the factories that call these methods are in the
     * same package, so they can still reach them.
     */
    @AppScope
    NetworkStatusRLAdapter providesNetworkStatusRLAdapter(
            RenderableLayer<RSApp> renderableLayer,
            NetworkStatusManager networkStatusManager, DispatcherProvider dispatcherProvider) {
        return new NetworkStatusRLAdapter(
                renderableLayer, networkStatusManager, dispatcherProvider);
    }

    @AppScope
    IspManagerEventRLAdapter providesO2NetworkProviderEventAdapter(
            RenderableLayer<RSApp> renderableLayer, @AppIspSource IspManager ispManager) {
        return new IspManagerEventRLAdapter(renderableLayer, ispManager);
    }

    @AppScope
    UserPrefsChangeEventRLAdapter providesUserPrefsEventRLAdapter(
            RenderableLayer<RSApp> renderableLayer, UserPrefs userPrefs) {
        return new UserPrefsChangeEventRLAdapter(renderableLayer, userPrefs);
    }

    /**
     * Takes only the layer, with no manager or source to listen to.
     */
    @AppScope
    VpnTooltipManagerRLAdapter providesVpnTooltipManagerRLAdapter(
            RenderableLayer<RSApp> renderableLayer) {
        return new VpnTooltipManagerRLAdapter(renderableLayer);
    }
}
