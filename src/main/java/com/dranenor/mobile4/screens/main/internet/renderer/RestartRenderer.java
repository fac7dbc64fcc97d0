package com.dranenor.mobile4.screens.main.internet.renderer;

import android.content.Context;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.EngineStatus;
import com.dranenor.mobile4.screens.main.MainRenderable;
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer;

/**
 * Handles RESTARTING_SUITE until the latency view is visible or moving there. On each layer, the
 * subject's restart flag picks the action.
 */
public class RestartRenderer
        extends ScreenRenderer<MainRenderable, InternetViewLayer,
        InternetViewLayer.ViewState> {

    private final Context context;

    public RestartRenderer(Context context) {
        this.context = context;
    }

    private void renderRestartFirst(MainRenderable subject) {
        if (subject.isRestartFirst()) {
            screenActions.restoreDefault();
        } else {
            screenActions.reattachScope();
        }
    }

    private void renderRestartSecond(MainRenderable subject) {
        if (subject.isRestartFirst()) {
            screenActions.showSuiteCompleted();
        } else {
            screenActions.showSuiteCompletedAds();
        }
    }

    @Override
    public void render(
            int layer,
            MainRenderable subject,
            InternetViewLayer.ViewState viewState
    ) {

        EngineStatus currentState = subject.mainState().getState();

        if (currentState != EngineStatus.RESTARTING_SUITE ||
                viewState.getLatencyState().isVisibleOrTransitioningTo()) {
            return;
        }

        // Both helpers branch on the same isRestartFirst flag, so the pair of actions for layer 0
        // and the pair for other layers must change together.
        if (layer == 0) {
            renderRestartFirst(subject);
        } else {
            renderRestartSecond(subject);
        }
    }

}
