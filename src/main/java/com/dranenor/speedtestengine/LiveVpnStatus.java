package com.dranenor.speedtestengine;

/**
 * Whether a test ran over a VPN, as its report's start and end sections record it; its value form
 * is {@link ReportLiveVpnStatus}.
 */
public abstract class LiveVpnStatus {

    public abstract boolean isVpn();

    public static LiveVpnStatus create(boolean vpn) {
        return new ReportLiveVpnStatus(vpn);
    }
}
