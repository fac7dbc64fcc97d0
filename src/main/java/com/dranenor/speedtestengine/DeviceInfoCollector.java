/*
 * Builds the string-keyed parameter map sent with the config call, covering device build data,
 * network and SIM operators, VPN state, advertising ID, favorite server and the current location.
 * gatherCallData drives it: it first runs collectServerInfo on the scheduler, which is the main
 * thread by default, to get or subscribe to a location. It then fills the map on the calling
 * thread and finally unregisters the location observer without waiting. Location, its source and a
 * one-shot latch are shared between onLocationUpdate, which writes them, and addLocation, which
 * reads them and may wait up to three seconds. Several steps block the caller: the operator-name
 * fetch, the VPN check and both awaits.
 */
package com.dranenor.speedtestengine;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.dranenor.android.AndroidVersion;
import com.dranenor.androidcompat.SubscriptionCompat2;
import com.dranenor.androidcompat.TelephonyCompat2;
import com.dranenor.speedtest.app.AppVersionManager;
import com.dranenor.speedtest.app.net.NetworkMonitor;
import com.dranenor.speedtest.app.net.NetworkState;
import com.dranenor.speedtest.app.net.Transport;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.mobile4.app.data.network.NetworkClient;
import com.dranenor.speedtestcommon.logger.LogUtils;
import com.dranenor.speedtestengine.reporting.ReportVpnInfo;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdSource;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyReportCollector;
import com.dranenor.speedtestengine.server.DisplayQueryParameters;
import com.dranenor.tools.logging.Logger;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

/**
 * Acts both as the config-call parameter source and as the location observer that releases
 * addLocation's wait.
 */
public class DeviceInfoCollector implements ConfigCallParameterCollector, CurrentLocationManager.LocationObserver {
    /**
     * Upper bound on how long addLocation blocks for a first location when none has arrived yet.
     */
    private static final int LOCATION_WAIT_SECONDS = 3;
    /**
     * Key for the local country code reported by the VPN detector.
     */
    private static final String VPN_COUNTRY_CODE_KEY = "speedtestVpnLocalCountryCode";

    private final Context context;
    private final Scheduler scheduler;

    private final LegacyDeviceIdSource reportingData;
    private final LegacyReportCollector networkInfo;
    private final SettingsDb preferences;
    private final CurrentLocationManager locationProvider;
    private final NetworkMonitor transportInfo;
    private final ReportVpnInfo vpnDetector;
    /**
     * Read once at construction by the public constructor and sent unchanged as "androidId".
     */
    private final String androidId;
    private final PermissionsChecker permissions;
    private final NetworkClient configStore;

    /**
     * Written by onLocationUpdate, possibly on another thread, and read by addLocation on the
     * caller's thread, so both fields are volatile.
     */
    private volatile Location location = null;
    private volatile LocationSource locationSource = null;
    /**
     * Count of one: the first location update releases it, and every later await returns at once.
     */
    private final CountDownLatch locationLatch = new CountDownLatch(1);
    /**
     * Created lazily in addDeviceInfo only while null, so an instance passed through the setters
     * below is kept.
     */
    private AppVersionManager appInfo;
    private TelephonyManager telephony;

