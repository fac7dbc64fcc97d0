package com.dranenor.androidcompat;

import android.view.Display;

import com.dranenor.android.AndroidVersion;

/**
 * Display values of later API levels, read by reflection where the platform has them.
 */
@SuppressWarnings("unused")
public abstract class DisplayCompat
{
    private static final int API_ARR_SUPPORT = 36;

    /** Whether the display supports adaptive refresh rate (API 36); null before that or on failure. */
    public static Boolean hasArrSupport(Display display) {
        if (AndroidVersion.sdkInt() < API_ARR_SUPPORT) {
            return null;
        }
        return ReflectiveInvoker.invokeMethod(display, Boolean.class, "hasArrSupport",
                new Class<?>[0], new Object[0]).getValue();
    }
}
