package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.RSEngineState;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer;

public class ErrorRenderer
        extends ScreenRenderer<RSApp, InternetViewLayer,
        InternetViewLayer.ViewState> {


    @Override
    public void render(
            int layer,
            RSApp subject,
            InternetViewLayer.ViewState viewState
    ) {
        RSEngineState engineState = subject.getEngine().getEngineState();

        // Outside ERROR_DURING_TEST, the only job is to call onPingIdle while the download view is
        // going away.
        if (engineState != RSEngineState.ERROR_DURING_TEST) {
            if (viewState.getDownloadState().isTransitioningToGone()) {
                this.layer.onPingIdle();
                return;
            }

            return;
        }

        // Scrolls by the state's count only after the download view is not visible. Layer 0
        // scrolls to a category; other layers scroll to a section.
        if (viewState.getDownloadState().isNotVisible()) {

            if (layer == 0) {
                this.layer.scrollToCategory(
                        subject.getEngine().getCount());
            } else {
                this.layer.scrollToSection(
                        subject.getEngine().getCount());
            }
        }
    }
}
