package com.dranenor.commoncardsframework.webview

/**
 * Reads a web page's preview data for the web preview card.
 */
interface WebPreviewApi {
    suspend fun fetchWebPreviewData(url: String): WebPreviewData
}
