package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RSEngineState;
import com.dranenor.mobile4.screens.main.RSEngine;
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer;

public class UploadCompletedRenderer extends ScreenRenderer<RSApp, InternetViewLayer, InternetViewLayer.ViewState> {
  @Override
  public void render(int units, RSApp renderable, InternetViewLayer.ViewState viewState) {
    if (renderable.getEngine().getEngineState() != RSEngineState.UPLOAD_COMPLETED) {
      return;
    }

    // Skipped while the speed state is visible or transitioning to it, so the ping views are not
    // shown over it.
    if (viewState.getSpeedState().isVisibleOrTransitioningTo()) {
      return;
    }

    RSEngine mState = renderable.getEngine();
    // A units value of 0 shows the ping retry, and any other value shows the ping test.
    if (units == 0) {
      layer.showPingRetry(mState.getTestResults());
    } else {
      layer.showPingTest(mState.getTestResults());
    }
  }
}
