/*
 * Shows the suite-completed screen once the engine reaches that state. It either shows it at once
 * (units 0) or through an animated transition (units 1), each in a variant for ads enabled or ads
 * disabled. Any other units value draws nothing.
 */
package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RSEngineState;
import com.dranenor.mobile4.screens.main.RSProvider;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer;

public class SuiteCompletedRenderer extends ScreenRenderer<RSApp, InternetFragmentViewLayer, InternetFragmentViewLayer.VLState> {

  @Override
  public void render(int units, RSApp renderable, InternetFragmentViewLayer.VLState viewState) {
    if (renderable.getEngine().getEngineState() != RSEngineState.SUITE_COMPLETED) {
      return;
    }
    RSProvider provider = renderable.getEngine().getTestResults().getProvider();
    if (units == 0) {
      if (!renderable.isAdsEnabled()) {
        layer.showSuiteCompleteImmediateAdsDisabled(renderable.getEngine().getTestResults(), provider);
      } else {
        layer.showSuiteCompleteImmediateAdsEnabled(renderable.getEngine().getTestResults(), provider);
      }
    } else if (units == 1) {
      // The transition starts only while the completed view is not visible, so later render calls
      // in this state do not restart it; the immediate path has no such check.
      if (viewState.getSuiteCompletedState().isNotVisible()) {
        if (!renderable.isAdsEnabled()) {
          layer.showSuiteCompletedTransitionAdsDisabled(provider, renderable.getEngine().getTestResults());
        } else {
          layer.showSuiteCompletedTransitionAdsEnabled(provider, renderable.getEngine().getTestResults());
        }
      }
    }
  }
}
