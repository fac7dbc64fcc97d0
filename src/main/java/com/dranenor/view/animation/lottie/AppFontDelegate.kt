/*
 * Supplies typefaces to Lottie animations by matching the font family names used in an animation
 * to bundled font resources. fetchFont compares the requested name with string resources and loads
 * the matching font. Names that do not match are logged and return null.
 */
package com.dranenor.view.animation.lottie

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.FontAssetDelegate
import com.dranenor.tools.logging.Logger
import org.syrario.android.speedtest.china.R

class AppFontDelegate(private val context: Context) : FontAssetDelegate() {

    private fun loadFont(context: Context, fontRes: Int): Typeface? {
        return ResourcesCompat.getFont(context, fontRes)
    }

    /**
     * The string resources are read again on each call, and the first branch that matches is used.
     */
    override fun fetchFont(fontFamily: String): Typeface? = when (fontFamily) {
        context.getString(R.string.gauge_mono) -> loadFont(context, R.font.gauge_mono)
        context.getString(R.string.gauge_mono_bold) -> loadFont(context, R.font.gauge_mono_bold)
        context.getString(R.string.montserrat_bold) -> loadFont(context, R.font.montserrat_bold)
        context.getString(R.string.montserrat_bold_italic) -> loadFont(context, R.font.montserrat_bold_italic)
        context.getString(R.string.montserrat_regular) -> loadFont(context, R.font.montserrat_regular)
        context.getString(R.string.montserrat_regular_italic) -> loadFont(context, R.font.montserrat_regular_italic)
        context.getString(R.string.montserrat_light) -> loadFont(context, R.font.montserrat_light)
        context.getString(R.string.montserrat_light_italic) -> loadFont(context, R.font.montserrat_light_italic)
        context.getString(R.string.montserrat_semibold) -> loadFont(context, R.font.montserrat_semibold)
        context.getString(R.string.montserrat_semibold_italic) -> loadFont(context, R.font.montserrat_semibold_italic)
        else -> {
            // The exception is only built for the log and is never thrown, so the caller gets
            // null.
            Logger.d(RuntimeException("Invalid fontFamily provided $fontFamily. Check your Lottie animation file"))
            null
        }
    }
}
