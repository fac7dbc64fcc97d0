/*
 * Switches to the test background while the engine is in one of the seven states in handledStates,
 * unless the curtain is already visible or becoming visible. Layer 0 sets the background at once
 * and other layers animate it.
 */
package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.RSEngineState;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer;

import java.util.EnumSet;

public class TestProgressRenderer
        extends ScreenRenderer<RSApp, InternetFragmentViewLayer,
        InternetFragmentViewLayer.VLState> {

    /**
     * IDLE, RESTART_SUITE, CANCEL_SUITE and ERROR_DURING_TEST are absent, so this renderer leaves
     * the background alone in those states.
     */
    private final EnumSet<RSEngineState>
            handledStates
            = EnumSet.of(
            RSEngineState.PREPARING_SUITE,
            RSEngineState.LATENCY_COMPLETED,
            RSEngineState.DOWNLOAD_STAGE,
            RSEngineState.DOWNLOAD_COMPLETED,
            RSEngineState.UPLOAD_STAGE,
            RSEngineState.UPLOAD_COMPLETED,
            RSEngineState.SUITE_COMPLETED
    );

    @Override
    public void render(
            int layer,
            RSApp subject,
            InternetFragmentViewLayer.VLState viewState
    ) {
        final RSEngineState currentState = subject.getEngine().getEngineState();
        if (!handledStates.contains(currentState)) {
            return;
        }

        if (viewState.getCurtainState().isVisibleOrTransitioningTo()) {
            return;
        }

        if (layer == 0) {
            this.layer.setBackgroundImmediate();
        } else {
            this.layer.setBackgroundTransition();
        }
    }

}
