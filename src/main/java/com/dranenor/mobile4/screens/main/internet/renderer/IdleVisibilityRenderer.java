package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.RSEngineState;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer;

public class IdleVisibilityRenderer
        extends ScreenRenderer<RSApp, InternetViewLayer,
        InternetViewLayer.ViewState> {

    @Override
    public void render(
            int layer,
            RSApp subject,
            InternetViewLayer.ViewState viewState
    ) {
        // Runs only in IDLE with the transfer hidden, the download view not visible and exactly 10
        // pings. Any failed check leaves the screen unchanged.
        if (subject.getEngine().getEngineState() != RSEngineState.IDLE) {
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
            this.layer.onCloseRequested();
        } else {
            this.layer.startPingAgain();
        }
    }
}
