package com.dranenor.speedtestengine.reporting.models;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.android.AndroidVersion;
import com.dranenor.android.DeviceFeatureChecks;
import com.dranenor.androidcompat.KeyguardCompat;
import com.dranenor.androidcompat.TelephonyCompat2;
import com.dranenor.speedtest.app.AppState;
import com.dranenor.speedtest.app.DeviceInfo;
import com.dranenor.speedtest.app.permissions.PermissionChecker;
import com.dranenor.speedtestengine.AccountManager;
import com.dranenor.speedtestengine.DeviceIdentifier;
import com.dranenor.speedtestengine.reporting.DenyList;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdSource;

import java.util.UUID;

/**
 * Immutable record of device build data, identifiers and lock state for one report. A
 * DeviceReportFactory fills it, and its deny list decides which optional fields stay null.
 */
@AutoValue
abstract public class DeviceReport extends ReportBase {
    /**
     * Required, and set to a fresh random UUID on every factory call, so two reports never share
     * it even from the same device.
     */
    abstract public String getUuid();
    @Nullable abstract public String getOs();
    @Nullable abstract public String getModel();
    @Nullable abstract public String getDevice();
    @Nullable abstract public String getFingerprint();
    /**
     * Primitive, so the builder must receive it before build(); addDeviceInfo always sets it.
     */
    public abstract int getSdkInt();
    @Nullable abstract public String getBrand();
    @Nullable abstract public String getBuildId();
    @Nullable abstract public String getHardware();
    @Nullable abstract public String getManufacturer();
    @Nullable abstract public String getProduct();
    @Nullable abstract public String getRadioVersion();
    @Nullable abstract public String getOdmSku();
    @Nullable abstract public String getSku();
    @Nullable abstract public String getSocManufacturer();
    @Nullable abstract public String getSocModel();
    @Nullable abstract public String getReleaseVersion();
    @Nullable abstract public Integer getPreviewSdkInt();

    @Nullable abstract public String getHuaweiEmuiVersion();
    @Nullable abstract public String getInstallerPackageName();
    @Nullable
    abstract public String getDeviceIdentifier();

    @Nullable abstract public String getDeviceId();

    @Nullable abstract public String getLegacyDeviceId();

    /**
     * Filled only by Api26DeviceReportFactory, below API 29, and only when the device has the IMEI
     * feature.
     */
    @Nullable abstract public String getImei();
    @Nullable abstract public String getMeid();

    @Nullable abstract public String getAndroidId();
    @Nullable abstract public Integer getPhoneType();
    @Nullable abstract public StorageReport2 getStorage();
    @Nullable abstract public DisplayManagerReport getDisplayManager();

    /**
     * Whether the device is secured with a pin, password, or pattern
     */
    @Nullable abstract public Boolean getDeviceSecure();
    /**
     * True if the device is currently locked by a keyguard
     */
    @Nullable abstract public Boolean getDeviceLocked();
    /**
     * Whether the keyguard has been implemented as a pin, password, or pattern
     */
    @Nullable abstract public Boolean getKeyguardSecure();
    /**
     * True when app is visible to the user
     */
    abstract public boolean isAppActive();
    /**
     * True when the keyguard is currently locked.
     */
    @Nullable abstract public Boolean getKeyguardLocked();

    /**
     * Time at which the keyguard was last unlocked
     */
    @Nullable abstract public Long getLastUnlockTime();

    @Nullable abstract public LocaleReport getLocale();

    abstract public DeviceReportBuilder toBuilder();

