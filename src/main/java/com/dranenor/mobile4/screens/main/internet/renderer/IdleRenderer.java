/*
 * Toggles whether the host/provider server section can be clicked. It enables the section when the
 * engine is IDLE and the server section is loaded, and disables it when the engine is in
 * PREPARING_SUITE. In every other case it leaves the section unchanged.
 */
package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.RSEngineState;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer;

public class IdleRenderer
        extends ScreenRenderer<RSApp, InternetFragmentViewLayer,
        InternetFragmentViewLayer.VLState> {

    private boolean isIdleAndLoaded(
            RSApp subject,
            InternetFragmentViewLayer.VLState viewState
    ) {

        return subject.getEngine().getEngineState()
                .equals(RSEngineState.IDLE) &&
                viewState.getServerState().isLoaded();
    }

    @Override
    public void render(
            int layer,
            RSApp subject,
            InternetFragmentViewLayer.VLState viewState
    ) {
        // IDLE with the server not yet loaded falls through to the next check. Since the state is
        // not PREPARING_SUITE, nothing changes.
        if (isIdleAndLoaded(subject, viewState)) {
            this.layer.setHostProviderServerClickable(true);
            return;
        }

        if (subject.getEngine().getEngineState()
                .equals(RSEngineState.PREPARING_SUITE)) {
            this.layer.setHostProviderServerClickable(false);
        }
    }

}
