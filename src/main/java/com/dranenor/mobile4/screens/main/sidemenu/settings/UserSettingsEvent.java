/*
 * Describes one state of the settings screen, plus any one-off request for the view, and turns the
 * raw UserSettings into the yes/no answers the fragment renders. builder() starts with every flag
 * false, so callers set the required settings and only the flags that differ. create and
 * createWithInitiator cover the plain case and the purchase case. The presentation methods read
 * the settings on each call and cache nothing.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings;

import com.dranenor.mobile4.app.UserSettingsHelper;
import com.dranenor.speedtest.purchase.PurchaseInitiator;

/**
 * Event describing the state of the settings screen.
 * If a purchase initiator is present, then the consuming view should start the purchase flow.
 */
public abstract class UserSettingsEvent {

    public abstract boolean getShowPurchaseTroubleshooting();

    public abstract PurchaseInitiator getAdFreePurchaseInitiator();

    abstract UserSettings getUserSettings();

    abstract boolean getDisplayPrivacyCenter();

    abstract boolean getDisplaySubscriptions();

    /** The VPN generation's dialog events (SettingsPresenterImpl): show the purchase dialog (null: none), dismiss it, or show its error. */
    abstract DisplayVpnPurchaseDialog getDisplayVpnPurchaseDialog();

    abstract boolean getDismissVpnPurchaseDialog();

    abstract boolean getDisplayVpnPurchaseErrorDialog();

    public static Builder builder() {
        // Only userSettings is left unset here; the initiator and the VPN dialog value stay null
        // unless a caller sets them.
        return new AutoValue_UserSettingsEvent.Builder()
                .setShowPurchaseTroubleshooting(false)
                .setDisplayPrivacyCenter(false)
                .setDisplaySubscriptions(false)
                .setDismissVpnPurchaseDialog(false)
                .setDisplayVpnPurchaseErrorDialog(false)
                ;
    }

    public static UserSettingsEvent create(UserSettings netSettings) {
        // Passes no initiator, so hasAdFreePurchaseInitiator() is false and the view starts no
        // purchase.
        return createWithInitiator(netSettings, null);
    }

    public static UserSettingsEvent createWithInitiator(UserSettings netSettings, PurchaseInitiator purchaseInitiator) {
        return builder()
                .setUserSettings(netSettings)
                .setAdFreePurchaseInitiator(purchaseInitiator)
                .build();
    }

    public abstract static class Builder {

        public abstract Builder setAdFreePurchaseInitiator(PurchaseInitiator initiator);

        public abstract UserSettingsEvent build();

        /**
         * Whether the view should open the privacy center.
         */
        public abstract Builder setDisplayPrivacyCenter(boolean displayPrivacyCenter);

        /**
         * Whether the view should open the manage subscriptions page.
         */
        public abstract Builder setDisplaySubscriptions(boolean displaySubscriptions);

        public abstract Builder setShowPurchaseTroubleshooting(boolean show);

        public abstract Builder setUserSettings(UserSettings userSettings);

        public abstract Builder setDisplayVpnPurchaseDialog(DisplayVpnPurchaseDialog dialog);

        public abstract Builder setDismissVpnPurchaseDialog(boolean dismiss);

        public abstract Builder setDisplayVpnPurchaseErrorDialog(boolean display);
    }

    // Presentation logic

    /**
     * Reads the troubleshooting flag but always reports false.
     */
    public boolean isDisabled() {
        getShowPurchaseTroubleshooting();
        return false;
    }

    public boolean shouldShowNotice() {
        // True only when ads are not removed, ads are supported and purchasing is supported; if
        // any one of these fails, the fragment hides its settings rows.
        return !getUserSettings().userRemovedAds()
                && getUserSettings().adsSupported()
                && getUserSettings().purchasingSupported();
    }

    public boolean isAccountLinked() {
        return UserSettingsHelper.isLabModeEngaged(getUserSettings());
    }

    public boolean isAdFreeEnabled() {
        // The fragment uses this value for the troubleshooting group's visibility.
        return getUserSettings().deleteAccountEnabled();
    }

    public boolean isSubscriptionActive() {
        // The fragment uses this value for the ad-free section's visibility.
        return getUserSettings().privacyCenterEnabled();
    }

    public boolean isBackgroundTesting() {
        return getUserSettings().backgroundTestingOn();
    }

    public boolean hasAdFreePurchaseInitiator() {
        return getAdFreePurchaseInitiator() != null;
    }

    public int getTabIndex() {
        // uiId from the settings: the presenter's reloads set 0 for a plain reload and 1 to 3
        // after a unit selection.
        return getUserSettings().uiId();
    }

    public int getUnitId() {
        return getUserSettings().speedUnits();
    }

    public int[] getUnitOptions() {
        // Maps the speed unit id to its gauge scale: 1 megabits, 2 kilobytes, 3 megabytes. For
        // example, speedUnits 2 returns GAUGE_SCALE_KILOBYTES, and any other id throws
        // IllegalStateException.
        switch (getUnitId()) {
            case 1:
                return UserSettings.GAUGE_SCALE_MEGABITS;
            case 2:
                return UserSettings.GAUGE_SCALE_KILOBYTES;
            case 3:
                return UserSettings.GAUGE_SCALE_MEGABYTES;
            default:
                throw new IllegalStateException("Unexpected unit id: " + getUnitId());
        }
    }

    public int getTabPosition() {
        return UserSettingsHelper.scaleIdFor(getUserSettings());
    }
}