    /**
     * Picks the factory from the running platform level. API 26 (O) and later get
     * Api26DeviceReportFactory, which adds IMEI and MEID. Older levels get the default factory.
     */
    public static DeviceReportFactory create(
            Context context,
            PermissionChecker permissionChecker,
            AccountManager accountManager,
            KeyguardManager keyguardManager,
            StorageReport2.StorageReportCollector storageCollector,
            AppState appState,
            LegacyDeviceIdSource legacyDeviceIdSource,
            DeviceInfo deviceInfo,
            DeviceIdentifier deviceIdentifier,
            LocaleReportFactory localeReportFactory,
            ReportingState reportingState)
    {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new Api26DeviceReportFactory(context,
                    permissionChecker,
                    accountManager,
                    keyguardManager,
                    storageCollector,
                    appState,
                    legacyDeviceIdSource,
                    deviceInfo,
                    deviceIdentifier,
                    localeReportFactory,
                    reportingState);
        } else {
            return new DefaultDeviceReportFactory(context,
                    permissionChecker,
                    accountManager,
                    keyguardManager,
                    storageCollector,
                    appState,
                    legacyDeviceIdSource,
                    deviceInfo,
                    deviceIdentifier,
                    localeReportFactory,
                    reportingState);
        }
    }

    public static DeviceReportBuilder builder() {
        return new AutoValue_DeviceReport2.Builder();
    }

    public static TypeAdapter<DeviceReport> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_DeviceReport.GsonTypeAdapter(gson);
    }

    /**
     * Builds one report per call. The deny list controls only the fields whose keys the factory
     * checks.
     */
    public interface DeviceReportFactory {
        DeviceReport create(DenyList denyList);
    }

    /**
     * Factory used below API 26 and base of Api26DeviceReportFactory. The context, permission
     * checker and keyguard manager are protected because the subclass reads them.
     */
    public static class DefaultDeviceReportFactory implements DeviceReportFactory {
        protected final Context context;
        protected final PermissionChecker permissionChecker;
        private final AccountManager accountManager;
        protected final KeyguardManager keyguardManager;
        private final StorageReport2.StorageReportCollector storageCollector;
        private final ReportingState reportingState;
        private final LocaleReportFactory localeReportFactory;
        private final AppState appState;
        private final LegacyDeviceIdSource legacyDeviceIdSource;
        private final DeviceInfo deviceInfo;
        private final DeviceIdentifier deviceIdentifier;

        public DefaultDeviceReportFactory(
                Context context,
                PermissionChecker permissionChecker,
                AccountManager accountManager,
                KeyguardManager keyguardManager,
                StorageReport2.StorageReportCollector storageCollector,
                AppState appState,
                LegacyDeviceIdSource legacyDeviceIdSource,
                DeviceInfo deviceInfo,
                DeviceIdentifier deviceIdentifier,
                LocaleReportFactory localeReportFactory,
                ReportingState reportingState)
        {
            this.context = context;
            this.permissionChecker = permissionChecker;
            this.accountManager = accountManager;
            this.keyguardManager = keyguardManager;
            this.storageCollector = storageCollector;
            this.appState = appState;
            this.legacyDeviceIdSource = legacyDeviceIdSource;
            this.deviceInfo = deviceInfo;
            this.deviceIdentifier = deviceIdentifier;
            this.localeReportFactory = localeReportFactory;
            this.reportingState = reportingState;
        }

        /**
         * Copies build and platform properties with no deny-list check. The OS name is always the
         * fixed string "android".
         */
        private void addDeviceInfo(DeviceReportBuilder builder) {
            builder.setOs("android");
            builder.setSdkInt(deviceInfo.getSdkInt());
            builder.setFingerprint(deviceInfo.getFingerprint());
            builder.setBrand(deviceInfo.getBrand());
            builder.setDevice(deviceInfo.getDevice());
            builder.setHardware(deviceInfo.getHardware());
            builder.setBuildId(deviceInfo.getBuildId());
            builder.setManufacturer(deviceInfo.getManufacturer());
            builder.setModel(deviceInfo.getModel());
            builder.setProduct(deviceInfo.getProduct());
            builder.setRadioVersion(deviceInfo.getRadioVersion());
            // These getters return a wrapper, and value() unwraps it into the nullable field.
            builder.setOdmSku(deviceInfo.getOdmSku().value());
            builder.setSku(deviceInfo.getSku().value());
            builder.setSocManufacturer(deviceInfo.getSocManufacturer().value());
            builder.setSocModel(deviceInfo.getSocModel().value());
            builder.setReleaseVersion(deviceInfo.getReleaseVersion());
            builder.setPreviewSdkInt(deviceInfo.getPreviewSdkInt().value());
            builder.setHuaweiEmuiVersion(deviceInfo.getHuaweiEmuiVersion());
            builder.setInstallerPackageName(deviceInfo.getInstallerPackageName(context));
        }

        private void addAppState(DeviceReportBuilder builder) {
            builder.setAppActive(appState.isActive());
        }

        /**
         * Fields whose key the deny list rejects stay null. The UUID, device identifier, locale,
         * app state, device info and lock state are set on every call.
         */
        @Override
        public DeviceReport create(DenyList denyList) {

            DeviceReport.DeviceReportBuilder builder = DeviceReport.builder();

            builder.setUuid(UUID.randomUUID().toString());

            builder.setDeviceIdentifier(deviceIdentifier.getDeviceId());

            // The key strings here must match the entries the deny list is built from, or the
            // field is never collected or never blocked.
            if (denyList.isAllowed("deviceId")) {
                builder.setDeviceId(legacyDeviceIdSource.getDeviceId());
            }

            if (denyList.isAllowed("androidId")) {
                builder.setAndroidId(accountManager.getAndroidId(context));
            }

            addTelephonyFields(builder, denyList);
            addKeyguardFields(builder, denyList);

            if (denyList.isAllowed("storage"))
            {
                builder.setStorage(storageCollector.collect());
            }

            // The display service is looked up again on each call, so the report reflects the
            // displays at that moment.
            if (denyList.isAllowed("displayManager"))
            {
                builder.setDisplayManager(DisplayManagerReport.create(
                            (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)));
            }

            builder.setLocale(localeReportFactory.build());
            addAppState(builder);
            addDeviceInfo(builder);

            // Lock state and last unlock time come from reportingState, not keyguardManager, and
            // are not gated by the deny list.
            builder.setDeviceLocked(reportingState.isDeviceLocked());
            builder.setKeyguardLocked(reportingState.isKeyguardLocked());
            builder.setLastUnlockTime(reportingState.getLastUnlockTime());

            return builder.build();
        }

        /**
         * Each keyguard field is gated by its own key, so one can be reported without the other.
         */
        protected void addKeyguardFields(DeviceReportBuilder builder, DenyList denyList)
        {
            if (denyList.isAllowed("isDeviceSecure"))
            {
                builder.setDeviceSecure(KeyguardCompat.isDeviceSecure(keyguardManager).value());
            }
            if (denyList.isAllowed("isKeyguardSecure"))
            {
                builder.setKeyguardSecure(keyguardManager.isKeyguardSecure());
            }
        }

        /**
         * When getTelephonyManager returns null, nothing is set, and phone type and legacy device
         * ID stay null.
         */
        protected void addTelephonyFields(DeviceReportBuilder builder, DenyList denyList)
        {
            TelephonyManager telephonyManager = getTelephonyManager();
            if (telephonyManager != null)
            {
                if (denyList.isAllowed("telephonyPhoneType"))
                {
                    builder.setPhoneType(telephonyManager.getPhoneType());
                }

                // The legacy device ID is read only below API 29 (Q) and has no deny-list key.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                {
                    builder.setLegacyDeviceId(telephonyManager.getDeviceId());
                }
            }
        }

        /**
         * Get the TelephonyManager if required permissions are granted...
         * This method may return null.
         *
         * @return TelephonyManager instance or null if permissions are missing
         */
        protected TelephonyManager getTelephonyManager() {
            TelephonyManager telephonyManager = TelephonyCompat2.getTelephonyManager(context);
            // Both conditions must hold, otherwise callers get null and skip every telephony
            // field.
            if (telephonyManager != null && permissionChecker.areNotificationsEnabled()) {
                return telephonyManager;
            }

            return null;
        }
    }

    /**
     * Chosen by create on API 26 and later. It keeps the base fields and adds IMEI and MEID.
     */
    static class Api26DeviceReportFactory extends DefaultDeviceReportFactory
    {
        Api26DeviceReportFactory(
                Context context,
                PermissionChecker permissionChecker,
                AccountManager accountManager,
                KeyguardManager keyguardManager,
                StorageReport2.StorageReportCollector storageCollector,
                AppState appState,
                LegacyDeviceIdSource legacyDeviceIdSource,
                DeviceInfo deviceInfo,
                DeviceIdentifier deviceIdentifier,
                LocaleReportFactory localeReportFactory,
                ReportingState reportingState)
        {
            super(
                    context,
                    permissionChecker,
                    accountManager,
                    keyguardManager,
                    storageCollector,
                    appState,
                    legacyDeviceIdSource,
                    deviceInfo,
                    deviceIdentifier,
                    localeReportFactory,
                    reportingState);
        }

        @Override
        protected void addTelephonyFields(DeviceReportBuilder builder, DenyList denyList)
        {
            // Base fields go in first, then IMEI and MEID are added on the same builder.
            super.addTelephonyFields(builder, denyList);

            // Fetched again rather than passed down, so the same null check applies before IMEI
            // and MEID are read.
            TelephonyManager telephonyManager = getTelephonyManager();
            // Combined with the factory choice, IMEI and MEID are read only on API 26 through 28.
            // This check uses AndroidVersion.getSdkInt(), while the base class uses
            // Build.VERSION.SDK_INT.
            if (telephonyManager != null &&
                    (AndroidVersion.getSdkInt() < Build.VERSION_CODES.Q))
            {
                // Each identifier is read only when the device reports the matching feature,
                // otherwise it stays null. Neither has a deny-list key.
                if (DeviceFeatureChecks.hasImei(context))
                {
                    builder.setImei(telephonyManager.getImei());
                }
                if (DeviceFeatureChecks.hasMeid(context)) {
                    builder.setMeid(telephonyManager.getMeid());
                }
            }
        }
    }

    /**
     * Non-nullable properties (uuid, sdkInt, appActive) must be set before build(), or AutoValue's
     * build() throws IllegalStateException.
     */
    @AutoValue.Builder
    public static abstract class DeviceReportBuilder
    {
        public abstract DeviceReportBuilder setUuid(String uuid);
        public abstract DeviceReportBuilder setOs(String os);
        public abstract DeviceReportBuilder setModel(String model);
        public abstract DeviceReportBuilder setDevice(String device);
        public abstract DeviceReportBuilder setFingerprint(String fingerprint);
        public abstract DeviceReportBuilder setSdkInt(int sdkInt);
        public abstract DeviceReportBuilder setBrand(String brand);
        public abstract DeviceReportBuilder setBuildId(String buildId);
        public abstract DeviceReportBuilder setHardware(String hardware);
        public abstract DeviceReportBuilder setManufacturer(String manufacturer);
        public abstract DeviceReportBuilder setProduct(String product);
        public abstract DeviceReportBuilder setRadioVersion(String radioVersion);
        public abstract DeviceReportBuilder setOdmSku(String ohmSku);
        public abstract DeviceReportBuilder setSku(String sku);
        public abstract DeviceReportBuilder setSocManufacturer(String socManufacturer);
        public abstract DeviceReportBuilder setSocModel(String socModel);
        public abstract DeviceReportBuilder setReleaseVersion(String releaseVersion);
        public abstract DeviceReportBuilder setPreviewSdkInt(Integer previewSdkInt);
        public abstract DeviceReportBuilder setHuaweiEmuiVersion(String huaweiEmuiVersion);
        public abstract DeviceReportBuilder setInstallerPackageName(String installerPackageName);
        public abstract DeviceReportBuilder setDeviceIdentifier(String deviceIdentifier);
        public abstract DeviceReportBuilder setDeviceId(String deviceId);
        public abstract DeviceReportBuilder setLegacyDeviceId(String LegacyDeviceId);
        public abstract DeviceReportBuilder setImei(String imei);
        public abstract DeviceReportBuilder setMeid(String meid);
        public abstract DeviceReportBuilder setAndroidId(String androidId);
        public abstract DeviceReportBuilder setPhoneType(Integer phoneType);
        public abstract DeviceReportBuilder setStorage(StorageReport2 storageReport);
        public abstract DeviceReportBuilder setDisplayManager(DisplayManagerReport displayManagerReport);
        public abstract DeviceReportBuilder setDeviceSecure(Boolean isSecure);
        public abstract DeviceReportBuilder setDeviceLocked(Boolean isLocked);
        public abstract DeviceReportBuilder setKeyguardSecure(Boolean isKeyguardSecure);
        public abstract DeviceReportBuilder setAppActive(boolean isActive);
        public abstract DeviceReportBuilder setKeyguardLocked(Boolean isLocked);
        public abstract DeviceReportBuilder setLastUnlockTime(Long lastUnlockTime);
        public abstract DeviceReportBuilder setLocale(LocaleReport locale);
        public abstract DeviceReport build();
    }
}
