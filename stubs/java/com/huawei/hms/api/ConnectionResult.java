package com.huawei.hms.api;

/**
 * Stand-in for HMS Core's availability result codes (Huawei Mobile Services, not served).
 */
public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private ConnectionResult() {
    }
}
