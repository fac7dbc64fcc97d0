/*
 * Displays the connecting layout when the engine is in PREPARING_SUITE and the connecting button
 * is neither visible nor heading there. Layer 0 shows it at once, and any other layer value
 * animates it.
 */
package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.RSEngineState;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer;

public class ConnectingRenderer
        extends ScreenRenderer<RSApp, InternetFragmentViewLayer,
        InternetFragmentViewLayer.VLState> {

    @Override
    public void render(
            int layer,
            RSApp subject,
            InternetFragmentViewLayer.VLState viewState
    ) {

        RSEngineState state = subject.getEngine().getEngineState();

        // Returning while the button is already visible or transitioning stops each render pass
        // from issuing the display call again.
        if (state != RSEngineState.PREPARING_SUITE ||
                viewState.getConnectingButtonState().isVisibleOrTransitioningTo()) {
            return;
        }

        if (layer == 0) {
            this.layer.displayConnectingLayoutAsImmediate();
        } else {
            this.layer.displayConnectingLayoutAsTransition();
        }
    }

}
