// Stands in for the Amazon DTB SDK's DTBAdRequest (not served here): keeps the sizes and custom
// targets it is given; loadAd answers at once with no fill.
package com.amazon.device.ads;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DTBAdRequest {

    /** The error code of a request that got no bid. */
    public static final int NO_FILL = 3;

    private final DTBAdNetworkInfo networkInfo;
    private final Map<String, String> customTargets = new HashMap<>();
    private List<DTBAdSize> sizes = Arrays.asList();

    public DTBAdRequest(DTBAdNetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    public void putCustomTarget(String key, String value) {
        customTargets.put(key, value);
    }

    public void setSizes(DTBAdSize... sizes) {
        this.sizes = Arrays.asList(sizes);
    }

    public void loadAd(DTBAdCallback callback) {
        callback.onFailure(new AdError(NO_FILL, "no fill"));
    }
}
