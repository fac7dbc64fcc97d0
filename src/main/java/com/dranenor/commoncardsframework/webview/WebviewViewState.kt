package com.dranenor.commoncardsframework.webview

/**
 * What the web view card shows (WebviewViewStateCollector maps WebPreviewState to it), with the
 * button each state offers.
 */
sealed class WebviewViewState(val expandState: CardExpandState) {
    data object Loading : WebviewViewState(CardExpandState.EXPAND_DISABLED)

    data object Error : WebviewViewState(CardExpandState.TRY_AGAIN)

    data class FullContent(val url: String) : WebviewViewState(CardExpandState.COLLAPSE)

    data class Preview(
        val imageUrl: String?,
        val websiteTitle: String?,
        val publishDate: String?,
    ) : WebviewViewState(CardExpandState.EXPAND_ENABLED)
}
