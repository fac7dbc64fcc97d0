/*
 * Holds style ids as public static int constants read by name: four literals and nine fields
 * copying three R.style entries, so several names share one value.
 */
package com.onetrust.otpublishers.headless;

public abstract class ThemeIds {
    /**
     * The four literals rise from 2132148669 to 2132148956, each above every literal in
     * ResourceIds.
     */
    public static final int themeIda = 2132148669;
    public static final int themeIdb = 2132148671;
    public static final int themeIdc = 2132148673;
    public static final int themeIdd = 2132148956;

    // Named themes the consent-UI pages use (this app's res/values/styles_onetrust.xml).
    public static final int dialogStyle = R.style.OTBottomSheetDialogTheme;
    public static final int bottomSheetDialogStyle = R.style.OTBottomSheetDialogTheme;
    public static final int preferenceCenterTheme = R.style.OTSDKTheme;
    /**
     * Five fields here read R.style.OTSDKTheme and hold one value.
     */
    public static final int otSdkTheme = R.style.OTSDKTheme;
    public static final int sdkTheme = R.style.OTSDKTheme;
    public static final int inflaterTheme = R.style.OTSDKTheme;
    public static final int tvInflaterTheme = R.style.OTSDKTheme;
    public static final int windowAnimation = R.style.OTDialogWindowAnimation;
    public static final int dialogWindowAnimation = R.style.OTDialogWindowAnimation;
}
