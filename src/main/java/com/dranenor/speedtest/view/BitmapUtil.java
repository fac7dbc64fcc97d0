package com.dranenor.speedtest.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.Log;

// Utility functions for loading bitmap resources
public class BitmapUtil
{
    private static final String TAG = "BitmapUtil";

    // Creates a bitmap that will scale properly given the density of the display.
    public static Bitmap createDensityBitmap(Context context, int width, int height, Bitmap.Config config) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        // Stamping the display density lets the bitmap scale correctly when drawn on a
        // density-aware canvas. Otherwise it keeps the default density.
        bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
        return bitmap;
    }

    /**
     * Returns null for null input, for data BitmapFactory cannot decode, and when decoding runs
     * out of memory. Out-of-memory is logged, not rethrown.
     */
    public static Bitmap decodeBytes(byte[] bytes)
    {
        if (bytes == null) {
            return null;
        }

        try {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (OutOfMemoryError e) {
            Log.w(TAG, "OOM decoding bitmap", e);
            return null;
        }
    }

    // Reads only the bounds of a resource and scales them to the target density
    public static Rect getScaledBounds(Resources res, int resId)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only outWidth/outHeight are filled in; no pixel memory is allocated and no bitmap is
        // returned.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        // For example, 100 px drawn for 160 dpi on a 480 dpi target gives scale 3, so 300 px.
        float scale = ((float) options.inTargetDensity) / ((float) options.inDensity);
        int width = Math.round(scale * options.outWidth);
        int height = Math.round(scale * options.outHeight);

        return new Rect(0, 0, width, height);
    }
}
