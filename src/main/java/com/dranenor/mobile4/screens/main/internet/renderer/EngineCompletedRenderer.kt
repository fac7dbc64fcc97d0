/*
 * Shows the ping-completed state on the internet screen once the engine reports a finished suite
 * that has a ping value. The mode decides whether it appears immediately or with an animation.
 */
package com.dranenor.mobile4.screens.main.internet.renderer

import com.dranenor.mobile4.screens.ScreenRenderer
import com.dranenor.mobile4.screens.main.RSEngineState
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer

class EngineCompletedRenderer : ScreenRenderer<RSApp, InternetFragmentViewLayer, InternetFragmentViewLayer.VLState>() {

    override fun render(mode: Int, renderableState: RSApp, viewState: InternetFragmentViewLayer.VLState) {

        val engine = renderableState.engine
        val showLatency = renderableState.engine.engineState == RSEngineState.SUITE_COMPLETED && engine.testResults.pingValue != null


        // Nothing is done while the connections view is visible or moving there. Mode 0 shows the
        // result immediately, 1 animates it, and any other mode does nothing.
        if (showLatency && !viewState.connectionsState.isVisibleOrTransitioningTo()) {
            when (mode) {
                0 -> layer.showPingCompletedImmediate(engine.testResults)
                1 -> layer.showPingCompletedTransition(engine.testResults)
            }
        }
    }
}
