/*
 * Drives one shared preview state flow for a webview card. fetchContent and collapseExpandedCard
 * load preview data, from cache or else the API, on a lazily created IO scope. expandCard switches
 * the state to full content, and clear resets it to Loading. Thrown failures and HTTP statuses of
 * 400 or more set Error and are reported to analytics.
 */
package com.dranenor.commoncardsframework.webview

import com.dranenor.kmm.framework.coroutine.DefaultCoroutineDispatchers
import com.dranenor.kmm.framework.coroutine.DispatchersProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class WebviewManagerImpl(
    private val webPreviewCache: WebPreviewCache,
    private val webPreviewApi: WebPreviewApi,
    private val webviewCardAnalytic: WebviewCardAnalytic,
    private val dispatchersProvider: DispatchersProvider = DefaultCoroutineDispatchers(),
) : WebviewManager {
    /**
     * Null until the first load, and replaced whenever the previous scope is no longer active.
     */
    private var coroutineScope: CoroutineScope? = null

    private val _state: MutableStateFlow<WebPreviewState> =
        MutableStateFlow(WebPreviewState.Loading)

    override fun observeState(): Flow<WebPreviewState> {
        return _state.distinctUntilChanged { old, new -> old == new }
    }

    private fun publishPreviewData(url: String) {
        // Installed on both the scope and the launch, so any exception from the cache or API sets
        // Error and logs the message, or an empty string if there is none.
        val publishPreviewExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            _state.value = WebPreviewState.Error
            webviewCardAnalytic.onArticleLoadFail(url, throwable.message.orEmpty())
        }
        if (coroutineScope == null || !coroutineScope!!.isActive) {
            coroutineScope = CoroutineScope(
                dispatchersProvider.io + publishPreviewExceptionHandler
            )
        }
        coroutineScope?.launch(publishPreviewExceptionHandler) {
            // A cache hit skips the network, but its status is still checked and the entry is
            // written back.
            val cachedData = webPreviewCache.getPreviewData(url) ?: webPreviewApi.fetchWebPreviewData(url)
            // For example, a 404 sets Error and logs "error_code: 404"; the result is not cached,
            // so the next call fetches again.
            if (cachedData.statusCode >= 400) {
                _state.value = WebPreviewState.Error
                webviewCardAnalytic.onArticleLoadFail(url, "error_code: ${cachedData.statusCode}")
                return@launch
            }
            webPreviewCache.setPreviewData(url, cachedData)

            _state.value = WebPreviewState.Preview(
                imageUrl = cachedData.imageUrl,
                websiteTitle = cachedData.websiteTitle,
                publishDate = cachedData.publishDate
            )
        }
    }

    override fun fetchContent(url: String) {
        // Resets Error to Loading so that a retry shows loading instead of the old error.
        if (_state.value is WebPreviewState.Error) {
            _state.value = WebPreviewState.Loading
        }
        val cachedState = _state.value
        // While the card is expanded, fetchContent keeps the full content; collapseExpandedCard
        // loads the preview without this check.
        if (cachedState is WebPreviewState.FullContent) return
        publishPreviewData(url)
    }

    override fun collapseExpandedCard(url: String) {
        publishPreviewData(url)
    }

    override fun expandCard(url: String) {
        _state.value = WebPreviewState.FullContent(url)
    }

    override fun clear() {
        _state.value = WebPreviewState.Loading
    }
}
