package com.dranenor.speedtestengine.server;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

/**
 * The device's display facts sent with the config call, as plain (unencoded) query parameters:
 * the screen size in pixels and its density.
 */
public class DisplayInfoParams {

    private final Context context;

    public DisplayInfoParams(Context context) {
        this.context = context;
    }

    public Map<String, String> geUnencodedDisplayInfoParams() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Map<String, String> params = new HashMap<>();
        params.put("screen_width", Integer.toString(metrics.widthPixels));
        params.put("screen_height", Integer.toString(metrics.heightPixels));
        params.put("screen_dpi", Integer.toString(metrics.densityDpi));
        params.put("screen_density", Float.toString(metrics.density));
        return params;
    }
}
