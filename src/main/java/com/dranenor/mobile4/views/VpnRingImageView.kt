/*
 * Draws the inherited ring plus a lock drawable, cutting the ring out of a bottom-left area while
 * showLock is on, and tints the lock with either the flat tint color or the ring's vertical
 * gradient. onSizeChanged sizes the lock drawable to the whole view and derives lockBounds, the
 * area onDraw clips away from the ring. Drawing runs in a fixed order: first the ring under that
 * clip, then the inherited image and the lock, both unclipped.
 */
package com.dranenor.mobile4.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import org.syrario.android.speedtest.Styleable
import org.syrario.android.speedtest.china.R
import unnamed.CanvasClipping

class VpnRingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.vpnRingImageViewStyle
) : RingImageView(context, attrs, defStyleAttr) {

    private val referenceHeight = 32
    private val lockBoundsDp = Rect(0, 21, 12, 32)
    private var dpScale = 1.0f
    private var lockBounds = RectF(lockBoundsDp)
    private var tintPaint: Paint? = null

    private val lockDrawable: Drawable? = VectorDrawableCompat.create(resources, R.drawable.ic_vpnlockforring, null)
    var showLock = false

    init {
        lockDrawable?.let {
            // Mutating first gives this drawable its own state, so the tint applied next does not
            // change other drawables loaded from the same resource.
            if (mutateImage) {
                it.mutate()
            }
            setTintColor(tintColor)
        }
        layers = listOf(RingImageView.RING_LAYER)

        val a: TypedArray = context.obtainStyledAttributes(attrs, Styleable.VpnRingImageView, defStyleAttr, 0)
        try {
            // Reads index 0 of the styleable and defaults to true when the attribute is absent, so
            // the lock shows unless a layout or style turns it off. Recycling in finally releases
            // the array even if reading throws.
            showLock = a.getBoolean(0, true)
        } finally {
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The save/restore pair limits the clip to the ring draw, so the image and lock drawn
        // afterwards are not cut out.
        canvas.save()
        if (showLock) {
            // Keep the ring from drawing underneath the lock icon
            CanvasClipping.clipOutRect(canvas, lockBounds)
        }
        super.onDraw(canvas)
        canvas.restore()

        super.drawImage(canvas)
        val imageDrawable = lockDrawable
        if (showLock && imageDrawable != null) {
            if (tintInnerImage == true && hasGradientColors()) {
                if (tintPaint == null) {
                    tintPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                }
                val bounds = imageDrawable.bounds
                // Opens an offscreen layer over the lock's bounds, which cover the whole view. The
                // lock is drawn into it, then the gradient rect with SRC_IN keeps color only where
                // lock pixels exist, and restoreToCount composites the result.
                val saveCount = canvas.saveLayer(
                    bounds.left.toFloat(),
                    bounds.top.toFloat(),
                    bounds.right.toFloat(),
                    bounds.bottom.toFloat(),
                    null
                )
                lockDrawable.draw(canvas)
                val shader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    height.toFloat(),
                    ringGradientTopColor,
                    ringGradientBottomColor,
                    Shader.TileMode.CLAMP
                )

                tintPaint?.run {
                    this.shader = shader
                    alpha = ringAlphaInt.toInt()
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    canvas.drawRect(RectF(bounds), this)

                    // Clean up for use next frame
                    xfermode = null
                    this.shader = null
                }
                canvas.restoreToCount(saveCount)
            } else {
                lockDrawable.draw(canvas)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        lockDrawable?.bounds = Rect(0, 0, w, h)
        // The height is divided as a Float, so the scale keeps its fraction. For example, h = 100
        // with a 64px reference gives 1.5625, and h = 128 gives 2.0.
        dpScale = h.toFloat() / ViewUtils.contextDpToPxInt(context, referenceHeight)

        // Each edge is converted the same way as referenceHeight and then multiplied by dpScale.
        // The bottom edge, 32, therefore lands exactly at h, and the top edge, 21, lands at about
        // 21/32 of h.
        lockBounds = RectF(
            dpScale * ViewUtils.contextDpToPxInt(context, lockBoundsDp.left),
            dpScale * ViewUtils.contextDpToPxInt(context, lockBoundsDp.top),
            dpScale * ViewUtils.contextDpToPxInt(context, lockBoundsDp.right),
            dpScale * ViewUtils.contextDpToPxInt(context, lockBoundsDp.bottom)
        )
    }

    /**
     * Also tints the lock, which onDraw's non-gradient branch draws with this color.
     */
    override fun setTintColor(color: Int) {
        super.setTintColor(color)
        lockDrawable?.let {
            androidx.core.graphics.drawable.DrawableCompat.setTint(it, color)
        }
    }
}
