package com.dranenor.mobile4.screens;

import com.dranenor.mobile4.app.networkinfo.NetworkTechnology;
import com.dranenor.speedtestengine.NetworkType;

import org.syrario.android.speedtest.china.R;

import timber.log.Timber;

public class ConnectionIconMapper {

    /**
     * Static shortcut for callers without an instance; it builds a new mapper on every call.
     */
    public static int getConnectionIcon(NetworkType networkType) {
        return new ConnectionIconMapper().getConnectionIconForResult(networkType);
    }

    public int getConnectionIconForResult(NetworkType networkType) {
        return getIconResourceForInfo(NetworkTechnology.fromCellType(networkType));
    }

    /**
     * Maps the integer from NetworkTechnology#getType to a drawable id. Any value outside 0..6 is
     * logged and gets the unknown-connection icon instead of failing.
     */
    public int getIconResource(int networkType) {
        switch (networkType) {
            case 0:
                return R.drawable.ic_mobile;
            case 1:
                return R.drawable.ic_wifi_inner;
            case 2:
                return R.drawable.ic_3g;
            case 3:
                return R.drawable.ic_lte;
            case 4:
                return R.drawable.ic_5g;
            case 5:
                return R.drawable.ic_ethernet;
            case 6:
                return R.drawable.ic_bluetooth;
            default:
                Timber.w("Unsupported connection type: " + networkType);
                return R.drawable.ic_unknown_internet_connection;
        }
    }

    public int getIconResourceForInfo(NetworkTechnology info) {
        return getIconResource(info.getType());
    }
}
