/*
 * Exception for a 400 response, carrying the body's error and detail text.
 */
package com.dranenor.speedtest.api

class InvalidRequestParametersException(
        override val error: String?,
        override val detail: String?
) : UserApiException() {}
