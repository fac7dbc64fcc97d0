// Stand-in for the OneTrust SDK core's common utilities (the core is not in the tree): string
// checks, the TV check, and whether a page must wrap its inflater in the SDK's own theme (when the
// host's theme lacks the Material bottom-sheet theme the SDK pages need).
package com.onetrust.otpublishers.headless.Internal

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue

object CommonUtils {

    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value == null || value.isEmpty()

    @JvmStatic
    fun isEmptyString(value: String?): Boolean = value == null || value.trim().isEmpty()

    @JvmStatic
    fun isBlankOrNull(value: String?): Boolean = value == null || value.isBlank() || value == "null"

    @JvmStatic
    fun isTvDevice(context: Context): Boolean =
        (context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)?.currentModeType ==
            Configuration.UI_MODE_TYPE_TELEVISION

    @JvmStatic
    fun shouldUseOTTheme(context: Context?): Boolean {
        context ?: return false
        val value = TypedValue()
        return !context.theme.resolveAttribute(
            com.google.android.material.R.attr.bottomSheetDialogTheme, value, true,
        )
    }

    @JvmStatic
    fun shouldUseThemeWrapper(context: Context?): Boolean = shouldUseOTTheme(context)

    @JvmStatic
    fun shouldApplyCustomTheme(context: Context?): Boolean = shouldUseOTTheme(context)

    @JvmStatic
    fun shouldUseCustomTheme(context: Context?): Boolean = shouldUseOTTheme(context)
}
