package com.dranenor.mobile4.screens.main.downdetector.bottomsheetviewholder

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout
import org.syrario.android.speedtest.databinding.DowndetectorDrawerBinding

class ReportProblemViewHolder(
    context: Context,
    rootView: ViewGroup,
    resources: Resources,
    private val reportProblemListener: ReportProblemListener
) : BottomSheetCoordinatorLayout.BottomSheetHolder(context, rootView, resources) {

    private val binding = DowndetectorDrawerBinding.bind(rootView)

    init {
        binding.downdetectorDrawerPreview.setReportAProblemListener(reportProblemListener)
    }

    /**
     * Loading, success, pending and offline always start from a collapsed sheet with touch
     * blocked.
     */
    private fun resetSheetState() {
        collapse()
        setTouchBlocked(true)
    }

    fun showLoadingState() {
        resetSheetState()

        binding.downdetectorDrawerPreview.showLoading()
    }

    fun showDismissableState() {
        // Touch is unblocked only from this callback, never directly here.
        binding.downdetectorDrawerPreview.showDismissable {
            setTouchBlocked(false)
        }
    }

    fun showEmptyState() {
        // Unlike the other states, empty and error keep the current collapse and touch state.
        binding.downdetectorDrawerPreview.showEmpty()
    }

    fun showErrorState() {
        binding.downdetectorDrawerPreview.showError()
    }

    fun showSuccessState() {
        resetSheetState()

        binding.downdetectorDrawerPreview.showSuccess()
    }

    fun showPendingState() {
        resetSheetState()

        binding.downdetectorDrawerPreview.showPending()
    }

    fun showOfflineState() {
        resetSheetState()
        binding.downdetectorDrawerPreview.showOffline()
    }

    fun setProblemSite(siteName: String) {
        binding.downdetectorDrawerPreview.setIHaveAProblemSite(siteName)
    }

    fun hideAll() {
        binding.downdetectorDrawerPreview.hideAll()
    }
}
