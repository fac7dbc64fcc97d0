// Stands in for the Prebid Mobile SDK's BannerParameters (not served here).
package org.prebid.mobile;

import java.util.List;

public class BannerParameters {

    private List<Signals.Api> api;

    public void setApi(List<Signals.Api> api) {
        this.api = api;
    }

}
