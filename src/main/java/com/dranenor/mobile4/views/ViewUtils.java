package com.dranenor.mobile4.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.dranenor.tools.logging.Logger;

import java.util.Locale;

/**
 * A collection of commonly used utility methods for all the different elements
 * of an application.
 */

public abstract class ViewUtils {

    /**
     * Utility method for reading a string from a TypedArray. If the string
     * does not exist from the TypedArray, use the default string instead.
     *
     * @param a            the typed array to search from
     * @param id           the id of the attribute to be read
     * @param defaultValue the default value to use if the attribute cannot
     *                     be found.
     * @return either the string from the TypedArray or the default value if
     * the string cannot be found.
     */
    public static String getStringOr(TypedArray a, int id, String defaultValue) {
        return a == null ? defaultValue : orDefault(a.getString(id), defaultValue);
    }

    /**
     * Unlike setVisibilityAll, neither the array nor its entries may be null.
     */
    public static void setEnabledAll(boolean enabled, View... views) {
        for (View v : views) {
            v.setEnabled(enabled);
        }
    }

    /**
     * Moves views off the screen by setting one or more of the dimensions off the
     * out side of the canvas. The function is aware of RTL text layout.
     *
     * @param context app context
     * @param gravity direction flags: left, top, right and/or bottom
     * @param views   one or more view to move off the screen
     */
    public static void moveOffScreen(
            Context context,
            final int gravity,
            View... views) {

        // The direction comes from the default locale, not from the views' own layout direction.
        moveOffScreenByFlags(context, isRtl(), gravity, views);
    }

    static void moveOffScreenByFlags(
            Context context,
            boolean rtl,
            final int gravity,
            View... views) {
        // Each direction counts only when every bit of its mask is present, not just one of them.
        boolean left = (gravity & 0x11) == 0x11;
        boolean top = (gravity & 0x21) == 0x21;
        boolean right = (gravity & 0x42) == 0x42;
        boolean bottom = (gravity & 0x82) == 0x82;

        // Opposite pairs are rejected before the RTL swap, so the error refers to the flags as
        // passed.
        if (top && bottom) {
            throw new IllegalArgumentException("Cannot set just off screen both top and bottom");
        }

        if (left && right) {
            throw new IllegalArgumentException("Cannot set just off screen both left and right");
        }

        if (rtl) {
            // Swap left and right for right-to-left layouts
            boolean l = left;
            left = right;
            right = l;
        }

        DisplayMetrics metrics =
                context.getResources().getDisplayMetrics();

        // Views are placed just outside the edge using their current size, which is 0 before
        // layout. Example: a 100px wide view moved left gets x -100, so its right edge touches 0.
        // setX is relative to the parent, so this matches the screen only when the parent starts
        // at the screen origin.
        if (left) {
            for (View v : views) {
                if (v != null) {
                    v.setX(-v.getWidth());
                }
            }
        }

        if (top) {
            for (View v : views) {
                if (v != null) {
                    v.setY(-v.getHeight());
                }
            }
        }

        if (right) {
            for (View v : views) {
                if (v != null) {
                    v.setX(metrics.widthPixels);
                }
            }
        }

        if (bottom) {
            for (View v : views) {
                if (v != null) {
                    v.setY(metrics.heightPixels);
                }
            }
        }
    }

    public static void setVisibilityAll(int visibility, View... views) {
        if (views != null) {
            for (View v : views) {
                // Null arrays and null entries are skipped, and views already at the value are not
                // touched.
                if (v != null && v.getVisibility() != visibility) {
                    v.setVisibility(visibility);
                }
            }
        }
    }

    /**
     * Reads an attribute from a TypedArray and returns an instantiated class from a
     * reference to that attribute.
     *
     * @param a            the TypedArray
     * @param id           the id of the attribute which contains a reference to the class to
     *                     to instantiate
     * @param defaultClass the default class to use if the class referenced
     *                     in the attribute is not accessible by the class loader or undefined.
     * @param c            the class of the type to instantiate.
     * @param <T>          the type to to return
     * @return a new instance of T. If the reference was not found in the
     * class loader or undefined it will return a new T instantiated from the
     * defaultClass.
     */
    public static <T> T newInstanceFromAttr(
            TypedArray a, int id,
            Class<? extends T> defaultClass,
            Class<? extends T> c) {
        try {
            // The resolved class needs an accessible no-arg constructor. Any reflection failure
            // here is rethrown as RuntimeException, while resolveClass falls back to defaultClass
            // on its own failures.
            return resolveClass(a, id, defaultClass, c).newInstance();
        } catch (Exception e) {
            // catching exceptions from class loaders and reflection
            throw new RuntimeException(e);
        }
    }

