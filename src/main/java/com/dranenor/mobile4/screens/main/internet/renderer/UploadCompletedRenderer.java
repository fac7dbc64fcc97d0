package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.MainRenderable;
import com.dranenor.mobile4.screens.main.EngineStatus;
import com.dranenor.mobile4.screens.main.MainState;
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer;

public class UploadCompletedRenderer extends ScreenRenderer<MainRenderable, InternetViewLayer, InternetViewLayer.ViewState> {
  @Override
  public void render(int units, MainRenderable renderable, InternetViewLayer.ViewState viewState) {
    if (renderable.getMainState().getState() != EngineStatus.UPLOAD_COMPLETED) {
      return;
    }

    // Skipped while the speed state is visible or transitioning to it, so the ping views are not
    // shown over it.
    if (viewState.getSpeedState().isVisibleOrTransitioningTo()) {
      return;
    }

    MainState mState = renderable.getMainState();
    // A units value of 0 shows the ping retry, and any other value shows the ping test.
    if (units == 0) {
      layer.showPingRetry(mState.getDetails());
    } else {
      layer.showPingTest(mState.getDetails());
    }
  }
}
