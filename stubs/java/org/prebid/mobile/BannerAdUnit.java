// Stands in for the Prebid Mobile SDK's BannerAdUnit (not served here): keeps its settings;
// fetchDemand adds no targeting and answers NO_BIDS at once (no fill).
package org.prebid.mobile;

import android.view.View;

import org.prebid.mobile.rendering.models.AdPosition;

public class BannerAdUnit {

    private final String configId;
    private final int width;
    private final int height;
    private AdPosition adPosition = AdPosition.UNDEFINED;
    private String gpid;
    private BannerParameters bannerParameters;
    private boolean destroyed;

    public BannerAdUnit(String configId, int width, int height) {
        this.configId = configId;
        this.width = width;
        this.height = height;
    }

    public void setAdPosition(AdPosition position) {
        adPosition = position;
    }

    public void setGpid(String gpid) {
        this.gpid = gpid;
    }

    public void setBannerParameters(BannerParameters parameters) {
        bannerParameters = parameters;
    }

    public void fetchDemand(Object adObject, OnCompleteListener listener) {
        listener.onComplete(ResultCode.NO_BIDS);
    }

    public void activatePrebidImpressionTracker(View adView) {
    }

    public void destroy() {
        destroyed = true;
    }

}
