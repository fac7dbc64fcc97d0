/*
 * Builds Google Ad Manager request targeting for banner and end-of-test ads. Each public method
 * first looks up the advertising ID info on an RxJava io thread. Then, on the Android main thread,
 * it adds common targeting and the remote ad config params to the given builder and emits that
 * same builder. The end-of-test path also scores the current speed test result and stores the
 * scores in SettingsDb under the same keys that the common targeting reads back. The protected
 * methods are the points a subclass can override.
 */
package com.dranenor.speedtest.nativead.google;

import android.content.Context;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.dranenor.appcommon.R;
import com.dranenor.contextualindicators.NetworkScores;
import com.dranenor.contextualindicators.models.SpeedtestExperienceResult;
import com.dranenor.contextualindicators.models.SpeedtestMeasurement;
import com.dranenor.framework.Optional;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.app.net.ConnectedNetwork;
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;
import com.dranenor.speedtest.app.net.Transport;
import com.dranenor.speedtest.app.net.TransportLookup;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestcommon.SpeedUnit;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.speedtestengine.config.AdConfig;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DfpRequestHelperImpl implements DfpRequestHelper {
    // experience score categories returned by NetworkScores
    static private final String BROWSING = "browsing";
    static private final String GAMING = "gaming";
    static private final String RTC = "rtc";
    static private final String STREAMING = "streaming";
    // custom targeting keys
    static private final String KEY_CARRIER = "stMobileCarrier";
    static private final String KEY_TEST_MODE = "stTestMode";
    static private final String KEY_ACTIVE_NETWORK = "androidActiveNetwork";
    static private final String KEY_CELL_NETWORK = "androidCellNetwork";
    static private final String KEY_GAID_OPTOUT = "stGAIDOptOut";
    static private final String KEY_DL_SPEED = "stDownloadSpeed";
    static private final String KEY_LOCATION_PERMISSION = "stAndroidLocGran";
    /**
     * These four score keys serve twice: as SettingsDb keys written by saveExperienceScoresToPrefs
     * and as custom targeting keys read by addRatingsExperienceScore.
     */
    static private final String KEY_STREAMING_SCORE = "stStreamingScore";
    static private final String KEY_GAMING_SCORE = "stGamingScore";
    static private final String KEY_BROWSING_SCORE = "stBrowsingScore";
    static private final String KEY_RTC_SCORE = "stRtcScore";
    private final Context mContext;
    private final AdsManager mAdsManager;
    private final SpeedTestHandler mSpeedTestHandler;
    private final CurrentLocationManager mCurrentLocationManager;
    private final ConnectivityChangeCoordinator mConnectivityChangeCoordinator;
    private final PermissionsChecker mPermissionsChecker;
    /**
     * Turns a SpeedtestMeasurement into per-category experience results, keyed by the category
     * strings above.
     */
    private final NetworkScores mNetworkScores;
    /**
     * Keeps the last saved experience scores between tests, so a banner request can send scores
     * from an earlier end-of-test run.
     */
    private final SettingsDb mSettingsDb;
    protected final ConfigurationHandler mConfigHandler;


    public DfpRequestHelperImpl(
            Context context,
            AdsManager adsManager,
            SpeedTestHandler speedTestHandler,
            ConfigurationHandler configHandler,
            CurrentLocationManager currentLocationManager,
            ConnectivityChangeCoordinator connectivityChangeCoordinator,
            PermissionsChecker permissionsChecker,
            NetworkScores networkScores,
            SettingsDb settingsDb
            ) {
        mContext = context;
        mAdsManager = adsManager;
        mSpeedTestHandler = speedTestHandler;
        mConfigHandler = configHandler;
        mCurrentLocationManager = currentLocationManager;
        mConnectivityChangeCoordinator = connectivityChangeCoordinator;
        mPermissionsChecker = permissionsChecker;
        mNetworkScores = networkScores;
        mSettingsDb = settingsDb;
    }

    /**
     * Only addTestDevices touches global MobileAds state instead of the builder. Every other step
     * adds its own keys and can skip itself when its data is missing.
     */
    private void addCommonTargeting(AdManagerAdRequest.Builder builder, AdvertisingIdClient.Info idInfo) {
        addTestDevices(builder);
        addNetworkTargetingToBuilder(builder);
        addGAIDToBuilder(builder, idInfo);
        addContentUrl(builder);
        addLastDownloadTargetingToBuilder(builder);
        addRatingsExperienceScores(builder);
        addLocationPermission(builder);
    }

    /**
     * A null info means the ID lookup failed, and then no opt-out key is sent. Otherwise the value
     * is "true" or "false" from the limit-ad-tracking flag.
     */
    private void addGAIDToBuilder(AdManagerAdRequest.Builder builder, AdvertisingIdClient.Info idInfo) {
        if (idInfo == null) {
            return;
        }
        encodeAndAdd(builder, KEY_GAID_OPTOUT, Boolean.toString(idInfo.isLimitAdTrackingEnabled()));
    }

    private void addRatingsExperienceScore(String key, AdManagerAdRequest.Builder builder) {
        // Defaults to 0 when nothing is stored. Only values 1 to 5 are sent, so a score that was
        // never saved is left out. For example, a stored classification index of 2 was saved as 3
        // and is sent as "3".
        int score = mSettingsDb.getSettingInt(key, 0);
        if (score > 0 && score <= 5) {
            // A fixed locale keeps the number in plain ASCII digits whatever the device locale is.
            String scoreString = String.format(Locale.CANADA, "%d", score);
            encodeAndAdd(builder, key, scoreString);
        }
    }

    private void addRatingsExperienceScores(AdManagerAdRequest.Builder builder) {
        addRatingsExperienceScore(KEY_STREAMING_SCORE, builder);
        addRatingsExperienceScore(KEY_GAMING_SCORE, builder);
        addRatingsExperienceScore(KEY_RTC_SCORE, builder);
        addRatingsExperienceScore(KEY_BROWSING_SCORE, builder);
    }

    private void addTestConnectionModeToBuilder(AdManagerAdRequest.Builder builder) {
        SpeedTestResult result = mSpeedTestHandler.getCurrentResult();
        if (result == null) {
            return;
        }

        // Only the end-of-test path adds this key. The value is the literal "single" or "multi"
        // and does not pass through encodeAndAdd.
        builder.addCustomTargeting(KEY_TEST_MODE, result.isSingleConnection() ? "single" : "multi");
    }

    private void addTestDevices(AdManagerAdRequest.Builder builder) {
        // Starts from one built-in ID and appends each comma-separated entry of the
        // admob_test_devices resource. Entries are trimmed and blank ones are skipped, so " a, ,b"
        // adds "a" and "b".
        List<String> ids = new ArrayList<>(Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB"));
        String extraDevices = mContext.getString(R.string.admob_test_devices);
        String[] deviceEntries = extraDevices.split(",");
        for (String deviceEntry : deviceEntries) {
            deviceEntry = deviceEntry.trim();
            if (!TextUtils.isEmpty(deviceEntry)) {
                ids.add(deviceEntry);
            }
        }
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(ids)
                .build();
        // Replaces the process-wide request configuration each time targeting is built. Nothing is
        // added to the builder itself.
        MobileAds.setRequestConfiguration(configuration);
    }

    /**
     * Returns null when there is no current result, which tells saveExperienceScoresToPrefs to
     * store nothing. Any stats object that is missing contributes 0.0 to its fields.
     */
    private SpeedtestMeasurement createSpeedtestMeasurement(SpeedTestResult testResult) {
        if (testResult != null) {
            double packetLoss = SpeedTestResult.calculatePacketLoss(
                    testResult.getPacketsReceived(), testResult.getPacketsSent()
            ) / 100.f;
            if (packetLoss == -1.0) {
                packetLoss = 0.0;
            }
            return new SpeedtestMeasurement(

                    testResult.getDownloadBytes() != null ? (double) testResult.getDownloadBytes() : 0.0,
                    testResult.getUploadBytes() != null ? (double) testResult.getUploadBytes() : 0.0,

                    testResult.getIdlePingStats() != null ? (double) testResult.getIdlePingStats().getByteCount() : 0.0,
                    (double)testResult.getLatencyJitterMs(),

                    testResult.getDownloadPingStats() != null ? (double) testResult.getDownloadPingStats().getByteCount() : 0.0,
                    testResult.getDownloadPingStats() != null ? (double) testResult.getDownloadPingStats().getRate() : 0.0,

                    testResult.getUploadStats() != null ? (double) testResult.getUploadStats().getByteCount() : 0.0,
                    testResult.getUploadStats() != null ? (double) testResult.getUploadStats().getRate() : 0.0,

                    packetLoss
            );
        }
        return null;
    }

    protected void addContentUrl(AdManagerAdRequest.Builder builder) {
        builder.setContentUrl("http://www.nettester.example");
    }

    private void encodeAndAdd(AdManagerAdRequest.Builder builder, String key, String value) {
        // Both key and value are percent-escaped, so a carrier name such as "My Net" is sent as
        // "My%20Net".
        builder.addCustomTargeting(Uri.encode(key), Uri.encode(value));
    }

    private Single<Optional<AdvertisingIdClient.Info>> gaidBackgroundSingle() {
        // The ID lookup blocks, so it runs on Schedulers.io. The result is wrapped in Optional
        // because an RxJava 2 Single cannot emit null.
        return Single.fromCallable(() -> Optional.create(getAdvertisingIdOrNull(mContext))).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<AdManagerAdRequest.Builder> addBannerTargetingAsync(AdManagerAdRequest.Builder builder) {
        // When the lookup finishes, the targeting is applied on the main thread. A failed lookup
        // passes null id info, and the emitted value is the caller's own builder.
        return gaidBackgroundSingle().flatMap(
                idInfoOpt -> {
                    return Single.fromCallable(
                            () -> {
                                addBannerTargeting(builder, idInfoOpt.getValueOrNull());
                                return builder;
                            }
                    ).subscribeOn(AndroidSchedulers.mainThread());
                }
        );
    }

    /**
     * The banner path adds common and remote targeting only. It neither saves scores nor adds the
     * test-mode key.
     */
    protected void addBannerTargeting(AdManagerAdRequest.Builder builder, AdvertisingIdClient.Info idInfo) {
        addCommonTargeting(builder, idInfo);
        addRemoteTargetingParamsToBuilder(builder);
    }

    private Integer getActiveNetworkType() {
        ConnectedNetwork info = mConnectivityChangeCoordinator.getCurrentNetwork();
        // A missing network is treated as an unknown transport. A transport with no connectivity
        // mapping becomes -1, so this method never returns null.
        Transport transport = info == null ? Transport.TRANSPORT_UNKNOWN : info.transport();
        Integer currentActiveNetworkType = TransportLookup.toConnectivityType(transport);
        if (currentActiveNetworkType == null) {
            currentActiveNetworkType = -1;
        }
        return currentActiveNetworkType;
    }

    private int getCellNetworkType() {
        ConnectedNetwork info = mConnectivityChangeCoordinator.getCurrentNetwork();
        // Stays 0 when there is no network or the transport is not cellular. Otherwise the network
        // subtype is used.
        int type = 0;
        if (info != null && info.transport() == Transport.TRANSPORT_CELLULAR) {
            type = info.networkSubType();
        }

        return type;
    }

    @Override
    public Single<AdManagerAdRequest.Builder> addEndOfTestTargetingAsync(AdManagerAdRequest.Builder builder) {
        return gaidBackgroundSingle().flatMap(
                idInfoOpt -> {
                    return Single.fromCallable(
                            () -> {
                                addNativeTargeting(builder, idInfoOpt.getValueOrNull());
                                return builder;
                            }
                    ).subscribeOn(AndroidSchedulers.mainThread());
                }
        );
    }

    protected void addNativeTargeting(AdManagerAdRequest.Builder builder, AdvertisingIdClient.Info idInfo) {
        // Store the experience scores of the current test result
        saveExperienceScoresToPrefs();

        // Scores are saved first. The remote params go last, after the common keys and the
        // test-mode key.
        addCommonTargeting(builder, idInfo);
        addTestConnectionModeToBuilder(builder);
        addRemoteTargetingParamsToBuilder(builder);
    }

    private void saveExperienceScoresToPrefs() {
        // Get the last test result from the handler.
        SpeedtestMeasurement measurement = createSpeedtestMeasurement(
                mSpeedTestHandler.getCurrentResult());
        // Each category that is present stores its classification index plus one, so index 0 is
        // saved as 1. A missing category leaves the value from an earlier run untouched.
        if (measurement != null) {
            Map<String, SpeedtestExperienceResult> experiences =
                    mNetworkScores.getScores(measurement);
            if (experiences.get(STREAMING) != null) {
                mSettingsDb.setSettingIntAsync(
                        KEY_STREAMING_SCORE,
                        experiences.get(STREAMING).getClassificationIdx() + 1
                );
            }
            if (experiences.get(GAMING) != null) {
                mSettingsDb.setSettingIntAsync(
                        KEY_GAMING_SCORE,
                        experiences.get(GAMING).getClassificationIdx() + 1
                );
            }
            if (experiences.get(RTC) != null) {
                mSettingsDb.setSettingIntAsync(
                        KEY_RTC_SCORE,
                        experiences.get(RTC).getClassificationIdx() + 1
                );
            }
            if (experiences.get(BROWSING) != null) {
                mSettingsDb.setSettingIntAsync(
                        KEY_BROWSING_SCORE,
                        experiences.get(BROWSING).getClassificationIdx() + 1
                );
            }
        }
    }

    protected void addLastDownloadTargetingToBuilder(AdManagerAdRequest.Builder builder) {
        SpeedTestResult results = mSpeedTestHandler.getCurrentResult();
        if (results == null) {
            return;
        }

        long bytesPerSec = results.getDownloadBytesPerSecond();

        // No key is sent when there is no result or when the bytes-per-second value is negative.
        if (bytesPerSec < 0) {
            return;
        }

        // Value in the units of SpeedUnit.Mbps, despite the variable name.
        double bitsPerSecond = SpeedUnit.Mbps.fromBytesPerSecond(bytesPerSec);

        String keyValue;
        // Written as a negation so that NaN also falls into "250plus", along with every value of
        // 250 or more.
        if (!(bitsPerSecond < 250)) {
            keyValue = "250plus";
        } else {
            // The bucket width is 5 below 20, 10 from 20 up to 100, and 50 from 100 up to 250.
            int step = 50;
            if (bitsPerSecond < 20) {
                step = 5;
            } else if (bitsPerSecond < 100) {
                step = 10;
            }

            // The cast truncates toward zero before rounding down to the bucket start. For
            // example, 37.4 gives step 10 and "30-39", 12.9 gives step 5 and "10-14", and 180
            // gives "150-199".
            int min = ((int) bitsPerSecond / step) * step;
            int max = min + step - 1;
            keyValue = String.format(Locale.CANADA, "%d-%d", min, max);
        }

        encodeAndAdd(builder, KEY_DL_SPEED, keyValue);
    }

    protected void addLocationPermission(AdManagerAdRequest.Builder builder) {
        String grantedPermission = "none";

        // "fine" wins over "coarse". If the general check passes but neither specific check does,
        // the value stays "none".
        if (mPermissionsChecker.isLocationPermissionGranted()) {
            if (mPermissionsChecker.isFineLocationPermissionGranted()) {
                grantedPermission = "fine";
            } else if (mPermissionsChecker.isCoarseLocationPermissionGranted()) {
                grantedPermission = "coarse";
            }
        }

        encodeAndAdd(builder, KEY_LOCATION_PERMISSION, grantedPermission);
    }

    protected void addNetworkTargetingToBuilder(AdManagerAdRequest.Builder builder) {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

        // The cell network type is always sent, as 0 when the device is not on cellular. The
        // carrier is sent only when its name is non-empty.
        encodeAndAdd(builder, KEY_CELL_NETWORK, String.valueOf(getCellNetworkType()));

        final String carrierName = tm.getNetworkOperatorName();
        if (!TextUtils.isEmpty(carrierName)) {
            encodeAndAdd(builder, KEY_CARRIER, carrierName);
        }
        final Integer currentActiveNetworkType = getActiveNetworkType();
        if (currentActiveNetworkType != null) {
            encodeAndAdd(builder, KEY_ACTIVE_NETWORK, currentActiveNetworkType.toString());
        }
    }

    /**
     * Only these three exceptions turn into null. Any other exception propagates and errors the
     * Single from gaidBackgroundSingle.
     */
    protected AdvertisingIdClient.Info getAdvertisingIdOrNull(Context context) {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            // Without a GAID the targeting goes on with no id info
            return null;
        }
    }

    protected void addRemoteTargetingParamsToBuilder(AdManagerAdRequest.Builder builder){
        AdConfig adConfig = mConfigHandler.getAdConfig();
        // Does nothing without an ad config. Otherwise it encodes and adds every key not excluded
        // by isRemoteTargetingParamExcluded, together with its value.
        if (adConfig != null) {
            Map<String, String> targetingParams = adConfig.getTargetingParams();
            for (String key : targetingParams.keySet()) {
                if (!isRemoteTargetingParamExcluded(key)) {
                    encodeAndAdd(builder, key, targetingParams.get(key));
                }
            }
        }
    }

    /**
     * Hook for subclasses to filter remote params by key. The base class excludes none.
     */
    protected boolean isRemoteTargetingParamExcluded(String param) {
        return false;
    }


}
