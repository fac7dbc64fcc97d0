package com.dranenor.speedtest.view;

/**
 * The font a view asked for: its family and whether italic is to be faked on it.
 */
public class TypefaceSpanStyle {
    private final FontFamily fontFamily;
    private boolean fauxItalic;

    public TypefaceSpanStyle(FontFamily fontFamily) {
        this.fontFamily = fontFamily;
    }

    public TypefaceSpanStyle fauxItalic(boolean fauxItalic) {
        this.fauxItalic = fauxItalic;
        return this;
    }

    public FontFamily getFontFamily() {
        return fontFamily;
    }

    public boolean isFauxItalic() {
        return fauxItalic;
    }
}
