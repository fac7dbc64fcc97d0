package com.dranenor.commoncardsframework.webview

/**
 * Reads a web page's preview (title, image, publish date) for the web preview card.
 */
interface PreviewService {
    suspend fun fetchPreview(url: String): WebPreviewData
}
