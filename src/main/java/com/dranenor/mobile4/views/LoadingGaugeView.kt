/*
 * On startLoading, shows the background and plays a Lottie loading animation over it. On
 * stopLoading, cancels the animation and sets both views to GONE so they leave the layout.
 */
package com.dranenor.mobile4.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import org.syrario.android.speedtest.databinding.GaugeLoadingBinding

/**
 * Shows a loading animation over a background while loading and hides both when loading stops.
 */

class LoadingGaugeView : ConstraintLayout, LoadingIndicator {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val binding = GaugeLoadingBinding.inflate(LayoutInflater.from(context), this, true)

    override fun startLoading() {
        binding.loadingBackground.visibility = View.VISIBLE
        binding.lottieLoading.visibility = View.VISIBLE
        binding.lottieLoading.playAnimation()
    }

    override fun stopLoading() {
        // The animation is cancelled before the views are hidden, so it does not keep running
        // while the view is gone. startLoading starts it again with playAnimation.
        binding.lottieLoading.cancelAnimation()
        binding.loadingBackground.visibility = View.GONE
        binding.lottieLoading.visibility = View.GONE
    }
}
