package com.dranenor.mobile4.screens.main.sidemenu.settings;

import com.google.auto.value.AutoValue;

/**
 * The user's settings as one immutable value: the stored preferences (speed units, the gauge
 * scale chosen for each unit, user type and customer id) and the states the settings screen adds
 * to them (background testing, ads, purchases, VPN, privacy center, account deletion, tab).
 * Written from its callers (UserPrefsImpl, UserSettingsHelper, the settings interactor and
 * presenter, the results screens); AutoValue_UserSettings is its generated form.
 */
@AutoValue
public abstract class UserSettings {

    /** Gauge maximum for each megabits scale id 0..2 (the gauge_scale_*_megabits arrays). */
    public static final int[] GAUGE_SCALE_MEGABITS = {100, 500, 1000};
    /** Gauge maximum for each kilobytes scale id 0..2 (the gauge_scale_*_kilobytes arrays). */
    public static final int[] GAUGE_SCALE_KILOBYTES = {5000, 10000, 15000};
    /** Gauge maximum for each megabytes scale id 0..2 (the gauge_scale_*_megabytes arrays). */
    public static final int[] GAUGE_SCALE_MEGABYTES = {10, 50, 100};

    public abstract int speedUnits();

    public abstract int megabitsScaleId();

    public abstract int megabytesScaleId();

    public abstract int kilobytesScaleId();

    public abstract String userType();

    public abstract String customerId();

    public abstract boolean backgroundTestingOn();

    public abstract boolean adsSupported();

    public abstract boolean userRemovedAds();

    public abstract boolean purchasingSupported();

    public abstract boolean vpnSupported();

    public abstract boolean vpnPurchaseSupported();

    public abstract boolean privacyCenterEnabled();

    public abstract boolean deleteAccountEnabled();

    public abstract int uiId();

    public abstract Builder toBuilder();

    /** The screen states start false and the tab at 0; the stored preferences must be set. */
    public static Builder builder() {
        return new AutoValue_UserSettings.Builder()
                .backgroundTestingOn(false)
                .adsSupported(false)
                .userRemovedAds(false)
                .purchasingSupported(false)
                .vpnSupported(false)
                .vpnPurchaseSupported(false)
                .privacyCenterEnabled(false)
                .deleteAccountEnabled(false)
                .uiId(0);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder speedUnits(int speedUnits);

        public abstract Builder megabitsScaleId(int megabitsScaleId);

        public abstract Builder megabytesScaleId(int megabytesScaleId);

        public abstract Builder kilobytesScaleId(int kilobytesScaleId);

        public abstract Builder userType(String userType);

        public abstract Builder customerId(String customerId);

        public abstract Builder backgroundTestingOn(boolean backgroundTestingOn);

        public abstract Builder adsSupported(boolean adsSupported);

        public abstract Builder userRemovedAds(boolean userRemovedAds);

        public abstract Builder purchasingSupported(boolean purchasingSupported);

        public abstract Builder vpnSupported(boolean vpnSupported);

        public abstract Builder vpnPurchaseSupported(boolean vpnPurchaseSupported);

        public abstract Builder privacyCenterEnabled(boolean privacyCenterEnabled);

        public abstract Builder deleteAccountEnabled(boolean deleteAccountEnabled);

        public abstract Builder uiId(int uiId);

        public abstract UserSettings build();
    }
}
