/*
 * Open exception for bad API responses, whose IllegalStateException message is built from the
 * response and a text.
 */
package com.dranenor.downdetectorcore.data.api

import io.ktor.client.statement.HttpResponse

open class DowndetectorApiException(
    response: HttpResponse,
    customResponseText: String
) : IllegalStateException("Bad response: $response. Text: \"$customResponseText\"") {

    constructor(response: HttpResponse) : this(
        response,
        "NO RESPONSE TEXT PROVIDED"
    )
}
