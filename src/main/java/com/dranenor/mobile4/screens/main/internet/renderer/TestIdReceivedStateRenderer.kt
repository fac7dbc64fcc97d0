/*
 * Shows the result id once the engine reports the suite as completed and the test results carry a
 * non-null id. The call is skipped when the view state already has the id visible or transitioning
 * in.
 */
package com.dranenor.mobile4.screens.main.internet.renderer

import com.dranenor.mobile4.screens.ScreenRenderer
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RSEngineState
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer

class TestIdReceivedStateRenderer
    : ScreenRenderer<RSApp, InternetFragmentViewLayer, InternetFragmentViewLayer.VLState>() {

    override fun render(
        renderMode: Int,
        renderableState: RSApp,
        viewState: InternetFragmentViewLayer.VLState
    ) {
        val engine = renderableState.engine

        if (renderableState.engine.engineState == RSEngineState.SUITE_COMPLETED &&
            engine.testResults.resultId != null &&
            !viewState.resultIdState.isVisibleOrTransitioningTo()) {

            // Other render modes are ignored here
            when (renderMode) {
                // Mode 0 shows the id at once and mode 1 animates it in; this renderer never hides
                // the id.
                0 -> {
                    layer.showResultIdImmediate(engine.testResults)
                }
                1 -> {
                    layer.showResultIdTransition(engine.testResults)
                }
            }
        }
    }

}
