// Stand-in for the OneTrust SDK core's TV focus-style helper (the core is not in the tree): TV
// pages draw a focused button in the theme's focused colours and an unfocused one in its plain
// colours; D-pad centre/enter (on key up) is the pages' activation key (answered as 21) and D-pad
// left (on key down) moves back into the detail pane (answered as 24).
package com.lansano.otpublishers.headless.UI.Helper

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.KeyEvent
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonStyle
import com.lansano.otpublishers.headless.cmp.ui.ColorHelper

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
}
