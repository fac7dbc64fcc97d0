package com.dranenor.mobile4.screens;

import com.dranenor.mobile4.app.networkinfo.NetworkTechnology;
import com.dranenor.speedtestengine.NetworkType;

import org.syrario.android.speedtest.china.R;

/**
 * The goal of this class is to describe correspondences between the types we use to represent the
 * kind of network connectivity we have and the Drawable ids of the icons we use to represent those
 * connection types visually.
 *
 * For other logic related to connection types take a look at
 * com.dranenor.mobile4.app.networkinfo.O2NetworkInfo
 */
public class ConnectionTypeIconFactory
{
    /**
     * The mapping keeps no state, so a throwaway instance per call is enough.
     */
    public static int drawableResFor(NetworkType type)
    {
        return new ConnectionTypeIconFactory().getFromConnectionType(type);
    }

    public int getFromConnectionType(NetworkType type)
    {
        return getFromNetworkInfo(NetworkTechnology.fromCellType(type));
    }

    public int getFromNetworkInfo(NetworkTechnology networkInfo)
    {
        return getFromConnectionTypeCategory(networkInfo.getType());
    }

    /**
     * Maps a connection type category of O2NetworkInfo to the drawable of its icon
     */
    public int getFromConnectionTypeCategory(int connectionType)
    {
        // Values 0 to 6 each select one icon. Any other value, including negative ones, falls back
        // to the unknown-connection icon.
        switch (connectionType) {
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
                return R.drawable.ic_unknown_internet_connection;
        }
    }
}
