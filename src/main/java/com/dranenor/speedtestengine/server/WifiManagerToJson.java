/*
 * Serializes a WifiManager's capabilities and state to JSON, optionally adding DHCP info, the
 * current connection and scan results. toJson writes the feature flags first, then three sections,
 * each gated separately. DHCP info is gated by the deny list, connection info by
 * getWifiConnectionInfo's enabled and fine-location checks, and scan results by the deny list, the
 * includeScanResults flag and fine location. Scan results are then sampled: the two shared
 * integers in ScanResultCompat decide which entries keep their "IEs" field, using a top-N signal
 * level cut and a count of extra entries. Sub-converters come from an overridable
 * ConverterFactory.
 */
package com.dranenor.speedtestengine.server;

import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.DeadObjectException;
import android.util.Log;

import com.dranenor.androidcompat.ScanResultCompat;
import com.dranenor.androidcompat.WifiManagerCompat;
import com.dranenor.func.ContextFunction;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.reporting.DenyList;
import com.dranenor.tools.logging.Logger;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WifiManagerToJson {

    private static final String TAG = "WifiManagerToJson";
    private final JsonHelper json;
    private final ConverterFactory factory;
    /**
     * Set at construction; when false, the scan results section is skipped whatever the deny list
     * and permissions allow.
     */
    private final boolean includeScanResults;

    public WifiManagerToJson() {
        // Defaults to including scan results; the helper's tag matches TAG.
        this(new JsonHelper("WifiManagerToJson"), new ConverterFactory(), true);
    }

    public WifiManagerToJson(boolean includeScanResults) {
        this(new JsonHelper("WifiManagerToJson"), new ConverterFactory(), includeScanResults);
    }

    /**
     * Lets a subclass or package caller inject the JsonHelper and a ConverterFactory whose
     * converters replace the defaults.
     */
    protected WifiManagerToJson(
            JsonHelper json,
            ConverterFactory factory,
            boolean includeScanResults) {
        this.json = json;
        this.factory = factory;
        this.includeScanResults = includeScanResults;
    }

    /**
     * Returns the current connection info, or null when WiFi is off, its state can't be read, fine
     * location isn't granted or the manager returns null. Security and runtime exceptions from the
     * two WifiManager calls are logged and turned into null.
     */
    private WifiInfo getWifiConnectionInfo(WifiManager wm, PermissionsChecker permissions) {
        // Check if WiFi is enabled before attempting getConnectionInfo()
        try {
            // Checked first, so a disabled radio never reaches the permission check or
            // getConnectionInfo.
            if (!wm.isWifiEnabled()) {
                Log.d(TAG, "WiFi is disabled, skipping WiFi connection info");
                return null;
            }
        } catch (RuntimeException ignored) {
            // If we can't check WiFi state, skip the connection info
            Log.w(TAG, "Failed to check WiFi enabled state, system service may be unavailable", ignored);
            return null;
        }

        // Check location permission before calling getConnectionInfo()
        if (!permissions.isFineLocationPermissionGranted()) {
            Log.d(TAG, "ACCESS_FINE_LOCATION permission not granted, skipping WiFi connection info");
            return null;
        }

        // getConnectionInfo() can throw a SecurityException, or a RuntimeException caused by a
        // DeadObjectException when the WiFi system service is dead or restarting
        try {
            WifiInfo wifiInfo = wm.getConnectionInfo();
            if (wifiInfo == null) {
                Log.d(TAG, "Current Wifi information is null");
                return null;
            }
            return wifiInfo;
        } catch (SecurityException ignored) {
            // App lacks required permissions to get WiFi connection information
            Log.w(TAG, "SecurityException while getting WiFi connection info", ignored);
            return null;
        } catch (RuntimeException ignored) {
            // WiFi system service may be dead or restarting, or other runtime issues
            if (ignored.getCause() != null && ignored.getCause() instanceof DeadObjectException) {
                Log.w(TAG, "WiFi system service is dead or restarting", ignored);
            } else {
                Log.w(TAG, "RuntimeException while getting WiFi connection info", ignored);
            }
            return null;
        }
    }

    public JSONObject toJson(final WifiManager wm, final PermissionsChecker permissions,
            final PackageManager packageManager, final DenyList denyList) {
        if (wm == null) {
            return null;
        }

        final JSONObject obj = json.objectWithClass(wm);
        // Plain WifiManager getters yield booleans that are passed to putIfNotNull, whereas the
        // WifiManagerCompat results below go through putIfPresent.
        json.putIfNotNull(obj, "5GHzBandSupported", wm.is5GHzBandSupported());
        json.putIfPresent(obj, "deviceToApRttSupported",
                WifiManagerCompat.isDeviceToApRttSupported(wm, packageManager));
        json.putIfNotNull(obj, "enhancedPowerReportingSupported",
                wm.isEnhancedPowerReportingSupported());
        json.putIfNotNull(obj, "p2pSupported", wm.isP2pSupported());
        json.putIfNotNull(obj, "preferredNetworkOffloadSupported",
                wm.isPreferredNetworkOffloadSupported());
        json.putIfPresent(obj, "scanAlwaysAvailable", WifiManagerCompat.isScanAlwaysAvailable(wm));
        json.putIfNotNull(obj, "tdlsSupported", wm.isTdlsSupported());
        json.putIfPresent(obj, "maxSignalLevel", WifiManagerCompat.getMaxSignalLevel(wm));
        json.putIfPresent(obj, "6GHzBandSupported", WifiManagerCompat.is6GHzBandSupported(wm));
        json.putIfPresent(obj, "autoWakeupEnabled", WifiManagerCompat.isAutoWakeupEnabled(wm));
        json.putIfPresent(obj, "easyConnectSupported", WifiManagerCompat.isEasyConnectSupported(wm));
        json.putIfPresent(obj, "enhancedOpenSupported", WifiManagerCompat.isEnhancedOpenSupported(wm));
        json.putIfPresent(obj, "scanThrottleEnabled", WifiManagerCompat.isScanThrottleEnabled(wm));
        json.putIfPresent(obj, "staApConcurrencySupported",
                WifiManagerCompat.isStaApConcurrencySupported(wm));
        json.putIfPresent(obj, "wapiSupported", WifiManagerCompat.isWapiSupported(wm));
        json.putIfPresent(obj, "wpa3SaeSupported", WifiManagerCompat.isWpa3SaeSupported(wm));
        json.putIfPresent(obj, "wpa3SuiteBSupported", WifiManagerCompat.isWpa3SuiteBSupported(wm));
        json.putIfPresent(obj, "24GHzBandSupported", WifiManagerCompat.is24GHzBandSupported(wm));
        json.putIfPresent(obj, "60GHzBandSupported", WifiManagerCompat.is60GHzBandSupported(wm));
        json.putIfPresent(obj, "bridgedApConcurrencySupported",
                WifiManagerCompat.isBridgedApConcurrencySupported(wm));
        json.putIfPresent(obj, "decoratedIdentitySupported",
                WifiManagerCompat.isDecoratedIdentitySupported(wm));
        json.putIfPresent(obj, "easyConnectEnrolleeResponderModeSupported",
                WifiManagerCompat.isEasyConnectEnrolleeResponderModeSupported(wm));
        json.putIfPresent(obj, "makeBeforeBreakWifiSwitchingSupported",
                WifiManagerCompat.isMakeBeforeBreakWifiSwitchingSupported(wm));
        json.putIfPresent(obj, "passpointTermsAndConditionsSupported",
                WifiManagerCompat.isPasspointTermsAndConditionsSupported(wm));
        json.putIfPresent(obj, "staBridgedApConcurrencySupported",
                WifiManagerCompat.isStaBridgedApConcurrencySupported(wm));
        json.putIfPresent(obj, "staConcurrencyForLocalOnlyConnectionsSupported",
                WifiManagerCompat.isStaConcurrencyForLocalOnlyConnectionsSupported(wm));
        json.putIfPresent(obj, "wifiDisplayR2Supported", WifiManagerCompat.isWifiDisplayR2Supported(wm));
        json.putIfPresent(obj, "wpa3SaeH2eSupported", WifiManagerCompat.isWpa3SaeH2eSupported(wm));
        json.putIfPresent(obj, "wpa3SaePublicKeySupported",
                WifiManagerCompat.isWpa3SaePublicKeySupported(wm));

        // wifiEnabled is read again here, separately from the check in getWifiConnectionInfo.
        json.putIfNotNull(obj, "wifiEnabled", wm.isWifiEnabled());
        json.putIfNotNull(obj, "wifiState", wm.getWifiState());

        // The deny list is consulted under the key "dhcpInfo"; the factory builds a new
        // DhcpInfoToJson on each toJson call.
        if(denyList.isAllowed("dhcpInfo")) {
            DhcpInfoToJson dhcpConverter = factory.createDhcpInfoToJson();
            json.putIfNotNull(obj, "dhcpInfo", dhcpConverter.toJson(wm.getDhcpInfo()));
        }

        /**
         * This all requires fineLocation and may return null
         */
        WifiInfo wi = getWifiConnectionInfo(wm, permissions);
        if (wi != null) {
            // A WifiInfoJsonMapper is created only when connection info was obtained.
            WifiInfoJsonMapper wj = factory.createWifiInfoToJson();
            json.putIfNotNull(obj, "wifiInfo", wj.toJson(wi));
        }

        // Note: getScanResults() requires ACCESS_FINE_LOCATION but we confirm that here before running.
        if (denyList.isAllowed("scanResults") && includeScanResults && permissions.isFineLocationPermissionGranted()) {
            // Fetching and sampling both run inside this try. Any exception, including a
            // JSONException from getInt when an entry lacks "level", is logged and scanResults is
            // left out of obj.
            try {
                List<ScanResult> scanResults = wm.getScanResults();
                // The anonymous function creates one scan-result converter from the factory when
                // it is built and reuses it for every entry.
                JSONArray scanResultArray = json.mapListToJson(scanResults,
                        new ContextFunction<JSONObject, ScanResult>() {
                            final WifiScanResultJsonConverter converter = WifiManagerToJson.this.factory
                                    .createScanResultToJson();

                            @Override
                            public JSONObject apply(ScanResult result) {
                                return converter.toJson(result);
                            }
                        });

                // Use sampling functionality from ScanResultCompat
                Integer sharedIntegerZero = ScanResultCompat.sharedIntegerOne;
                // sharedIntegerZero acts as the top-N level cut and sharedIntegerOne as a start
                // index or an extra-sample count; when both are null, no entry loses IEs.
                Integer sharedIntegerOne = ScanResultCompat.sharedIntegerTwo;

                if (sharedIntegerZero == null) {
                    // No level threshold - remove IEs from all results from the start index on
                    if (sharedIntegerOne != null) {
                        // A negative start index clamps to 0, so every entry loses IEs; a value of
                        // 3, for example, leaves IEs on entries 0 to 2 only.
                        int startIndex = sharedIntegerOne >= 0 ? sharedIntegerOne : 0;
                        for (int i = startIndex; i < scanResults.size(); i++) {
                            scanResultArray.getJSONObject(i).remove("IEs");
                        }
                    }
                } else {
                    // Use ScanResult's level for signal strength
                    List<Integer> levels = new ArrayList<>();
                    // Zero levels are left out of the ranking, and the matching entries are later
                    // always treated as below the threshold.
                    for (ScanResult result : scanResults) {
                        if (result.level != 0) {
                            levels.add(result.level);
                        }
                    }

                    // Sort levels in descending order
                    levels.sort(Comparator.reverseOrder());

                    // Determine the threshold and how many results exactly at it are kept
                    int signalStrengthThreshold;
                    // boundaryCount is how many entries at exactly the threshold level still fit
                    // within the top N, so ties are cut at N.
                    int boundaryCount;

                    if (sharedIntegerZero == 0) {
                        // Sample no objects by level
                        signalStrengthThreshold = Integer.MAX_VALUE;
                        // A MAX_VALUE threshold puts every entry below it, so with no extra
                        // samples every entry loses IEs.
                        boundaryCount = 0;
                    } else if (sharedIntegerZero > 0 && sharedIntegerZero < levels.size()) {
                        // Sample the top N objects
                        signalStrengthThreshold = levels.get(sharedIntegerZero - 1);

                        // Count how many of the top N objects have the boundary value to
                        // handle ties properly
                        boundaryCount = 0;
                        // Example: levels -40, -50, -50, -60 with an N of 2 give a threshold of
                        // -50 and a boundaryCount of 1, so only the first -50 met in array order
                        // keeps IEs.
                        for (int i = 0; i < sharedIntegerZero; i++) {
                            if (signalStrengthThreshold == levels.get(i)) {
                                boundaryCount++;
                            }
                        }
                    } else {
                        // Sample all objects with a non-zero level
                        signalStrengthThreshold = Integer.MIN_VALUE;
                        // Reached when N is negative or not below the count of non-zero levels;
                        // every non-zero level above MIN_VALUE then keeps IEs.
                        boundaryCount = 0;
                    }

                    // Apply filtering to keep only the sampled objects
                    if (sharedIntegerOne == null) {
                        // Array order, not level order, decides which tied entries use up
                        // boundaryCount, so the first ties met keep IEs.
                        for (int i = 0; i < scanResultArray.length(); i++) {
                            JSONObject sr = scanResultArray.getJSONObject(i);
                            int signalStrength = sr.getInt("level");

                            // If signal strength is 0 or less than threshold, remove
                            if (signalStrength == 0 || signalStrength < signalStrengthThreshold) {
                                sr.remove("IEs");
                            } else if (signalStrength == signalStrengthThreshold) {
                                // This item is at the threshold: keep only as many as
                                // fall within the top N
                                if (boundaryCount > 0) {
                                    boundaryCount--;
                                } else {
                                    sr.remove("IEs");
                                }
                            }
                            // Items with signalStrength > threshold are kept
                        }
                    } else {
                        // Sample additional objects beyond the threshold
                        int additionalSampleSize = sharedIntegerOne;
                        // Extra samples go to the first entries in array order that fall outside
                        // the top N, zero-level ones included. With a threshold of -50, a
                        // boundaryCount of 1 and one extra, the order -60, -40, -50, -50 keeps IEs
                        // on the first three.
                        for (int i = 0; i < scanResultArray.length(); i++) {
                            JSONObject sr = scanResultArray.getJSONObject(i);
                            int signalStrength = sr.getInt("level");

                            if (signalStrength == 0 || signalStrength < signalStrengthThreshold) {
                                // Below the threshold: keep only while additional samples remain
                                if (additionalSampleSize <= 0) {
                                    sr.remove("IEs");
                                    continue;
                                }
                            } else if (signalStrength != signalStrengthThreshold) {
                                // Above the threshold: always kept
                                continue;
                            } else if (boundaryCount > 0) {
                                // Ties within the top N use up boundaryCount and leave the
                                // extra-sample count untouched.
                                boundaryCount--;
                                continue;
                            } else if (additionalSampleSize <= 0) {
                                sr.remove("IEs");
                                continue;
                            }
                            // Reached for a kept below-threshold entry or for a tie beyond the top
                            // N, each of which uses one extra sample.
                            additionalSampleSize--;
                        }
                    }
                }

                // The sampled array is stored as is; sampling only removes IEs fields and never
                // drops entries from the array.
                json.putNonEmptyArray(obj,
                        "scanResults",
                        scanResultArray);
            } catch (Exception ex) {
                Logger.logException(ex, "Could not get scan results from WifiManager");
            }
        }

        return obj;
    }

    /**
     * Each method returns a new converter per call; a subclass of this factory passed to the
     * protected constructor can substitute other converters.
     */
    protected static class ConverterFactory {
        public DhcpInfoToJson createDhcpInfoToJson() {
            return new DhcpInfoToJson();
        }

        public WifiScanResultJsonConverter createScanResultToJson() {
            return new WifiScanResultJsonConverter();
        }

        public WifiInfoJsonMapper createWifiInfoToJson() {
            return new WifiInfoJsonMapper();
        }
    }
}
