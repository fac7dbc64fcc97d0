package com.lansano.otpublishers.headless;

/**
 * Constant variables, inlined into callers; values are distinct and ascending, 2132148669 to
 * 2132148956.
 */
public abstract class ThemeIds {
    public static final int themeIda = 2132148669;
    public static final int themeIdb = 2132148671;
    public static final int themeIdc = 2132148673;
    public static final int themeIdd = 2132148956;
}
