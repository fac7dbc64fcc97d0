/*
 * Gathers build properties, identifiers, telephony and keyguard data, storage, display, locale,
 * root and automation state into one immutable DeviceReport. createFactory picks a factory by API
 * level and hands it all collaborators. Each create(DenyList) call starts a fresh builder, fills
 * it through helper methods in a fixed order and calls build(). The helpers write only to the
 * builder passed in, so the factories keep no per-report state. The API 26 factory shares this
 * flow and only extends the telephony step with IMEI and MEID.
 */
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
import com.dranenor.speedtest.app.RootedDeviceChecker;
import com.dranenor.speedtest.app.BuildInfoManager;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.AndroidIdDataSource;
import com.dranenor.speedtestengine.DeviceIdManager;
import com.dranenor.speedtestengine.reporting.DenyList;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource;
import com.dranenor.speedtestengine.reporting.models.LocaleReport.LocaleReportFactory;

import java.util.UUID;

/**
 * Immutable record of device build data, identifiers and automation state for one report. A
 * Factory fills it, and its deny list decides which optional fields stay null.
 */
@AutoValue
abstract public class DeviceReport extends ReportBase {
    /**
     * Never null; the shown factories fill it with a fresh random UUID string on each create call,
     * so reports are told apart by guid even when every other field matches.
     */
    abstract public String getGuid();
    @Nullable abstract public String getPlatform();
    @Nullable abstract public String getModel();
    @Nullable abstract public String getDevice();
    @Nullable abstract public String getFingerprint();
    /**
     * A primitive property, so it has no null state and must be set before build(); addDeviceInfo
     * sets it from BuildInfoManager.
     */
    public abstract int getAndroidApi();
    @Nullable abstract public String getBrand();
    @Nullable abstract public String getBuildId();
    @Nullable abstract public String getHardware();
    @Nullable abstract public String getManufacturer();
    @Nullable abstract public String getProduct();
    @Nullable abstract public String getRadio();
    @Nullable abstract public String getOdmSku();
    @Nullable abstract public String getSku();
    @Nullable abstract public String getSocManufacturer();
    @Nullable abstract public String getSocModel();
    @Nullable abstract public String getRelease();
    /**
     * A nullable boxed Integer, filled from the unwrapped BuildInfoManager preview SDK value.
     */
    @Nullable abstract public Integer getPreviewSdkInt();

    @Nullable abstract public String getEmuiVersion();
    @Nullable abstract public String getInstaller();
    @Nullable
    abstract public String getDeviceGuid();

    /**
     * Comes from LegacyDeviceIdDataSource and is null when the deny list rejects "deviceId".
     */
    @Nullable abstract public String getDeviceId();

    /**
     * Set by the telephony step only below API 29, and only when a TelephonyManager is available
     * and permission is granted.
     */
    @Nullable abstract public String getTelephonyDeviceId();

    /**
     * Only the API 26 factory sets IMEI and MEID; the default factory leaves both null.
     */
    @Nullable abstract public String getTelephonyImei();
    @Nullable abstract public String getTelephonyMeid();

    /**
     * Null when the deny list rejects "androidId".
     */
    @Nullable abstract public String getAndroidId();
    /**
     * Null when telephony is unavailable, permission is missing or "telephonyPhoneType" is denied.
     */
    @Nullable abstract public Integer getTelephonyPhoneType();
    /**
     * Gated by the "storage" key; when that key is denied, the collector is never run.
     */
    @Nullable abstract public StorageReport2 getStorage();
    /**
     * Gated by the "displayManager" key; when allowed, it summarizes the system DisplayManager
     * service.
     */
    @Nullable abstract public DisplayManagerReport getDisplayManager();

    /**
     * Whether the device is secured with a pin, password, or pattern
     */
    @Nullable abstract public Boolean isDeviceSecure();
    /**
     * True when the last start touch came from a virtual input device
     */
    @Nullable abstract public Boolean isInputDeviceVirtual();
    /**
     * Whether the keyguard has been implemented as a pin, password, or pattern
     */
    @Nullable abstract public Boolean isKeyguardSecure();
    /**
     * True when the device looks rooted
     */
    abstract public boolean isRooted();
    /**
     * True when UI automation is in use.
     */
    @Nullable abstract public Boolean isUsingUiAutomation();

    /**
     * Length of the last start touch in milliseconds (-1 when none was recorded)
     */
    @Nullable abstract public Long getTouchDurationMs();

    @Nullable abstract public LocaleReport getLocale();

