/*
 * Draws a button as a rounded rectangle whose background and text colors change while it is
 * pressed. Mode picks one of three looks: filled, outlined, or transparent with text only. The
 * constructor first applies a default minimum size and padding, then reads the colors, outline
 * size, mode and underline flag from attributes, and finally calls applyStyle to build the state
 * drawables and text colors. Mode and color changes also go through applyStyle, and onLayout sets
 * the corner radius to half the height and restyles the button.
 */
package com.dranenor.mobile4.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.ContextCompat
import com.dranenor.speedtest.view.BaseButton
import org.syrario.android.speedtest.Styleable
import org.syrario.android.speedtest.china.R

/**
 * Pill shaped button with rounded corners, drawn filled, outlined or as plain text depending on
 * its mode.
 */
class PillButtonV2 : BaseButton {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The property defaults declared below are already set when this body runs, so each attribute
     * falls back to them. Setting buttonMode styles the button before isTextUnderline is read,
     * which is why applyStyle runs once more at the end.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        applyMinSizeAndPadding(attrs, defStyleAttr)

        val a = context.obtainStyledAttributes(attrs, Styleable.PillButtonV2, defStyleAttr, 0)
        try {
            color = a.getColor(0, color)
            pressedColor = a.getColor(3, pressedColor)
            outlineSize = a.getDimension(2, outlineSize.toFloat()).toInt()
            buttonMode = Mode.fromOrdinal(a.getInt(1, buttonMode.ordinal))
            isTextUnderline = a.getBoolean(4, false)
        } finally {
            a.recycle()
        }
        applyStyle(context)
    }

    /**
     * This value is in pixels, not dp. It is used only for the transparent stroke of filled
     * buttons.
     */
    private val strokeWidth = 2

    /**
     * Only used to set cornerRadius before the first layout replaces it.
     */
    private val defaultPaddingDp = 18

    /**
     * Default vertical and Horizontal padding for dp
     */
    private val paddingHorizontalDp = 15
    private val paddingVerticalDp = 9

    /**
     * Default minWidth and minHeight for this view in dp
     */
    private val minWidthDp = 90
    private val minHeightDp = 36

    /**
     * Alpha of the whole view, applied by setEnabledState.
     */
    private val enabledAlpha = 1.0f
    private val disabledAlpha = 0.3f

    /**
     * Buttons have a constant corner radius that is derived from the height.
     */
    private var cornerRadius: Int = dpToPx(defaultPaddingDp.toFloat())

    /**
     * Modes that a button can be in.
     */
    enum class Mode {
        FILLED,
        OUTLINE,
        TEXT;

        companion object {
            /**
             * Maps a stored attribute integer to a Mode. Values outside 0 to 2 throw, because
             * values() has three entries.
             */
            fun fromOrdinal(ordinal: Int): Mode {
                return values()[ordinal]
            }
        }
    }

    var mode = Mode.FILLED
    var color = getColorCompat(context, R.color.dranenor_blue)
    var pressedColor = getColorCompat(context, R.color.dranenor_blue_pressed)
    /**
     * Stroke width in pixels for OUTLINE and TEXT modes; for example, 2dp becomes 4px at density
     * 2.
     */
    var outlineSize = dpToPx(2f)

    private fun getTransparentColor() = getColorCompat(context, android.R.color.transparent)

    /**
     * StateListDrawable uses the first entry that matches, so the pressed drawable is added before
     * the empty catch-all set. If the order were swapped, the pressed look would never show. Both
     * shapes read cornerRadius at the time of the call.
     */
    private fun createBackgroundDrawable(enabledColor: Int, pressedColor: Int): Drawable {
        val enabledDrawable = GradientDrawable()
                .apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = this@PillButtonV2.cornerRadius.toFloat()
                }
        val pressedDrawable = GradientDrawable()
                .apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = this@PillButtonV2.cornerRadius.toFloat()
                }

        when (mode) {
            Mode.FILLED -> {
                enabledDrawable.apply {
                    setColor(enabledColor)
                    setStroke(strokeWidth, getTransparentColor())
                }
                pressedDrawable.apply {
                    setColor(pressedColor)
                    setStroke(strokeWidth, getTransparentColor())
                }
            }
            Mode.OUTLINE -> {
                enabledDrawable.apply {
                    setStroke(outlineSize, enabledColor)
                    setColor(getTransparentColor())
                }
                pressedDrawable.apply {
                    setStroke(outlineSize, pressedColor)
                    setColor(getTransparentColor())
                }
            }
            Mode.TEXT -> {
                enabledDrawable.apply {
                    setStroke(outlineSize, getTransparentColor())
                    setColor(getTransparentColor())
                }
                pressedDrawable.apply {
                    setStroke(outlineSize, getTransparentColor())
                    setColor(getTransparentColor())
                }
            }
        }

        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)

            addState(intArrayOf(), enabledDrawable)
        }
    }

    /**
     * Uses the same order as the background: pressed first, then the default for every other
     * state.
     */
    private fun createTextColorList(enabledColor: Int, pressedColor: Int) : ColorStateList {
        val states = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf())
        val colors = intArrayOf(pressedColor, enabledColor)
        return ColorStateList(states, colors)
    }

    /**
     * Rebuilds the background and the text colors from the current mode, colors and underline flag
     * each time it runs, and sets gravity to center.
     */
    private fun applyStyle(context: Context) {
        val textColorEnabled = getColorCompat(context, R.color.dranenor_black_blue)
        val background = createBackgroundDrawable(color, pressedColor)

        var textColors = createTextColorList(textColorEnabled, textColorEnabled)

        // Filled buttons keep dranenor_black_blue text in both states. Other modes color the text
        // with the button colors.
        if (mode != Mode.FILLED) {
            textColors = createTextColorList(color, pressedColor)
        }

        setTextColor(textColors)
        if (isTextUnderline) {
            // Add underline
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            // Remove underline
            paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }

        setBackground(background)
        gravity = Gravity.CENTER
    }

    var isTextUnderline = false

    /**
     * Changing the mode through this property restyles the button at once, while assigning mode
     * directly does not.
     */
    var buttonMode
        get() = mode
        set(value) {
            mode = value
            applyStyle(context)
            invalidate()
        }

    fun setModeAndColors(mode: Mode, colorRes: Int, pressedColorRes: Int) {
        this.mode = mode
        color = getColorCompat(context, colorRes)
        pressedColor = getColorCompat(context, pressedColorRes)
        applyStyle(context)
        invalidate()
    }

    /**
     * After the call, alpha follows isEnabled: 1.0 when enabled, 0.3 when disabled.
     */
    fun setEnabledState(enabled: Boolean) {
        setEnabled(enabled)
        setAlpha(if (isEnabled) enabledAlpha else disabledAlpha)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Example: a 36dp button at density 3 is 108px high, which gives a 54px radius and fully
        // round ends. Restyling here rebuilds the drawables on every layout pass.
        cornerRadius = height / 2
        applyStyle(context)
        invalidate()
    }

    /**
     * Adds only the button text, and only when it is not empty; the base implementation is not
     * called.
     */
    override fun onPopulateAccessibilityEvent(event: AccessibilityEvent) {
        val buttonText = text
        if (!TextUtils.isEmpty(buttonText)) {
            event.text.add(buttonText)
        }
    }

    /**
     * Applies the default minimum size and padding where they are not set, and makes the view
     * clickable.
     */
    private fun applyMinSizeAndPadding(attrs: AttributeSet?, defStyleAttr: Int) {
        // Only checks whether minWidth and minHeight were given, so an explicit value of any size
        // is kept.
        val minWidthAttrs = intArrayOf(
                android.R.attr.minWidth,
                android.R.attr.minHeight)

        val a = context.obtainStyledAttributes(attrs, minWidthAttrs, defStyleAttr, 0)
        val minWidthSet = a.hasValue(0)
        val minHeightSet = a.hasValue(1)
        a.recycle()

        // The width goes to both TextView's setMinWidth and View's minimumWidth, while the height
        // sets only View's minimum.
        if (!minWidthSet) {
            val width = dpToPx(minWidthDp.toFloat())
            this.setMinWidth(width)
            minimumWidth = width
        }
        if (!minHeightSet) {
            minimumHeight = dpToPx(minHeightDp.toFloat())
        }

        this.isClickable = true
        // A start padding of 0 counts as unset and becomes 15dp. That value is then used for both
        // sides, so any end padding is replaced. Top and bottom work the same way with 9dp.
        val horizontalPadding = if (paddingStart == 0) {
            dpToPx(paddingHorizontalDp.toFloat())
        } else {
            paddingStart
        }
        val verticalPadding = if (paddingTop == 0) {
            dpToPx(paddingVerticalDp.toFloat())
        } else {
            paddingTop
        }
        this.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    private fun dpToPx(dp: Float): Int {
        val scale = resources.displayMetrics
        // Truncates toward zero: 15dp at density 2.625 is 39.375, which is returned as 39.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, scale).toInt()
    }

    private fun getColorCompat(context: Context, colorId: Int): Int {
        return ContextCompat.getColor(context, colorId)
    }
}
