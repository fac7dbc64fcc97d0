/*
 * Adapts a flow of WebPreviewState into WebviewViewState for a downstream collector, mapping each
 * state one to one. The Preview branch passes its publish date through the presenter's date
 * formatter.
 */
package com.dranenor.commoncardsframework.webview

import kotlinx.coroutines.flow.FlowCollector

internal class WebviewViewStateCollector<T>(
    private val downstream: FlowCollector<WebviewViewState>,
    private val presenter: WebviewPresenterImpl,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException if upstream emits anything other than a
        // WebPreviewState.
        val webviewCardState = value as WebPreviewState

        val viewState = when (webviewCardState) {
            is WebPreviewState.Error -> WebviewViewState.Error
            is WebPreviewState.FullContent -> WebviewViewState.FullContent(url = webviewCardState.url)
            is WebPreviewState.Loading -> WebviewViewState.Loading
            is WebPreviewState.Preview -> WebviewViewState.Preview(
                imageUrl = webviewCardState.imageUrl,
                websiteTitle = webviewCardState.websiteTitle,
                publishDate = webviewCardState.publishDate?.let {
                    // The formatter runs only when a publish date is present; a null date stays
                    // null.
                    presenter.dateTimeFormatter.getFormattedDate(
                        publishedDateISO = it
                    )
                }
            )
        }

        downstream.emit(viewState)
    }
}
