/*
 * Loads comparison data for the configured place and connection type, and publishes each outcome
 * as the single value of a state flow. execute reads the config and either serves a cached entry
 * at once or launches a network fetch on a background scope. Successful fetches also fill the
 * cache, and failed ones are reported to analytics. Observers see the state mapped to a simpler
 * Result.
 */
package com.dranenor.commoncardsframework.compareResults.manager

import com.dranenor.commoncardsframework.compareResults.CompareResultsAdapter
import com.dranenor.commoncardsframework.compareResults.PerformanceDirectoryConfigProvider
import com.dranenor.commoncardsframework.compareResults.PerformanceDirectoryConnType
import com.dranenor.commoncardsframework.compareResults.api.CompareResultsApi
import com.dranenor.commoncardsframework.compareResults.api.CompareResultsData
import com.dranenor.commoncardsframework.compareResults.api.HttpException
import com.dranenor.commoncardsframework.compareResults.cache.CompareResultsCache
import com.dranenor.kmm.framework.coroutine.DefaultDispatchersProvider
import com.dranenor.kmm.framework.coroutine.DispatchersProvider
import com.dranenor.kmm.framework.log.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CompareResultsManagerImpl(
    private val config: PerformanceDirectoryConfigProvider,
    private val api: CompareResultsApi,
    private val cache: CompareResultsCache,
    private val analytics: CompareResultsAdapter,
    dispatchersProvider: DispatchersProvider = DefaultDispatchersProvider()
) : CompareResultsManager {

    /**
     * Starts as None, and each cache hit or finished fetch overwrites it, so observers see the
     * latest outcome.
     */
    private val state = MutableStateFlow<ResultState<CompareResultsData>>(ResultState.None)
    /**
     * Fetches run on the provider's default dispatcher, not on the thread that calls execute.
     */
    private val scope = CoroutineScope(dispatchersProvider.default)
    private val logger = Logger("CompareResultsManagerImpl")
    /**
     * Remembers the running fetch so the next execute can cancel it; otherwise an older response
     * could overwrite a newer result.
     */
    private var fetchJob: Job? = null

    /**
     * Duplicates are dropped on the full ResultState, not on the mapped Result. For example, a
     * cached Success with a null status code followed by a fetched Success with code 200 and the
     * same data both emit equal Result.Success values.
     */
    override fun observeState(): Flow<Result<CompareResultsData>> =
        state.distinctUntilChanged { old, new -> isSameState(old, new) }.map { toResult(it) }

    /**
     * The built interface's form: the card reads data or failure; the status code and place ids stay
     * in this manager's state.
     */
    private fun toResult(state: ResultState<CompareResultsData>): Result<CompareResultsData> = when (state) {
        is ResultState.Success -> Result.Success(state.data)
        is ResultState.Error -> Result.Error(state.exception)
        ResultState.None -> Result.None
    }

    private fun isSameState(
        old: ResultState<CompareResultsData>,
        new: ResultState<CompareResultsData>
    ): Boolean {
        // Data-class equality compares every field, including the status code and the place ids.
        return old == new
    }

    fun execute() {
        // With no config, nothing happens: the state stays as it is and any running fetch
        // continues.
        val current = config.config() ?: return
        // This is cancelled even on a cache hit, so a slower fetch already in flight cannot later
        // replace the cached result.
        fetchJob?.cancel()
        val cached = cache.get(current.cityId, current.connectionType)
        if (cached != null) {
            logger.debug(
                "Using cached data for cityId: ${current.cityId}, connType: ${current.connectionType}"
            )
            // The status code is null because no request was made.
            state.value =
                ResultState.Success(cached,null,current.countryId,current.regionId,current.cityId)
            return
        }

        logger.debug(
            "No cached data found for cityId: ${current.cityId}, connType: ${current.connectionType}"
        )
        // The state is not reset here, so the previous value stays visible until the fetch
        // finishes.
        fetchAndPublish(
            current.connectionType,
            current.countryId,
            current.regionId,
            current.cityId
            )
    }

    private fun fetchAndPublish(connType: PerformanceDirectoryConnType, countryId: String, regionId: String, cityId: String) {
        fetchJob = scope.launch {
            try {
                val response =
                    api.fetch(connType.toString().lowercase(), countryId, regionId, cityId)
                // If execute cancelled this job during the request, this throws before the cache
                // or state is touched.
                ensureActive()
                cache.set(cityId, connType, response.data)
                state.value = ResultState.Success(
                    response.data,response.httpStatusCode, countryId, regionId, cityId)
            } catch (e: HttpException) {
                analytics.logFailure(countryId, regionId, cityId,e.statusCode,e.message)
                state.value = ResultState.Error(
                    e,e.statusCode,countryId, regionId,cityId
                )
            } catch (e: CancellationException) {
                // Rethrown so that cancellation is not caught by the generic branch and reported
                // as a failure.
                throw e
            } catch (e: Exception) {
                // Non-HTTP failures carry no status code.
                analytics.logFailure(countryId, regionId, cityId, null, e.message)
                state.value =  ResultState.Error(
                    e,countryId = countryId, regionId = regionId,cityId = cityId
                )
            }
        }
    }
}
