package com.dranenor.mobile4.app.analytics

/**
 * Shared helpers of the analytics classes: the open-screen event, attribute maps given as
 * alternating key, value arguments, and the VPN disconnection cause.
 */
object AnalyticsDefs {

    /** Logs one [OPEN_SCREEN] event whose [SCREEN] attribute names the screen. */
    @JvmStatic
    fun sendOpenScreenEvent(screenName: String) = logOpenScreen(screenName)

    /** Pairs up alternating key, value arguments; an odd count is a caller's slip and throws. */
    @JvmStatic
    fun attrMapOf(vararg keysAndValues: String?): Map<String, Any?> {
        require(keysAndValues.size % 2 == 0) { "attrMapOf takes key, value pairs: ${keysAndValues.size} arguments" }
        val map = LinkedHashMap<String, Any?>()
        for (i in keysAndValues.indices step 2) {
            map[requireNotNull(keysAndValues[i]) { "null key at $i" }] = keysAndValues[i + 1]
        }
        return map
    }

    /** The cause of a VPN disconnection, or "ok" when there is none. */
    @JvmStatic
    fun vpnErrorMessageOrOk(cause: String?): String = if (cause.isNullOrEmpty()) "ok" else cause
}
