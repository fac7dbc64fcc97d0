/*
 * Gathers device, app, network, advertising, VPN, display and location data into a flat string map
 * of query parameters for a config call. gatherCallData first runs a step on the main-thread
 * scheduler and blocks until it finishes. That step reads the favourite server id and either takes
 * the current GPS fix at once or registers this object as a location observer. The rest of the map
 * is then built on the calling thread. onLocationUpdate stores a fix in volatile fields and
 * releases a one-shot latch. addLocationParams waits on that latch for up to three seconds when no
 * fix is known yet. At the end the observer is removed on the main thread, whether or not
 * collection threw.
 */
package com.dranenor.speedtestengine;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.annotation.WorkerThread;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.dranenor.android.AndroidVersion;
import com.dranenor.androidcompat.SubscriptionCompat2;
import com.dranenor.androidcompat.TelephonyManagerCompat;
import com.dranenor.compatibility.HardwareInfo;
import com.dranenor.mobile4.app.data.network.SubscriptionInspector;
import com.dranenor.speedtest.app.AppVersionManager;
import com.dranenor.speedtest.app.net.ConnectedNetwork;
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;
import com.dranenor.speedtest.app.net.Transport;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestcommon.logger.LogUtils;
import com.dranenor.speedtestengine.reporting.ReportVpnInfo;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyNetworkDataSource;
import com.dranenor.speedtestengine.server.DisplayInfoParams;
import com.dranenor.tools.logging.O2DevMetrics;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public class ConfigCallParameterCollectorImpl
    implements ConfigCallParameterCollector, CurrentLocationManager.LocationObserver
{

    /**
     * Upper bound, in seconds, on how long addLocationParams blocks for a first fix; once it
     * passes, the map goes out without coordinates.
     */
    private static final int LOCATION_UPDATE_WAIT_SECONDS = 3;

    /**
     * Query key for the VPN country code; it is only added when ReportVpnInfo returns a non-null
     * code.
     */
    private static final String STVPN_LOCAL_COUNTRY_CODE = "speedtestVpnLocalCountryCode";

    private final Context mAppContext;
    private final Scheduler mMainThreadScheduler;
    private final LegacyDeviceIdDataSource mLegacyDeviceIdDataSource;
    private final LegacyNetworkDataSource mLegacyNetworkDataSource;
    private final SettingsDb mSettingsDb;
    private final CurrentLocationManager mCurrentLocationManager;
    private final ReportVpnInfo mReportVpnInfo;
    private final ConnectivityChangeCoordinator mConnectivityChangeCoordinator;
    /**
     * The public constructor reads this once from Settings.Secure; the package-private constructor
     * takes it as given.
     */
    private final String mAndroidId;
    private final PermissionsChecker mPermissionsChecker;
    private final SubscriptionInspector mSubscriptionInspector;
    /**
     * Filled lazily in buildQueryMap unless setAppVersionManager supplied one first.
     */
    private AppVersionManager mAppVersionManager;
    /**
     * Filled lazily in buildQueryMap and may stay null if the compat lookup finds none;
     * addSimCarrierIdToQueryMapV28 and getCarriersId rely on buildQueryMap having checked it.
     */
    private TelephonyManager mTelephonyManager;
    /**
     * Volatile because onLocationUpdate writes it on the thread that delivers updates, while
     * addLocationParams reads it on the thread that calls gatherCallData, without any lock.
     */
    private volatile Location mLocation = null;
    private volatile LocationSource mLocationSource = null;
    /**
     * Count of one: the first onLocationUpdate releases it, and every later await returns
     * at once.
     */
    private final CountDownLatch mLocationLatch = new CountDownLatch(1);

    /**
     * Supplies the Android main-thread scheduler and the device's ANDROID_ID, then delegates to
     * the full constructor.
     */
    public ConfigCallParameterCollectorImpl(
        Context appContext,
        LegacyDeviceIdDataSource legacyDeviceIdDataSource,
        LegacyNetworkDataSource legacyNetworkDataSource,
        SettingsDb settingsDb,
        CurrentLocationManager currentLocationManager,
        ConnectivityChangeCoordinator connectivityChangeCoordinator,
        ReportVpnInfo reportVpnInfo,
        PermissionsChecker permissionsChecker,
        SubscriptionInspector subscriptionInspector
    )
    {
        this(
            appContext,
            AndroidSchedulers.mainThread(),
            legacyDeviceIdDataSource,
            legacyNetworkDataSource,
            settingsDb,
            currentLocationManager,
            connectivityChangeCoordinator,
            reportVpnInfo,
            Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID),
            permissionsChecker,
            subscriptionInspector
        );
    }

    /**
     * Takes the scheduler and the Android id as arguments instead of looking them up, so callers
     * choose where the main-thread step runs.
     */
    ConfigCallParameterCollectorImpl(
        Context appContext,
        Scheduler mainThreadScheduler,
        LegacyDeviceIdDataSource legacyDeviceIdDataSource,
        LegacyNetworkDataSource legacyNetworkDataSource,
        SettingsDb settingsDb,
        CurrentLocationManager currentLocationManager,
        ConnectivityChangeCoordinator connectivityChangeCoordinator,
        ReportVpnInfo reportVpnInfo,
        String androidId,
        PermissionsChecker permissionsChecker,
        SubscriptionInspector subscriptionInspector
    )
    {
        mAppContext = appContext;
        mMainThreadScheduler = mainThreadScheduler;
        mLegacyDeviceIdDataSource = legacyDeviceIdDataSource;
        mLegacyNetworkDataSource = legacyNetworkDataSource;
        mSettingsDb = settingsDb;
        mCurrentLocationManager = currentLocationManager;
        mReportVpnInfo = reportVpnInfo;
        mConnectivityChangeCoordinator = connectivityChangeCoordinator;
        mAndroidId = androidId;
        mPermissionsChecker = permissionsChecker;
        mSubscriptionInspector = subscriptionInspector;
    }

    /**
     * Adds the provider keys only when no current network is known or it is cellular; on any other
     * transport both keys are left out.
     */
    private void addDeviceProviderDataToQueryMap(Map<String, String> queryParams)
    {
        ConnectedNetwork net = mConnectivityChangeCoordinator.getCurrentNetwork();

        if (net == null || net.transport() == Transport.TRANSPORT_CELLULAR) {
            // Blocks the calling thread until the inspector's Single emits its result.
            Pair<String, Integer> providerData = mSubscriptionInspector.discoverProviderName().blockingGet();
            // A missing pair or a null name raises an alarm and adds neither key.
            if (providerData == null || providerData.getFirst() == null) {
                O2DevMetrics.alarm(
                    new Exception("could not read provider info from device")
                );
                return;
            }
            String name = providerData.getFirst();
            // The "Android" and empty-name checks only raise alarms; the name is still sent as it
            // is.
            if ("Android".equalsIgnoreCase(name)) {
                O2DevMetrics.alarm(new Exception("Sent Android to config endpoint"));
            }
            if (name.isEmpty()) {
                O2DevMetrics.alarm(
                    new Exception("mobile connection type, but empty provider name")
                );
            }
            queryParams.put("deviceProviderName", name);
            queryParams.put("deviceProviderSource", Integer.toString(providerData.getSecond()));
        }
    }

    /**
     * Any of the three Play services failures leaves out both gaid keys, and the rest of the map
     * is unaffected.
     */
    private void addGaIdToQueryMap(Map<String, String> queryParams)
    {
        try {
            AdvertisingIdClient.Info info = getAdvertisingIdInfo();
            queryParams.put("gaid", info.getId());
            // Sends the limit-ad-tracking flag as the string "true" or "false".
            queryParams.put("gaidOptOut", Boolean.toString(info.isLimitAdTrackingEnabled()));
        } catch (IOException e) {
            // Unrecoverable error connecting to Google Play services (e.g.,
            // the old version of the service doesn't support getting AdvertisingId).
        } catch (GooglePlayServicesNotAvailableException e) {
            // Google Play services is not available entirely due to some error.
        } catch (GooglePlayServicesRepairableException e) {
            // Please update Google Play services error
        }
    }

    /**
     * Takes a snapshot of both fields, waits only if there is no fix yet and updates are active,
     * then reads the fields again. For example, with no fix at entry and a network fix arriving
     * one second later, the wait ends at that point and the map gets that fix's lat, lon and
     * coord_src. An interrupted wait is swallowed, so the map simply goes out without coordinates.
     */
    private void addLocationParams(Map<String, String> queryParams)
    {
        try {
            Location location = mLocation;
            LocationSource source = mLocationSource;
            if (source == null) {
                // A fix that arrives without a source is still reported, with the Unknown source
                // code.
                source = LocationSource.Unknown;
            }
            if (location == null && mCurrentLocationManager.isUpdatesActive()) {
                // The boolean result is ignored: if the wait times out, location stays null and no
                // location keys are added.
                mLocationLatch.await(LOCATION_UPDATE_WAIT_SECONDS, TimeUnit.SECONDS);
                // Pick up a location that may have arrived while waiting
                location = mLocation;
                // The source is replaced only when one has arrived, so a null source keeps the
                // Unknown default.
                if (mLocationSource != null) {
                    source = mLocationSource;
                }
            }
            if (location != null) {
                // Latitude and longitude both use the shared decimal format from
                // SpeedTestDatabase.
                queryParams.put("lat", SpeedTestDatabase.getDecimalFormat().format(location.getLatitude()));
                queryParams.put("lon", SpeedTestDatabase.getDecimalFormat().format(location.getLongitude()));
                queryParams.put("coord_src", Integer.toString(source.getValue()));
            }
        } catch (InterruptedException e) {
            // This is OK, sending back results without the location information is still viable.
        }
    }

    /**
     * getSimCarrierId needs Android P (API 28); on older versions sim_carrier_id is simply
     * omitted.
     */
    private void addSimCarrierIdToQueryMap(Map<String, String> queryParams) {
        if (AndroidVersion.getSdkVersion() >= Build.VERSION_CODES.P) {
            addSimCarrierIdToQueryMapV28(queryParams);
        }
    }

    @TargetApi(Build.VERSION_CODES.P)
    private void addSimCarrierIdToQueryMapV28(Map<String, String> map) {
        // Uses the default data subscription; when there is none, no key is added.
        int dataSubId = SubscriptionManager.getDefaultDataSubscriptionId();
        if (dataSubId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
            // mTelephonyManager is non-null here, because buildQueryMap calls this path only
            // inside its null check.
            TelephonyManager tm = mTelephonyManager.createForSubscriptionId(dataSubId);
            int simCarrierId = tm.getSimCarrierId();
            // The unknown carrier id is also omitted rather than sent.
            if (simCarrierId != TelephonyManager.UNKNOWN_CARRIER_ID) {
                map.put("sim_carrier_id", Integer.toString(simCarrierId));
            }
        }
    }

    /**
     * Runs inside the main-thread step of gatherCallData. The stored value defaults to -1 when the
     * setting is absent; only values of 0 and above are sent as serverid.
     */
    private void buildMainThreadQueryMap(Map<String, String> queryParams)
    {
        long favoriteId = mSettingsDb.getSettingLong("FavoriteServerId", -1);
        if (favoriteId > -1) {
            queryParams.put("serverid", Long.toString(favoriteId));
        }
    }

    /**
     * Fills the keys that need no waiting on location, in this order: app and build data,
     * telephony data, VPN state, and display data.
     */
    private void buildQueryMap(Map<String, String> queryParams)
    {
        // Created lazily unless one was supplied through setAppVersionManager.
        if (mAppVersionManager == null) {
            mAppVersionManager = new AppVersionManager(mAppContext);
        }
        queryParams.put("android_api", Integer.toString(android.os.Build.VERSION.SDK_INT));
        queryParams.put("dct", Integer.toString(mLegacyNetworkDataSource.getDataConnectionType()));
        queryParams.put("brand", android.os.Build.BRAND);
        queryParams.put("device", android.os.Build.DEVICE);
        queryParams.put("hardware", HardwareInfo.getHardware());
        queryParams.put("build_id", android.os.Build.ID);
        queryParams.put("manufacturer", android.os.Build.MANUFACTURER);
        queryParams.put("model", android.os.Build.MODEL);
        queryParams.put("product", android.os.Build.PRODUCT);
        queryParams.put("appversion", mAppVersionManager.getAppVersionShort().getVersion());
        queryParams.put("appversion_extended", mAppVersionManager.getAppVersionExtended().getVersion());
        queryParams.put("imei", mLegacyDeviceIdDataSource.getDeviceId());
        queryParams.put("fingerprint", android.os.Build.FINGERPRINT);
        queryParams.put("deviceIpAddress", mSettingsDb.getLocalAddressText());
        queryParams.put("ni", Integer.toString(mLegacyNetworkDataSource.getDranenorNetworkType()));
        queryParams.put("locale", LocaleUtil.defaultLocaleO2Id());
        queryParams.put("androidId", mAndroidId);

        // Obtained lazily unless one was supplied through setTelephonyManager.
        if (mTelephonyManager == null) {
            mTelephonyManager = TelephonyManagerCompat.fromContext(mAppContext);
        }
        // If no TelephonyManager is available, all telephony keys are left out, including
        // carriers, pt and sim_carrier_id.
        if (mTelephonyManager != null) {

            queryParams.put(
                    "network_operator",
                    LogUtils.strOrEmpty(mTelephonyManager.getNetworkOperator())
            );
            queryParams.put(
                    "network_operator_name",
                    LogUtils.strOrEmpty(mTelephonyManager.getNetworkOperatorName())
            );
            queryParams.put(
                    "sim_operator",
                    LogUtils.strOrEmpty(mTelephonyManager.getSimOperator())
            );
            queryParams.put(
                    "sim_operator_name",
                    LogUtils.strOrEmpty(mTelephonyManager.getSimOperatorName())
            );
            // A comma-joined list of MCC+MNC pairs for the active subscriptions, or the SIM
            // operator as a fallback; see getCarriersId.
            queryParams.put(
                    "carriers",
                    LogUtils.strOrEmpty(getCarriersId())
            );
            queryParams.put(
                    "pt",
                    Integer.toString(mTelephonyManager.getPhoneType())
            );

            addSimCarrierIdToQueryMap(queryParams);
        }

        DisplayInfoParams displayInfoParams = new DisplayInfoParams(mAppContext);
        Map<String, String> displayParams = displayInfoParams.geUnencodedDisplayInfoParams();

        // Blocks on the VPN check; subscribeOn(io) makes the check's work run on an io thread
        // while the caller waits.
        queryParams.put("isVpn", String.valueOf(mReportVpnInfo.isVpnConnected().subscribeOn(Schedulers.io()).blockingGet()));
        queryParams.put("isSpeedtestVpn", String.valueOf(mReportVpnInfo.isSpeedtestVpn()));
        if (mReportVpnInfo.getSpeedtestVpnLocalCountryCode() != null) {
            queryParams.put(STVPN_LOCAL_COUNTRY_CODE, mReportVpnInfo.getSpeedtestVpnLocalCountryCode());
        }

        // The display parameters are added last, so any key they share with an earlier entry
        // overwrites that entry.
        queryParams.putAll(displayParams);
    }

    /**
     * On API 22 and later it tries the subscription list first. It falls back to the SIM operator
     * when that result is null, which happens without the telephony permission, without a
     * SubscriptionManager, or when the join returns null. Below API 22 it uses the SIM operator
     * directly.
     */
    private String getCarriersId() {
        String carriersId = null;

        if (AndroidVersion.getSdkVersion() >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            carriersId = getCarriersIdV22();
        } else {
            carriersId = mTelephonyManager.getSimOperator();
        }

        if (carriersId == null) {
            carriersId = mTelephonyManager.getSimOperator();
        }

        return carriersId;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private String getCarriersIdV22() {
        if (!mPermissionsChecker.isTelephonyPermissionGranted()) {
            return null;
        }

        SubscriptionManager subManager =
                SubscriptionCompat2.getSubscriptionManager(mAppContext).getValue();
        if (subManager == null) {
            return null;
        }
        List<SubscriptionInfo> subInfoList = subManager.getActiveSubscriptionInfoList();
        List<String> mccmncList = new ArrayList<>();
        if (subInfoList != null) {
            for (SubscriptionInfo info : subInfoList) {
                // Each entry is the MCC followed directly by the MNC; for example, MCC 310 and MNC
                // 260 give "310260".
                mccmncList.add(String.valueOf(info.getMcc()) + info.getMnc());
            }
        }
        return LogUtils.joinIfValue(",", mccmncList);
    }

    /**
     * Collect data necessary to make a config call
     */
    @Override
    @SuppressLint("UseSparseArrays")
    public Map<String, String> gatherCallData()
    {
        Map<String, String> queryParams = new HashMap<>();

        try {
            // Observer registration and the favourite-server read run on mMainThreadScheduler, and
            // blockingAwait holds the caller until both are done.
            Completable.fromAction(
                () -> {
                    LocationSource source = mCurrentLocationManager.getSource();
                    // With GPS as the source, its current fix is fed in directly, which also
                    // releases the latch so addLocationParams does not wait.
                    if (source == LocationSource.Gps) {
                        // If we're already using GPS, just grab the last known location for our purpose
                        onLocationUpdate(
                            mCurrentLocationManager.getCurrentLocation(),
                            source
                        );
                    } else {
                        // Otherwise the manager's next update fills the location fields and
                        // releases the latch.
                        mCurrentLocationManager.addObserver(this);
                    }
                    buildMainThreadQueryMap(queryParams);
                }
            ).subscribeOn(mMainThreadScheduler).blockingAwait();
        } catch (RuntimeException e) {
            // Only an interruption is tolerated here; everything else is rethrown.
            if (!(e.getCause() instanceof InterruptedException)) {
                throw e;
            }
            // On interruption an alarm is raised and collection goes on with whatever the
            // main-thread step managed to add.
            O2DevMetrics.alarm(e.getCause());
        }

        try {
            buildQueryMap(queryParams);
            addGaIdToQueryMap(queryParams);
            // Runs after the GA id lookup and the main map build, so a fix that arrives during
            // that work shortens or skips the latch wait.
            addLocationParams(queryParams);
            addDeviceProviderDataToQueryMap(queryParams);
        } finally {
            // The removal is posted without waiting for it, and it runs even if one of the steps
            // above threw.
            Completable.fromAction(
                () -> {
                    mCurrentLocationManager.removeObserver(this);
                }
            ).subscribeOn(mMainThreadScheduler).subscribe();
        }

        return queryParams;
    }

    @WorkerThread
    AdvertisingIdClient.Info getAdvertisingIdInfo()
    throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException
    {
        return AdvertisingIdClient.getAdvertisingIdInfo(mAppContext);
    }

    /**
     * Can be called more than once: later calls replace the fix and source, and countDown on an
     * already released latch has no further effect.
     */
    @Override
    public void onLocationUpdate(Location location, LocationSource source)
    {
        mLocation = location;
        mLocationSource = source;
        mLocationLatch.countDown();
    }

    /**
     * Package-private; once it is set before gatherCallData runs, buildQueryMap uses this instance
     * instead of creating one.
     */
    void setAppVersionManager(AppVersionManager appVersionManager) {
        mAppVersionManager = appVersionManager;
    }

    /**
     * Package-private; once it is set before gatherCallData runs, buildQueryMap skips the compat
     * lookup.
     */
    void setTelephonyManager(TelephonyManager telephonyManager) {
        mTelephonyManager = telephonyManager;
    }
}
