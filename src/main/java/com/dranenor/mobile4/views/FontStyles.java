/*
 * Declares the app's font families as shared static FontFamily instances and installs them all
 * into a FontManager. Each is built from a font resource plus two integers. The second argument
 * runs from 0 to 10 with no repeats, in declaration order.
 */
package com.dranenor.mobile4.views;

import com.dranenor.speedtest.view.FontFamily;
import com.dranenor.speedtest.view.FontManager;

import org.syrario.android.speedtest.china.R;

public class FontStyles {
  public static FontFamily gaugeMono = new FontFamily(R.font.gauge_mono, 0, 0);
  public static FontFamily gaugeMonoBold = new FontFamily(R.font.gauge_mono_bold, 1, 0);
  public static FontFamily montserratBold = new FontFamily(R.font.montserrat_bold, 2, 1);
  public static FontFamily montserratBoldItalic =
      new FontFamily(R.font.montserrat_bold_italic, 3, 3);
  public static FontFamily montserratRegular = new FontFamily(R.font.montserrat_regular, 4, 0);
  /**
   * Uses the same resource as montserratRegular but a different second and third argument, so the
   * two are separate entries.
   */
  public static FontFamily montserratRegularAlt = new FontFamily(R.font.montserrat_regular, 5, 2);
  public static FontFamily montserratLight = new FontFamily(R.font.montserrat_light, 6, 0);
  public static FontFamily montserratLightItalic =
      new FontFamily(R.font.montserrat_light_italic, 7, 2);
  public static FontFamily montserratSemibold = new FontFamily(R.font.montserrat_semibold, 8, 1);
  public static FontFamily montserratSemiboldItalic =
      new FontFamily(R.font.montserrat_semibold_italic, 9, 3);
  public static FontFamily montserratMedium = new FontFamily(R.font.montserrat_medium, 10, 0);

  /**
   * Installs all eleven families in declaration order; a family declared above is registered only
   * if it is also installed here.
   */
  public static void registerFonts(FontManager fm) {
    fm.installFont(gaugeMono);
    fm.installFont(gaugeMonoBold);
    fm.installFont(montserratBold);
    fm.installFont(montserratBoldItalic);
    fm.installFont(montserratRegular);
    fm.installFont(montserratRegularAlt);
    fm.installFont(montserratLight);
    fm.installFont(montserratLightItalic);
    fm.installFont(montserratSemibold);
    fm.installFont(montserratSemiboldItalic);
    fm.installFont(montserratMedium);
  }
}
