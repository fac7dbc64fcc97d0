package com.dranenor.speedtest.api

/**
 * Similar to {@link InvalidCredentialsException}, but the credentials are usually there
 * but the credentials don't have permission to access the resource.
 * So a 403 instead of a 401.
 */
class InvalidAccessToRequestedResource(
        override val error: String?,
        override val detail: String?
) : UserApiException() {}
