// Stands in for the HyBid SDK's RequestManager (not served here): requestAd answers at once with
// a failure (no fill).
package net.pubnative.lite.sdk.api;

import net.pubnative.lite.sdk.models.Ad;

public class RequestManager {

    public interface RequestListener {
        void onRequestSuccess(Ad ad);

        void onRequestFail(Throwable throwable);
    }

    private String zoneId;
    private RequestListener listener;

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setRequestListener(RequestListener listener) {
        this.listener = listener;
    }

    public void requestAd() {
        if (listener != null) {
            listener.onRequestFail(new Exception("No fill for zone " + zoneId));
        }
    }
}
