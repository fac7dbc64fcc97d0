/*
 * Collects the current display's pixel size, physical DPI, density bucket, size class and
 * orientation as string key/value pairs. The pairs are either returned as a map or appended as
 * query parameters to a Uri builder. Values are read from the context's resources on every call,
 * so they reflect the configuration in effect at that moment.
 */
package com.dranenor.speedtestengine.server;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

public class DisplayQueryParameters {

    private static final String xPixelsKey = "xpixels";
    private static final String yPixelsKey = "ypixels";
    private static final String xDpiKey = "xdpi";
    private static final String yDpiKey = "ydpi";
    private static final String generalizedDpiKey = "generalizedDpi";
    private static final String generalizedSizeKey = "generalizedSize";
    private static final String orientationKey = "orientation";

    private Context context;

    public DisplayQueryParameters(Context context) {
        this.context = context;
    }

    /**
     * Append query parameters representing the screen resolution of the display.
     *
     * @param appendTo Builder to append to
     */
    public void appendQueryParameters(Uri.Builder appendTo) {
        Map<String, String> displayParameters = getDisplayParameters();
        // This iterates a HashMap, so the order of the parameters in the query string is
        // unspecified.
        for (String key : displayParameters.keySet()) {
            appendTo.appendQueryParameter(key, displayParameters.get(key));

        }
    }

    /**
     * Get a Map of the current display parameters (Width, Height, Density,
     * Orientation...)
     *
     * @return Map with the current display parameters
     */
    public Map<String, String> getDisplayParameters() {
        Map<String, String> metricsMap = new HashMap<String, String>();
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        metricsMap.put(xPixelsKey, Integer.toString(displayMetrics.widthPixels));
        metricsMap.put(yPixelsKey, Integer.toString(displayMetrics.heightPixels));
        // xdpi and ydpi are floats rendered with Float.toString, so a value of 420 appears as
        // "420.0".
        metricsMap.put(xDpiKey, Float.toString(displayMetrics.xdpi));
        metricsMap.put(yDpiKey, Float.toString(displayMetrics.ydpi));
        metricsMap.put(generalizedDpiKey, Integer.toString(displayMetrics.densityDpi));

        // Get the screen size and orientation
        Configuration config = context.getResources().getConfiguration();
        // The mask keeps only the size bits of screenLayout, giving one of Configuration's size
        // constants, for example 3 for SCREENLAYOUT_SIZE_LARGE.
        int generalizedSize = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        metricsMap.put(generalizedSizeKey, Integer.toString(generalizedSize));

        // Written as the raw Configuration constant, for example 1 for portrait and 2 for
        // landscape.
        int orientation = config.orientation;
        metricsMap.put(orientationKey, Integer.toString(orientation));

        return metricsMap;
    }

}
