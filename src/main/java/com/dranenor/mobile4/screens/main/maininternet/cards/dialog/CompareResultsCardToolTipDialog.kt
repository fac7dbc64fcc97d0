/*
 * Builds a tooltip overlay that inflates its own layout into itself and adds itself to the given
 * view group. It is constrained to all four edges, so it covers the group, and it starts hidden.
 * The learn-more link and the background tap forward to listeners supplied by the caller. Showing
 * and hiding come from InTabStandardDialog.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranenor.mobile4.views.InTabStandardDialog
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.CompareResultsCardToolTipBinding
import org.syrario.android.speedtest.databinding.FragmentCardCompareResultsBinding

@SuppressLint("ClickableViewAccessibility")
class CompareResultsCardToolTipDialog(viewGroup: ViewGroup, context: Context) :
    InTabStandardDialog(context) {

    val binding: CompareResultsCardToolTipBinding =
        CompareResultsCardToolTipBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The same view group is bound as the compare-results card layout. It must therefore contain
     * that layout's views, including toolTipAnchor.
     */
    private val fragmentBinding: FragmentCardCompareResultsBinding =
        FragmentCardCompareResultsBinding.bind(viewGroup)

    init {
        visibility = View.GONE
        val elementParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
        elementParams.apply {
            topToTop = viewGroup.id
            bottomToBottom = viewGroup.id
            startToStart = viewGroup.id
            endToEnd = viewGroup.id
        }
        viewGroup.addView(this, elementParams)
        binding.toolTipBody.text =
            String.format(context.getString(R.string.compare_card_tool_tip_body))

        dialog = binding.dialogContent
        background = binding.dialogBackground
    }

    override fun setOnOkButton(listener: View.OnClickListener) {
    }

    override fun setOnCancelButton(listener: View.OnClickListener) {
    }

    override fun setOnBackgroundTapped(listener: View.OnClickListener) {
        binding.dialogBackground.setOnClickListener(listener)
    }

    fun setLearnMoreLink(learnMoreClicklistener: View.OnClickListener) {
        binding.learnMoreLink.setOnClickListener {
            learnMoreClicklistener.onClick(it)
        }
    }

    fun toolTipPlacement() {
        // Uses the anchor's bottom edge in pixels as the guideline offset. For example, an anchor
        // bottom of 240 puts the guideline 240 px from the start. Before the anchor is laid out,
        // its bottom is 0.
        binding.toolTipGuideline.setGuidelineBegin(fragmentBinding.toolTipAnchor.bottom)
    }
}
