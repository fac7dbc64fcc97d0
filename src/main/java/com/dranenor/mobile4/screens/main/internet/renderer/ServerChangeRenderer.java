/*
 * Brings the layer's lab mode in line with the app's, telling the layer to change only when the
 * mode it last rendered differs, so repeated renders with no change do nothing.
 */
package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer;

public class ServerChangeRenderer extends ScreenRenderer<RSApp, InternetFragmentViewLayer, InternetFragmentViewLayer.VLState> {

  @Override
  public void render(int units, RSApp renderable, InternetFragmentViewLayer.VLState viewState) {
    // if viewstate state is not equal to desired internet mode
    if (viewState.isRenderingLabMode() != renderable.isLabMode()) {
      layer.updateLabMode(renderable.isLabMode());
    }
  }
}
