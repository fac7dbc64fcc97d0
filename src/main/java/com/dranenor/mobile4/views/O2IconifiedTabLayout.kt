/*
 * Replaces each added tab's view with a custom text-and-icon layout and colors both parts from the
 * tab text color list. The view registers itself as its own tab selection listener. Selecting,
 * unselecting or reselecting a tab then recolors that tab's custom views, while setTabTextColors
 * recolors every existing tab at once. A text size attribute, when given, is applied to each tab's
 * text as the tab is added.
 */
package com.dranenor.mobile4.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import com.dranenor.speedtest.view.O2TextView
import org.syrario.android.speedtest.Styleable
import org.syrario.android.speedtest.china.R

/**
 * TabLayout whose tabs display both text and an icon, both colored with the tab text colors.
 */
class O2IconifiedTabLayout : TabLayout, TabLayout.OnTabSelectedListener {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Attribute 0 is a pixel size that defaults to the current value of 0, which addTab treats as
     * unset. Listener registration happens last.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        context.obtainStyledAttributes(
                        attrs,
                        Styleable.O2IconifiedTabLayout,
                        defStyleAttr, 0).let { attrs ->
            try {
                tabTextSize = attrs.getDimensionPixelSize(
                        0,
                        tabTextSize.toInt()).toFloat()
            } finally {
                attrs.recycle()
            }
        }
        refreshTabColors()
    }

    private val defaultTabTextSize = 0f
    private var tabTextSize: Float = defaultTabTextSize

    /**
     * Custom views are recolored before the base class stores the new list. Tabs added later pick
     * up the list in addTab.
     */
    override fun setTabTextColors(textColor: ColorStateList?) {
        for (i in 0 until tabCount) {
            val tab = getTabAt(i)
            val isSelected = tab?.isSelected ?: false
            applyTabColors(findTabTextView(tab), findTabIconView(tab), textColor, isSelected)
        }
        super.setTabTextColors(textColor)
    }

    /**
     * The custom layout must be set before the text and icon are copied into it, and all of that
     * must happen before the base class inserts the tab. TabLayout's third argument says whether
     * the new tab becomes selected, so here it chooses between the selected and the normal color.
     */
    override fun addTab(tab: Tab, i: Int, fromUser: Boolean) {
        tab.setCustomView(R.layout.o2_iconified_tab_view)

        val iconView = findTabIconView(tab)
        iconView?.setImageDrawable(tab.icon)
        val textView = findTabTextView(tab)

        textView?.apply {
            text = tab.text
            if (tabTextSize != defaultTabTextSize) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize)
            }
        }
        applyTabColors(textView, iconView, tabTextColors, fromUser)
        super.addTab(tab, i, fromUser)
    }

    override fun onTabSelected(tab: Tab?) {
        applyTabColors(findTabTextView(tab), findTabIconView(tab), tabTextColors, true)
    }

    override fun onTabUnselected(tab: Tab?) {
        applyTabColors(findTabTextView(tab), findTabIconView(tab), tabTextColors, false)
    }

    override fun onTabReselected(tab: Tab?) {
        applyTabColors(findTabTextView(tab), findTabIconView(tab), tabTextColors, true)
    }

    private fun findTabTextView(tab: Tab?): O2TextView? = tab?.customView?.findViewById(R.id.tab_text_view)

    private fun findTabIconView(tab: Tab?): ImageView? = tab?.customView?.findViewById(R.id.tab_icon)

    /**
     * A null list leaves the views unchanged. A selected tab uses the SELECTED_STATE_SET color and
     * any other tab the EMPTY_STATE_SET color, each falling back to defaultColor. For example, a
     * list with only a default white gives white in both states. The icon drawable is tinted in
     * place.
     */
    private fun applyTabColors(textView: O2TextView?, iconView: ImageView?, textColor: ColorStateList?, selected: Boolean) {
        if (textColor == null) {
            return
        }
        val normal = textColor.defaultColor
        val tabColor = when (selected) {
            true -> textColor.getColorForState(SELECTED_STATE_SET, normal)
            false -> textColor.getColorForState(EMPTY_STATE_SET, normal)
        }
        textView?.setTextColor(tabColor)
        iconView?.apply {
            drawable?.let {
                DrawableCompat.setTint(it, tabColor)
            }
        }
    }

    private fun refreshTabColors() {
        addOnTabSelectedListener(this)
    }
}
