package com.dranenor.speedtest.vpn;

import io.reactivex.D;

public class VpnFeaturePolicy {
    /**
     * Built from isVpnFeatureEnabled, so both forms always report disabled.
     */
    public D<Boolean> isVpnFeatureEnabledRx() {
        return D.w(isVpnFeatureEnabled());
    }

    public boolean isVpnFeatureEnabled() {
        return false;
    }
}
