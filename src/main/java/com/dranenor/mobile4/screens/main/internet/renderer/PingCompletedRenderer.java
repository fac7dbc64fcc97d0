package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.RSEngineState;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RSEngine;
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer;

public class PingCompletedRenderer
        extends ScreenRenderer<RSApp, InternetViewLayer,
        InternetViewLayer.ViewState> {


    @Override
    public void render(
            int layer,
            RSApp subject,
            InternetViewLayer.ViewState viewState
    ) {
        RSEngineState currentState = subject.getEngine().getEngineState();

        // Fires on PING_COMPLETED only until the jitter view starts showing. RefreshRenderer takes
        // over in DOWNLOAD_STAGE.
        if (currentState != RSEngineState.LATENCY_COMPLETED ||
                viewState.getJitterState().isVisibleOrTransitioningTo()) {
            return;
        }

        RSEngine state = subject.getEngine();
        // Layer 0 uses the same immediate call as RefreshRenderer; other layers show the info
        // card.
        if (layer == 0) {
            this.layer.showPingCompletedImmediate2(state.getTestResults());
        } else {

            this.layer.showInfoCard(state.getTestResults());
        }
    }
}
