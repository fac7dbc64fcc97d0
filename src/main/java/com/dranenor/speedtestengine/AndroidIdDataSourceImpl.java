package com.dranenor.speedtestengine;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads the Android id from the secure settings; null when the system has none.
 */
public class AndroidIdDataSourceImpl implements AndroidIdDataSource {

    @Override
    public String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
