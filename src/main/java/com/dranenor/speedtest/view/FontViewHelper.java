/*
 * Bridges a view to the shared FontManager. The manager is looked up once from the service locator
 * at construction; font attributes read from a TypedArray then become a style spec that the
 * manager applies to the view. In edit mode no manager is loaded, and every path returns before
 * using it.
 */
package com.dranenor.speedtest.view;

import android.content.Context;
import android.content.res.TypedArray;

import com.dranenor.framework.ServiceLocator;

public class FontViewHelper<T extends ConnectingView & EditModeAware>
{
    private final T view;
    private final FontManager fontManager;

    public FontViewHelper(Context context, T view) {
        this.view = view;
        this.fontManager = loadFontManager(context);
    }

    /**
     * Returns null in edit mode, which is why each later use checks isInEditMode first.
     */
    private FontManager loadFontManager(Context context) {
        if (view.isInEditMode()) {
            return null;
        }

        return (FontManager) ServiceLocator.get(context).lookup("serviceRegistry.FontManager");
    }

    public void applyFont(TypefaceSpanStyle styleSpec) {
        if (view != null && !view.isInEditMode()) {
            fontManager.applyFont(styleSpec, view);
        }
    }

    public T getView() {
        return view;
    }

    public TypefaceSpanStyle parseFont(
        TypedArray a,
        int ffattr,
        int fauxitalic
    ) {
        // Don't load the font, if in edit mode
        int fontId = a.getInt(ffattr, -1);

        // -1 is the default for an absent attribute, meaning no font was set.
        if (fontId == -1) {
            return null;
        }

        if (view.isInEditMode()) {
            return null;
        }

        FontFamily f = fontManager.getFont(fontId);
        boolean siftItalic = a.getBoolean(fauxitalic, false);

        return new TypefaceSpanStyle(f).fauxItalic(siftItalic);
    }

    public void applyFontAttribute(
        TypedArray a,
        int ffattr,
        int fauxitalic
    ) {
        TypefaceSpanStyle styleSpec = parseFont(a, ffattr, fauxitalic);

        if (styleSpec == null) {
            return;
        }

        if (!view.isInEditMode()) {
            fontManager.applyFont(styleSpec, view);
        }
    }
}
