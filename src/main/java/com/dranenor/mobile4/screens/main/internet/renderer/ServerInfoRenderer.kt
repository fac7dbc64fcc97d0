package com.dranenor.mobile4.screens.main.internet.renderer

import com.dranenor.mobile4.screens.ScreenRenderer
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer

class ServerInfoRenderer : ScreenRenderer<RSApp, InternetViewLayer, InternetViewLayer.ViewState>() {
    override fun render(mode: Int, renderableState: RSApp?, viewState: InternetViewLayer.ViewState?) {
        // No call is made when the state or its server range is null.
        renderableState?.unitAndScale?.let { screenActions.setServerRange(it.unitId, it.scaleId) }
    }
}