    /**
     * Returns a builder prefilled with this report's values, so one field can be changed without
     * setting the others again.
     */
    abstract public DeviceReportBuilder toBuilder();

    /**
     * Both factories take the same eleven collaborators in the same order; only the chosen class
     * differs.
     */
    public static Factory createFactory(
            Context context,
            PermissionsChecker permissionChecker,
            AndroidIdDataSource accountManager,
            KeyguardManager keyguardManager,
            StorageReport2.StorageReportCollector storageCollector,
            RootedDeviceChecker appState,
            LegacyDeviceIdDataSource legacyDeviceIdSource,
            BuildInfoManager deviceInfo,
            DeviceIdManager deviceIdentifier,
            LocaleReportFactory localeReportFactory,
            AutomationUsageManager reportingState)
    {

        // VERSION_CODES.O is API 26. On API 25 or lower the default factory is chosen, so IMEI and
        // MEID stay null.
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
        // Returns a fresh generated builder with every field unset; optional fields stay null
        // unless a setter runs.
        return new AutoValue_DeviceReport.AutoValueDeviceReportBuilder();
    }

    public static TypeAdapter<DeviceReport> typeAdapter(@NonNull Gson gson) {
        // Gson adapter generated alongside the value class, used to write and read reports as
        // JSON.
        return new AutoValue_DeviceReport.GsonTypeAdapter(gson);
    }

    public interface Factory {
        /**
         * The deny list is consulted one field at a time by string key, such as "storage" or
         * "androidId".
         */
        DeviceReport create(DenyList denyList);
    }

    public static class DefaultDeviceReportFactory implements Factory {
        /**
         * Fields that subclasses read are protected; the API 26 factory uses context for its
         * feature checks.
         */
        protected final Context context;
        protected final PermissionsChecker permissionChecker;
        /**
         * Supplies the Android ID, which is read with the factory's context.
         */
        private final AndroidIdDataSource accountManager;
        protected final KeyguardManager keyguardManager;
        private final StorageReport2.StorageReportCollector storageCollector;
        private final AutomationUsageManager reportingState;
        private final LocaleReportFactory localeReportFactory;
        private final RootedDeviceChecker appState;
        private final LegacyDeviceIdDataSource legacyDeviceIdSource;
        private final BuildInfoManager deviceInfo;
        private final DeviceIdManager deviceIdentifier;

        /**
         * Only stores the collaborators; no device data is read until create runs.
         */
        public DefaultDeviceReportFactory(
                Context context,
                PermissionsChecker permissionChecker,
                AndroidIdDataSource accountManager,
                KeyguardManager keyguardManager,
                StorageReport2.StorageReportCollector storageCollector,
                RootedDeviceChecker appState,
                LegacyDeviceIdDataSource legacyDeviceIdSource,
                BuildInfoManager deviceInfo,
                DeviceIdManager deviceIdentifier,
                LocaleReportFactory localeReportFactory,
                AutomationUsageManager reportingState)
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
         * Copies build properties from BuildInfoManager, with platform fixed to the constant
         * "android". The four SKU and SoC values and the preview SDK are wrapped results,
         * unwrapped here with value().
         */
        private void addDeviceInfo(DeviceReportBuilder builder) {
            builder.setPlatform("android");
            builder.setAndroidApi(deviceInfo.getSdkInt());
            builder.setFingerprint(deviceInfo.getFingerprint());
            builder.setBrand(deviceInfo.getBrand());
            builder.setDevice(deviceInfo.getDevice());
            builder.setHardware(deviceInfo.getHardware());
            builder.setBuildId(deviceInfo.getBuildId());
            builder.setManufacturer(deviceInfo.getManufacturer());
            builder.setModel(deviceInfo.getModel());
            builder.setProduct(deviceInfo.getProduct());
            builder.setRadio(deviceInfo.getRadioVersion());
            builder.setOdmSku(deviceInfo.getOdmSku().value());
            builder.setSku(deviceInfo.getSku().value());
            builder.setSocManufacturer(deviceInfo.getSocManufacturer().value());
            builder.setSocModel(deviceInfo.getSocModel().value());
            builder.setRelease(deviceInfo.getReleaseVersion());
            builder.setPreviewSdkInt(deviceInfo.getPreviewSdkInt().value());
            builder.setEmuiVersion(deviceInfo.getHuaweiEmuiVersion());
            // The installer lookup needs the Context, unlike the other build properties.
            builder.setInstaller(deviceInfo.getInstallerPackageName2(context));
        }

