/*
 * Shows the host-assembly connections area and chooses single or multi connection mode for it.
 * render() stops during a cancel or an error, using the same two checks as LoadableRenderer. It
 * then displays the connections section, immediately on layer 0 and by transition on other layers.
 * Once RSConnections is initialized, it hands off to renderNextStep to pick the mode.
 */
package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.ViewVisibility;
import com.dranenor.mobile4.screens.main.RSEngineState;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RSConnections;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer;

public class ViewStateRenderer
        extends ScreenRenderer<RSApp, InternetFragmentViewLayer,
        InternetFragmentViewLayer.VLState> {

    private boolean shouldSkipCancel(
            RSEngineState engineState,
            InternetFragmentViewLayer.VLState viewState
    ) {
        // Any cancel transition state other than 10 also skips, as in
        // LoadableRenderer.isCancelable.
        return engineState.equals(RSEngineState.CANCEL_SUITE) ||
                viewState.getCancelSuiteTransitionState() != 10;
    }

    private boolean shouldSkipError(
            RSEngineState engineState,
            InternetFragmentViewLayer.VLState viewState
    ) {
        if (engineState.equals(RSEngineState.ERROR_DURING_TEST)) {
            return true;
        }

        return viewState.getErrorSuiteState().isVisible();
    }

    private void onNotVisible(ViewVisibility pingState) {
        // Layer 0 redraws the section immediately whenever it is not fully Visible, even while it
        // is transitioning.
        if (pingState != ViewVisibility.Visible) {
            this.layer.displayHostAssemblyConnectionsAsImmediate();
        }
    }

    private void onHidden(ViewVisibility pingState) {
        // Other layers animate only when the section is neither visible nor on its way, so a
        // running transition is not requested again.
        if (pingState.isVisibleOrTransitioningTo()) {
            return;
        }

        this.layer.displayHostAssemblyConnectionsAsTransition();
    }

    @Override
    public void render(
            int layer,
            RSApp subject,
            InternetFragmentViewLayer.VLState viewState
    ) {
        if (shouldSkipCancel(subject.getEngine().getEngineState(), viewState)) {
            return;
        }

        if (shouldSkipError(subject.getEngine().getEngineState(), viewState)) {
            return;
        }

        ViewVisibility pingState = viewState.getConnectionsState();
        if (layer == 0) {
            onNotVisible(pingState);
        } else {
            onHidden(pingState);
        }

        RSConnections connections = subject.getConnections();
        if (connections.isInitialized()) {
            renderNextStep(layer, connections, viewState);
        }
    }

    void renderNextStep(
            int layer,
            RSConnections connections,
            InternetFragmentViewLayer.VLState viewState
    ) {
        // Layer 0 always reasserts the mode from RSConnections, whatever the view state says.
        if (layer == 0) {
            if (connections.isSingleConnectionMode()) {
                this.layer.showSingleConnectionMode();
            } else {
                this.layer.showMultiConnectionMode();
            }

        } else {

            if (connections.isSingleConnectionMode()) {
                // On other layers the call is skipped only when the view has already decided on
                // the same mode. For example, with single-connection mode and the view rendering
                // single, it returns; with the view rendering multi or still undecided, it calls
                // showSingleConnectionMode.
                if (viewState.isConnectionModeDecided() && viewState.isRenderingSingleConnectionsMode()) {
                    return;
                }

                this.layer.showSingleConnectionMode();
            } else {
                if (viewState.isConnectionModeDecided() && !viewState.isRenderingSingleConnectionsMode()) {
                    return;
                }
                this.layer.showMultiConnectionMode();
            }
        }
    }

}
