/*
 * Maps level names to integer codes and back, and clears stack traces. Unknown names give
 * MISSING_LEVEL, and unmatched codes give "undefined".
 */
package com.dranenor.tools.logging.android

private val WATCH_LEVEL = 1
private val INFO_LEVEL = 2
private val ALARM_LEVEL = 0
private val MISSING_LEVEL = Integer.MAX_VALUE

val infoLevel: Int
    get() = INFO_LEVEL

val missingLevel: Int
    get() = MISSING_LEVEL

val watchLevel: Int
    get() = WATCH_LEVEL

val alarmLevel: Int
    get() = ALARM_LEVEL


private val LEVELS_BY_NAME = mapOf(
        "info" to INFO_LEVEL,
        "watch" to WATCH_LEVEL,
        "alarm" to ALARM_LEVEL)

fun levelOf(name: String): Int {
    return lookupLevel(name)
}

fun nameOf(level: Int): String {
    return lookupName(level)
}

private fun clearStackTrace(t: Throwable) {
    // The throwable keeps its message and cause but no frames.
    t.stackTrace = arrayOf()
}

private fun lookupLevel(name: String): Int {
    return LEVELS_BY_NAME[name] ?: MISSING_LEVEL
}

private fun lookupName(level: Int): String {
    // Searches the three entries in order. For example, 1 gives "watch" and MISSING_LEVEL gives
    // "undefined".
    return LEVELS_BY_NAME.entries.firstOrNull{it.value == level}?.key ?: "undefined"
}

fun stripStackTrace(throwable: Throwable) {
    clearStackTrace(throwable)
}
