/*
 * Exception for a 401 response, carrying the body's error and detail text.
 */
package com.dranenor.speedtest.api

class InvalidCredentialsException(
        override val error: String?,
        override val detail: String?
) : UserApiException() {}
