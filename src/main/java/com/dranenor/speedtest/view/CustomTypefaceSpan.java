package com.dranenor.speedtest.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.core.content.res.ResourcesCompat;

/**
 * Draws the spanned text in the font the style names: the font resource where it loads, else the
 * family's Typeface style on the text's own typeface; faux italic slants the text.
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {
    static final float FAUX_ITALIC_SKEW_X = -0.25f;

    private final TypefaceSpanStyle style;
    private final Typeface typeface;

    public CustomTypefaceSpan(Context context, TypefaceSpanStyle style) {
        this.style = style;
        this.typeface = loadFont(context, style.getFontFamily().getFontId());
    }

    private static Typeface loadFont(Context context, int fontId) {
        if (fontId == 0) {
            return null;
        }
        try {
            return ResourcesCompat.getFont(context, fontId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(TextPaint paint) {
        if (typeface != null) {
            paint.setTypeface(typeface);
        } else {
            paint.setTypeface(Typeface.create(paint.getTypeface(), style.getFontFamily().getTypefaceStyle()));
        }
        if (style.isFauxItalic()) {
            paint.setTextSkewX(FAUX_ITALIC_SKEW_X);
        }
    }
}
