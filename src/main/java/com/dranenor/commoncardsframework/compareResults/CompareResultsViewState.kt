/*
 * Holds the page contents list together with a resource path.
 */
package com.dranenor.commoncardsframework.compareResults

data class CompareResultsViewState(
    val pageContents: List<PageContent>,
    val resourcePath: String,
)
