package com.dranenor.speedtest.view;

import android.content.res.TypedArray;

/**
 * Reads a view's font attributes (font family enum and faux-italic flag, given as indices into
 * the view's styleable) and hands them to its FontViewHelper. The first argument is not read:
 * every caller passes 1.
 */
public class AttributeMapper {
    private final int fontAttr;
    private final int fauxItalicAttr;
    private final FontViewHelper<?> helper;

    public AttributeMapper(int unused, int fontAttr, int fauxItalicAttr, FontViewHelper<?> helper) {
        this.fontAttr = fontAttr;
        this.fauxItalicAttr = fauxItalicAttr;
        this.helper = helper;
    }

    public void map(TypedArray a) {
        helper.applyFontAttribute(a, fontAttr, fauxItalicAttr);
    }
}
