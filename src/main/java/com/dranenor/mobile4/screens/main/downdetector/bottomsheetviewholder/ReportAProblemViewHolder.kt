/*
 * Moves the drawer preview inside the report-a-problem bottom sheet through its states: loading,
 * pending, success, offline, error, dismissable, empty and hidden. The pending, success, offline
 * and error states first collapse the sheet and block touches. Only the dismissable state unblocks
 * touches again, from inside the preview's callback. The listener is wired to the preview once, at
 * construction.
 */
package com.dranenor.mobile4.screens.main.downdetector.bottomsheetviewholder

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout
import org.syrario.android.speedtest.databinding.DowndetectorDrawerBinding

class ReportAProblemViewHolder(
        context: Context,
        rootView: ViewGroup,
        resources: Resources,
        private val listener: ReportProblemListener
) :
        BottomSheetCoordinatorLayout.BottomSheetHolder(context, rootView, resources) {

    private val drawerBinding: DowndetectorDrawerBinding = DowndetectorDrawerBinding.bind(rootView)

    init {
        drawerBinding.downdetectorDrawerPreview.setReportAProblemListener(listener)
    }

    /**
     * Collapsing and then blocking touch keeps the sheet collapsed until setTouchBlocked(false)
     * runs. In this class that happens only in animateToDetailLoaded.
     */
    private fun showBottomSheetCollapsedAndLocked() {
        collapse()
        setTouchBlocked(true)
    }

    fun animateToConnectionError() {
        showBottomSheetCollapsedAndLocked()
        drawerBinding.downdetectorDrawerPreview.showError()
    }

    fun animateToDetailLoaded() {
        // Touch is re-enabled inside the callback, so the sheet stays locked until the preview
        // invokes it.
        drawerBinding.downdetectorDrawerPreview.showDismissable { setTouchBlocked(false) }
    }

    fun animateToDrawerClosed() {
        drawerBinding.downdetectorDrawerPreview.showEmpty()
    }

    fun animateToDrawerOpen() {
        drawerBinding.downdetectorDrawerPreview.hideAll()
    }

    fun animateToErrorSubmittingReport() {
        showBottomSheetCollapsedAndLocked()
        drawerBinding.downdetectorDrawerPreview.showOffline()
    }

    fun animateToReportSubmittedSuccessfully() {
        showBottomSheetCollapsedAndLocked()
        drawerBinding.downdetectorDrawerPreview.showSuccess()
    }

    fun animateToSubmittingSiteReport() {
        showBottomSheetCollapsedAndLocked()
        drawerBinding.downdetectorDrawerPreview.showPending()
    }

    fun setSiteName(siteName: String) {
        drawerBinding.downdetectorDrawerPreview.setIHaveAProblemSite(siteName)
    }

    fun showLoading() {
        drawerBinding.downdetectorDrawerPreview.showLoading()
    }
}
