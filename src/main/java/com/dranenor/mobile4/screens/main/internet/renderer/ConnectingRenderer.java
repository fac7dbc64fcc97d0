package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.EngineStatus;
import com.dranenor.mobile4.screens.main.MainRenderable;
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer;

public class ConnectingRenderer
        extends ScreenRenderer<MainRenderable, InternetViewLayer,
        InternetViewLayer.ViewState> {

    @Override
    public void render(
            int layer,
            MainRenderable subject,
            InternetViewLayer.ViewState viewState
    ) {

        EngineStatus state = subject.mainState().getState();

        // After the latency view is visible or moving there, this renderer does nothing.
        if (state != EngineStatus.CONNECTING ||
                viewState.getLatencyState().isVisibleOrTransitioningTo()) {
            return;
        }

        // Layer 0 requests a retry; any other layer value cancels it.
        if (layer == 0) {
            screenActions.onRetryRequested();
        } else {
            screenActions.onRetryCancelled();
        }
    }

}
