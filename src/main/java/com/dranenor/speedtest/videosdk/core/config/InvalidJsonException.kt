package com.dranenor.speedtest.videosdk.core.config

/** A video test config that is not valid JSON of its model; the decoder's error is the cause. */
class InvalidJsonException(cause: Throwable) : Exception(cause)
