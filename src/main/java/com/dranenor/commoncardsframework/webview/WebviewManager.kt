package com.dranenor.commoncardsframework.webview

import kotlinx.coroutines.flow.Flow

/**
 * The web view card's content: loading, a preview of the page, the full page once expanded, or an
 * error.
 */
interface WebviewManager {
    fun observeState(): Flow<WebPreviewState>

    /** Loads the page's preview, unless the card shows the full page. */
    fun fetchContent(url: String)

    fun expandCard(url: String)

    /** Goes back from the full page to the preview. */
    fun collapseExpandedCard(url: String)

    fun clear()
}
