package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.RSEngineState;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer;

public class IdleRenderer
        extends ScreenRenderer<RSApp, InternetViewLayer,
        InternetViewLayer.ViewState> {

    private boolean isIdleAndLoaded(
            RSApp subject,
            InternetViewLayer.ViewState viewState
    ) {

        // Requires fully Loaded; a transition toward loaded does not count.
        return subject.getEngine().getEngineState()
                .equals(RSEngineState.IDLE) &&
                viewState.getTransferMode().isLoaded();
    }

    @Override
    public void render(
            int layer,
            RSApp subject,
            InternetViewLayer.ViewState viewState
    ) {
        // IDLE with the transfer loaded shows the transfer, and CONNECTING hides it. Other states,
        // and IDLE while still loading, leave it alone.
        if (isIdleAndLoaded(subject, viewState)) {
            this.layer.setTransferVisible(true);
            return;
        }

        if (subject.getEngine().getEngineState()
                .equals(RSEngineState.PREPARING_SUITE)) {
            this.layer.setTransferVisible(false);
        }
    }

}
