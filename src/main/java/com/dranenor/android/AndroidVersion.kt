package com.dranenor.android

import android.os.Build

/**
 * The running device's API level (Build.VERSION.SDK_INT), under the names its callers use.
 */
object AndroidVersion {

    @JvmStatic
    fun sdkInt(): Int = Build.VERSION.SDK_INT

    @JvmStatic
    fun getSdkInt(): Int = sdkInt()

    @JvmStatic
    fun getSdkVersion(): Int = sdkInt()

    @JvmStatic
    fun sdkVersion(): Int = sdkInt()

    @JvmStatic
    fun getSdkLevel(): Int = sdkInt()

    @JvmStatic
    fun get(): Int = sdkInt()

    @get:JvmName("sdkVersionValue")
    val sdkVersion: Int
        get() = sdkInt()

    /**
     * The API level that decides behaviour: a preview build counts as the next level, since it
     * already carries that level's changes.
     */
    @JvmStatic
    val significantVersion: Int
        get() = if (Build.VERSION.PREVIEW_SDK_INT > 0) sdkInt() + 1 else sdkInt()
}
