/*
 * Shows the go layout while the engine is IDLE, but only if the go button is not visible or on its
 * way, no error view is visible, and the cancel transition state equals 10. Layer 0 displays it
 * directly and other layers with a transition.
 */
package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.RSEngineState;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer;

public class IdleVisibilityRenderer
        extends ScreenRenderer<RSApp, InternetFragmentViewLayer,
        InternetFragmentViewLayer.VLState> {

    @Override
    public void render(
            int layer,
            RSApp subject,
            InternetFragmentViewLayer.VLState viewState
    ) {
        if (subject.getEngine().getEngineState() != RSEngineState.IDLE) {
            return;
        }

        if (viewState.getGoButtonState().isVisibleOrTransitioningTo()) {
            return;
        }

        if (viewState.getErrorSuiteState().isVisible()) {
            return;
        }

        // Any value other than 10 returns early; LoadableRenderer and ViewStateRenderer treat the
        // same test as a reason to skip.
        if (viewState.getCancelSuiteTransitionState() != 10) {

            return;
        }

        if (layer == 0) {
            this.layer.displayGoLayout();
        } else {
            this.layer.displayGoLayoutWithTransition();
        }
    }
}
