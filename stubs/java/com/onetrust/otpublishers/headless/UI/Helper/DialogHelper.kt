// Stand-in for the OneTrust SDK core's dialog and text helper (the core is not in the tree): sets
// texts (plain or HTML), text alignment and fonts, and sizes the SDK's bottom sheets (expanded,
// full width) for the activity's window.
package com.onetrust.otpublishers.headless.UI.Helper

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.UI.UIProperty.FontProperty

class DialogHelper {

    /** Inflates the layout, in the SDK's theme when the host's theme lacks what the pages need. */
    fun inflateThemedView(context: Context, inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, layout: Int): View {
        val themed = if (com.onetrust.otpublishers.headless.Internal.CommonUtils.shouldUseOTTheme(context)) {
            inflater.cloneInContext(androidx.appcompat.view.ContextThemeWrapper(context, com.onetrust.otpublishers.headless.R.style.OTSDKTheme))
        } else inflater
        return themed.inflate(layout, container, false)
    }

    fun setupDialog(activity: FragmentActivity?, dialog: BottomSheetDialog?) = adjustBottomSheet(activity, dialog)

    /** Tints a toggle: its track and its thumb (the on or off colour the caller chose). */
    fun applyToggleStyle(context: Context, toggle: android.widget.CompoundButton, trackColor: String?, thumbColor: String?) {
        val switch = toggle as? androidx.appcompat.widget.SwitchCompat ?: return
        trackColor?.takeIf { it.isNotEmpty() }?.let {
            switch.trackTintList = android.content.res.ColorStateList.valueOf(android.graphics.Color.parseColor(it))
        }
        thumbColor?.takeIf { it.isNotEmpty() }?.let {
            switch.thumbTintList = android.content.res.ColorStateList.valueOf(android.graphics.Color.parseColor(it))
        }
    }

    companion object {
        private var appContext: Context? = null

        /** Keeps the application context the helper's later calls may need. */
        @JvmStatic
        fun initialize(context: Context, configuration: OTConfiguration?) {
            appContext = context.applicationContext
        }

        @JvmStatic
        fun setText(context: Context, view: TextView, text: String?) {
            view.text = text.orEmpty()
        }

        /** The SDK's texts may hold HTML (links): shown as styled, clickable text. */
        @JvmStatic
        fun setHtmlText(context: Context, view: TextView, text: String?) {
            view.text = Html.fromHtml(text.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
            view.movementMethod = LinkMovementMethod.getInstance()
        }

        @JvmStatic
        fun setTextWithStyle(context: Context, view: TextView, text: String?) = setHtmlText(context, view, text)

        /** "left"/"start", "center", "right"/"end"; anything else keeps the layout's gravity. */
        @JvmStatic
        fun setTextAlignment(view: TextView, alignment: String?) {
            when (alignment?.lowercase()) {
                "left", "start" -> view.gravity = Gravity.START
                "center" -> view.gravity = Gravity.CENTER_HORIZONTAL
                "right", "end" -> view.gravity = Gravity.END
            }
        }

        /** Applies the property's font family and style ("bold", "italic", "bold|italic"). */
        @JvmStatic
        fun applyFontStyle(view: TextView, font: FontProperty?, configuration: OTConfiguration?) {
            font ?: return
            val style = when (font.fontTextStyle?.lowercase()) {
                "bold" -> Typeface.BOLD
                "italic" -> Typeface.ITALIC
                "bold|italic", "bolditalic" -> Typeface.BOLD_ITALIC
                else -> Typeface.NORMAL
            }
            val family = font.fontFamily?.takeIf { it.isNotEmpty() }
            view.setTypeface(if (family != null) Typeface.create(family, style) else view.typeface, style)
        }

        /** The light/dark mode the SDK's pages are drawn in (the host's night mode). */
        @JvmStatic
        fun getThemeMode(context: Context, configuration: OTConfiguration?): Int =
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        @JvmStatic
        fun getDialogTheme(context: Context, configuration: OTConfiguration?): Int =
            getThemeMode(context, configuration)

        /** Expands the sheet to the window's height and keeps it from collapsing. */
        @JvmStatic
        fun adjustBottomSheet(activity: FragmentActivity?, dialog: BottomSheetDialog?) {
            activity ?: return
            val sheet = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
            val behavior = BottomSheetBehavior.from(sheet)
            val layoutParams = sheet.layoutParams
            layoutParams.height = activity.window.decorView.height.takeIf { it > 0 } ?: layoutParams.height
            sheet.layoutParams = layoutParams
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }

        @JvmStatic
        fun adjustDialogSize(activity: FragmentActivity?, dialog: BottomSheetDialog?) = adjustBottomSheet(activity, dialog)

        @JvmStatic
        fun configureDialog(activity: FragmentActivity, dialog: BottomSheetDialog) = adjustBottomSheet(activity, dialog)

        @JvmStatic
        fun setupBottomSheet(activity: FragmentActivity, dialog: BottomSheetDialog) = adjustBottomSheet(activity, dialog)
    }
}
