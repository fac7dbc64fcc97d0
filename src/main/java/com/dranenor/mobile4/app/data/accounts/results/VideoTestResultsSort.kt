/*
 * Declares four plain enum constants, with no fields or methods of their own.
 */
package com.dranenor.mobile4.app.data.accounts.results

enum class VideoTestResultsSort {
    ConnectionType,
    Date,
    Resolution,
    LoadTime
}
