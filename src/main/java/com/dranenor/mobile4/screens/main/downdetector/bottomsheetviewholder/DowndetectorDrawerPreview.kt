package com.dranenor.mobile4.screens.main.downdetector.bottomsheetviewholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.DowndetectorDrawerPreviewBinding

/**
 * The collapsed report sheet's preview on the outage tab: one line at a time telling where a
 * problem report stands, or the "I have a problem" prompt with its button.
 */
class DowndetectorDrawerPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = DowndetectorDrawerPreviewBinding.inflate(LayoutInflater.from(context), this, true)

    private val allViews: List<View> = with(binding) {
        listOf(errorText, iHaveAProblemText, loadingText, reportAProblemButton, submittingReportErrorText, submittingText, successText)
    }

    private val reportViews: List<View> = with(binding) { listOf(submittingReportErrorText, submittingText, successText) }

    init {
        binding.loadingText.setText(R.string.dd_drawer_loading)
        binding.reportAProblemButton.setText(R.string.dd_drawer_report_a_problem)
        binding.submittingText.setText(R.string.dd_drawer_submitting)
        binding.successText.setText(R.string.dd_drawer_success)
        binding.submittingReportErrorText.setText(R.string.dd_drawer_submitting_error)
        hideAll()
    }

    fun setReportAProblemListener(listener: ReportProblemListener) {
        binding.reportAProblemButton.setOnClickListener { listener.onExpandRequested() }
    }

    fun setIHaveAProblemSite(siteName: String) {
        binding.iHaveAProblemText.text = context.getString(R.string.dd_drawer_i_have_a_problem, siteName)
    }

    fun showLoading() = showOnly(binding.loadingText)

    /** Shows the prompt; [onShown] runs once it is visible (the sheet may then be dragged open). */
    fun showDismissable(onShown: () -> Unit) {
        showOnly(binding.iHaveAProblemText, binding.reportAProblemButton)
        onShown()
    }

    /**
     * The sheet collapsed: the prompt with its button. A report collapses the sheet as it starts, so
     * its progress or outcome stays until the drawer is rebuilt.
     */
    fun showEmpty() {
        if (reportViews.none { it.visibility == View.VISIBLE }) {
            showOnly(binding.iHaveAProblemText, binding.reportAProblemButton)
        }
    }

    /** The sheet opened: the prompt heads the indicators to report. */
    fun showError() = showOnly(binding.iHaveAProblemText, fillPeek = false)

    /** DrawerState.ErrorSubmittingReport: the report failed. */
    fun showSuccess() = showOnly(binding.submittingReportErrorText)

    /** DrawerState.Empty: the report went through (a rate-limited one counts as sent). */
    fun showPending() = showOnly(binding.successText)

    /** DrawerState.Dismissed: the report is on its way. */
    fun showOffline() = showOnly(binding.submittingText)

    fun hideAll() = showOnly()

    /** In the collapsed sheet the preview is as tall as the sheet's peek, so no problem row shows under it. */
    private fun showOnly(vararg shown: View, fillPeek: Boolean = true) {
        allViews.forEach { it.visibility = if (it in shown) View.VISIBLE else View.GONE }
        minimumHeight = if (fillPeek) resources.getDimensionPixelSize(R.dimen.internet_fragment_bottom_sheet_peek_height) else 0
    }
}
