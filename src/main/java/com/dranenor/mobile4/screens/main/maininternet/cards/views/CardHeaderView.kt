/*
 * Builds a card header with an icon, a title, an optional tooltip button and a divider, all set
 * from XML attributes in the three-argument constructor. Taps on the tooltip button go to the
 * listener most recently passed to setOnToolTipClickListener. Because the click handler reads the
 * field when the tap happens, the listener can be registered after construction.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import org.syrario.android.speedtest.Styleable
import org.syrario.android.speedtest.databinding.CardHeaderBinding

class CardHeaderView : ConstraintLayout {

    private val binding = CardHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This stays null until a listener is registered, and taps before then do nothing.
     */
    private var toolTipClickListener: ToolTipClickListener? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        context.obtainStyledAttributes(attrs, Styleable.CardHeaderView, defStyleAttr, 0).apply {
            try {
                val iconId = getResourceId(0, -1)
                if (iconId != -1) {
                    binding.headerIcon.setImageDrawable(AppCompatResources.getDrawable(context, iconId))
                }
                val title = getString(1)
                binding.headerTitle.text = title
                // The tooltip button is hidden by default. INVISIBLE still reserves its space in
                // the layout.
                val shouldShowToolTip = getBoolean(2, false)
                binding.headerFunctionIcon.visibility = if (shouldShowToolTip) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }

                // The handler is installed whether or not the button is shown. The null-checked
                // call makes a tap a no-op while no listener is set.
                binding.headerFunctionIcon.setOnClickListener {
                    toolTipClickListener?.onToolTipClick()
                }
                // The divider is shown by default. Unlike the tooltip button, a hidden divider
                // uses GONE and takes no layout space.
                val shouldShowDivider = getBoolean(3, true)
                binding.headerDivider.visibility = if (!shouldShowDivider) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            } finally {
                recycle()
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    fun setOnToolTipClickListener(listener: ToolTipClickListener) {
        this.toolTipClickListener = listener
    }

    interface ToolTipClickListener {
        fun onToolTipClick()
    }
}
