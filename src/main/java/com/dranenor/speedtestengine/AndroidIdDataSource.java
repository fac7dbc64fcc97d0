package com.dranenor.speedtestengine;

import android.content.Context;

/**
 * The device's Android id (Settings.Secure.ANDROID_ID), for the device report.
 */
public interface AndroidIdDataSource {

    String getAndroidId(Context context);
}
