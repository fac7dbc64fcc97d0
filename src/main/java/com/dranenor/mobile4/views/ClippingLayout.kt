/*
 * Clips a ConstraintLayout and everything it draws to a rounded rectangle whose four corner radii
 * come from XML attributes. onSizeChanged rebuilds the shared clipPath for the new bounds, and
 * draw and dispatchDraw both apply it between a save and a restore.
 */
package com.dranenor.mobile4.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import org.syrario.android.speedtest.Styleable

class ClippingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val clipPath = Path()
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f

    init {
        // Without attributes every radius stays 0, which gives square corners. Attribute index 3
        // is top-left, 2 top-right, 1 bottom-left and 0 bottom-right.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, Styleable.ClippingLayout)
            topLeftRadius = a.getDimensionPixelSize(3, 0).toFloat()
            topRightRadius = a.getDimensionPixelSize(2, 0).toFloat()
            bottomLeftRadius = a.getDimensionPixelSize(1, 0).toFloat()
            bottomRightRadius = a.getDimensionPixelSize(0, 0).toFloat()
            a.recycle()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }

    /**
     * Clipping here also covers the background, while dispatchDraw covers the children.
     * restoreToCount keeps the clip from leaking into later drawing.
     */
    override fun draw(canvas: Canvas) {
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        canvas.restoreToCount(save)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val rect = RectF(0f, 0f, w.toFloat(), h.toFloat())
        // Corners are mirrored horizontally for right-to-left layouts
        val isRtl = ViewUtils.isRtl()
        val topLeft = if (isRtl) topRightRadius else topLeftRadius
        val topRight = if (isRtl) topLeftRadius else topRightRadius
        val bottomLeft = if (isRtl) bottomRightRadius else bottomLeftRadius
        val bottomRight = if (isRtl) bottomLeftRadius else bottomRightRadius
        // Each corner takes an x and a y radius, in the order top-left, top-right, bottom-right,
        // bottom-left. In RTL a 16px top-left radius is drawn at the top right.
        val radii = floatArrayOf(
            topLeft, topLeft, topRight, topRight,
            bottomRight, bottomRight, bottomLeft, bottomLeft
        )
        clipPath.reset()
        clipPath.addRoundRect(rect, radii, Path.Direction.CW)
        clipPath.close()
    }
}
