/*
 * Shows one speed result as an icon with an optional tint, a value and a unit label. All four come
 * from optional XML attributes read in the three-argument constructor. setResultValue later
 * replaces the value with a whole number.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import org.syrario.android.speedtest.Styleable
import org.syrario.android.speedtest.databinding.IspSpeedResultItemBinding

class ISPSpeedResultItemView : ConstraintLayout {

    private val binding = IspSpeedResultItemBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        context.obtainStyledAttributes(attrs, Styleable.ISPSpeedResultItemView, defStyleAttr, 0).apply {
            try {
                val icon = getResourceId(0, -1)
                if (icon != -1) {
                    binding.resultIcon.setImageResource(icon)
                }
                // Index 1 is a colour resource. It is resolved to a colour int and applied as a
                // colour filter over the icon.
                val iconTint = getResourceId(1, -1)
                if (iconTint != -1) {
                    binding.resultIcon.setColorFilter(ContextCompat.getColor(context, iconTint))
                }
                // The unit and value are applied only when set; otherwise the layout's defaults
                // remain.
                val unitText = getString(2)
                if (unitText  != null) {
                    binding.unitLabel.text = unitText
                }
                val resultValue = getString(3)
                if (resultValue  != null) {
                    binding.resultValue.text = resultValue
                }
            } finally {
                recycle()
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    /**
     * Null keeps the previous value. The fraction is dropped rather than rounded, so 94.8 shows as
     * 94.
     */
    fun setResultValue(value: Float?) {
        if (value != null) {
            binding.resultValue.text = value.toInt().toString()
        }
    }
}
