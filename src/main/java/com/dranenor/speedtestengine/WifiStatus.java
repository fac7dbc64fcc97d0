/*
 * Reads the WiFi state once, in the constructor, and keeps it. The constructor asks the
 * WifiManager for the connection info, treats the device as connected only when the supplicant
 * state is COMPLETED, copies SSID, BSSID and RSSI, then looks up the saved network configuration
 * whose status is CURRENT and whose SSID matches. isCurrentNetworkSecured works from that saved
 * configuration. A missing service, a disabled radio, a missing fine location permission or a
 * failed service call leave the defaults: not connected, null names, RSSI 0 and no configuration;
 * the values do not refresh after construction.
 */
package com.dranenor.speedtestengine;

import android.content.Context;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.DeadObjectException;
import android.util.Log;

import com.dranenor.framework.FailableResult;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.utils.ObjectEquality;

import java.util.List;

/**
 * Snapshot of the current WiFi connection state.
 */
public class WifiStatus
{
    private static final String TAG = "WifiConfig";

    private final PermissionsChecker permissions;

    private boolean connected = false;

    private int rssi = 0;

    private String ssid = null;

    private String bssid = null;

    /**
     * Filled lazily by getWifiManager and reused by findConfiguredNetwork, so the connection
     * lookup and the configuration search share one service handle.
     */
    private WifiManager wifiManager;

    /**
     * Null when not connected, when the lookup is blocked or fails, or when no saved network
     * matches; isCurrentNetworkSecured then reports a failure rather than false.
     */
    private WifiConfiguration configuration;


    /**
     * Security is judged from the key management flags: WPA_PSK, WPA_EAP or IEEE8021X means
     * secured; with none of them, a non-null first WEP key still counts as secured; otherwise the
     * network counts as open.
     */
    private FailableResult<Boolean> isSecuredConfig(WifiConfiguration config)
    {
        if (config == null) {
            return FailableResult.failure(new Exception("No configuration for current network"));
        }

        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)
                || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            //the current connected network has a security key
            return FailableResult.success2(true);
        } else {
            //no key management, check for a WEP key
            if (config.wepKeys[0] != null) {
                //wep key available
                return FailableResult.success2(true);
            } else {
                return FailableResult.success2(false);
            }
        }
    }

    private WifiConfiguration findConfiguredNetwork(Context app)
    {
        // Without the fine location permission no lookup is made, and the network is treated as
        // having no saved configuration.
        if (!permissions.isFineLocationPermissionGranted()) {
            return null;
        }

        List<WifiConfiguration> configuredWifis;

        try {
            configuredWifis = getWifiManager(app).getConfiguredNetworks();
        } catch (SecurityException e) {
            Log.w(TAG, "SecurityException while getting configured networks", e);
            return null;
        } catch (RuntimeException e) {
            // A dead or restarting service shows up as a RuntimeException whose cause is a
            // DeadObjectException; that case gives null, while other runtime failures propagate to
            // the constructor's caller.
            if (e.getCause() != null && e.getCause() instanceof DeadObjectException) {
                Log.w(TAG, "WiFi system service is dead or restarting while getting configured networks", e);
                return null;
            }
            throw e;
        } catch (Exception e) {
            // Check for DeadObjectException even if it's not wrapped
            if (e instanceof DeadObjectException) {
                Log.w(TAG, "WiFi system service is dead or restarting while getting configured networks", e);
                return null;
            }
            // Re-throw if it's not a DeadObjectException
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            // Any other checked exception is wrapped, so the method keeps an unchecked signature.
            throw new RuntimeException(e);
        }

        if (configuredWifis == null) {
            Log.d(TAG, "The list of configured networks is null");
            return null;
        }

        for (WifiConfiguration saved : configuredWifis) {
            // The status must be CURRENT as well as the SSID equal, so a saved entry with the same
            // SSID that is not the active one is skipped.
            if (saved.status == WifiConfiguration.Status.CURRENT && ObjectEquality.areEqual(
                    saved.SSID, ssid)
            ) {
                return saved;
            }
        }

        return null;
    }

    private WifiInfo getConnectionInfo(WifiManager manager)
    {

        try {
            // Checked first, so a disabled radio returns null without a permission check or an
            // info request.
            if (!manager.isWifiEnabled()) {
                Log.d(TAG, "WiFi is disabled, skipping WiFi connection info");
                return null;
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "Failed to check WiFi enabled state, system service may be unavailable", e);
            return null;
        }

        if (!permissions.isFineLocationPermissionGranted()) {
            Log.d(TAG, "ACCESS_FINE_LOCATION permission not granted, skipping WiFi connection info");
            return null;
        }

        try {
            WifiInfo wifiInfo = manager.getConnectionInfo();

            if (wifiInfo == null) {
                Log.d(TAG, "Current Wifi information is null");
                return null;
            }
            return wifiInfo;
        } catch (SecurityException e) {
            Log.w(TAG, "SecurityException while getting WiFi connection info", e);
            return null;
        } catch (RuntimeException e) {
            // Check specifically for DeadObjectException
            if (e.getCause() != null && e.getCause() instanceof DeadObjectException) {
                Log.w(TAG, "WiFi system service is dead or restarting", e);
                return null;
            }
            // For other RuntimeExceptions, log and return null
            Log.w(TAG, "RuntimeException while getting WiFi connection info", e);
            // Unlike findConfiguredNetwork, every runtime failure here ends in null, so the
            // connection info call cannot make the constructor throw.
            return null;
        }
    }

    private WifiManager getWifiManager(Context app)
    {
        if (wifiManager == null) {
            wifiManager = (WifiManager)app.getSystemService(Context.WIFI_SERVICE);
        }
        return wifiManager;
    }

    public WifiStatus(Context app, PermissionsChecker permissions)
    {
        this.permissions = permissions;
        WifiManager manager = getWifiManager(app);
        if (manager == null) {
            Log.d(TAG, "WifiManager Service is null");
            return;
        }

        WifiInfo info = getConnectionInfo(manager);
        // States short of COMPLETED, such as still associating or authenticating, count as not
        // connected even when info is present.
        if (info == null || info.getSupplicantState() != SupplicantState.COMPLETED) {
            connected = false;
            return;
        }

        connected = true;
        ssid = info.getSSID();
        bssid = info.getBSSID();
        rssi = info.getRssi();
        // Runs only on the connected path, because the match needs the SSID set just above.
        configuration = findConfiguredNetwork(app);
    }

    public String getBssid()
    {
        return bssid;
    }

    public int getRssi()
    {
        return rssi;
    }

    public String getSsid()
    {
        return ssid;
    }

    public FailableResult<Boolean> isCurrentNetworkSecured()
    {
        return isSecuredConfig(configuration);
    }

    public boolean isConnected()
    {
        return connected;
    }
}
