package com.dranenor.mobile4.app.data;

import com.dranenor.speedtestengine.SpeedTestHandler;

/**
 * The account's hold on the speed-test handler, as AppModule.provideAccountData builds it for
 * AccountDataFactory (the app's other graph generation). No file reads a member of it, so it
 * carries only the handler it is built over.
 */
public final class AccountData {
    private final SpeedTestHandler speedTestHandler;

    public AccountData(SpeedTestHandler speedTestHandler) {
        this.speedTestHandler = speedTestHandler;
    }
}