    /**
     * Public entry point: uses the Android main-thread scheduler and reads ANDROID_ID from secure
     * settings before delegating.
     */
    public DeviceInfoCollector(
        Context context,
        LegacyDeviceIdSource reportingData,
        LegacyReportCollector networkInfo,
        SettingsDb preferences,
        CurrentLocationManager locationProvider,
        NetworkMonitor transportInfo,
        ReportVpnInfo vpnDetector,
        PermissionsChecker isp,
        NetworkClient configClient
    ) {
        this(
            context,
            AndroidSchedulers.mainThread(),
            reportingData,
            networkInfo,
            preferences,
            locationProvider,
            transportInfo,
            vpnDetector,
            Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID),
            isp,
            configClient);
    }

    /**
     * Adds the operator name and its numeric source, except when a primary network is known and is
     * not cellular; with no primary network it still proceeds. The name comes from the Pair's
     * first element and the source from its second, so a Pair of name "X" and source 2 adds
     * deviceProviderName=X and deviceProviderSource=2.
     */
    private void addProviderInfo(Map<String, String> res) {
        NetworkState netInfo = transportInfo.getPrimaryNetwork();
        if (netInfo != null && netInfo.getTransport() != Transport.TRANSPORT_CELLULAR) {
            // provider info is only sent for cellular connections
            return;
        }

        String fallback = null;
        // Blocks the calling thread until the config client returns the operator pair.
        Pair<String, Integer> provider = configStore.fetchOperatorName().blockingGet();
        if (provider != null && provider.getFirst() != null) {
            fallback = provider.getFirst();
        } else {
                Logger.logException(new Exception("could not read provider info from device"));
        }

        // A name of "Android" or an empty name is logged as an exception but still sent.
        if (fallback != null) {
            if ("Android".equalsIgnoreCase(fallback)) {
                Logger.logException(new Exception("Sent Android to config endpoint"));
            } else if (fallback.isEmpty()) {
                Logger.logException(new Exception("mobile connection type, but empty provider name"));
            }
            res.put("deviceProviderName", fallback);
            // provider is non-null here, because fallback is only set from it.
            res.put("deviceProviderSource", Integer.toString(provider.getSecond()));
        }
    }

    /**
     * Any ad-ID failure in the caught types leaves both gaid keys out of the map.
     */
    private void addAdvertisingId(Map<String, String> res) {
        try {
            AdvertisingIdClient.Info adInfo = fetchAdvertisingId();
            res.put("gaid", adInfo.getId());
            res.put("gaidOptOut", Boolean.toString(adInfo.isLimitAdTrackingEnabled()));
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {}
    }

    /**
     * Uses the stored location if present; otherwise, while location updates are active, waits up
     * to LOCATION_WAIT_SECONDS for the latch. For example, with no fix at the call and an update
     * one second later, the wait ends early and lat/lon/coord_src are added; with no update in
     * three seconds, or on interruption, the keys are left out.
     */
    private void addLocation(Map<String, String> res) {
        try {
            Location locationFinal = location;
            LocationSource source = locationSource;
            if (source == null) {
                // A location with no recorded source is reported with the Unknown source value.
                source = LocationSource.Unknown;
            }

            if (locationFinal == null && locationProvider.isUpdatesActive()) {
                locationLatch.await(LOCATION_WAIT_SECONDS, TimeUnit.SECONDS);
                // pick up a location delivered while waiting
                locationFinal = location;
                LocationSource updatedSource = locationSource;
                if (updatedSource != null) {
                    source = updatedSource;
                }
            }

            if (locationFinal != null) {
                // Both coordinates go through the decimal format from SpeedTestDatabase.
                res.put("lat", SpeedTestDatabase.getDecimalFormat().format(locationFinal.getLatitude()));
                res.put("lon", SpeedTestDatabase.getDecimalFormat().format(locationFinal.getLongitude()));
                res.put("coord_src", Integer.toString(source.getValue()));
            }
        }
        catch (InterruptedException e) {
        }
    }

    private void addSimCarrierIfSupported(Map<String, String> res) {
        // need to check API because method is not available in SDK <= 27 (getSimCarrierId)
        if (AndroidVersion.getSdkInt() >= android.os.Build.VERSION_CODES.P) {
                addSimCarrierId(res);
        }
    }

    /**
     * Relies on the telephony field, which addDeviceInfo sets before calling here. The SIM carrier
     * ID of the default data subscription is added only when that subscription is valid and the ID
     * is known.
     */
    private void addSimCarrierId(Map<String, String> res) {
        int defaultDataSubscriptionId = SubscriptionManager.getDefaultDataSubscriptionId();
        if (defaultDataSubscriptionId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
            TelephonyManager tm = telephony.createForSubscriptionId(defaultDataSubscriptionId);
            int simCarrierId = tm.getSimCarrierId();
            if (simCarrierId != TelephonyManager.UNKNOWN_CARRIER_ID ) {
                res.put("sim_carrier_id", Integer.toString(simCarrierId));
            }
        }
    }

    /**
     * Runs on the scheduler. A GPS source delivers the current location straight into
     * onLocationUpdate, which releases the latch now; any other source registers this object so
     * that a later update releases it.
     */
    private void collectServerInfo(Map<String, String> res) throws Exception {
        LocationSource source = locationProvider.getSource();
        if (source == LocationSource.Gps) {
            onLocationUpdate(locationProvider.getCurrentLocation(), source);
        } else {
            locationProvider.addObserver(this);
        }

        addFavoriteServerId(res);
    }

    /**
     * Must run on the same scheduler as the addObserver call; gatherCallData arranges this.
     */
    private void unregisterLocation() throws Exception {
        locationProvider.removeObserver(this);
    }

    /**
     * Adds the build and app fields, then the telephony fields only when a TelephonyManager can be
     * obtained. It adds the VPN flags next and puts the display parameters last, so any display
     * key equal to an earlier key overwrites it.
     */
    private void addDeviceInfo(Map<String, String> res) {
        if (appInfo == null) {
            appInfo = new AppVersionManager(context);
        }
        res.put("android_api", Integer.toString(Build.VERSION.SDK_INT));
        res.put("dct", Integer.toString(networkInfo.getDct()));
        res.put("brand", Build.BRAND);
        res.put("device", Build.DEVICE);
        res.put("hardware", com.dranenor.compatibility.HardwareInfo.getHardware());
        res.put("build_id", Build.ID);
        res.put("manufacturer", Build.MANUFACTURER);
        res.put("model", Build.MODEL);
        res.put("product", Build.PRODUCT);
        res.put("appversion", appInfo.getAppVersion().getVersion());
        res.put("appversion_extended", appInfo.getAppVersionExtended().getVersion());
        res.put("imei", reportingData.getDeviceId());
        res.put("fingerprint", Build.FINGERPRINT);
        res.put("deviceIpAddress", preferences.getLocalAddressText());
        res.put("ni", Integer.toString(networkInfo.getNi()));
        res.put("locale", LanguageTags.getSystemLanguageTag());
        res.put("androidId", androidId);
        if (telephony == null) {
            telephony = TelephonyCompat2.getTelephonyManager(context);
        }
        if(telephony != null) {
            res.put("network_operator", LogUtils.toStringOrEmpty(telephony.getNetworkOperator()));
            res.put("network_operator_name", LogUtils.toStringOrEmpty(telephony.getNetworkOperatorName()));
            res.put("sim_operator", LogUtils.toStringOrEmpty(telephony.getSimOperator()));
            res.put("sim_operator_name", LogUtils.toStringOrEmpty(telephony.getSimOperatorName()));
            res.put("carriers", LogUtils.toStringOrEmpty(getCarriers()));
            res.put("pt", Integer.toString(telephony.getPhoneType()));
            addSimCarrierIfSupported(res);
        }


        DisplayQueryParameters displayInfo = new DisplayQueryParameters(context);
        Map<String, String> displayParams = displayInfo.getDisplayParameters();

        // The VPN check is subscribed on the io scheduler, and the caller blocks until it yields a
        // result.
        Boolean isVpn = vpnDetector
                .isVpnConnected()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .blockingGet();
        res.put("isVpn", String.valueOf(isVpn));

        res.put("isSpeedtestVpn", String.valueOf(vpnDetector.isSpeedtestVpn()));

        if (vpnDetector.getSpeedtestVpnLocalCountryCode() != null) {
            res.put("speedtestVpnLocalCountryCode", vpnDetector.getSpeedtestVpnLocalCountryCode());
        }

        res.putAll(displayParams);
    }

    /**
     * From API 22 on, builds the list from active subscriptions. When that yields null because the
     * permission is missing or there is no SubscriptionManager, it falls back to the SIM operator,
     * as on older versions.
     */
    private String getCarriers() {
        String carriers = null;
        if (AndroidVersion.getSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                carriers = getCarrierNames();
        } else {
                // this returns the MCC+MNC of the SIM card which may not be the carrier
                // of its current network and may not be the only carrier.
                carriers = telephony.getSimOperator();
        	}
        if (carriers == null) {
            carriers = telephony.getSimOperator();
        	}
        return carriers;
    }

    /**
     * @return null when the permission is missing or no SubscriptionManager is available
     */
    private String getCarrierNames() {
        // Lollipop has SIM manager
        if (permissions.isTelephonyPermissionGranted()) {
            SubscriptionManager subscriptionManager =
                    SubscriptionCompat2.getSubscriptionManager(context).getValue();
            if (subscriptionManager == null) {
                return null;
            }
            // Each active subscription contributes its MCC and MNC concatenated as decimals, such
            // as 310 and 260 giving "310260". Entries are comma-joined, and a null subscription
            // list joins an empty list.
            List<String> ids = new ArrayList<String>();
            List<SubscriptionInfo> subs = subscriptionManager.getActiveSubscriptionInfoList();
            if (subs != null) {
                for (SubscriptionInfo info : subs) {
                    int cid = info.getMcc();
                    int nid = info.getMnc();
                    ids.add(String.valueOf(cid)+nid);
                }
            }
            return LogUtils.join(",", ids);
        }
        return null;
    }

    /**
     * Order matters. The location observer is set up first, so updates can arrive while the
     * device, ad-ID and provider steps run. addLocation then reads them, waiting only if none has
     * come yet.
     */
    @Override
    public Map<String, String> gatherCallData() {
        HashMap<String, String> res = new HashMap<String, String>();
        try {
            Completable.fromAction(() -> {
                    collectServerInfo(res);
                })
                    .subscribeOn(scheduler)
                    .blockingAwait();
        } catch(RuntimeException e) {
            // An interrupted setup is logged and collection continues without it; any other
            // runtime failure propagates to the caller.
            if (e.getCause() instanceof InterruptedException) {
                Logger.logException(e.getCause());
            } else {
                throw e;
            }
        }
        addDeviceInfo(res);
        addAdvertisingId(res);
        addLocation(res);
        addProviderInfo(res);
        // Unregistration is subscribed without waiting, so the map is returned before the observer
        // is necessarily removed.
        Completable.fromAction(() -> {
                    unregisterLocation();
                })
                .subscribeOn(scheduler)
                .subscribe();

        return res;
    }

    @Override
    public void onLocationUpdate(Location location, LocationSource source) {
        // Both fields are written before countDown, so a thread released from the latch reads this
        // update's values.
        this.location = location;
        this.locationSource = source;
        locationLatch.countDown();
    }

    private void addFavoriteServerId(Map<String, String> res) {
        // -1 is the default for an unset preference, so only IDs of zero or more are sent as
        // "serverid".
        long serverId = preferences.getLong("FavoriteServerId", -1);
        if (serverId > -1) {
            res.put("serverid", Long.toString(serverId));
        }
    }

    /**
     * Package-private and non-final, so a subclass in this package can replace the Play Services
     * call.
     */
    AdvertisingIdClient.Info fetchAdvertisingId() throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        return AdvertisingIdClient.getAdvertisingIdInfo(context);
    }

    void setAppInfo(AppVersionManager appInfo) {
        this.appInfo = appInfo;
    }

    void setTelephony(TelephonyManager telephony) {
        this.telephony = telephony;
    }

    /**
     * Stores the collaborators only; no work happens until gatherCallData.
     */
    DeviceInfoCollector(
            Context context,
            Scheduler scheduler,
            LegacyDeviceIdSource reportingData,
            LegacyReportCollector networkInfo,
            SettingsDb preferences,
            CurrentLocationManager locationProvider,
            NetworkMonitor transportInfo,
            ReportVpnInfo vpnDetector,
            String androidId,
            PermissionsChecker permissions,
            NetworkClient configClient
    ) {
        this.context = context;
        this.scheduler = scheduler;
        this.reportingData = reportingData;
        this.networkInfo = networkInfo;
        this.preferences = preferences;
        this.locationProvider = locationProvider;
        this.transportInfo = transportInfo;
        this.vpnDetector = vpnDetector;
        this.androidId = androidId;
        this.permissions = permissions;
        this.configStore = configClient;
    }
}
