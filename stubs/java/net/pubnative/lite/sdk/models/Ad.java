// Stands in for the HyBid SDK's Ad model (not served here): an ad with its eCPM.
package net.pubnative.lite.sdk.models;

public class Ad {

    private final Integer ecpm;

    public Ad(Integer ecpm) {
        this.ecpm = ecpm;
    }

    public Integer getEcpm() {
        return ecpm;
    }
}
