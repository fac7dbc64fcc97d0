package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.main.HostInfo;
import com.dranenor.mobile4.screens.main.MainRenderable;
import com.dranenor.mobile4.screens.main.MainState;
import com.dranenor.mobile4.screens.main.RSProvider;
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer;

/**
 * Loadable provider for the server list, with the view state's ping mode as its load state.
 */
public class ServerListRenderer extends LoadableRenderer<UiProvider> {

    /**
     * Starting value for change detection; it is replaced with null whenever no provider is
     * available.
     */
    private static final UiProvider DEFAULT_VALUE = new UiProvider(new RSProvider(), false);

    public ServerListRenderer() {
        super(DEFAULT_VALUE);
    }

    @Override
    protected void showLoadingState(boolean above) {
        // above is true for layer 1.
        if (above) {
            screenActions.onPingHidden();
        } else {
            screenActions.onSpeedTestDone();
        }
    }

    @Override
    protected boolean isNotLoading(InternetViewLayer.ViewState viewState) {
        return !viewState.getPingMode().isLoadingOrTransitioningToLoading();
    }

    @Override
    protected boolean isNotLoaded(InternetViewLayer.ViewState viewState) {
        return !viewState.getPingMode().isLoadedOrTransitioningToLoaded();
    }

    @Override
    protected UiProvider fromStatus(MainRenderable subject) {
        // Returning null sends LoadableRenderer down the loading path instead of building a
        // UiProvider.
        if (subject.provider() == null) {
            return null;
        } else {
            return new UiProvider(subject.provider(), subject.isTablet());
        }
    }

    @Override
    protected UiProvider fromSubject(MainRenderable subject) {

        final MainState state = subject.mainState();
        final HostInfo hostInfo = state.getDetails();
        // getDetails() is dereferenced without a check, so it must not be null outside the idle
        // states.
        if (hostInfo.provider() == null) {
            return null;
        } else {
            return new UiProvider(hostInfo.provider(), subject.isTablet());
        }
    }

    @Override
    protected void renderResult(boolean above, UiProvider provider) {
        if (above) {
            screenActions.bindRendererReady(provider);
        } else {
            screenActions.bindRenderer(provider);
        }
    }

    @Override
    protected void renderSingle(UiProvider provider) {
        screenActions.updateRenderer(provider);

    }

}
