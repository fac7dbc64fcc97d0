package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer;

public class SuiteStatusRenderer
        extends ScreenRenderer<RSApp, InternetViewLayer,
        InternetViewLayer.ViewState> {

    @Override
    public void render(
            int layer,
            RSApp subject,
            InternetViewLayer.ViewState viewState
    ) {

        // The layer is ignored. Without a pending flag nothing runs; with one, true resets the
        // info and false hides it.
        if (!viewState.hasPendingFlag()) {
            return;
        }

        if (viewState.getPendingFlag()) {
            this.layer.resetInfo();
        } else {
            this.layer.hideInfo();
        }
    }

}
