/*
 * Shows the cancel-suite layout with a transition once the engine reports CANCEL_SUITE. It skips
 * this when the cancel transition state equals 11 or the go button is visible. It ignores the
 * layer argument and has no immediate variant.
 */
package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.RSEngineState;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer;

public class CancelSuiteRenderer
        extends ScreenRenderer<RSApp, InternetFragmentViewLayer,
        InternetFragmentViewLayer.VLState> {

    private boolean isVisibleSection(InternetFragmentViewLayer.VLState viewState) {
        return viewState.getGoButtonState().isVisible();
    }

    private boolean isSuiteCancelable(InternetFragmentViewLayer.VLState viewState) {
        // Compares against the literal 11, while other renderers in this package compare the same
        // field with 10.
        return viewState.getCancelSuiteTransitionState() == 11;
    }

    @Override
    public void render(
            int layer,
            RSApp subject,
            InternetFragmentViewLayer.VLState viewState
    ) {
        RSEngineState mainState = subject.getEngine().getEngineState();
        if (mainState == RSEngineState.CANCEL_SUITE && !isSuiteCancelable(viewState) &&
                !isVisibleSection(viewState)) {
            this.layer.showCancelSuiteLayoutWithTransition();
        }
    }

}
