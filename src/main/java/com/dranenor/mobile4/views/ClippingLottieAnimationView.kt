package com.dranenor.mobile4.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * A Lottie view whose animation is drawn only inside its padded bounds (LottieLoadingBinding's
 * loading dots): frames that reach past the padding are clipped instead of drawn over neighbours.
 */
class ClippingLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LottieAnimationView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val saved = canvas.save()
        canvas.clipRect(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
        super.onDraw(canvas)
        canvas.restoreToCount(saved)
    }
}
