/*
 * Renders the provider section through LoadableRenderer, wrapping the provider in a UiProvider
 * together with the tablet flag and the VPN's connection state and endpoint. The provider comes
 * from RSApp.getProvider() in idle-like states and from the test results otherwise. A missing
 * provider yields null, so the base class shows the loading state.
 */
package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.main.RSTestResult;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RSEngine;
import com.dranenor.mobile4.screens.main.RSProvider;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer;

public class ServerListRenderer extends LoadableRenderer<UiProvider> {

    /**
     * Initial remembered value, built from an empty RSProvider, false flags and no endpoint. It
     * matters only for the first change comparison once the section is loaded.
     */
    private static final UiProvider DEFAULT_VALUE = new UiProvider(new RSProvider(), false, false, null);

    public ServerListRenderer() {
        super(DEFAULT_VALUE);
    }

    @Override
    protected void showLoadingState(boolean above) {
        if (above) {
            layer.setHostAssemblyProviderAsLoadingWithTransition();
        } else {
            layer.setHostAssemblyProviderAsLoadingImmediate();
        }
    }

    @Override
    protected boolean isNotLoading(InternetFragmentViewLayer.VLState viewState) {
        return !viewState.getProviderState().isLoadingOrTransitioningToLoading();
    }

    @Override
    protected boolean isNotLoaded(InternetFragmentViewLayer.VLState viewState) {
        return !viewState.getProviderState().isLoadedOrTransitioningToLoaded();
    }

    @Override
    protected UiProvider fromStatus(RSApp subject) {
        if (subject.getProvider() == null) {
            return null;
        } else {
            // A new UiProvider is built on every render, so the base class's change check depends
            // on how ObjectEquality compares two UiProviders.
            return new UiProvider(subject.getProvider(), subject.isTablet(),
                    subject.getVpn().isConnected(), subject.getVpn().getEndpoint());
        }
    }

    @Override
    protected UiProvider fromSubject(RSApp subject) {

        final RSEngine state = subject.getEngine();
        final RSTestResult hostInfo = state.getTestResults();
        if (hostInfo.getProvider() == null) {
            return null;
        } else {
            return new UiProvider(hostInfo.getProvider(), subject.isTablet(),
                    subject.getVpn().isConnected(), subject.getVpn().getEndpoint());
        }
    }

    @Override
    protected void renderResult(boolean above, UiProvider provider) {
        if (above) {
            layer.setHostAssemblyProviderAsLoadedWithTransition(provider);
        } else {
            layer.setHostAssemblyProviderAsLoadedImmediate(provider);
        }
    }

    @Override
    protected void renderSingle(UiProvider provider) {
        layer.changeHostAssemblyProviderSection(provider);

    }

}