        private void addAppState(DeviceReportBuilder builder) {
            // setRooted is a primitive required property, so skipping this call makes build()
            // throw.
            builder.setRooted(appState.isRooted());
        }

        /**
         * Fields whose key the deny list rejects stay null. The UUID, device identifier, locale,
         * rooted flag, device info and automation state are set on every call.
         */
        @Override
        public DeviceReport create(DenyList denyList) {

            // A new builder per call keeps reports from sharing state across create calls.
            DeviceReport.DeviceReportBuilder builder = DeviceReport.builder();

            builder.setGuid(UUID.randomUUID().toString());

            builder.setDeviceGuid(deviceIdentifier.getDeviceGuid());

            // When the key is denied, the source is never queried at all; its result is not
            // fetched and then discarded.
            if (denyList.isAllowed("deviceId")) {
                builder.setDeviceId(legacyDeviceIdSource.getDeviceId());
            }

            if (denyList.isAllowed("androidId")) {
                builder.setAndroidId(accountManager.getAndroidId(context));
            }

            // When the API 26 factory is in use, addTelephonyFields dispatches to its override,
            // which adds IMEI and MEID after the base fields.
            addTelephonyFields(builder, denyList);
            addKeyguardFields(builder, denyList);

            if (denyList.isAllowed("storage"))
            {
                builder.setStorage(storageCollector.collect());
            }

            if (denyList.isAllowed("displayManager"))
            {
                // The display service is looked up on each call and cast to DisplayManager before
                // being summarized.
                builder.setDisplayManager(DisplayManagerReport.create(
                            (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)));
            }

            builder.setLocale(localeReportFactory.build());
            // Together with setGuid above, these two calls set the three required properties
            // (guid, rooted, androidApi). Their order can change, but removing any of them makes
            // build() fail.
            addAppState(builder);
            addDeviceInfo(builder);

            // The automation state and touch length come from reportingState, and
            // are not gated by the deny list.
            builder.setIsInputDeviceVirtual(reportingState.isInputDeviceVirtual());
            builder.setIsUsingUiAutomation(reportingState.isUsingUiAutomation());
            builder.setTouchDurationMs(reportingState.touchDurationMillis());

            // Returns a new immutable report; the builder is not used again after this call.
            return builder.build();
        }

        /**
         * Each keyguard flag is gated by its own key, so one can be denied while the other is
         * reported.
         */
        protected void addKeyguardFields(DeviceReportBuilder builder, DenyList denyList)
        {
            if (denyList.isAllowed("isDeviceSecure"))
            {
                // The compat helper's result is unwrapped with value() before it is stored.
                builder.setIsDeviceSecure(KeyguardCompat.isDeviceSecure(keyguardManager).value());
            }
            if (denyList.isAllowed("isKeyguardSecure"))
            {
                builder.setIsKeyguardSecure(keyguardManager.isKeyguardSecure());
            }
        }

        /**
         * Overridden by the API 26 factory, which calls this first and then adds its own fields.
         */
        protected void addTelephonyFields(DeviceReportBuilder builder, DenyList denyList)
        {
            // Null covers both a missing service and a missing permission; in either case no
            // telephony field is set.
            TelephonyManager telephonyManager = getTelephonyManager();
            if (telephonyManager != null)
            {
                // Phone type is checked against the deny list only once a usable manager exists;
                // without one it stays null either way.
                if (denyList.isAllowed("telephonyPhoneType"))
                {
                    builder.setTelephonyPhoneType(telephonyManager.getPhoneType());
                }

                // VERSION_CODES.Q is API 29; below it the device ID is stored without a deny-list
                // check.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                {
                    builder.setTelephonyDeviceId(telephonyManager.getDeviceId());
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
            // Both conditions must hold: the service is fetched first, and the permission is
            // checked only when the service exists.
            TelephonyManager telephonyManager = TelephonyCompat2.getTelephonyManager(context);
            if (telephonyManager != null && permissionChecker.isTelephonyPermissionGranted()) {
                return telephonyManager;
            }

            return null;
        }
    }

    /**
     * Chosen by createFactory on API 26 and above; it differs from the default only in the
     * telephony step.
     */
    static class Api26DeviceReportFactory extends DefaultDeviceReportFactory
    {
        Api26DeviceReportFactory(
                Context context,
                PermissionsChecker permissionChecker,
                AndroidIdDataSource accountManager,
                KeyguardManager keyguardManager,
                StorageReport2.StorageReportCollector storageCollector,
                RootedDeviceChecker appState,
                LegacyDeviceIdDataSource legacyDeviceIdSource,
                BuildInfoManager deviceInfo,
                DeviceIdManager deviceIdentifier,
                LocaleReportFactory localeReportFactory,
                AutomationUsageManager reportingState)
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
            // The base step runs first, so phone type and the pre-Q device ID are still set before
            // IMEI and MEID.
            super.addTelephonyFields(builder, denyList);

