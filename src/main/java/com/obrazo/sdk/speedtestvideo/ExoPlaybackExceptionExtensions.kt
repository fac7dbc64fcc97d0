/*
 * Turns an ExoPlaybackException into text: JSON reports for it and its type-specific cause, a
 * one-line description, and the cause itself.
 */
package com.obrazo.sdk.speedtestvideo

import com.google.android.exoplayer2.ExoPlaybackException

fun ExoPlaybackException.toReports(): List<String> {
    val exoPlaybackExceptionReport = ExoPlaybackExceptionReport(
        className = ExoPlaybackException::class.java.name,
        type = type,
        rendererName = rendererName,
        stackTrace = this.stackTraceToString(),
        toString = this.toString()
    )

    val throwable = toThrowable()

    val throwableReport = ExoPlaybackExceptionReport(
        className = throwable.javaClass.name,
        stackTrace = throwable.stackTraceToString(),
        toString = throwable.toString()
    )

    // Wrapper report first, with type and renderer name, then the cause's report without them.
    return listOf(exoPlaybackExceptionReport.json, throwableReport.json)
}

fun ExoPlaybackException.describe(): String {
    // Without a message, falls back to the exception's own toString.
    message ?: return "No message in ExoPlaybackException: $this"

    // Any type other than source, renderer or unexpected is labelled Remote.
    val typeName = when (type) {
        ExoPlaybackException.TYPE_SOURCE -> "Source"
        ExoPlaybackException.TYPE_RENDERER -> "Renderer"
        ExoPlaybackException.TYPE_UNEXPECTED -> "Unexpected"
        else -> "Remote"
    }

    return "ExoPlaybackException type = $typeName ; message = $message"
}

/**
 * Each typed getter is read only for its matching type; any other type gets a plain Exception
 * built from the message.
 */
fun ExoPlaybackException.toThrowable(): Exception = when (type) {
    ExoPlaybackException.TYPE_SOURCE -> sourceException
    ExoPlaybackException.TYPE_RENDERER -> rendererException
    ExoPlaybackException.TYPE_UNEXPECTED -> unexpectedException
    else -> Exception(message)
}
