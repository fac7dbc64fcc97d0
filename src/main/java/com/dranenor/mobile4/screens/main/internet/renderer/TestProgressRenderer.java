package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.EngineStatus;
import com.dranenor.mobile4.screens.main.MainRenderable;
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer;

import java.util.EnumSet;

/**
 * Acts only for the statuses in handledStates. Others, such as IDLE, CANCEL_SUITE,
 * RESTARTING_SUITE and ERROR_DURING_TEST, are ignored.
 */
public class TestProgressRenderer
        extends ScreenRenderer<MainRenderable, InternetViewLayer,
        InternetViewLayer.ViewState> {

    private final EnumSet<EngineStatus>
            handledStates
            = EnumSet.of(
            EngineStatus.CONNECTING,
            EngineStatus.PING_COMPLETED,
            EngineStatus.DOWNLOAD_STAGE,
            EngineStatus.DOWNLOAD_COMPLETED,
            EngineStatus.UPLOAD_STAGE,
            EngineStatus.UPLOAD_COMPLETED,
            EngineStatus.SUITE_COMPLETED
    );

    @Override
    public void render(
            int layer,
            MainRenderable subject,
            InternetViewLayer.ViewState viewState
    ) {
        final EngineStatus currentState = subject.mainState().getState();
        if (!handledStates.contains(currentState)) {
            return;
        }

        // Once details are visible or moving there, later renders leave them alone instead of
        // restarting the transition.
        if (viewState.getDetailsState().isVisibleOrTransitioningTo()) {
            return;
        }

        // Layer 0 shows the end state at once; any other layer animates to it.
        if (layer == 0) {
            screenActions.showVisibleIdle();
        } else {
            screenActions.showTransitionToVisible();
        }
    }

}
