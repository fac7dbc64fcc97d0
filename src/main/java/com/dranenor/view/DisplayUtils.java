package com.dranenor.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 *  this class consist of some helper methods for display
 */
public final class DisplayUtils {

    /**
     *  Instantiation not allowed
     */
    private DisplayUtils() {
        throw new IllegalStateException("Don't instantiate!");
    }

    /**
     * Convert dip into its equivalent px
     */
    public static int dpToPx(Context context, float dp) {
        // Rounds up, so a fraction of a pixel counts as a whole one. 1.5px becomes 2, and a small
        // positive dp never becomes 0px.
        return (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Convert px into its equivalent dip
     */
    public static float pxToDp(Context context, float px) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // 160 dpi means one px per dp, so at 480 dpi 30px gives 10dp. The result is not rounded.
        return px / (displayMetrics.densityDpi / 160f);
    }

    public static boolean isLayoutLtr(View view) {
        return ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_LTR;
    }
}
