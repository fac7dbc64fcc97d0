/*
 * Exposes compare results as a Flow of Result values, which can be success, error or no-data-yet
 * states.
 */
package com.dranenor.commoncardsframework.compareResults.manager

import com.dranenor.commoncardsframework.compareResults.api.CompareResultsData
import kotlinx.coroutines.flow.Flow

interface CompareResultsManager {
    fun observeState(): Flow<Result<CompareResultsData>>
}
