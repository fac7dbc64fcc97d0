package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.MainRenderable;
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer;

public class SuiteStatusRenderer
        extends ScreenRenderer<MainRenderable, InternetViewLayer,
        InternetViewLayer.ViewState> {

    @Override
    public void render(
            int layer,
            MainRenderable subject,
            InternetViewLayer.ViewState viewState
    ) {

        // The layer is ignored. Without a pending flag nothing runs; with one, true resets the
        // info and false hides it.
        if (!viewState.hasPendingFlag()) {
            return;
        }

        if (viewState.getPendingFlag()) {
            screenActions.resetInfo();
        } else {
            screenActions.hideInfo();
        }
    }

}
