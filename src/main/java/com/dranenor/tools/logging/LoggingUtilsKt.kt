package com.dranenor.tools.logging

// Logs the throwable as a DevMetrics marker, leaving this method out of its stack trace
fun Logger.logException(throwable: Throwable) {
    val i = toDevMetricsMarker(throwable)
    // toDevMetricsMarker already drops its own frame; this drops this function's frame too, so the
    // trace starts at the caller.
    i.stackTrace = i.stackTrace.sliceArray(1 until i.stackTrace.size)
    this.error(i)
}

// remove stack trace the is referencing this method
fun toDevMetricsMarker(throwable: Throwable): DevMetricsMarker {
    // "IOException: null" when the throwable has no message.
    val i = DevMetricsMarker(throwable::class.simpleName + ": " + (throwable.message
        ?: "null"), throwable)
    i.stackTrace = i.stackTrace.sliceArray(1 until i.stackTrace.size)
    return i
}

// join 3 optional elements of a DevMetrics logger
fun joinLogParts(
    msg: String?,
    info: String?,
    extraInfo: String?
): String {
    val stringBuilder = StringBuilder()
    // ("a", null, "c") gives "a/c"; (null, "b", null) gives "/b".
    msg?.let { stringBuilder.append(it) }
    info?.let { stringBuilder.append("/").append(info) }
    extraInfo?.let { stringBuilder.append("/").append(extraInfo) }
    return stringBuilder.toString()
}
