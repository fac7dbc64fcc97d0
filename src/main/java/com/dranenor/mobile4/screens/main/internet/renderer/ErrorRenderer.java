/*
 * Drives the error view from the engine state. During ERROR_DURING_TEST it shows the error view
 * with the engine's count if the error section is not visible. Outside that state it completes an
 * exit that is still transitioning to gone.
 */
package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.RSEngineState;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer;

public class ErrorRenderer
        extends ScreenRenderer<RSApp, InternetFragmentViewLayer,
        InternetFragmentViewLayer.VLState> {


    @Override
    public void render(
            int layer,
            RSApp subject,
            InternetFragmentViewLayer.VLState viewState
    ) {
        RSEngineState engineState = subject.getEngine().getEngineState();

        if (engineState != RSEngineState.ERROR_DURING_TEST) {
            // Finishing the exit here lets the error view close once the engine has left the error
            // state.
            if (viewState.getErrorSuiteState().isTransitioningToGone()) {
                this.layer.showExitErrorViewComplete();
                return;
            }

            return;
        }

        if (viewState.getErrorSuiteState().isNotVisible()) {

            // Layer 0 shows the error view without animation and any other value uses the
            // transition; both pass getCount().
            if (layer == 0) {
                this.layer.showErrorViewImmediate(
                        subject.getEngine().getCount());
            } else {
                this.layer.showErrorViewWithTransition(
                        subject.getEngine().getCount());
            }
        }
    }
}
