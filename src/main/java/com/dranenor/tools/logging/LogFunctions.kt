package com.dranenor.tools.logging

/** Reports [t] as an alarm. */
fun alarm(t: Throwable) = O2DevMetrics.alarm(t)

/** Reports an odd but possible state as a watch. */
fun logWarning(msg: String) = O2DevMetrics.watch(msg)

fun logWarn(msg: String) = O2DevMetrics.watch(msg)

fun logEvent(msg: String) = O2DevMetrics.info(msg)

fun logValue(key: String, value: Any?) = Logger.setProperty(key, value?.toString())
