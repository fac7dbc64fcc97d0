package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer;

public class ServerChangeRenderer extends ScreenRenderer<RSApp, InternetViewLayer, InternetViewLayer.ViewState> {

  @Override
  public void render(int units, RSApp renderable, InternetViewLayer.ViewState viewState) {
    // if viewstate state is not equal to desired internet mode
    if (viewState.isNetworkActive() != renderable.isPingActive()) {
      // The layer is updated only when its view state differs from the renderable, so repeated
      // renders with the same mode do not call it again.
      layer.setPingActive(renderable.isPingActive());
    }
  }
}
