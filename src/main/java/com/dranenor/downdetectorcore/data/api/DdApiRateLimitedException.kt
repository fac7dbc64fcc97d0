/*
 * Rate-limited variant of the API exception whose message names the request URL, response status
 * and given text.
 */
package com.dranenor.downdetectorcore.data.api

import io.ktor.client.statement.HttpResponse

class DdApiRateLimitedException(
    response: HttpResponse,
    customResponseText: String
) : DowndetectorApiException(response, customResponseText) {

    override val message = "Client request(" +
        "${response.call.request.url}) invalid: " +
        "${response.status}. " +
        "Text: \"$customResponseText\""

    /**
     * Secondary constructor that supplies a fixed rate-limit text.
     */
    constructor(response: HttpResponse) : this(
        response,
        "POST WAS RATE LIMITED"
    )
}
