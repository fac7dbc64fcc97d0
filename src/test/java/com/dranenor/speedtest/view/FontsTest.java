/*
 * Checks that installing the font set lets a font manager find each font by its lookup number and
 * return a placeholder for unknown numbers. It also checks that a typeface span sets the paint's
 * typeface and applies the faux-italic skew only when the style asks for it.
 */
package com.dranenor.speedtest.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.mobile4.views.Fonts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The views' fonts: installed by their layout number, and applied to spans of text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FontsTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void installedFontsAreFoundByTheirLayoutNumber() {
        FontManager fontManager = new FontManager(context.getResources());
        Fonts.installFonts(fontManager);

        // Looking a font up by its own lookup number returns that same instance.
        assertSame(Fonts.MontserratBold, fontManager.getFont(Fonts.MontserratBold.getXmlLookup()));
        // An unknown number gives a placeholder family carrying that number, not null.
        assertEquals(99, fontManager.getFont(99).getXmlLookup());
        // After the install, the manager reports FALLBACK priority.
        assertEquals(FontManager.FontPriority.FALLBACK, fontManager.getPriority());
    }

    @Test
    public void aSpanSetsTheFontAndSlantsFauxItalic() {
        TextPaint paint = new TextPaint();
        paint.setTypeface(Typeface.DEFAULT);

        // updateDrawState sets the typeface and, with fauxItalic on, sets the skew to the span's
        // constant.
        new CustomTypefaceSpan(context, new TypefaceSpanStyle(Fonts.MontserratBold).fauxItalic(true))
                .updateDrawState(paint);

        assertNotNull(paint.getTypeface());
        assertEquals(CustomTypefaceSpan.FAUX_ITALIC_SKEW_X, paint.getTextSkewX(), 0f);

        TextPaint upright = new TextPaint();
        // updateMeasureState with a style that leaves fauxItalic unset keeps the skew of a fresh
        // paint at 0.
        new CustomTypefaceSpan(context, new TypefaceSpanStyle(Fonts.MontserratRegular)).updateMeasureState(upright);
        assertEquals(0f, upright.getTextSkewX(), 0f);
    }
}
