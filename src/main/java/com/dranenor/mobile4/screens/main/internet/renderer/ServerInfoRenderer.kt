/*
 * Pushes the unit and scale ids to the screen actions on every render whenever the state carries
 * them; mode and view state are ignored.
 */
package com.dranenor.mobile4.screens.main.internet.renderer

import com.dranenor.mobile4.screens.ScreenRenderer
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer

class ServerInfoRenderer : ScreenRenderer<RSApp, InternetFragmentViewLayer, InternetFragmentViewLayer.VLState>() {
    override fun render(mode: Int, renderableState: RSApp?, viewState: InternetFragmentViewLayer.VLState?) {
        renderableState?.unitAndScale?.let { screenActions.setUnitsAndScale(it.unitId, it.scaleId) }
    }
}
