/*
 * Image view that can paint a vertical color gradient over its image's visible pixels. Colors,
 * alpha and tint come from XML attributes in the init block or from setters, and each setter
 * invalidates the view so the next onDraw uses the change. onDraw draws the image into an
 * offscreen layer and then fills that layer with the gradient using SRC_IN. A zero start or end
 * color turns the gradient off.
 */
package com.dranenor.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import org.syrario.android.speedtest.Styleable
import org.syrario.android.speedtest.china.R

/**
 * ImageView with a gradient overlay.
 *
 * Gradient settings can be defined inside xml layout or set programmatically.
 */
class GradientImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : O2ImageView(context, attrs, defStyleAttr) {

    /**
     * Created on the first gradient draw and reused after that.
     */
    private var paint: Paint? = null
    private var startColor = 0
    private var endColor = 0

    var gradientAlphaInt: Int = 255
        set(alpha) {
            // Out-of-range values are clamped, so 300 becomes 255 and -5 becomes 0.
            field = alpha.coerceIn(0, 255)
            invalidate()
        }

    var tintColor: Int = ContextCompat.getColor(context, R.color.dranenor_grey)
        set(tintColor) {
            field = tintColor
            // Setting a tint clears both gradient colors, so the gradient stays off until new
            // colors are set.
            startColor = 0
            endColor = 0
            applyTint()
            invalidate()
        }

    init {
        val attributes = context.obtainStyledAttributes(
            attrs, Styleable.GradientImageView,
            defStyleAttr, 0
        )
        try {
            // These indices follow the attribute order in Styleable.GradientImageView. The default
            // 0 means no gradient. The tint comes first, as setting it clears the gradient colors.
            tintColor = attributes.getColor(3, tintColor)
            startColor = attributes.getColor(1, 0)
            endColor = attributes.getColor(2, 0)
            gradientAlphaInt = attributes.getInteger(0, 255)
        } finally {
            attributes.recycle()
        }
    }

    private fun hasGradientColors(): Boolean {
        // A value of zero in either color counts as unset.
        return startColor != 0 && endColor != 0
    }

    private fun applyTint() {
        drawable?.let {
            // mutate() gives this view its own drawable state, so the tint does not reach other
            // users of the same drawable.
            DrawableCompat.setTint(it.mutate(), tintColor)
        }
    }

    fun setGradientColors(startColorRes: Int, endColorRes: Int) {
        startColor = ContextCompat.getColor(context, startColorRes)
        endColor = ContextCompat.getColor(context, endColorRes)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        when {
            hasGradientColors() -> {
                // The offscreen layer limits SRC_IN to the image just drawn, so whatever is
                // already on the canvas is not affected.
                val sc = canvas.saveLayer(
                    0F,
                    0F,
                    width.toFloat(),
                    height.toFloat(),
                    null
                )
                super.onDraw(canvas)
                if (paint == null) {
                    paint = Paint(Paint.ANTI_ALIAS_FLAG)
                }
                // Goes from endColor at the top to startColor at the bottom. It is rebuilt on
                // every draw, so it follows size changes.
                val shader: Shader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    height.toFloat(),
                    endColor,
                    startColor,
                    Shader.TileMode.CLAMP
                )
                paint?.apply {
                    this.shader = shader
                    alpha = gradientAlphaInt
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), this)
                    xfermode = null
                    this.shader = null
                }
                // Restoring puts the gradient-filled layer back onto the canvas.
                canvas.restoreToCount(sc)
            }
            else -> {
                super.onDraw(canvas)
            }
        }
    }
}
