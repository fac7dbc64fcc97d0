/*
 * Chooses how fonts reach connecting views: either by font id or by a typeface style, depending on
 * a priority. Fonts are installed once into a sparse map keyed by their xml lookup, and getFont
 * reads that same map, so callers pass xml lookup values as ids. The priority comes from a test
 * override if one is set, else from an optional boolean resource, else it falls back. Two
 * deprecated static helpers load a font resource straight into a paint or text view and report
 * success as a boolean.
 */
package com.dranenor.speedtest.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.tools.logging.Logger;

public class FontManager
{
    public enum FontPriority
    {
        PRIMARY,
        FALLBACK
    }

    /**
     * Marks that no priority resource was given, so getPriority skips the resource read.
     */
    private static final int UNSET = -1;

    private final int primaryResId;
    private final SparseArray<FontFamily> fontsById;
    private final Resources resources;

    /**
     * Null unless set for tests; when non-null it wins over the resource in getPriority.
     */
    private FontPriority priorityOverride;

    /**
     * Returns false when the font resolves to null and when the resource is missing; the typeface
     * is replaced only when it differs from the current one.
     */
    @Deprecated
    public static boolean applyFontToPaint(Context context, Paint paint, int fontFamilyLookup) {
        boolean success = true;
        try {
            Typeface fontTypeface = ResourcesCompat.getFont(context, fontFamilyLookup);
            if (fontTypeface != null) {
                if (paint.getTypeface() != fontTypeface) {
                    paint.setTypeface(fontTypeface);
                }
            } else {
                success = false;
            }
        } catch (Resources.NotFoundException e) {
            Logger.logException(e);
            success = false;
        }

        return success;
    }

    @Deprecated
    public static boolean applyFontToView(Context context, TextView view, int fontFamilyLookup) {
        boolean success = true;
        try {
            Typeface fontTypeface = ResourcesCompat.getFont(context, fontFamilyLookup);
            if (fontTypeface != null) {
                if (view.getTypeface() != fontTypeface) {
                    view.setTypeface(fontTypeface);
                }
            } else {
                success = false;
            }
        } catch (Resources.NotFoundException e) {
            Logger.logException(e);
            success = false;
        }

        return success;
    }

    public FontManager(Resources res) {
        this(res, UNSET);
    }

    public FontManager(Resources res, int primaryResId) {
        fontsById = new SparseArray<>();
        this.resources = res;
        this.primaryResId = primaryResId;
    }

    /**
     * True when the view accepted the font by its id; false sends applyFont down the style path.
     */
    private boolean isFontSupported(FontFamily font, ConnectingView view) {
        return view.applyFontId(font.getFontId());
    }

    public void applyFont(TypefaceSpanStyle styleSpec, ConnectingView view) {
        FontPriority priority = getPriority();
        boolean fauxItalic = styleSpec.isFauxItalic();
        FontFamily fontFamily = styleSpec.getFontFamily();

        // Faux italic always tries the id path first, even under FALLBACK priority.
        if (priority == FontPriority.PRIMARY || fauxItalic) {
            if (isFontSupported(fontFamily, view)) {
                // The view took the font by its id
                return;
            }
            // We will fall through and allow the old method of resolving which font will
            // be used on this device
        }

        view.setTypefaceStyle(fontFamily.getTypefaceStyle());
    }

    /**
     * Never returns null: an unknown id is logged and answered with a placeholder family carrying
     * that id.
     */
    public FontFamily getFont(int id) {
        FontFamily f = fontsById.get(id);
        if (f == null) {
            Logger.logException(new RuntimeException("No font installed with font id=" + id));
            f = new FontFamily(0, id, 0);
        }
        return f;
    }

    public int getFontId(FontFamily family) {
        return family.getFontId();
    }

    public FontPriority getPriority() {
        if (priorityOverride != null) {
            return priorityOverride;
        }

        // Reads the resource on each call rather than caching it.
        if (primaryResId != UNSET && resources.getBoolean(primaryResId)) {
            return FontPriority.PRIMARY;
        }

        return FontPriority.FALLBACK;
    }

    /**
     * A second font with the same xml lookup throws IllegalArgumentException, so the first install
     * stays.
     */
    public void installFont(FontFamily font) {
        if (this.fontsById.get(font.getXmlLookup()) != null) {
            throw new IllegalArgumentException(
                "Font already installed with xml lookup=" + font.getXmlLookup()
            );
        }

        this.fontsById.put(font.getXmlLookup(), font);
    }

    /**
     * Passing null drops the override and restores resource-driven priority.
     */
    @VisibleForTesting
    public void setPriority(FontPriority priority) {
        this.priorityOverride = priority;
    }
}
