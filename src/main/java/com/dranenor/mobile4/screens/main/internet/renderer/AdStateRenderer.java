package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer;
import com.dranenor.speedtest.ads.AdsManager;

/**
 * Runs ahead of the renderers that choose the ads-enabled or ads-disabled layouts (restart, suite
 * completed): it marks each rendered state with whether ads show now, read from the AdsManager.
 */
public class AdStateRenderer
        extends ScreenRenderer<RSApp, InternetFragmentViewLayer,
        InternetFragmentViewLayer.VLState> {

    private final AdsManager adsManager;

    public AdStateRenderer(AdsManager adsManager) {
        this.adsManager = adsManager;
    }

    @Override
    public void render(int layer, RSApp subject, InternetFragmentViewLayer.VLState viewState) {
        subject.setAdsEnabled(AdsManager.Utils.isAdsEnabled(adsManager.getAdsState()));
    }
}
