package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RSEngineState;
import com.dranenor.mobile4.screens.main.RSProvider;
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer;

public class SuiteCompletedRenderer extends ScreenRenderer<RSApp, InternetViewLayer, InternetViewLayer.ViewState> {

  @Override
  public void render(int units, RSApp renderable, InternetViewLayer.ViewState viewState) {
    // Renders nothing unless the engine reports SUITE_COMPLETED, so this renderer leaves the layer
    // alone in every other state.
    if (renderable.getEngine().getEngineState() != RSEngineState.SUITE_COMPLETED) {
      return;
    }
    RSProvider provider = renderable.getEngine().getTestResults().getProvider();
    // A units value of 0 shows the result together with network info, 1 shows the final suite or
    // ads result, and any other value does nothing.
    if (units == 0) {
      if (renderable.isPingMode()) {
        layer.showPingResultWithNetwork(renderable.getEngine().getTestResults(), provider);
      } else {
        layer.showTransferResultWithNetwork(renderable.getEngine().getTestResults(), provider);
      }
    } else if (units == 1) {
      // The final result is drawn only while the upload state is not visible.
      if (viewState.getUploadState().isNotVisible()) {
        if (renderable.isPingMode()) {
          layer.showSuiteResult(provider, renderable.getEngine().getTestResults());
        } else {
          layer.showAdsResult(provider, renderable.getEngine().getTestResults());
        }
      }
    }
  }
}
