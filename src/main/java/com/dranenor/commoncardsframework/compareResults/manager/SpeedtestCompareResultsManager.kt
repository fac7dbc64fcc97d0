package com.dranenor.commoncardsframework.compareResults.manager

import com.dranenor.commoncardsframework.compareResults.PerformanceDirectoryConfigProvider
import com.dranenor.commoncardsframework.compareResults.api.CompareResultsData
import com.dranenor.commoncardsframework.compareResults.api.PerformanceDirectoryAPI
import com.dranenor.commoncardsframework.compareResults.cache.CompareResultsCache
import com.dranenor.commoncardsframework.speedtest.SpeedtestManager
import com.dranenor.commoncardsframework.speedtest.SpeedtestState
import com.dranenor.kmm.framework.coroutine.DefaultCoroutineDispatchers
import com.dranenor.kmm.framework.coroutine.DispatchersProvider
import com.dranenor.kmm.framework.log.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The compare-results card's data as the graph builds it (speed test, performance directory API,
 * its place config and the cache): each new test looks up the providers of the user's place and
 * connection type, from the cache when this place and type were fetched before, so the card can
 * compare the test's readings while it runs. Without a place the result is None.
 */
class SpeedtestCompareResultsManager(
    private val speedtestManager: SpeedtestManager,
    private val api: PerformanceDirectoryAPI,
    private val configProvider: PerformanceDirectoryConfigProvider,
    private val cache: CompareResultsCache,
    dispatchersProvider: DispatchersProvider = DefaultCoroutineDispatchers(),
) : CompareResultsManager {

    private val state = MutableStateFlow<Result<CompareResultsData>>(Result.None)
    private val scope = CoroutineScope(dispatchersProvider.default)
    private val logger = Logger("SpeedtestCompareResultsManager")
    private var lookup: Job? = null

    init {
        scope.launch {
            speedtestManager.observeSpeedtestState().collect { speedtestState ->
                if (speedtestState is SpeedtestState.PreparingSuite) {
                    // A new test drops a lookup still running, and the lookup does not hold up
                    // the test states that follow.
                    lookup?.cancel()
                    lookup = scope.launch { state.value = lookUp() }
                }
            }
        }
    }

    override fun observeState(): Flow<Result<CompareResultsData>> = state

    private suspend fun lookUp(): Result<CompareResultsData> {
        val config = configProvider.config() ?: return Result.None
        cache.get(config.cityId, config.connectionType)?.let { cached ->
            logger.debug("Using cached data for cityId: ${config.cityId}, connType: ${config.connectionType}")
            return Result.Success(cached)
        }
        return try {
            val data = api.fetchData(
                config.connectionType.toString().lowercase(),
                config.countryId,
                config.regionId,
                config.cityId,
            )
            cache.set(config.cityId, config.connectionType, data)
            Result.Success(data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.debug("Compare results failed for cityId: ${config.cityId}: $e")
            Result.Error(e)
        }
    }
}
