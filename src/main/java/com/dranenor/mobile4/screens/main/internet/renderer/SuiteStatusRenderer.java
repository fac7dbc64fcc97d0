/*
 * Sets the dots for single or multi connection mode from the view state's own flags. It does
 * nothing until the connection mode is decided.
 */
package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer;

public class SuiteStatusRenderer
        extends ScreenRenderer<RSApp, InternetFragmentViewLayer,
        InternetFragmentViewLayer.VLState> {

    @Override
    public void render(
            int layer,
            RSApp subject,
            InternetFragmentViewLayer.VLState viewState
    ) {

        if (!viewState.isConnectionModeDecided()) {
            return;
        }

        // isRenderingSingleConnectionsMode() is consulted only after the mode has been decided.
        if (viewState.isRenderingSingleConnectionsMode()) {
            this.layer.configureDotsForSingleConnection();
        } else {
            this.layer.configureDotsForMultiConnection();
        }
    }

}
