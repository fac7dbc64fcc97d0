/*
 * When the engine reaches LATENCY_COMPLETED and the ping value is neither visible nor becoming
 * visible, shows the ping result from the engine's test results. Layer 0 shows it immediately and
 * any other layer with a transition.
 */
package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.RSEngineState;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RSEngine;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer;

public class PingCompletedRenderer
        extends ScreenRenderer<RSApp, InternetFragmentViewLayer,
        InternetFragmentViewLayer.VLState> {


    @Override
    public void render(
            int layer,
            RSApp subject,
            InternetFragmentViewLayer.VLState viewState
    ) {
        RSEngineState currentState = subject.getEngine().getEngineState();

        // RefreshRenderer also calls showPingCompletedImmediate during DOWNLOAD_STAGE, on a
        // layer-0 pass that finds the ping hidden.
        if (currentState != RSEngineState.LATENCY_COMPLETED ||
                viewState.getPingValueState().isVisibleOrTransitioningTo()) {
            return;
        }

        RSEngine state = subject.getEngine();
        if (layer == 0) {
            this.layer.showPingCompletedImmediate(state.getTestResults());
        } else {

            this.layer.showPingCompletedTransition(state.getTestResults());
        }
    }
}
