/*
 * A ScrollView that can cap its own height. The cap is read once from the
 * MaxHeightScrollView_maxHeight attribute during construction, and it is applied each time the
 * view is measured.
 */
package com.dranenor.speedtest.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.dranenor.appcommon.R

/**
 * Like ScrollView but sets the maxHeight according to the view attributes.
 */
class MaxHeightScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {
    private var maxHeight: Int = 0

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
        try {
            // Default 0 means no cap, so the parent's measure spec is used unchanged.
            maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, 0)
        } finally {
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var constrainedHeightMeasureSpec: Int = heightMeasureSpec
        if (maxHeight > 0) {
            // This replaces the parent's height spec rather than combining with it. With maxHeight
            // 300px, the view may measure up to 300px whatever the parent offered.
            constrainedHeightMeasureSpec =
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, constrainedHeightMeasureSpec)
    }
}
