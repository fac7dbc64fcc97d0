package com.dranenor.mobile4.screens.main;

import com.dranenor.lang.Duplicable;

/**
 * The VPN part of RSApp: whether the VPN is connected, whether the account is paid and whether the
 * user already dismissed the data-usage disclaimer on the speed test and on the video test.
 */
public class RSVpn implements Duplicable<RSVpn> {
    private boolean mIsConnected;
    private boolean mIsVpnPaid;
    private boolean mSpeedtestVpnDisclaimerWasAlreadyDismissed;
    private boolean mVideotestVpnDisclaimerWasAlreadyDismissed;
    private String mEndpoint;

    @Override
    public RSVpn duplicate() {
        RSVpn copy = new RSVpn();
        copy.mIsConnected = mIsConnected;
        copy.mIsVpnPaid = mIsVpnPaid;
        copy.mSpeedtestVpnDisclaimerWasAlreadyDismissed = mSpeedtestVpnDisclaimerWasAlreadyDismissed;
        copy.mVideotestVpnDisclaimerWasAlreadyDismissed = mVideotestVpnDisclaimerWasAlreadyDismissed;
        copy.mEndpoint = mEndpoint;
        return copy;
    }

    public boolean isConnected() {
        return mIsConnected;
    }

    public void setIsConnected(boolean isConnected) {
        mIsConnected = isConnected;
    }

    /** The connected VPN server's city; null when not connected. */
    public String getEndpoint() {
        return mEndpoint;
    }

    public void setEndpoint(String endpoint) {
        mEndpoint = endpoint;
    }

    public boolean isVpnPaid() {
        return mIsVpnPaid;
    }

    public void setIsVpnPaid(boolean isVpnPaid) {
        mIsVpnPaid = isVpnPaid;
    }

    public boolean getSpeedtestVpnDisclaimerWasAlreadyDismissed() {
        return mSpeedtestVpnDisclaimerWasAlreadyDismissed;
    }

    public void setSpeedtestVpnDisclaimerWasAlreadyDismissed(boolean dismissed) {
        mSpeedtestVpnDisclaimerWasAlreadyDismissed = dismissed;
    }

    public boolean getVideotestVpnDisclaimerWasAlreadyDismissed() {
        return mVideotestVpnDisclaimerWasAlreadyDismissed;
    }

    public void setVideotestVpnDisclaimerWasAlreadyDismissed(boolean dismissed) {
        mVideotestVpnDisclaimerWasAlreadyDismissed = dismissed;
    }

    public boolean wasVideotestVpnDisclaimerAlreadyDismissed() {
        return mVideotestVpnDisclaimerWasAlreadyDismissed;
    }
}
