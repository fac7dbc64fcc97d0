/*
 * Exposes the compare-results view state as an observable flow.
 */
package com.dranenor.commoncardsframework.compareResults

import kotlinx.coroutines.flow.Flow

interface CompareResultsPresenter {
    fun observeCompareResultsViewState(): Flow<CompareResultsViewState>
}
