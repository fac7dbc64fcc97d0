/*
 * Drives the drawer preview through its display states and registers the report-a-problem listener
 * once at construction. Loading, success, pending and offline first collapse the sheet and block
 * touches. Dismissable unblocks touches through a callback from the preview. Empty, error, hideAll
 * and setProblemSite leave the sheet's collapse and touch state as it was.
 */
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

    private val drawerBinding = DowndetectorDrawerBinding.bind(rootView)

    init {
        drawerBinding.downdetectorDrawerPreview.setReportAProblemListener(reportProblemListener)
    }

    /**
     * Collapses before blocking touches, so the sheet is left closed and cannot be dragged open.
     */
    private fun resetSheetState() {
        collapse()
        setTouchBlocked(true)
    }

    fun showLoadingState() {
        resetSheetState()

        drawerBinding.downdetectorDrawerPreview.showLoading()
    }

    fun showDismissableState() {
        drawerBinding.downdetectorDrawerPreview.showDismissable {
            // Touches are re-enabled only when the preview invokes this callback, not immediately.
            setTouchBlocked(false)
        }
    }

    fun showEmptyState() {
        drawerBinding.downdetectorDrawerPreview.showEmpty()
    }

    fun showErrorState() {
        drawerBinding.downdetectorDrawerPreview.showError()
    }

    fun showSuccessState() {
        resetSheetState()

        drawerBinding.downdetectorDrawerPreview.showSuccess()
    }

    fun showPendingState() {
        resetSheetState()

        drawerBinding.downdetectorDrawerPreview.showPending()
    }

    fun showOfflineState() {
        resetSheetState()
        drawerBinding.downdetectorDrawerPreview.showOffline()
    }

    fun setProblemSite(siteName: String) {
        drawerBinding.downdetectorDrawerPreview.setIHaveAProblemSite(siteName)
    }

    fun hideAll() {
        drawerBinding.downdetectorDrawerPreview.hideAll()
    }
}
