package com.dranenor.speedtest.videosdk.core

import com.google.android.exoplayer2.ExoPlaybackException

open class ExceptionReporter() {

    /**
     * Build ExoPlaybackException and decoded nested exception information.
     * @param exoPlaybackException the ExoPlaybackException from Player.
     * @return {ExoPlaybackException} serialized as JSON followed by its nested exception
     * serialized as JSON
     */
    fun buildReports(exoPlaybackException: ExoPlaybackException): List<String> =
        listOf(
            // first serialize the ExoPlaybackException
            ExoPlaybackExceptionReport(
                className = exoPlaybackException.javaClass.name,
                type = exoPlaybackException.type,
                rendererName = exoPlaybackException.rendererName,
                stackTrace = exoPlaybackException.stackTraceToString(),
                toString = exoPlaybackException.toString()
            ).toJson(),
            // then serialize the nested exception
            (asException(exoPlaybackException)).let {
                // For non-source, renderer or unexpected types, this nested exception is freshly
                // built from the message, so its stack trace shows this call site rather than the
                // failure.
                ExoPlaybackExceptionReport(
                    className = it.javaClass.name,
                    stackTrace = it.stackTraceToString(),
                    toString = it.toString()
                ).toJson()
            }
        )

    fun describe(exoPlaybackException: ExoPlaybackException): String =
        describeMessage(exoPlaybackException)
}
