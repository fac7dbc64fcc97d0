package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.EngineStatus;
import com.dranenor.mobile4.screens.main.MainRenderable;
import com.dranenor.mobile4.screens.main.MainState;
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer;

public class PingCompletedRenderer
        extends ScreenRenderer<MainRenderable, InternetViewLayer,
        InternetViewLayer.ViewState> {


    @Override
    public void render(
            int layer,
            MainRenderable subject,
            InternetViewLayer.ViewState viewState
    ) {
        EngineStatus currentState = subject.mainState().getState();

        // Fires on PING_COMPLETED only until the jitter view starts showing. RefreshRenderer takes
        // over in DOWNLOAD_STAGE.
        if (currentState != EngineStatus.PING_COMPLETED ||
                viewState.getJitterState().isVisibleOrTransitioningTo()) {
            return;
        }

        MainState state = subject.mainState();
        // Layer 0 uses the same immediate call as RefreshRenderer; other layers show the info
        // card.
        if (layer == 0) {
            screenActions.showPingCompletedImmediate2(state.getDetails());
        } else {

            screenActions.showInfoCard(state.getDetails());
        }
    }
}
