/*
 * Lists the three metrics; the presenter builds one chart page per entry, in this order.
 */
package com.dranenor.commoncardsframework.compareResults

enum class CompareResultsType {
    DOWNLOAD,
    UPLOAD,
    PING,
}
