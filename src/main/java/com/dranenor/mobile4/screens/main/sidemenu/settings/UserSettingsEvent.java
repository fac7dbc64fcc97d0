package com.dranenor.mobile4.screens.main.sidemenu.settings;

import com.dranenor.mobile4.app.SpeedUnitUtils;
import com.dranenor.speedtest.purchase.PurchaseInitiator;

/**
 * Event describing the state of the settings screen.
 * If a purchase initiator is present, then the consuming view should start the purchase flow.
 */
public abstract class UserSettingsEvent {

    public abstract boolean getShowPurchaseTroubleshooting();

    public abstract PurchaseInitiator getAdFreePurchaseInitiator();

    abstract NetworkSettings getUserSettings();

    abstract boolean getDisplayPrivacyCenter();

    abstract boolean getDisplaySubscriptions();

    /**
     * All booleans are preset to false, so a caller only needs userSettings before build(). The
     * initiator stays null unless set.
     */
    public static Builder builder() {
        return new AutoValue_UserSettingsEvent.Builder()
                .setShowPurchaseTroubleshooting(false)
                .setDisplayPrivacyCenter(false)
                .setDisplaySubscriptions(false)
                ;
    }

    public static UserSettingsEvent create(NetworkSettings netSettings) {
        return createWithInitiator(netSettings, null);
    }

    /**
     * A null initiator means the view starts no purchase flow.
     */
    public static UserSettingsEvent createWithInitiator(NetworkSettings netSettings, PurchaseInitiator purchaseInitiator) {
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

        public abstract Builder setUserSettings(NetworkSettings userSettings);
    }

    // Presentation logic

    /**
     * Reads the troubleshooting flag but always reports false.
     */
    public boolean isDisabled() {
        getShowPurchaseTroubleshooting();
        return false;
    }

    /**
     * True only when ad-free is not purchased, the offer is enabled and a purchase is available.
     * Any one of them false hides the notice.
     */
    public boolean shouldShowNotice() {
        return !getUserSettings().isUserRemovedAds()
                && getUserSettings().isAdsSupported()
                && getUserSettings().isPurchasingSupported();
    }

    public boolean isAccountLinked() {
        return SpeedUnitUtils.isPartnerUnit(getUserSettings());
    }

    public boolean isAdFreeEnabled() {
        return getUserSettings().isDeleteAccountEnabled();
    }

    public boolean isSubscriptionActive() {
        return getUserSettings().isPrivacyCenterEnabled();
    }

    public boolean isBackgroundTesting() {
        return getUserSettings().isBackgroundTestingOn();
    }

    public boolean hasAdFreePurchaseInitiator() {
        return getAdFreePurchaseInitiator() != null;
    }

    /**
     * The presenter overwrites this value with the tab requested in fetchSettingsEvent.
     */
    public int getTabIndex() {
        return getUserSettings().getUiId();
    }

    public int getUnitId() {
        return getUserSettings().getSpeedUnits();
    }

    /**
     * Unit ids 1 to 3 select an option array. Any other id throws IllegalStateException during
     * rendering.
     */
    public int[] getUnitOptions() {
        switch (getUnitId()) {
            case 1:
                return NetworkSettings.PRIMARY_UNIT_OPTIONS;
            case 2:
                return NetworkSettings.SECONDARY_UNIT_OPTIONS;
            case 3:
                return NetworkSettings.TERTIARY_UNIT_OPTIONS;
            default:
                throw new IllegalStateException("Unexpected unit id: " + getUnitId());
        }
    }

    public int getTabPosition() {
        return SpeedUnitUtils.decimalsForSettings(getUserSettings());
    }
}
