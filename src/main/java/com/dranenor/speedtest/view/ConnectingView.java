package com.dranenor.speedtest.view;

/**
 * A view that draws text in a font FontManager picks: first by font resource, else by Typeface
 * style.
 */
public interface ConnectingView {
    /**
     * Uses the font resource; false when the view cannot use it.
     */
    boolean applyFontId(int fontId);

    void setTypefaceStyle(int typefaceStyle);
}
