package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.EngineStatus;
import com.dranenor.mobile4.screens.main.MainRenderable;
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer;

public class IdleRenderer
        extends ScreenRenderer<MainRenderable, InternetViewLayer,
        InternetViewLayer.ViewState> {

    private boolean isIdleAndLoaded(
            MainRenderable subject,
            InternetViewLayer.ViewState viewState
    ) {

        // Requires fully Loaded; a transition toward loaded does not count.
        return subject.mainState().getState()
                .equals(EngineStatus.IDLE) &&
                viewState.getTransferMode().isLoaded();
    }

    @Override
    public void render(
            int layer,
            MainRenderable subject,
            InternetViewLayer.ViewState viewState
    ) {
        // IDLE with the transfer loaded shows the transfer, and CONNECTING hides it. Other states,
        // and IDLE while still loading, leave it alone.
        if (isIdleAndLoaded(subject, viewState)) {
            screenActions.setTransferVisible(true);
            return;
        }

        if (subject.mainState().getState()
                .equals(EngineStatus.CONNECTING)) {
            screenActions.setTransferVisible(false);
        }
    }

}
