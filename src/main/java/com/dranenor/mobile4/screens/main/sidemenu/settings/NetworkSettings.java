package com.dranenor.mobile4.screens.main.sidemenu.settings;

import androidx.annotation.Nullable;

import org.syrario.android.speedtest.china.R;

/**
 * The user's settings as SpeedUnitUtils reads them: the stored speed unit (1 = Mbps,
 * 2 = kBps, 3 = MBps), the scale chosen for each unit (0 to 2), the user type ("partner" when a
 * partner's unit is in use, with that partner as customer id), and the states the settings page
 * adds (background testing, ads, purchases, privacy center, account deletion, the tab shown).
 * UserSettingsValue is its generated form; SpeedUnitUtils reads it (the settings page reads the
 * same settings as UserSettings, which UserPrefs stores).
 */
public abstract class NetworkSettings {

    /** Display pattern of a Mbps value, indexed by its decimals (0 to 2). */
    public static final int[] megabitPatterns = {
            R.string.network_settings_megabit_pattern_0,
            R.string.network_settings_megabit_pattern_1,
            R.string.network_settings_megabit_pattern_2
    };
    /** Display pattern of a kBps value, indexed by its decimals (0 to 2). */
    public static final int[] kilobytePatterns = {
            R.string.network_settings_kilobyte_pattern_0,
            R.string.network_settings_kilobyte_pattern_1,
            R.string.network_settings_kilobyte_pattern_2
    };
    /** Display pattern of a MBps value, indexed by its decimals (0 to 2). */
    public static final int[] megabytePatterns = {
            R.string.network_settings_megabyte_pattern_0,
            R.string.network_settings_megabyte_pattern_1,
            R.string.network_settings_megabyte_pattern_2
    };

    /** The gauge's top value for each scale id (0 to 2) in Mbps, as UserSettingsHelper's arrays. */
    public static final int[] scaleValues1 = {100, 500, 1000};
    /** The gauge's top value for each scale id (0 to 2) in kBps. */
    public static final int[] scaleValues2 = {5000, 10000, 15000};
    /** The gauge's top value for each scale id (0 to 2) in MBps. */
    public static final int[] scaleValues3 = {10, 50, 100};

    public abstract boolean isUserRemovedAds();

    /** The chosen unit: 1 = Mbps, 2 = kBps, 3 = MBps. */
    public abstract int getSpeedUnits();

    public abstract int getMegabitsScaleId();

    public abstract int getKilobytesScaleId();

    public abstract int getMegabytesScaleId();

    public abstract boolean isBackgroundTestingOn();

    /** The tab the settings page shows (0 = its own list). */
    public abstract int getUiId();

    public abstract boolean isAdsSupported();

    public abstract boolean isPurchasingSupported();

    /** "partner" when a partner's unit is in use. */
    public abstract String getUserType();

    /** The partner whose unit is in use, or null. */
    @Nullable
    public abstract String getCustomerId();

    public abstract boolean isPrivacyCenterEnabled();

    public abstract boolean isDeleteAccountEnabled();

    public abstract UserSettingsBuilder toBuilder();

    /** A builder with the flags off and ui 0, as UserSettings.builder() starts. */
    public static UserSettingsBuilder builder() {
        return new UserSettingsValue.UserSettingsBuilder()
                .setUserRemovedAds(false)
                .setBackgroundTestingOn(false)
                .setUiId(0)
                .setAdsSupported(false)
                .setPurchasingSupported(false)
                .setPrivacyCenterEnabled(false)
                .setDeleteAccountEnabled(false);
    }

    public abstract static class UserSettingsBuilder {
        public abstract UserSettingsBuilder setUserRemovedAds(boolean userRemovedAds);

        public abstract UserSettingsBuilder setSpeedUnits(int speedUnits);

        public abstract UserSettingsBuilder setMegabitsScaleId(int megabitsScaleId);

        public abstract UserSettingsBuilder setKilobytesScaleId(int kilobytesScaleId);

        public abstract UserSettingsBuilder setMegabytesScaleId(int megabytesScaleId);

        public abstract UserSettingsBuilder setBackgroundTestingOn(boolean backgroundTestingOn);

        public abstract UserSettingsBuilder setUiId(int uiId);

        public abstract UserSettingsBuilder setAdsSupported(boolean adsSupported);

        public abstract UserSettingsBuilder setPurchasingSupported(boolean purchasingSupported);

        public abstract UserSettingsBuilder setUserType(String userType);

        public abstract UserSettingsBuilder setCustomerId(String customerId);

        public abstract UserSettingsBuilder setPrivacyCenterEnabled(boolean privacyCenterEnabled);

        public abstract UserSettingsBuilder setDeleteAccountEnabled(boolean deleteAccountEnabled);

        public abstract NetworkSettings build();
    }
}
