/*
 * Declares the app's Compose font families from bundled font resources, kept as properties of one
 * object so every screen shares the same instances. Two multi-face families, gaugeMono and
 * montserrat, map each file to a weight and style, so text picks a face from its FontWeight and
 * FontStyle. Each remaining family wraps one Montserrat file under FontWeight.Normal, so the face
 * is chosen by which property is used rather than by the weight set on the text.
 */
package com.dranenor.mobile4.compose.fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import org.syrario.android.speedtest.china.R

object AppFonts {

    /**
     * Two faces only: text asking for FontWeight.Bold gets gauge_mono_bold, and text asking for
     * FontWeight.Normal gets gauge_mono.
     */
    val gaugeMono = FontFamily(
        Font(
            resId = R.font.gauge_mono,
            weight = FontWeight.Normal,
            style = FontStyle.Normal,
        ),
        Font(
            resId = R.font.gauge_mono_bold,
            weight = FontWeight.Bold,
            style = FontStyle.Normal,
        ),
    )

    // Should you need to use all weights and styles directly, here you can find family to load.
    val montserrat = FontFamily(
        Font(
            resId = R.font.montserrat_regular,
            weight = FontWeight.Normal,
            style = FontStyle.Normal,
        ),
        Font(
            resId = R.font.montserrat_regular_italic,
            weight = FontWeight.Normal,
            style = FontStyle.Italic,
        ),
        Font(
            resId = R.font.montserrat_light,
            weight = FontWeight.Light,
            style = FontStyle.Normal,
        ),
        Font(
            resId = R.font.montserrat_light_italic,
            weight = FontWeight.Light,
            style = FontStyle.Italic,
        ),
        Font(
            resId = R.font.montserrat_semibold,
            weight = FontWeight.SemiBold,
            style = FontStyle.Normal,
        ),
        Font(
            resId = R.font.montserrat_semibold_italic,
            weight = FontWeight.SemiBold,
            style = FontStyle.Italic,
        ),
        Font(
            resId = R.font.montserrat_bold,
            weight = FontWeight.Bold,
            style = FontStyle.Normal,
        ),
        Font(
            resId = R.font.montserrat_bold_italic,
            weight = FontWeight.Bold,
            style = FontStyle.Italic,
        ),
    )

    /**
     * Each single-file family below declares FontWeight.Normal whatever the file's own weight,
     * e.g. montserratBold pairs montserrat_bold with Normal, so it is meant for text left at the
     * default weight, with the file's strokes supplying the boldness.
     */
    val montserratRegular = FontFamily(
        Font(
            resId = R.font.montserrat_regular,
            weight = FontWeight.Normal,
            style = FontStyle.Normal,
        ),
    )
    val montserratRegularItalic = FontFamily(
        Font(
            resId = R.font.montserrat_regular_italic,
            weight = FontWeight.Normal,
            style = FontStyle.Italic,
        ),
    )
    /**
     * The Light and SemiBold files here are likewise registered as Normal; only the montserrat
     * family above ties them to FontWeight.Light and FontWeight.SemiBold.
     */
    val montserratLight = FontFamily(
        Font(
            resId = R.font.montserrat_light,
            weight = FontWeight.Normal,
            style = FontStyle.Normal,
        ),
    )
    val montserratLightItalic = FontFamily(
        Font(
            resId = R.font.montserrat_light_italic,
            weight = FontWeight.Normal,
            style = FontStyle.Italic,
        ),
    )
    val montserratSemibold = FontFamily(
        Font(
            resId = R.font.montserrat_semibold,
            weight = FontWeight.Normal,
            style = FontStyle.Normal,
        ),
    )
    val montserratSemiboldItalic = FontFamily(
        Font(
            resId = R.font.montserrat_semibold_italic,
            weight = FontWeight.Normal,
            style = FontStyle.Italic,
        ),
    )
    val montserratBold = FontFamily(
        Font(
            resId = R.font.montserrat_bold,
            weight = FontWeight.Normal,
            style = FontStyle.Normal,
        ),
    )
    val montserratBoldItalic = FontFamily(
        Font(
            resId = R.font.montserrat_bold_italic,
            weight = FontWeight.Normal,
            style = FontStyle.Italic,
        ),
    )
}
