/*
 * Shows the restart-suite layout when the engine is in RESTART_SUITE and the connecting button is
 * neither visible nor on its way. Layer 0 picks an immediate variant and other layers a
 * transition. Each comes in an ads-enabled or ads-disabled form, chosen by RSApp.isAdsEnabled().
 * The guard tests the connecting button, the same section ConnectingRenderer checks.
 */
package com.dranenor.mobile4.screens.main.internet.renderer;

import android.content.Context;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.RSEngineState;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer;

public class RestartRenderer
        extends ScreenRenderer<RSApp, InternetFragmentViewLayer,
        InternetFragmentViewLayer.VLState> {

    private final Context context;

    public RestartRenderer(Context context) {
        this.context = context;
    }

    /**
     * Immediate variant: the ads-disabled layout when isAdsEnabled() is false, the ads-enabled one
     * otherwise.
     */
    private void renderRestartFirst(RSApp subject) {
        if (!subject.isAdsEnabled()) {
            this.layer.displayRestartSuiteLayoutImmediateAdsDisabled();
        } else {
            this.layer.displayRestartSuiteLayoutImmediateAdsEnabled();
        }
    }

    /**
     * Transition variant, using the same ads check as renderRestartFirst.
     */
    private void renderRestartSecond(RSApp subject) {
        if (!subject.isAdsEnabled()) {
            this.layer.displayRestartSuiteLayoutAsTransitionAdsDisabled();
        } else {
            this.layer.displayRestartSuiteLayoutAsTransitionAdsEnabled();
        }
    }

    @Override
    public void render(
            int layer,
            RSApp subject,
            InternetFragmentViewLayer.VLState viewState
    ) {

        RSEngineState currentState = subject.getEngine().getEngineState();

        if (currentState != RSEngineState.RESTART_SUITE ||
                viewState.getConnectingButtonState().isVisibleOrTransitioningTo()) {
            return;
        }

        if (layer == 0) {
            renderRestartFirst(subject);
        } else {
            renderRestartSecond(subject);
        }
    }

}
