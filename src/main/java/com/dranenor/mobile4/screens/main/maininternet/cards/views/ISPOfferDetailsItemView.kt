/*
 * Displays one offer detail as a title and value pair. Both are seeded from optional XML
 * attributes. The value label can then be overwritten by one of three setters, which format a
 * price range, a reach percentage or a plain type string.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import org.syrario.android.speedtest.Styleable
import org.syrario.android.speedtest.databinding.IspOfferDetailsItemBinding

class ISPOfferDetailsItemView : ConstraintLayout {

    private val binding = IspOfferDetailsItemBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        context.obtainStyledAttributes(attrs, Styleable.ISPOfferDetailsItemView, defStyleAttr, 0).apply {
            try {
                val title = getString(0)
                if (title != null) {
                    binding.titleView.text = title
                }
                val value = getString(1)
                if (value != null) {
                    binding.valueView.text = value
                }
            } finally {
                recycle()
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    /**
     * The label updates only when both bounds are present. Each bound is truncated, so 19.99 and
     * 49.5 show as $19 - $49.
     */
    fun setPriceRange(minPrice: Float?, maxPrice: Float?) {
        if (minPrice != null && maxPrice != null) {
            binding.valueView.text = "$${minPrice.toInt()} - $${maxPrice.toInt()}"
        }
    }

    /**
     * Null leaves the current value. Otherwise the percentage is truncated, so 87.6 shows as 87%.
     */
    fun setGeographicReach(reachPercentage: Float?) {
        if (reachPercentage != null) {
            binding.valueView.text = "${reachPercentage.toInt()}%"
        }
    }

    /**
     * Unlike the other setters, this one writes null through, which clears the label.
     */
    fun setInternetType(type: String?) {
        binding.valueView.text = type
    }
}
