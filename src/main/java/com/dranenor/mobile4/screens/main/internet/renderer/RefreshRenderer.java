/*
 * Resets the RefreshGate when the engine reports a completed download, a cancel or an error, and
 * drives the download-stage display. During DOWNLOAD_STAGE it first restores the ping result on a
 * layer-0 pass if the ping is hidden. Then, if the ping is visible, it sends the test results
 * together with the gate's refreshIfNeeded() answer.
 */
package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.RSEngineState;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RSEngine;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer;
import com.dranenor.speedtest.refresh.RefreshGate;

public class RefreshRenderer
        extends ScreenRenderer<RSApp, InternetFragmentViewLayer,
        InternetFragmentViewLayer.VLState> {

    private final RefreshGate refreshController;

    public RefreshRenderer(RefreshGate refreshController){
        this.refreshController = refreshController;
    }

    @Override
    public void render(
            int layer,
            RSApp subject,
            InternetFragmentViewLayer.VLState viewState
    ) {
        if (subject.getEngine().getEngineState().isOneOf(
                RSEngineState.DOWNLOAD_COMPLETED,
                RSEngineState.CANCEL_SUITE,
                RSEngineState.ERROR_DURING_TEST
        )) {
            // The reset runs before the stage check, so it happens in these states even though
            // they return early below.
            refreshController.reset();
        }

        if (subject.getEngine().getEngineState() != RSEngineState.DOWNLOAD_STAGE) {
            return;
        }

        RSEngine state = subject.getEngine();

        if (layer == 0 && viewState.getPingValueState().isNotVisible()) {
            this.layer.showPingCompletedImmediate(state.getTestResults());
        }

        // refreshIfNeeded() is called only on this path, so the gate is consulted once per render
        // pass that finds the ping visible.
        if (viewState.getPingValueState().isVisible()) {
            this.layer.updateDownloadStage(
                    state.getTestResults(),
                    layer == 1,
                    refreshController.refreshIfNeeded()
            );
        }
    }

}
