package com.dranenor.commoncardsframework.webview

/**
 * Preview data already fetched, by page url.
 */
interface WebPreviewCache {
    fun getPreviewData(url: String): WebPreviewData?

    fun setPreviewData(url: String, data: WebPreviewData)
}
