package com.dranenor.mobile4.screens.main.internet.renderer

import com.dranenor.mobile4.screens.ScreenRenderer
import com.dranenor.mobile4.screens.main.RSEngineState
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer

class EngineCompletedRenderer : ScreenRenderer<RSApp, InternetViewLayer, InternetViewLayer.ViewState>() {

    override fun render(mode: Int, renderableState: RSApp, viewState: InternetViewLayer.ViewState) {

        val engine = renderableState.engine
        // Latency is shown only for a completed suite that produced a latency value.
        val showLatency = renderableState.engine.engineState == RSEngineState.SUITE_COMPLETED && engine.testResults.pingValue != null


        if (showLatency && !viewState.connectionState.isVisibleOrTransitioningTo()) {
            // Skipped while the connection view is visible or appearing; modes other than 0 and 1
            // do nothing.
            when (mode) {
                0 -> screenActions.showLatencyCard(engine.testResults)
                1 -> screenActions.showLatencyDetails(engine.testResults)
            }
        }
    }
}
