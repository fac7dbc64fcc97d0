/*
 * Read-only source that combines compare-results data and speedtest state for presentation.
 */
package com.dranenor.commoncardsframework.compareResults

import com.dranenor.commoncardsframework.compareResults.api.CompareResultsData
import com.dranenor.commoncardsframework.compareResults.manager.Result
import com.dranenor.commoncardsframework.speedtest.SpeedtestState
import kotlinx.coroutines.flow.Flow

interface CompareResultsInteractor {
    /**
     * Data arrives wrapped in Result, so loading or failure states pass through.
     */
    fun observeCompareResultsData(): Flow<Result<CompareResultsData>>
    fun observeSpeedtestState(): Flow<SpeedtestState>
}
