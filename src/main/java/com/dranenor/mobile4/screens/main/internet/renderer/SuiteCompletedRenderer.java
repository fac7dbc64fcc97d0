package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.MainRenderable;
import com.dranenor.mobile4.screens.main.EngineStatus;
import com.dranenor.mobile4.screens.main.RSProvider;
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer;

public class SuiteCompletedRenderer extends ScreenRenderer<MainRenderable, InternetViewLayer, InternetViewLayer.ViewState> {

  @Override
  public void render(int units, MainRenderable renderable, InternetViewLayer.ViewState viewState) {
    // Renders nothing unless the engine reports SUITE_COMPLETED, so this renderer leaves the layer
    // alone in every other state.
    if (renderable.getMainState().getState() != EngineStatus.SUITE_COMPLETED) {
      return;
    }
    RSProvider provider = renderable.getMainState().getDetails().getProvider();
    // A units value of 0 shows the result together with network info, 1 shows the final suite or
    // ads result, and any other value does nothing.
    if (units == 0) {
      if (renderable.isPingMode()) {
        layer.showPingResultWithNetwork(renderable.getMainState().getDetails(), provider);
      } else {
        layer.showTransferResultWithNetwork(renderable.getMainState().getDetails(), provider);
      }
    } else if (units == 1) {
      // The final result is drawn only while the upload state is not visible.
      if (viewState.getUploadState().isNotVisible()) {
        if (renderable.isPingMode()) {
          layer.showSuiteResult(provider, renderable.getMainState().getDetails());
        } else {
          layer.showAdsResult(provider, renderable.getMainState().getDetails());
        }
      }
    }
  }
}
