package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.EngineStatus;
import com.dranenor.mobile4.screens.main.MainRenderable;
import com.dranenor.mobile4.screens.main.MainState;
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer;
import com.dranenor.speedtest.refresh.RefreshGate;

public class RefreshRenderer
        extends ScreenRenderer<MainRenderable, InternetViewLayer,
        InternetViewLayer.ViewState> {

    private final RefreshGate refreshController;

    public RefreshRenderer(RefreshGate refreshController){
        this.refreshController = refreshController;
    }

    @Override
    public void render(
            int layer,
            MainRenderable subject,
            InternetViewLayer.ViewState viewState
    ) {
        // The reset runs before the DOWNLOAD_STAGE check. A completed, cancelled or failed run
        // therefore clears the gate even though nothing else is drawn for those states.
        if (subject.mainState().getState().isOneOf(
                EngineStatus.DOWNLOAD_COMPLETED,
                EngineStatus.CANCEL_SUITE,
                EngineStatus.ERROR_DURING_TEST
        )) {
            refreshController.reset();
        }

        if (subject.mainState().getState() != EngineStatus.DOWNLOAD_STAGE) {
            return;
        }

        MainState state = subject.mainState();

        // A jitter state that is in transition matches neither check, so nothing is drawn until it
        // settles.
        if (layer == 0 && viewState.getJitterState().isNotVisible()) {
            screenActions.showPingCompletedImmediate2(state.getDetails());
        }

        // refreshIfNeeded is asked on every render while jitter is visible, so the gate decides
        // how often a refresh happens.
        if (viewState.getJitterState().isVisible()) {
            screenActions.bindPingResultDetails(
                    state.getDetails(),
                    layer == 1,
                    refreshController.refreshIfNeeded()
            );
        }
    }

}
