package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.EngineStatus;
import com.dranenor.mobile4.screens.main.MainRenderable;
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer;

public class IdleVisibilityRenderer
        extends ScreenRenderer<MainRenderable, InternetViewLayer,
        InternetViewLayer.ViewState> {

    @Override
    public void render(
            int layer,
            MainRenderable subject,
            InternetViewLayer.ViewState viewState
    ) {
        // Runs only in IDLE with the transfer hidden, the download view not visible and exactly 10
        // pings. Any failed check leaves the screen unchanged.
        if (subject.mainState().getState() != EngineStatus.IDLE) {
            return;
        }

        if (viewState.getTransferState().isVisibleOrTransitioningTo()) {
            return;
        }

        if (viewState.getDownloadState().isVisible()) {
            return;
        }

        if (viewState.getPingCount() != 10) {

            return;
        }

        // Layer 0 requests close; other layers start the ping again.
        if (layer == 0) {
            screenActions.onCloseRequested();
        } else {
            screenActions.startPingAgain();
        }
    }
}
