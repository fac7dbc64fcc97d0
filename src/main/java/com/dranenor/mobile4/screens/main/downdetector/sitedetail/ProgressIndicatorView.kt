package com.dranenor.mobile4.screens.main.downdetector.sitedetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.syrario.android.speedtest.databinding.ProgressIndicatorBinding

/**
 * One report type's share on the site detail page: a ring filled to the share, the share as a
 * percentage, and the report type's name (view_dd_progress_indicator).
 */
class ProgressIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = ProgressIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

    fun setProgress(percentage: Int, name: String) {
        binding.progressIndicator.progress = percentage
        binding.progressPercent.text = "$percentage%"
        binding.indicatorName.text = name
    }
}
