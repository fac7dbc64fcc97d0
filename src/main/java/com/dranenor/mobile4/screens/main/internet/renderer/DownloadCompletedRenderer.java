/*
 * In the DOWNLOAD_COMPLETED engine state, passes the engine's test results to the view layer's
 * download-completed display. Layer 0 shows it immediately and other layers with a transition. The
 * visibility check on the download section keeps a later render in the same state from calling the
 * layer again, provided the view state reflects the first call.
 */
package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.RSEngineState;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RSEngine;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer;

public class DownloadCompletedRenderer
        extends ScreenRenderer<RSApp, InternetFragmentViewLayer,
        InternetFragmentViewLayer.VLState> {

    @Override
    public void render(
            int layer,
            RSApp subject,
            InternetFragmentViewLayer.VLState viewState
    ) {

        RSEngineState currentState = subject.getEngine().getEngineState();

        if (currentState != RSEngineState.DOWNLOAD_COMPLETED ||
                viewState.getDownloadState().isVisibleOrTransitioningTo()) {
            return;
        }

        // Test results are read from the engine only after the guard has passed.
        RSEngine state = subject.getEngine();
        if (layer == 0) {
            this.layer.showDownloadStageCompletedImmediate(state.getTestResults());
        } else {
            this.layer.showDownloadStageCompletedTransition(state.getTestResults());
        }
    }
}
