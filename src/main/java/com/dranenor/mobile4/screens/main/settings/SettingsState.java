package com.dranenor.mobile4.screens.main.settings;

import android.app.Activity;

/**
 * One snapshot of the settings page (VPN-era generation) as SettingsFragment.renderState reads it:
 * sections shown, tab choices, the sub page to open, dialogs to show or hide, and an action to run
 * on the activity.
 */
public interface SettingsState {

    /** Something the page runs once on its activity (e.g. a purchase flow). */
    interface PendingAction {
        void perform(Activity activity);
    }

    String getTitle();

    boolean isVpnSectionVisible();

    boolean isVpnDetailsVisible();

    boolean isRemoveAdsVisible();

    boolean isAdChoicesVisible();

    int getSpeedUnitId();

    int getSelectedGaugeScale();

    int[] getGaugeScales();

    boolean isGetSupportVisible();

    boolean isBackgroundTestingEnabled();

    /** 0: the settings themselves; 1-3 web pages; 4-6 native pages; 7 the VPN help. */
    int getPageId();

    boolean hasPageUrl();

    String getPageUrl();

    boolean shouldShowRestoreDialog();

    boolean isRestoreLinkVisible();

    boolean hasPendingAction();

    PendingAction getPendingAction();

    /** The VPN offer to show, or null. */
    PriceInfo getPriceInfo();

    boolean shouldHideVpnDialogs();

    boolean shouldShowVpnError();

    boolean shouldShowVpnInfo();

    boolean shouldHideVpnInfo();
}
