/*
 * A pie chart legend row that shows a percentage on a tinted background beside a problem label.
 * Both are set from XML attributes at inflation and replaced at runtime by showProblem.
 */
package com.dranenor.mobile4.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.graphics.drawable.DrawableCompat
import org.syrario.android.speedtest.Styleable
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.LegendItemBinding

class DDPieChartLegendItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding =
        LegendItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Index 0 holds the tint and index 1 the problem label. try/finally recycles the array even if
     * a read throws.
     */
    init {
        val a = context.obtainStyledAttributes(attrs, Styleable.DDPieChartLegendItem, defStyleAttr, 0)
        try {
            val bgColor = ViewUtils.getColorWithContext(
                context,
                a,
                0,
                R.color.dranenor_transparent
            )
            setBgColor(bgColor)
            val prob = ViewUtils.getStringOr(a, 1, "")
            setProblem(prob)
        } finally {
            a.recycle()
        }
    }

    private fun setBgColor(color: Int) {
        // mutate gives this view its own drawable, so tinting does not change other views that
        // share the same background resource.
        DrawableCompat.setTint(binding.percentageText.background.mutate(), color)
    }

    private fun setProblem(problem: String) {
        binding.problemText.text = problem
    }

    fun showProblem(problem: String, percentage: Int) {
        setPercentage(percentage)
        setProblem(problem)
    }

    fun setPercentage(percentage: Int) {
        // No range check is made, so 42 shows as 42% and -5 as -5%.
        binding.percentageText.text = "$percentage%"
    }
}
