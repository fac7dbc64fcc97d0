package com.dranenor.mobile4.app.permission;

/**
 * What the app remembers about permissions between runs: the grants it has seen (to notice an
 * auto-revoke or a one-time location grant running out) and the end-of-test notification prompt
 * answers.
 */
public interface PermissionsAccounting {

    /**
     * Stores the current grant state of each permission named, as returned from a request.
     */
    void recordPermissions(String... permissions);

    /**
     * True when permissions recorded as granted are all gone (the system reset them).
     */
    boolean isAutoResetDetected();

    void markAutoResetCompleted();

    /**
     * True when location had already been lowered by the user (precise to approximate, or
     * always to while-in-use) before the system reset it, so nothing is requested again.
     */
    boolean isLocationDowngradedBeforeAutoRevoke();

    /**
     * True when location was recorded as granted and is gone now without a reset of the rest: a
     * one-time ("only this time") grant that has run out.
     */
    boolean isOTPForLocationPermissionDetected();

    boolean getEotDontAskAgain();

    void setEotDontAskAgain(boolean dontAskAgain);

    /**
     * True when enough time has passed since the end-of-test notification prompt was last shown.
     */
    boolean isEotNotificationPromptExceedThreshold();

    void setEotNotificationPromptShown();

    /**
     * True once the notification permission has been asked for with the system prompt.
     */
    boolean getNotificationExplicitAcknowledge();

    void setNotificationExplicitAcknowledge();

    /**
     * Switches the accounting on or off (the outage favourites' permission gate); while off,
     * request results are not recorded. On by default.
     */
    void setEnabled(boolean enabled);

    /**
     * True when the notification permission was recorded as granted by its last request.
     */
    boolean isNotificationPermissionGranted();

    /**
     * Forgets the recorded grants and the notification prompt answers.
     */
    void reset();
}
