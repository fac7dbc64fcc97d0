/*
 * Result that is either Unavailable, or Available with a code, extra code and optional message.
 */
package com.dranenor.androidcompat

sealed class DisconnectCauseResult {
    object Unavailable: DisconnectCauseResult()
    data class Available(
        val code: Int,
        val extraCode: Int,
        val extraMessage: String?
    ): DisconnectCauseResult()
}