            // The manager is fetched again rather than shared with the base step; null still means
            // no service or no permission.
            TelephonyManager telephonyManager = getTelephonyManager();
            // Uses AndroidVersion.getSdkInt() for the same API 29 cut-off. For example, an API 28
            // device with permission and both features gets device ID, IMEI and MEID, while an API
            // 29 device gets only the phone type, if allowed.
            if (telephonyManager != null &&
                    (AndroidVersion.getSdkInt() < Build.VERSION_CODES.Q))
            {
                // IMEI and MEID are each read only when the matching feature check passes, and
                // neither is gated by the deny list.
                if (DeviceFeatureChecks.hasImei(context))
                {
                    builder.setTelephonyImei(telephonyManager.getImei());
                }
                if (DeviceFeatureChecks.hasMeid(context)) {
                    builder.setTelephonyMeid(telephonyManager.getMeid());
                }
            }
        }
    }

    /**
     * Non-nullable properties (guid, androidApi, rooted) must be set before build(), or AutoValue's
     * build() throws IllegalStateException.
     */
    @AutoValue.Builder
    public static abstract class DeviceReportBuilder
    {
        /**
         * Setter parameter names bind nothing; AutoValue matches each setter to its property by
         * method name.
         */
        public abstract DeviceReportBuilder setGuid(String uuid);
        public abstract DeviceReportBuilder setPlatform(String os);
        public abstract DeviceReportBuilder setModel(String model);
        public abstract DeviceReportBuilder setDevice(String device);
        public abstract DeviceReportBuilder setFingerprint(String fingerprint);
        public abstract DeviceReportBuilder setAndroidApi(int sdkInt);
        public abstract DeviceReportBuilder setBrand(String brand);
        public abstract DeviceReportBuilder setBuildId(String buildId);
        public abstract DeviceReportBuilder setHardware(String hardware);
        public abstract DeviceReportBuilder setManufacturer(String manufacturer);
        public abstract DeviceReportBuilder setProduct(String product);
        public abstract DeviceReportBuilder setRadio(String radioVersion);
        public abstract DeviceReportBuilder setOdmSku(String ohmSku);
        public abstract DeviceReportBuilder setSku(String sku);
        public abstract DeviceReportBuilder setSocManufacturer(String socManufacturer);
        public abstract DeviceReportBuilder setSocModel(String socModel);
        public abstract DeviceReportBuilder setRelease(String releaseVersion);
        public abstract DeviceReportBuilder setPreviewSdkInt(Integer previewSdkInt);
        public abstract DeviceReportBuilder setEmuiVersion(String huaweiEmuiVersion);
        public abstract DeviceReportBuilder setInstaller(String installerPackageName);
        public abstract DeviceReportBuilder setDeviceGuid(String deviceIdentifier);
        public abstract DeviceReportBuilder setDeviceId(String deviceId);
        public abstract DeviceReportBuilder setTelephonyDeviceId(String LegacyDeviceId);
        public abstract DeviceReportBuilder setTelephonyImei(String imei);
        public abstract DeviceReportBuilder setTelephonyMeid(String meid);
        public abstract DeviceReportBuilder setAndroidId(String androidId);
        public abstract DeviceReportBuilder setTelephonyPhoneType(Integer phoneType);
        public abstract DeviceReportBuilder setStorage(StorageReport2 storageReport);
        public abstract DeviceReportBuilder setDisplayManager(DisplayManagerReport displayManagerReport);
        public abstract DeviceReportBuilder setIsDeviceSecure(Boolean isSecure);
        public abstract DeviceReportBuilder setIsInputDeviceVirtual(Boolean isLocked);
        public abstract DeviceReportBuilder setIsKeyguardSecure(Boolean isKeyguardSecure);
        public abstract DeviceReportBuilder setRooted(boolean isActive);
        public abstract DeviceReportBuilder setIsUsingUiAutomation(Boolean isLocked);
        public abstract DeviceReportBuilder setTouchDurationMs(Long lastUnlockTime);
        public abstract DeviceReportBuilder setLocale(LocaleReport locale);
        public abstract DeviceReport build();
    }
}
