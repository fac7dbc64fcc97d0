/*
 * Binds the internet fragment layout to the given root view and forwards every result-ID action
 * (show with or without animation, hide, reset) to the layout's suite-completed results item. Each
 * public method calls a private overload that takes the item as a parameter, and all of them
 * currently pass suiteCompletedResults. Callers supply the animation scope and durations.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import com.dranenor.mobile4.views.SuiteCompletedResultsItem
import com.dranenor.view.viewscope.ViewScope2
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.InternetFragmentBinding

class TestIDViewHolder(
    context: Context,
    rootView: ViewGroup,
    resources: Resources
) : InternetViewHolder(context, rootView, resources) {

    /**
     * Built at construction, so rootView must already hold the views the binding expects;
     * ViewBinding's bind throws if a required view is missing.
     */
    var binding: InternetFragmentBinding = InternetFragmentBinding.bind(rootView)
    /**
     * Kotlin runs property initializers in order, so this must stay below binding or it would read
     * an uninitialized value.
     */
    @JvmField
    var suiteCompletedResults: SuiteCompletedResultsItem = binding.suiteCompletedResultsItem
    /** The ads-free variant of the results item; set only by the old TestIDViewHolder_ViewBinding. */
    @JvmField
    var suiteCompletedResultsAdsFree: SuiteCompletedResultsItem? = null

    /**
     * Callers implement this and pass it through showResultIdTransition to the results item
     * unchanged; the item decides when it is called.
     */
    interface ResultIdReceivedTransitionListener {
        fun onResultIdReceivedTransitionDone()
    }

    /**
     * Converts the integer resource to Long through the base class, so it fits the
     * transitionDuration parameters below.
     */
    fun getResultIdReceivedTransitionInDuration(): Long {
        return getLongResource(R.integer.small_animation_duration)
    }

    fun hideResultIdTransition(viewScope: ViewScope2, transitionDuration: Long) {
        hideResultIdTransition(viewScope, suiteCompletedResults, transitionDuration)
    }

    /**
     * Sets the result ID with no animation and no scope, for cases where no transition should
     * play.
     */
    fun showResultIdImmeditate(resultID: Long) {
        showResultIdImmediate(suiteCompletedResults, resultID)
    }

    fun showResultIdTransition(viewScope: ViewScope2,
                               transitionDuration: Long,
                               resultID: Long,
                               resultIdReceivedTransitionListener: ResultIdReceivedTransitionListener) {
        showResultIdTransition(viewScope,
            suiteCompletedResults,
            transitionDuration,
            resultID,
            resultIdReceivedTransitionListener)
    }

    /**
     * All private overloads take the item explicitly instead of reading the field, so one code
     * path can drive whichever results item is passed in.
     */
    private fun hideResultIdTransition(
        viewScope: ViewScope2,
        suiteCompletedResultsItem: SuiteCompletedResultsItem,
        resultIdHideAnimDuration: Long
    ) {
        suiteCompletedResultsItem.hideResultIdTransition(viewScope, resultIdHideAnimDuration)
    }

    private fun showResultIdTransition(viewScope: ViewScope2,
                                       suiteCompletedResultsItem: SuiteCompletedResultsItem,
                                       resultIdReceivedAnimDuration: Long,
                                       resultId: Long,
                                       resultIdReceivedTransitionListener: ResultIdReceivedTransitionListener) {
        suiteCompletedResultsItem.showResultIdTransition(
            viewScope,
            resultIdReceivedAnimDuration,
            resultId,
            resultIdReceivedTransitionListener)
    }

    private fun resetViews(suiteCompletedResultsItem: SuiteCompletedResultsItem) {
        suiteCompletedResultsItem.resetViews()
    }

    private fun showResultIdImmediate(suiteCompletedResultsItem: SuiteCompletedResultsItem, resultId: Long) {
        suiteCompletedResultsItem.showResultIdImmediate(resultId)
    }

    /**
     * Only resets the bound suiteCompletedResults item; suiteCompletedResultsAdsFree is not
     * touched.
     */
    fun resetViews() {
        resetViews(suiteCompletedResults)
    }
}
