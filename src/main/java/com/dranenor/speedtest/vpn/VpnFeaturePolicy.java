/*
 * Reports the VPN feature as disabled: both the plain and the Single forms always yield false.
 */
package com.dranenor.speedtest.vpn;

import io.reactivex.Single;

public class VpnFeaturePolicy {
    public Single<Boolean> isVpnFeatureEnabledRx() {
        return Single.just(isVpnFeatureEnabled());
    }

    public boolean isVpnFeatureEnabled() {
        return false;
    }
}
