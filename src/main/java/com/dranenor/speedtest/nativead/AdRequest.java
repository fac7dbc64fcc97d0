package com.dranenor.speedtest.nativead;

import com.dranenor.framework.ConfigurationListener;

/**
 * One request for a native ad: executed once, it moves from Idle to Active and ends in Done_Ok
 * (getNativeAd gives the ad) or Done_Error, telling its listener when it is done.
 */
public interface AdRequest {

    enum State {
        Idle,
        Active,
        Done_Ok,
        Done_Error
    }

    void setListener(ConfigurationListener<AdRequest> listener);

    NativeAd getNativeAd();

    void execute();

    State getState();
}
