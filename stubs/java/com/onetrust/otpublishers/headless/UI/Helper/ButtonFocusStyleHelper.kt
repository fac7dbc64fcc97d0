// Stand-in for the OneTrust SDK core's TV focus-style helper (the core is not in the tree): TV
// pages draw a focused button in the theme's focused colours and an unfocused one in its plain
// colours; D-pad centre/enter (on key up) is the pages' activation key (answered as 21) and D-pad
// left (on key down) moves back into the detail pane (answered as 24). A consent action saves the
// staged choices under the action's name and announces them as the SDK does ("OTConsentUpdated").
package com.onetrust.otpublishers.headless.UI.Helper

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentActivity
import com.onetrust.otpublishers.headless.Internal.Event.EventHandler
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.TvUtils
import com.onetrust.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.onetrust.otpublishers.headless.UI.UIProperty.ButtonStyle
import com.onetrust.otpublishers.headless.UI.UIProperty.MenuProperty
import com.onetrust.otpublishers.headless.cmp.ui.ColorHelper

object ButtonFocusStyleHelper {

    const val KEY_ACTIVATE = 21
    const val KEY_BACK_TO_DETAILS = 24

    @JvmStatic
    fun getKeyAction(keyCode: Int, event: KeyEvent): Int = when {
        event.action == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
            keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) -> KEY_ACTIVATE
        event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT -> KEY_BACK_TO_DETAILS
        else -> -1
    }

    @JvmStatic
    fun resolveKeyCode(keyCode: Int, event: KeyEvent): Int = getKeyAction(keyCode, event)

    /** "#RGB" or "RRGGBB" texts become "#RRGGBB"; other texts pass unchanged. */
    @JvmStatic
    fun normalizeColor(color: String): String {
        val c = color.trim()
        return when {
            c.startsWith("#") && c.length == 4 -> "#" + c.substring(1).map { "$it$it" }.joinToString("")
            !c.startsWith("#") && (c.length == 6 || c.length == 8) -> "#$c"
            else -> c
        }
    }

    private fun colors(focused: Boolean, style: ButtonStyle?): Pair<Int, Int> {
        val text = if (focused) style?.focusedTextColor else style?.textColor
        val background = if (focused) style?.focusedBackgroundColor else style?.backgroundColor
        return ColorHelper.getColorOrDefault(if (focused) Color.WHITE else Color.BLACK, text) to
            ColorHelper.getColorOrDefault(if (focused) Color.DKGRAY else Color.TRANSPARENT, background)
    }

    @JvmStatic
    fun applyButtonStyle(focused: Boolean, button: Button, style: ButtonStyle?) {
        val (text, background) = colors(focused, style)
        button.setTextColor(text)
        button.setBackgroundColor(background)
    }

    /** Icon buttons: the icon takes [iconColor] when unfocused, the focused text colour when focused. */
    @JvmStatic
    fun applyImageButtonStyle(focused: Boolean, style: ButtonStyle?, button: ImageButton, iconColor: String?) {
        val (text, background) = colors(focused, style)
        val tint = if (focused) text else ColorHelper.getColorOrDefault(text, iconColor)
        ImageViewCompat.setImageTintList(button, ColorStateList.valueOf(tint))
        button.setBackgroundColor(background)
    }

    @JvmStatic
    fun applyButtonFocusStyle(focused: Boolean, style: ButtonStyle?, button: ImageButton, iconColor: String?) =
        applyImageButtonStyle(focused, style, button, iconColor)

    @JvmStatic
    fun applyTextViewColor(view: TextView, color: String?) {
        view.setTextColor(ColorHelper.getColorOrDefault(view.currentTextColor, color))
    }

    @JvmStatic
    fun resolveColor(color: String): String = normalizeColor(color)

    @JvmStatic
    fun setButtonStyle(property: ButtonProperty?, button: Button) {
        applyButtonStyle(false, button, property)
        property?.text?.takeIf { it.isNotEmpty() }?.let { button.text = it }
    }

    @JvmStatic
    fun applyFocusStyle(focused: Boolean, button: Button, property: ButtonProperty?) =
        applyButtonStyle(focused, button, property)

    @JvmStatic
    fun applyIconFocusStyle(focused: Boolean, property: ButtonProperty?, icon: ImageButton, iconColor: String?) =
        applyImageButtonStyle(focused, property, icon, iconColor)

    /** Filter buttons: focused colours, else the menu's selected colours when selected, else plain. */
    @JvmStatic
    fun applyFilterButtonStyle(
        focused: Boolean,
        view: View,
        selected: Boolean,
        property: ButtonProperty?,
        menu: MenuProperty?,
    ) {
        val (text, background) = when {
            focused -> colors(true, property)
            selected -> ColorHelper.getColorOrDefault(Color.WHITE, menu?.selectedTextColor) to
                ColorHelper.getColorOrDefault(Color.DKGRAY, menu?.selectedBackgroundColor)
            else -> colors(false, property)
        }
        view.background?.setTint(background)
        when (view) {
            is Button -> view.setTextColor(text)
            is ImageButton -> ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(text))
        }
    }

    @JvmStatic
    fun applyTextButtonStyle(button: Button, textColor: String?, backgroundColor: String?) {
        button.setTextColor(ColorHelper.getColorOrDefault(Color.BLACK, textColor))
        button.setBackgroundColor(ColorHelper.getColorOrDefault(Color.TRANSPARENT, backgroundColor))
    }

    @JvmStatic
    fun applyTextButtonFocusStyle(
        focused: Boolean,
        button: Button,
        property: ButtonProperty?,
        textColor: String?,
        backgroundColor: String?,
    ) {
        if (focused) applyButtonStyle(true, button, property) else applyTextButtonStyle(button, textColor, backgroundColor)
    }

    @JvmStatic
    fun performConsentAction(
        activity: FragmentActivity?,
        sdk: OTPublishersHeadlessSDK?,
        eventHandler: EventHandler?,
        interaction: String,
        tvUtils: TvUtils,
    ) {
        sdk?.saveConsent(interaction)
        eventHandler?.sendEvent(interaction)
        activity?.let { tvUtils.announceConsentUpdated(it) }
    }

    /** A banner button: its text, plain colours and visibility. */
    @JvmStatic
    fun applyButtonStyle(property: ButtonProperty?, button: Button) {
        setButtonStyle(property, button)
        button.visibility = property?.buttonVisibility() ?: android.view.View.GONE
    }

    /** A button drawn as a link: underlined text in [textColor] over [backgroundColor]. */
    @JvmStatic
    fun applyLinkStyle(button: Button, textColor: String?, backgroundColor: String?) {
        button.paintFlags = button.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
        applyTextButtonStyle(button, textColor, backgroundColor)
    }

    @JvmStatic
    fun applyLinkFocusStyle(
        focused: Boolean,
        button: Button,
        property: ButtonProperty,
        textColor: String?,
        backgroundColor: String?,
    ) {
        if (focused) applyButtonStyle(true, button, property) else applyLinkStyle(button, textColor, backgroundColor)
    }

    /** The close icon: focused icon/background colours, else [iconColor] on transparent. */
    @JvmStatic
    fun applyCloseIconStyle(focused: Boolean, property: ButtonProperty, icon: ImageButton, iconColor: String?) {
        val tint = if (focused) ColorHelper.getColorOrDefault(Color.WHITE, property.focusedIconColor)
        else ColorHelper.getColorOrDefault(Color.GRAY, iconColor)
        ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(tint))
        icon.setBackgroundColor(
            if (focused) ColorHelper.getColorOrDefault(Color.DKGRAY, property.focusedBackgroundColor) else Color.TRANSPARENT,
        )
    }
}
