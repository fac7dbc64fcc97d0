/*
 * Declares the app's font families, each built from a font resource and two integers, and
 * registers all ten with a FontManager. The second integer runs through the distinct values 0 to 9
 * in declaration order. Because the fields are public and not final, installFonts registers
 * whatever instances they hold at the time it is called.
 */
package com.dranenor.mobile4.views;

import com.dranenor.speedtest.view.FontFamily;
import com.dranenor.speedtest.view.FontManager;

import org.syrario.android.speedtest.china.R;

public class Fonts {
    /**
     * Across all ten families the second argument is unique (0 to 9), while the third repeats
     * among the values 0 to 3.
     */
    public static FontFamily GaugeMono              = new FontFamily(R.font.gauge_mono,         0, 0);
    public static FontFamily GaugeMonoBold          = new FontFamily(R.font.gauge_mono_bold,    1, 0);

    public static FontFamily MontserratBold         = new FontFamily(R.font.montserrat_bold,     2, 1);
    public static FontFamily MontserratBoldItalic   = new FontFamily(R.font.montserrat_bold_italic,     3, 3);
    public static FontFamily MontserratRegular      = new FontFamily(R.font.montserrat_regular,   4, 0);
    public static FontFamily MontserratRegularItalic= new FontFamily(R.font.montserrat_regular,   5, 2);
    public static FontFamily MontserratLight        = new FontFamily(R.font.montserrat_light,    6, 0);
    public static FontFamily MontserratLightItalic  = new FontFamily(R.font.montserrat_light_italic,    7, 2);
    public static FontFamily MontserratSemibold     = new FontFamily(R.font.montserrat_semibold,    8, 1);
    public static FontFamily MontserratSemiboldItalic = new FontFamily(R.font.montserrat_semibold_italic,    9, 3);

    /**
     * Installs all ten families in declaration order, so a family added above is not registered
     * unless it is also added here.
     */
    public static void installFonts(FontManager fontManager) {
        fontManager.installFont(GaugeMono);
        fontManager.installFont(GaugeMonoBold);
        fontManager.installFont(MontserratBold);
        fontManager.installFont(MontserratBoldItalic);
        fontManager.installFont(MontserratRegular);
        fontManager.installFont(MontserratRegularItalic);
        fontManager.installFont(MontserratLight);
        fontManager.installFont(MontserratLightItalic);
        fontManager.installFont(MontserratSemibold);
        fontManager.installFont(MontserratSemiboldItalic);
    }
}
