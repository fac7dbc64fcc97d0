package com.dranenor.mobile4.screens.main.internet.renderer

import com.dranenor.mobile4.screens.ScreenRenderer
import com.dranenor.mobile4.screens.main.MainRenderable
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer

class ServerInfoRenderer : ScreenRenderer<MainRenderable, InternetViewLayer, InternetViewLayer.ViewState>() {
    override fun render(mode: Int, renderableState: MainRenderable?, viewState: InternetViewLayer.ViewState?) {
        // No call is made when the state or its server range is null.
        renderableState?.serverRange?.let { screenActions.setServerRange(it.unitIdValue, it.scaleIdValue) }
    }
}
