/*
 * Adapts the suite-completed results item on the background curtain for callers: each public
 * method forwards to a private helper that calls one method on the item. Completion of the
 * result-id transition is relayed by wrapping the caller's listener in the item's TestIDViewHolder
 * listener, so onTransitionEnd fires when that transition reports it is done.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import com.dranenor.mobile4.views.SuiteCompletedResultsItem
import com.dranenor.view.viewscope.ViewScope2
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.BackgroundCurtainBinding

class SuiteCompletedViewHolder(context: Context, rootView: ViewGroup, resources: Resources) : InternetViewHolder(context, rootView, resources) {
    var binding = BackgroundCurtainBinding.bind(rootView)
    var resultsItem: SuiteCompletedResultsItem = binding.suiteCompletedResultsItem

    /**
     * Shows the result id immediately with the given elapsed time, with no animation.
     */
    fun updateElapsedTime(elapsedTime: Long) {
        setElapsedTime(resultsItem, elapsedTime)
    }

    /**
     * selectedTab and elapsedTime pass straight through to showResultIdTransition; the caller
     * learns of the end only through transitionListener.
     */
    fun onResultIdReceived(viewScope: ViewScope2, elapsedTime: Long, selectedTab: Long, transitionListener: ResultIdReceivedTransitionListener) {
        animateResultIdReceived(viewScope, resultsItem, elapsedTime, selectedTab, transitionListener)
    }

    /**
     * Read through getLongResource on each access, not cached.
     */
    val smallAnimationDuration: Long
        get() = getLongResource(R.integer.small_animation_duration)

    /**
     * Runs the item's hide-result-id transition for the selected tab.
     */
    fun bindResultsScope(viewScope: ViewScope2, selectedTab: Long) {
        updateResultsView(viewScope, resultsItem, selectedTab)
    }

    fun collapseResults() {
        resetResults(resultsItem)
    }

    interface ResultIdReceivedTransitionListener {
        fun onTransitionEnd()
    }

    private fun setElapsedTime(item: SuiteCompletedResultsItem, elapsedMillis: Long) {
        item.showResultIdImmediate(elapsedMillis)
    }

    private fun resetResults(item: SuiteCompletedResultsItem) {
        item.resetViews()
    }

    private fun animateResultIdReceived(viewScope: ViewScope2, item: SuiteCompletedResultsItem, elapsedMillis: Long, selectedTab: Long, listener: ResultIdReceivedTransitionListener) {
        item.showResultIdTransition(viewScope, elapsedMillis, selectedTab, object : TestIDViewHolder.ResultIdReceivedTransitionListener {
            override fun onResultIdReceivedTransitionDone() = listener.onTransitionEnd()
        })
    }

    private fun updateResultsView(viewScope: ViewScope2, item: SuiteCompletedResultsItem, selectedTab: Long) {
        item.hideResultIdTransition(viewScope, selectedTab)
    }
}
