package com.dranenor.mobile4.screens.main.internet.renderer

import com.dranenor.mobile4.screens.ScreenRenderer
import com.dranenor.mobile4.screens.main.EngineStatus
import com.dranenor.mobile4.screens.main.MainRenderable
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer

class EngineCompletedRenderer : ScreenRenderer<MainRenderable, InternetViewLayer, InternetViewLayer.ViewState>() {

    override fun render(mode: Int, renderableState: MainRenderable, viewState: InternetViewLayer.ViewState) {

        val engine = renderableState.engine
        // Latency is shown only for a completed suite that produced a latency value.
        val showLatency = renderableState.engine.state == EngineStatus.SUITE_COMPLETED && engine.testResults.latency != null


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
