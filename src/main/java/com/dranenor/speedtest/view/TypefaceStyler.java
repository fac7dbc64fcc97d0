package com.dranenor.speedtest.view;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Gives a paint a Typeface style (NORMAL, BOLD, ITALIC, BOLD_ITALIC) as TextView.setTypeface
 * does: the styled face when the family has it, else fake bold and a text skew.
 */
public class TypefaceStyler {
    private final Paint paint;

    public TypefaceStyler(Paint paint) {
        this.paint = paint;
    }

    public void applyStyle(int style) {
        Typeface face = Typeface.create(paint.getTypeface(), style);
        paint.setTypeface(face);
        int missing = style & ~face.getStyle();
        paint.setFakeBoldText((missing & Typeface.BOLD) != 0);
        paint.setTextSkewX((missing & Typeface.ITALIC) != 0 ? -0.25f : 0);
    }
}
