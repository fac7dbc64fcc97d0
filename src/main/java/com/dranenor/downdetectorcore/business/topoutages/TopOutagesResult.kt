package com.dranenor.downdetectorcore.business.topoutages

import com.dranenor.downdetectorcore.domain.Site

/**
 * The top outages as the Android side reads them from [AndroidGetTopOutagesUseCase]: nothing yet
 * (or cancelled), the sites, or the failure with the message that names the response.
 */
sealed class TopOutagesResult {
    object None : TopOutagesResult()

    data class Success(val sites: List<Site>) : TopOutagesResult()

    data class Error(val message: String?, val error: Throwable) : TopOutagesResult()
}
