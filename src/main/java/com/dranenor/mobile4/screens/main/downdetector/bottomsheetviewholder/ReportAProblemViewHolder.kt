package com.dranenor.mobile4.screens.main.downdetector.bottomsheetviewholder

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout
import org.syrario.android.speedtest.databinding.BottomSheetContentBinding

class ReportAProblemViewHolder(
        context: Context,
        rootView: ViewGroup,
        resources: Resources,
        private val listener: ReportAProblemClickListener
) :
        BottomSheetCoordinatorLayout.ViewHolder(context, rootView, resources) {

    private val binding: BottomSheetContentBinding = BottomSheetContentBinding.bind(rootView)

    init {
        binding.reportAProblemView.setReportAProblemListener(listener)
    }

    /**
     * Collapses and locks the sheet. Only animateToDetailLoaded unlocks it again, from its
     * animation callback.
     */
    private fun showBottomSheetCollapsedAndLocked() {
        showBottomSheetCollapsed()
        lockBottomSheet(true)
    }

    /**
     * The error, submitting and submitted states all collapse and lock the sheet before their
     * animation starts.
     */
    fun animateToConnectionError() {
        showBottomSheetCollapsedAndLocked()
        binding.reportAProblemView.animateToError()
    }

    fun animateToDetailLoaded() {
        // The sheet stays locked until the detail animation reports completion through this
        // callback.
        binding.reportAProblemView.animateToDetailLoaded { lockBottomSheet(false) }
    }

    fun animateToDrawerClosed() {
        binding.reportAProblemView.animateToDrawerClosed()
    }

    fun animateToDrawerOpen() {
        binding.reportAProblemView.animateToDrawerOpen()
    }

    fun animateToErrorSubmittingReport() {
        showBottomSheetCollapsedAndLocked()
        binding.reportAProblemView.animateToErrorSubmittingReport()
    }

    fun animateToReportSubmittedSuccessfully() {
        showBottomSheetCollapsedAndLocked()
        binding.reportAProblemView.animateToReportSubmittedSuccessfully()
    }

    fun animateToSubmittingSiteReport() {
        showBottomSheetCollapsedAndLocked()
        binding.reportAProblemView.animateToSubmittingSiteReport()
    }

    fun setSiteName(siteName: String) {
        binding.reportAProblemView.setIHaveAProblemSite(siteName)
    }

    fun showLoading() {
        binding.reportAProblemView.showLoading()
    }
}
