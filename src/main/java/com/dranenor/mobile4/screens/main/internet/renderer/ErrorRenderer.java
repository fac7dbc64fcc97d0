package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.EngineStatus;
import com.dranenor.mobile4.screens.main.MainRenderable;
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer;

public class ErrorRenderer
        extends ScreenRenderer<MainRenderable, InternetViewLayer,
        InternetViewLayer.ViewState> {


    @Override
    public void render(
            int layer,
            MainRenderable subject,
            InternetViewLayer.ViewState viewState
    ) {
        EngineStatus engineState = subject.mainState().getState();

        // Outside ERROR_DURING_TEST, the only job is to call onPingIdle while the download view is
        // going away.
        if (engineState != EngineStatus.ERROR_DURING_TEST) {
            if (viewState.getDownloadState().isTransitioningToGone()) {
                screenActions.onPingIdle();
                return;
            }

            return;
        }

        // Scrolls by the state's count only after the download view is not visible. Layer 0
        // scrolls to a category; other layers scroll to a section.
        if (viewState.getDownloadState().isNotVisible()) {

            if (layer == 0) {
                screenActions.scrollToCategory(
                        subject.mainState().getCount());
            } else {
                screenActions.scrollToSection(
                        subject.mainState().getCount());
            }
        }
    }
}
