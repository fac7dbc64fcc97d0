/*
 * Builds a card footer row holding an icon and a text label, both set from XML attributes in the
 * three-argument constructor. The shorter constructors delegate to it, so every way of creating
 * the view reads the same attributes.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import org.syrario.android.speedtest.Styleable
import org.syrario.android.speedtest.databinding.CardFooterBinding

class CardFooterView : ConstraintLayout {

    /**
     * Property initialisers run after the super call and before the constructor body, so the
     * inflated child views already exist when the attributes are applied.
     */
    private val binding = CardFooterBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        context.obtainStyledAttributes(attrs, Styleable.CardFooterView, defStyleAttr, 0).apply {
            try {
                // Index 1 holds the icon and index 0 the text. A value of -1 marks an absent icon
                // and leaves the layout's own drawable in place.
                val iconId = getResourceId(1, -1)
                if (iconId != -1) {
                    binding.footerIcon.setImageDrawable(AppCompatResources.getDrawable(context, iconId))
                }
                // An absent text attribute yields null, which clears the label.
                val text = getString(0)
                binding.footerText.text = text
            } finally {
                // The typed array is recycled even if a lookup throws.
                recycle()
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)
}
