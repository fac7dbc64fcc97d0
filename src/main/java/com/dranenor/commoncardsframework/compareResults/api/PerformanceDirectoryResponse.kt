/*
 * Pairs decoded comparison results with the HTTP status code that produced them.
 */
package com.dranenor.commoncardsframework.compareResults.api

data class PerformanceDirectoryResponse(val data: CompareResultsData, val httpStatusCode: Int)
