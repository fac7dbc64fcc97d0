package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.EngineStatus;
import com.dranenor.mobile4.screens.main.MainRenderable;
import com.dranenor.mobile4.screens.main.MainState;
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer;

public class DownloadCompletedRenderer
        extends ScreenRenderer<MainRenderable, InternetViewLayer,
        InternetViewLayer.ViewState> {

    @Override
    public void render(
            int layer,
            MainRenderable subject,
            InternetViewLayer.ViewState viewState
    ) {

        EngineStatus currentState = subject.mainState().getState();

        // Acts on DOWNLOAD_COMPLETED only until the ping test view starts showing, so later
        // renders leave it untouched.
        if (currentState != EngineStatus.DOWNLOAD_COMPLETED ||
                viewState.getPingTestState().isVisibleOrTransitioningTo()) {
            return;
        }

        MainState state = subject.mainState();
        // Both branches pass the same details: layer 0 gets the transition and other layers get
        // the transfer result.
        if (layer == 0) {
            screenActions.showPingCompletedTransition(state.getDetails());
        } else {
            screenActions.showTransferResult(state.getDetails());
        }
    }
}
