package com.dranenor.speedtest.view;

import androidx.annotation.FontRes;

/**
 * One font the views can use: the font resource, the number the layouts' font attribute names it
 * by (its xml lookup), and the Typeface style to fall back to where the font resource cannot be
 * applied.
 */
public class FontFamily {
    @FontRes
    private final int fontId;
    private final int xmlLookup;
    private final int typefaceStyle;

    public FontFamily(@FontRes int fontId, int xmlLookup, int typefaceStyle) {
        this.fontId = fontId;
        this.xmlLookup = xmlLookup;
        this.typefaceStyle = typefaceStyle;
    }

    @FontRes
    public int getFontId() {
        return fontId;
    }

    public int getXmlLookup() {
        return xmlLookup;
    }

    public int getTypefaceStyle() {
        return typefaceStyle;
    }
}