    private static String orDefault(String value, String defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static void disableAll(View... views) {
        setEnabledAll(false, views);
    }

    public static float dpToPx(float dp) {
        DisplayMetrics metrics =
                android.content.res.Resources.getSystem().getDisplayMetrics();
        return metricsDpToPx(metrics, dp);
    }

    public static float dpToPxInt(int dp) {
        DisplayMetrics metrics =
                android.content.res.Resources.getSystem().getDisplayMetrics();
        return metricsDpToPxInt(metrics, dp);
    }

    public static float contextDpToPx(Context context, float dp) {
        DisplayMetrics metrics =
                context.getResources().getDisplayMetrics();
        return metricsDpToPx(metrics, dp);
    }

    public static float contextDpToPxInt(Context context, int dp) {
        DisplayMetrics metrics =
                context.getResources().getDisplayMetrics();
        return metricsDpToPxInt(metrics, dp);
    }

    public static float metricsDpToPx(DisplayMetrics metrics, float dp) {
        return dp * metrics.density;
    }

    /**
     * Returns an unrounded float despite the name.
     */
    public static float metricsDpToPxInt(DisplayMetrics metrics, int dp) {
        return dp * metrics.density;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Drawables with no intrinsic size report -1, and createBitmap throws
        // IllegalArgumentException for a non-positive size. The drawable's bounds are left changed
        // to the bitmap size.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static void enableAll(View... views) {
        setEnabledAll(true, views);
    }

    /**
     * Test to see if the view is off of the screen.
     *
     * @param view the View to be tested
     * @return boolean true of the view is off-screen and false
     * if any part of the view is on-screen
     */
    public static boolean isOffScreen(View view) {
        DisplayMetrics metrics =
                view.getContext().getResources().getDisplayMetrics();
        // Touching an edge counts as off screen, which matches moveOffScreen: x -100 with width
        // 100 is off. getX and getY are parent-relative, while the limits are the screen size.
        return view.getX() >= metrics.widthPixels ||
                view.getY() >= metrics.heightPixels ||
                view.getX() + view.getWidth() <= 0 ||
                view.getY() + view.getHeight() <= 0;
    }

    public static boolean isOnScreen(View view) {
        return !isOffScreen(view);
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                == View.LAYOUT_DIRECTION_RTL;
    }

    public static Rect getScreenRect(View view) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        return new Rect(loc[0], loc[1], loc[0] + view.getWidth(),
                loc[1] + view.getHeight());
    }

    public static boolean getBooleanOr(TypedArray a, int id, boolean defaultValue) {
        return a == null ? defaultValue : a.getBoolean(id, defaultValue);
    }

    public static <T> Class<? extends T> resolveClass(
            TypedArray a, int id,
            Class<? extends T> defaultClass,
            Class<? extends T> c) {
        try {
            if (a != null && a.hasValue(id)) {
                ClassLoader classLoader = ViewUtils.class.getClassLoader();
                // The attribute must hold a fully qualified class name assignable to c. Otherwise
                // the failure is logged and defaultClass is returned.
                return classLoader.loadClass(
                        a.getNonResourceString(id)).asSubclass(c);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        return defaultClass;
    }

    public static int getColorWithContext(Context context, TypedArray a, int id, int defaultColorId) {
        // The default color id is resolved even when the attribute supplies a value, so it must
        // always exist.
        return a == null ?
                ContextCompat.getColor(context, defaultColorId) :
                a.getColor(id, ContextCompat.getColor(context, defaultColorId));
    }

    public static int getColorOr(TypedArray a, int id, int defaultValue) {
        return a == null ? defaultValue : a.getColor(id, defaultValue);
    }

    public static float getDpOr(Context context, TypedArray a, int id, int defaultResourceId) {
        final float density =
                context.getResources().getDisplayMetrics().density;
        // Converts pixels back to dp, e.g. 24px at density 2 gives 12dp.
        return getDimensionOr(context, a, id, defaultResourceId) / density;
    }

    public static float getDimensionOr(Context context, TypedArray a, int id, int defaultResourceId) {
        if (a == null || !a.hasValue(id)) {
            Resources res = context.getResources();
            return res.getDimension(defaultResourceId);
        }
        return a.getDimension(id, context.getResources().getDimension(defaultResourceId));
    }

    public static Drawable getDrawableOr(Context context, TypedArray a, int id, int defaultResourceId) {
        // Unlike the other getters, a must not be null.
        return AppCompatResources.getDrawable(context, a.getResourceId(id, defaultResourceId));
    }

    public static float getFloatOr(TypedArray a, int id, float defaultValue) {
        return a == null ? defaultValue : a.getFloat(id, defaultValue);
    }

    public static Typeface getTypefaceOr(Context context, TypedArray a, int id, int defaultFontId) {
        return a == null ?
                ResourcesCompat.getFont(context, defaultFontId) :
                ResourcesCompat.getFont(context, a.getResourceId(id, defaultFontId));
    }

    public static int getIntOr(TypedArray a, int id, int defaultValue) {
        return a == null ? defaultValue : a.getInt(id, defaultValue);
    }

    public static <T extends Enum<T>> T getEnumOr(TypedArray a, int id, T defaultValue) {
        try {
            // The attribute is read as an index into the enum constants in declaration order. A
            // value outside them, or any other failure, is logged and defaultValue is returned.
            return a != null && a.hasValue(id) ? (T) defaultValue.getClass().getEnumConstants()[a.getInt(id, -1)] : defaultValue;
        } catch (Exception e) {
            Logger.logException(e);
            return defaultValue;
        }
    }

    public static String getStringResOr(Context context, TypedArray a, int id, int defaultResourceId) {
        // The default string is resolved even when the attribute supplies a value, so
        // defaultResourceId must always exist.
        return a == null ?
                context.getString(defaultResourceId) :
                orDefault(a.getString(id), context.getString(defaultResourceId));
    }
}
