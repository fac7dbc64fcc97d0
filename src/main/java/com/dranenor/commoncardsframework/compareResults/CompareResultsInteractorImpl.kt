/*
 * Implements the interactor by handing out each manager's flow unchanged: compare-results data
 * from CompareResultsManager, speedtest state from SpeedtestManager.
 */
package com.dranenor.commoncardsframework.compareResults

import com.dranenor.commoncardsframework.compareResults.api.CompareResultsData
import com.dranenor.commoncardsframework.compareResults.manager.CompareResultsManager
import com.dranenor.commoncardsframework.compareResults.manager.Result
import com.dranenor.commoncardsframework.speedtest.SpeedtestManager
import com.dranenor.commoncardsframework.speedtest.SpeedtestState
import kotlinx.coroutines.flow.Flow

internal class CompareResultsInteractorImpl(
    private val speedtestManager: SpeedtestManager,
    private val compareResultsManager: CompareResultsManager,
) : CompareResultsInteractor {
    /**
     * Adds no caching or mapping; what and when collectors receive depends on the manager.
     */
    override fun observeCompareResultsData(): Flow<Result<CompareResultsData>> {
        return compareResultsManager.observeState()
    }

    /**
     * Passes the speedtest manager's flow straight through.
     */
    override fun observeSpeedtestState(): Flow<SpeedtestState> {
        return speedtestManager.observeSpeedtestState()
    }
}
