/*
 * Shows a tooltip overlay inside the comparison card. The constructor adds the view, hidden, to
 * viewGroup and constrains it to fill the card. It then fills in the body text and hands the
 * content and background views to BaseDialogView. updateGuideline places the content below the
 * card header, and the caller sets the link and background listeners.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranenor.mobile4.views.BaseDialogView
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.ComparisonCardBinding
import org.syrario.android.speedtest.databinding.ToolTipDialogBinding

class CompareTooltipDialog(
    viewGroup: ViewGroup,
    context: Context
): BaseDialogView(context) {
    companion object {
        private const val GONE_VISIBILITY = View.GONE
    }

    val binding: ToolTipDialogBinding = ToolTipDialogBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * viewGroup must be the root of the comparison card layout, because bind looks up the header
     * view inside it.
     */
    private val parentBinding = ComparisonCardBinding.bind(viewGroup)

    init {
        visibility = GONE_VISIBILITY
        // Zero width and height mean match-constraint in ConstraintLayout, so with all four sides
        // tied to viewGroup the overlay covers the whole card.
        val layoutParams = ConstraintLayout.LayoutParams(0, 0)
        layoutParams.topToTop = viewGroup.id
        layoutParams.bottomToBottom = viewGroup.id
        layoutParams.startToStart = viewGroup.id
        layoutParams.endToEnd = viewGroup.id
        viewGroup.addView(this, layoutParams)

        val bodyFormat = context.getString(R.string.compare_card_tool_tip_body)
        // Formatting with no arguments means the resource text must hold no placeholder that needs
        // a value.
        binding.dialogBody.text = bodyFormat.format()
        dialog = binding.dialogContent
        setBackground(binding.dialogBackground)
    }

    private fun dispatchClick(listener: View.OnClickListener, view: View) {
        listener.onClick(view)
    }

    /**
     * Aligns the tooltip's top guideline with the bottom of the parent card's header.
     */
    fun updateGuideline() {
        // bottom stays 0 until the header has been laid out, so this gives a real offset only
        // after layout.
        val headerSize = parentBinding.compareCardHeader.bottom
        binding.tooltipGuidelineTop.setGuidelineBegin(headerSize)
    }

    fun setLearnMoreLink(learnMoreClicklistener: View.OnClickListener) {
        binding.dialogLink.setOnClickListener { dispatchClick(learnMoreClicklistener, it) }
    }

    /**
     * OK and cancel listeners have no effect here; only background taps are wired.
     */
    override fun setOnOkButton(listener: OnClickListener) {}
    override fun setOnCancelButton(listener: OnClickListener) {}
    override fun setOnBackgroundTapped(listener: OnClickListener) {
        binding.dialogBackground.setOnClickListener(listener)
    }

}
