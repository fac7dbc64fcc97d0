/*
 * Maps a network's NetworkCapabilities to transport values and reads the legacy subtype, using the
 * legacy NetworkInfo when capabilities are missing or name no listed transport. Each mapping
 * checks transports in a fixed order and takes the first one present, with VPN ahead of the
 * physical transports. A network carrying several transport flags therefore always resolves the
 * same way. getTransport falls back to NetworkInfo through TransportMapper, while
 * getTransportFromCapabilities relies on capabilities alone and ends in TRANSPORT_UNKNOWN.
 */
package com.dranenor.speedtest.app.net;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranenor.tools.logging.Logger;

import java.util.ArrayList;
import java.util.List;

public
abstract class TransportUtils {

    /**
     * Together with abstract, the private constructor keeps the class from being instantiated or
     * subclassed elsewhere.
     */
    private TransportUtils() {
    }

    /**
     * Returns at most two platform transport constants: a VPN over Wi-Fi gives [TRANSPORT_VPN,
     * TRANSPORT_WIFI]. A network with both Wi-Fi and cellular flags gives only [TRANSPORT_WIFI]. A
     * VPN with none of the listed physical transports gives [TRANSPORT_VPN], plus 7 if that flag
     * is set.
     */
    @NonNull
    public static
    List<Integer> getTransportTypes(@Nullable NetworkCapabilities capabilities) {
        // Check VPN first, then get primary transport
        List<Integer> transportTypes = new ArrayList<>();

        // A null argument is logged as an error and yields an empty, mutable list rather than an
        // exception.
        if (capabilities == null) {
            Logger.logError(new RuntimeException("Network callback returned null capabilities"));
            return transportTypes;
        }

        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            transportTypes.add(NetworkCapabilities.TRANSPORT_VPN);
        }

        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            transportTypes.add(NetworkCapabilities.TRANSPORT_WIFI);
            return transportTypes;
        }

        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            transportTypes.add(NetworkCapabilities.TRANSPORT_CELLULAR);
            return transportTypes;
        }

        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            transportTypes.add(NetworkCapabilities.TRANSPORT_ETHERNET);
            return transportTypes;
        }

        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            transportTypes.add(NetworkCapabilities.TRANSPORT_BLUETOOTH);
            return transportTypes;
        }

        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
            transportTypes.add(NetworkCapabilities.TRANSPORT_WIFI_AWARE);
            return transportTypes;
        }

        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)) {
            transportTypes.add(NetworkCapabilities.TRANSPORT_LOWPAN);
            return transportTypes;
        }

        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_USB)) {
            transportTypes.add(NetworkCapabilities.TRANSPORT_USB);
            return transportTypes;
        }

        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_THREAD)) {
            transportTypes.add(NetworkCapabilities.TRANSPORT_THREAD);
            return transportTypes;
        }

        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_SATELLITE)) {
            transportTypes.add(NetworkCapabilities.TRANSPORT_SATELLITE);
            return transportTypes;
        }

        // Test transport
        if (capabilities.hasTransport(7)) {
            // Reached only when none of the earlier physical transports matched.
            transportTypes.add(7);
        }

        return transportTypes;
    }

    private static
    Transport getTransportFromInfo(@NonNull Network network, @NonNull ConnectivityManager connectivityManager) {
        // A null NetworkInfo maps to TRANSPORT_UNKNOWN; otherwise its legacy type, for example
        // ConnectivityManager.TYPE_WIFI, goes through TransportMapper.
        NetworkInfo info = connectivityManager.getNetworkInfo(network);

        if (info == null) {
            return Transport.TRANSPORT_UNKNOWN;
        }

        return TransportMapper.transportFromLegacyType(info.getType());
    }

    public static
    int getSubtype(@NonNull Network network, @NonNull ConnectivityManager connectivityManager) {
        // Returns the legacy NetworkInfo subtype, or UNSET_SUBTYPE (-1) when the manager has no
        // info for this network.
        NetworkInfo info = connectivityManager.getNetworkInfo(network);

        if (info == null) {
            return NetworkState.UNSET_SUBTYPE;
        }

        return info.getSubtype();
    }

    @NonNull
    public static
    Transport getTransport(@NonNull Network network, @NonNull ConnectivityManager connectivityManager, @Nullable NetworkCapabilities capabilities) {
        // Without capabilities, the legacy NetworkInfo decides.
        if (capabilities == null) {
            return getTransportFromInfo(network, connectivityManager);
        }

        // Same order as getTransportFromCapabilities but without Wi-Fi Aware, LoWPAN and the test
        // transport; a network with only one of those, or with no listed transport, falls through
        // to the NetworkInfo lookup.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return Transport.TRANSPORT_VPN;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return Transport.TRANSPORT_WIFI;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return Transport.TRANSPORT_CELLULAR;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return Transport.TRANSPORT_ETHERNET;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            return Transport.TRANSPORT_BLUETOOTH;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_USB)) {
            return Transport.TRANSPORT_USB;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_THREAD)) {
            return Transport.TRANSPORT_THREAD;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_SATELLITE)) {
            return Transport.TRANSPORT_SATELLITE;
        }

        return getTransportFromInfo(network, connectivityManager);
    }

    @NonNull
    public static
    Transport getTransportFromCapabilities(@NonNull NetworkCapabilities capabilities) {
        // Unlike getTransport, this never consults NetworkInfo. A network with none of the listed
        // flags gives TRANSPORT_UNKNOWN, and VPN wins over any physical transport, so a VPN over
        // cellular gives TRANSPORT_VPN.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return Transport.TRANSPORT_VPN;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return Transport.TRANSPORT_WIFI;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return Transport.TRANSPORT_CELLULAR;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return Transport.TRANSPORT_ETHERNET;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            return Transport.TRANSPORT_BLUETOOTH;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
            return Transport.TRANSPORT_WIFI_AWARE;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)) {
            return Transport.TRANSPORT_LOWPAN;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_USB)) {
            return Transport.TRANSPORT_USB;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_THREAD)) {
            return Transport.TRANSPORT_THREAD;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_SATELLITE)) {
            return Transport.TRANSPORT_SATELLITE;
        } else if (capabilities.hasTransport(7)) { // test transport
            return Transport.TRANSPORT_TEST;
        }

        return Transport.TRANSPORT_UNKNOWN;
    }
}
