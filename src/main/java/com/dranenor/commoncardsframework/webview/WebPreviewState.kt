/*
 * Screen states for a web preview; Preview carries the same fields as WebPreviewData minus the
 * status code.
 */
package com.dranenor.commoncardsframework.webview

sealed class WebPreviewState {
    data object Loading: WebPreviewState()
    data object Error : WebPreviewState()
    data class FullContent(val url: String): WebPreviewState()
    data class Preview(
        val imageUrl: String?,
        val websiteTitle: String?,
        val publishDate: String?,
    ): WebPreviewState()
}
