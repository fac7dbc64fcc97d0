// Stand-in for the OneTrust SDK core's colour helpers (the core is not in the tree): parse a
// "#RRGGBB"/"#AARRGGBB" text, falling back to a default for an empty or malformed one.
package com.onetrust.otpublishers.headless.cmp.ui

import android.graphics.Color

object ColorHelper {

    @JvmStatic
    fun getColorOrDefault(default: Int, color: String?): Int =
        color?.takeIf { it.isNotBlank() }?.let { runCatching { Color.parseColor(it.trim()) }.getOrNull() } ?: default

    @JvmStatic
    fun resolveColor(default: Int, color: String?): Int = getColorOrDefault(default, color)

    @JvmStatic
    fun parseColor(default: Int, color: String?): Int = getColorOrDefault(default, color)

    /** A colour text, or transparent when it is empty or malformed. */
    @JvmStatic
    fun getColor(color: String?): Int = getColorOrDefault(Color.TRANSPARENT, color)
}

object ColorUtils {

    @JvmStatic
    fun colorOrDefault(default: Int, color: String?): Int = ColorHelper.getColorOrDefault(default, color)
}
