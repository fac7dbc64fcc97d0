/*
 * Dagger module for the main screen. provideMainScreenStack wraps a new RSApp in a
 * RenderableStateStore, and the adapters, listeners and presenters below receive that
 * RenderableLayer<RSApp> in their constructors. provideRenderableLayerRoot exposes a
 * RenderableTestStateUpdater as the SuiteListener. provideForegroundService combines a
 * SuiteListener with the SpeedTestHandler and ServiceControls into a UserSuiteEngine.
 */
package com.dranenor.mobile4.app;

import com.dranenor.framework.di.Binding;
import com.dranenor.mobile4.app.data.AppStateStore;
import com.dranenor.mobile4.app.data.DispatcherProvider;
import com.dranenor.mobile4.app.data.network.RatingPresenter;
import com.dranenor.mobile4.app.data.network.RatingSource;
import com.dranenor.mobile4.app.fgs.ServiceControls;
import com.dranenor.mobile4.screens.DialogFactory;
import com.dranenor.mobile4.screens.PopupMenuFactory;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.main.RenderableStateStore;
import com.dranenor.mobile4.screens.renderablelayer.AdsRLAdapter;
import com.dranenor.mobile4.screens.renderablelayer.MainScreenTestListener;
import com.dranenor.mobile4.screens.renderablelayer.NetworkStatusRLAdapter;
import com.dranenor.mobile4.screens.renderablelayer.RenderableTestStateUpdater;
import com.dranenor.mobile4.screens.renderablelayer.SettingsSpeedUnitObserver;
import com.dranenor.networkstatus.main.NetworkStatusManager;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.SpeedTestHandler;

import dagger.Module;

/**
 * Main screen bindings. Most of them take a RenderableLayer<RSApp>, and they only share
 * state if the graph reuses one instance of that binding.
 */
@Module
public class MainModule {
	@Binding
	public AdsRLAdapter provideRenderableLayer(RenderableLayer<RSApp> state, AdsManager ads) {
		return new AdsRLAdapter(state, ads);
	}


	@Binding
	public DialogFactory provideScreenRegistry() {
		return new DialogFactory();
	}

	@Binding
	NetworkStatusRLAdapter provideRenderableLayerManager(
			RenderableLayer<RSApp> state,
			NetworkStatusManager networkStatus,
			DispatcherProvider dispatchers) {
		return new NetworkStatusRLAdapter(state, networkStatus, dispatchers);
	}

	@Binding
	RatingPresenter provideNetworkLayer(
			RenderableLayer<RSApp> state,
			@ApplicationScope RatingSource ratingSource) {
		return new RatingPresenter(state, ratingSource);
	}

	@Binding
	public PopupMenuFactory provideScreenState() {
		return new PopupMenuFactory();
	}

	@Binding
	public RenderableLayer<RSApp> provideMainScreenStack() {
		// Creates a new store seeded with a fresh RSApp on every call. Whether the layers
		// below see one shared store depends on scoping outside this method.
		return new RenderableStateStore<>(new RSApp());
	}

	@Binding
	public MainScreenTestListener provideRenderableLayerFrame(
			RenderableLayer<RSApp> state,
			ServerManager servers) {
		return new MainScreenTestListener(state, servers);
	}

	@Binding
	public SuiteListener provideRenderableLayerRoot(RenderableLayer<RSApp> state) {
		return new RenderableTestStateUpdater(state);
	}

	@Binding
	SettingsSpeedUnitObserver provideRenderableLayerSelector(
			RenderableLayer<RSApp> renderableState,
			AppStateStore appStateStore) {
		return new SettingsSpeedUnitObserver(renderableState, appStateStore);
	}

	@Binding
	public UserSuiteEngine provideForegroundService(SuiteListener listener, SpeedTestHandler engineRunner, ServiceControls controls) {
		return new UserSuiteEngine(listener, engineRunner, controls);
	}
}
