package com.dranenor.androidcompat;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.dranenor.framework.Result2;

/**
 * The Wi-Fi manager of a context, or a failure where the device has none.
 */
public final class WifiCompat {

    private WifiCompat() {
    }

    public static Result2<WifiManager> getWifiManager(Context context) {
        WifiManager manager =
                (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager == null ? Result2.<WifiManager>failure() : Result2.success(manager);
    }
}
